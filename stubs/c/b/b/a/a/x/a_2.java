/* Stand-in for the ads SDK's interstitial ad (ads are not rebuilt): no network; a load hands a new
   ad to the callback at once. An ad shows once: showing it tells the content callback "shown" then
   "dismissed", and showing it again tells it "failed to show". */
package c.b.b.a.a.x;

import android.app.Activity;
import android.content.Context;

import c.b.b.a.a.e;
import c.b.b.a.a.j;

public class a_2 {
    private j contentCallback;
    private boolean shown;

    public static void a(Context context, String adUnitId, e request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void b(j callback) {
        contentCallback = callback;
    }

    public void d(Activity activity) {
        boolean again = shown;
        shown = true;
        if (contentCallback == null) {
            return;
        }
        if (again) {
            contentCallback.b(new c.b.b.a.a.a_2());
        } else {
            contentCallback.c();
            contentCallback.a();
        }
    }
}
