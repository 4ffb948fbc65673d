/* Stand-in for the ads SDK's interstitial load callback (ads are not rebuilt): a() failed,
   b() loaded. */
package c.b.b.a.a.x;

import c.b.b.a.a.k;

public interface b_2 {
    void a(k adError);

    void b(Object ad);
}
