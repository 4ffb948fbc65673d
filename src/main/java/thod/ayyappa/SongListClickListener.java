/*
 * Handles grid taps on the song list by building an intent for TouchActivity1 that carries the
 * tapped position and title. It then either shows the list activity's loaded interstitial or
 * starts the intent at once. When an ad is shown, SongAdCallback starts the intent after the ad is
 * dismissed or fails to show, reading the shared intent field. The activity's adShown flag limits
 * this to one ad per visit.
 */
package thod.ayyappa;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SongListClickListener implements AdapterView.OnItemClickListener {

    private final SongListActivity songListActivity;


    public SongListClickListener(SongListActivity songListActivity) {
        this.songListActivity = songListActivity;
    }
    
    /**
     * Reads the outer intent field only when the ad closes or fails, so it launches the intent
     * from the most recent tap.
     */
    public class SongAdCallback extends FullScreenContentCallback {

        /**
         * Clearing the activity's field as soon as the ad shows keeps the same ad from being shown
         * again.
         */
        @Override
        public void onAdShowedFullScreenContent() {
            // Called when the ad is shown.
            songListActivity.interstitialAd = null;
            Log.d("alex List", "The ad was shown.");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Called when the ad is dismissed.
            Log.d("alex List", "The ad was dismissed.");
            songListActivity.startActivity(intent);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Called when the ad fails to show.
            Log.d("alex List", "The ad failed to show.");
            songListActivity.startActivity(intent);
        }
    }

    public Intent intent;

    @Override
    public void onItemClick(final AdapterView<?> parent,
                            final View view, final int position,
                            final long id) {

        if (songListActivity.interstitialAd != null) {
            // Attached before show so that dismissal or failure leads on to the next screen.
            songListActivity.interstitialAd.setFullScreenContentCallback(new SongAdCallback());
        }
        intent = new Intent(songListActivity.getApplicationContext(),
                TouchActivity1.class);
        intent.putExtra("position", position); // variable which contains selected song line position
        intent.putExtra("name", songListActivity.getSongTitles()[position]);

        // There are three cases. If an ad is loaded and none has been shown, it is shown and
        // navigation waits for the callback. If no ad is loaded and none has been shown, the
        // intent starts now. If adShown is already true, the tap does nothing until onResume
        // clears the flag.
        if (!songListActivity.adShown && songListActivity.interstitialAd != null) {
            Log.d("alex List in songlist", "ads success");
            songListActivity.adShown = true;
            songListActivity.interstitialAd.show(songListActivity);
        } else if (!songListActivity.adShown) {
            Log.d("alex List songlist", "ads fails");
            // Start Mantra Song Activity
            songListActivity.startActivity(intent);
        }
    }
}
