/* Stand-in for the ads SDK's initialiser (ads are not rebuilt): no network, it reports done. */
package b.u;

import android.content.Context;

import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

public class a_2 {

    public static void m(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
