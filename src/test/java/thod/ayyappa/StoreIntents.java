/*
 * A shared check for the rate, share and more-apps actions of both menus. It runs each action in
 * turn and reads the next started intent after each one, so each action must start exactly one
 * activity. The expected links depend on the package being thod.ayyappa.
 */
package thod.ayyappa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

/** Checks the rate, share and more-apps items that both menus offer. */
final class StoreIntents {

    private StoreIntents() {
    }

    static void check(Activity activity, Runnable rate, Runnable share, Runnable more) {
        rate.run();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=thod.ayyappa",
                intent.getDataString());

        share.run();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        // The chooser wraps the share intent, and that intent's text must end with the store link.
        Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=thod.ayyappa"));

        more.run();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/search"));
    }
}
