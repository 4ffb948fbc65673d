/*
 * Handles the player's menu popup. The rate item goes through the activity's timeFormatter. Share
 * offers a chooser whose text ends with this package's store link. More-apps opens a store search.
 * Any other item returns false, so it is reported as unhandled.
 */
package app.helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import thod.ayyappa.R;
import thod.ayyappa.SongActivity;

/**
 * The player's menu popup: rate, share and more apps, as in SongListActivity's options menu.
 */
public class SongOptionsMenuListener implements PopupMenu.OnMenuItemClickListener {

    private final SongActivity activity;

    public SongOptionsMenuListener(SongActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.item_rate) {
            activity.timeFormatter.rateApp();
        } else if (id == R.id.item_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
            // The link is STORE_PAGE plus the package name, the same address that rateApp opens.
            share.putExtra(Intent.EXTRA_TEXT, "Mantras - Android app on Google Play \n"
                    + AppHelper.STORE_PAGE + activity.getPackageName());
            activity.startActivity(Intent.createChooser(share, "Sharing Option"));
        } else if (id == R.id.item_more) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/search?q=pub%3A%22Sample%20Studio%22&c=apps")));
        } else {
            return false;
        }
        return true;
    }
}
