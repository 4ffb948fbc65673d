/*
 * Robolectric tests of the launcher screen that read MainActivity's fields directly. One test
 * checks that after setup the screen is full screen, the paduka image is set, the click prompt
 * shows, an ad is already held and falling flowers appear. The other test taps the paduka and
 * follows the countdown on the main looper's clock until TouchActivity is started.
 */
package thod.ayyappa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsFullScreenWithPadukaFlowersAndALoadedAd() {
        // Frames wait for the clock, so the flowers are seen while they fall.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(activity.padukaImage.getDrawable());
        assertEquals(activity.getString(R.string.click), activity.clickText.getText().toString());
        assertNotNull(activity.interstitialAd);

        // Two seconds on the looper's clock run the drop view's delayed posts, so drops are
        // present while they fall.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.dropAnimationView.getChildCount() > 0);
    }

    @Test
    public void padukaTapCountsDownThenOpensTouchActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.padukaImage.performClick();
        // Running the looper lets the click's posted work show the first tick, "3". Each further
        // second lowers it by one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", activity.clickText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", activity.clickText.getText().toString());

        // Two more seconds pass the timer's end, and onFinish starts TouchActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TouchActivity.class.getName(), next.getComponent().getClassName());
    }
}
