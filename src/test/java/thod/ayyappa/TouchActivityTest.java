/*
 * Robolectric tests of tapping the feet area. On TouchActivity it must open the song list as the
 * only activity of a new task. On TouchActivity1 it must open SongActivity carrying the chosen
 * position.
 */
package thod.ayyappa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchActivityTest {

    private static Intent tapFeet(Activity activity) {
        activity.findViewById(R.id.frameLayoutFeet).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void feetOpenSongListAloneInItsTask() {
        Intent next = tapFeet(Robolectric.buildActivity(TouchActivity.class).setup().get());
        assertEquals(SongListActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly CLEAR_TASK and NEW_TASK, so the list becomes the task's root
        // and back from it leaves the app.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
    }

    @Test
    public void feetOpenTheChosenSong() {
        Intent chosen = new Intent().putExtra("position", 2);
        Intent next = tapFeet(Robolectric.buildActivity(TouchActivity1.class, chosen).setup().get());
        assertEquals(SongActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("position", -1));
    }
}
