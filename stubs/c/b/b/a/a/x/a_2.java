/* Stand-in for the ads SDK's interstitial ad (ads are not rebuilt): no network; a load hands a new
   ad to the callback at once, and showing it tells the content callback "shown" then "dismissed". */
package c.b.b.a.a.x;

import android.app.Activity;
import android.content.Context;

import c.b.b.a.a.e;
import c.b.b.a.a.j;

public class a_2 {
    private j contentCallback;

    public static void a(Context context, String adUnitId, e request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void b(j callback) {
        contentCallback = callback;
    }

    public void d(Activity activity) {
        if (contentCallback != null) {
            contentCallback.c();
            contentCallback.a();
        }
    }
}
