/*
 * Robolectric tests of the song grid screen, with a fresh activity set up by the field
 * initialisers for each test. They cover the grid's content, ad handling on taps and on resume,
 * the options menu's intents and the exit dialog. tapCell clicks a cell, runs the main looper and
 * returns the next started activity, or null if none was started.
 */
package thod.ayyappa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SongListActivityTest {

    private final ActivityController<SongListActivity> controller =
            Robolectric.buildActivity(SongListActivity.class).setup();
    private final SongListActivity activity = controller.get();
    private final GridView grid = activity.findViewById(R.id.grid_view_image_text);

    private Intent tapCell(int position) {
        // Position serves as the id too, matching the adapter's ids.
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void gridListsTheSongsWithImagesInTurnAndReloadsTheAdOnResume() {
        assertEquals(3, grid.getAdapter().getCount());
        TextView title = grid.getChildAt(1).findViewById(R.id.grid_item_text);
        assertEquals("Swamiye Saranam", title.getText().toString());
        ImageView image = grid.getChildAt(1).findViewById(R.id.grid_item_image);
        // Three songs are listed, and cell 1 shows the cut title "Swamiye Saranam" with image i2.
        assertEquals(R.drawable.i2, shadowOf(image.getDrawable()).getCreatedFromResId());

        activity.interstitialAd = null;
        controller.pause().resume();
        // Clearing the ad and cycling pause and resume must load a new ad.
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void tapWithAnAdShowsItThenOpensTheSongOncePerVisit() {
        Intent next = tapCell(2);
        assertEquals(TouchActivity1.class.getName(), next.getComponent().getClassName());
        // The song opens in TouchActivity1 with the cell's position and its full raw name, and the
        // ad field ends up cleared.
        assertEquals(2, next.getIntExtra("position", -1));
        assertEquals("03. Harivarasanam#3", next.getStringExtra("name"));
        assertNull(activity.interstitialAd);
        // A second tap in the same visit starts no activity.
        assertNull(tapCell(1));
    }

    @Test
    public void tapWithoutAnAdOpensTheSongAtOnce() {
        activity.interstitialAd = null;
        Intent next = tapCell(0);
        assertEquals(TouchActivity1.class.getName(), next.getComponent().getClassName());
        // Without an ad the tap opens the song at once, and the name keeps its number and "#"
        // suffix.
        assertEquals("01. Sharanam#1", next.getStringExtra("name"));
    }

    @Test
    public void optionsMenuRatesSharesAndShowsMoreApps() {
        StoreIntents.check(activity, () -> shadowOf(activity).clickMenuItem(R.id.item_rate),
                () -> shadowOf(activity).clickMenuItem(R.id.item_share),
                () -> shadowOf(activity).clickMenuItem(R.id.item_more));
    }

    @Test
    public void backAsksBeforeExiting() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The negative button only closes the dialog, and the activity keeps running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
