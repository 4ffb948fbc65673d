/* Stand-in for the ads SDK's init-complete listener (ads are not rebuilt). */
package c.b.b.a.a.v;

public interface c_2 {
    void a(b_2 initializationStatus);
}
