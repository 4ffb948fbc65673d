/* Stand-in for the ads SDK's load error (ads are not rebuilt). */
package c.b.b.a.a;

public class k {
    public final String b;

    public k(String message) {
        b = message;
    }
}
