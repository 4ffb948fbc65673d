/*
 * A popup listener that sets the song activity's repeat count to the chosen item's order and
 * restarts its repeat counter at 1. It claims every item, so it always returns true.
 */
package app.helpers;

import android.view.MenuItem;
import android.widget.PopupMenu;

import thod.ayyappa.SongActivity;

/**
 * The repeat popup: an item's order in popup.xml is its repeat count.
 */
public class SleepTimerMenuListener implements PopupMenu.OnMenuItemClickListener {

    private final SongActivity activity;

    public SleepTimerMenuListener(SongActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.repeatCount = item.getOrder();
        activity.currentRepeat = 1;
        return true;
    }
}
