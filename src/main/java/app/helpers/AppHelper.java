/*
 * Formats millisecond times as clock strings and opens the store page for this app's own package.
 * Only rateApp uses the context, so formatTime also works on a helper built with a null context.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Formats the player's times and opens this app's store page.
 */
public class AppHelper {

    /** This package's store page, less the package name. */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    private final Context context;

    public AppHelper(Context context) {
        this.context = context;
    }

    /** "m:ss", or "h:mm:ss" from one hour on. */
    public String formatTime(long ms) {
        // Only whole seconds count: 3605000 ms gives 1 h, 0 min, 5 s, shown as "1:00:05", and
        // 3599999 ms stays below an hour and gives "59:59".
        long totalSeconds = ms / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    public void rateApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(STORE_PAGE + context.getPackageName()));
        // A context that is not an activity can start an activity only with NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
