/* Stand-in for the ads SDK's full-screen content callback (ads are not rebuilt): c() shown,
   a() dismissed, b() failed to show; each does nothing unless overridden. */
package c.b.b.a.a;

public class j {

    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
