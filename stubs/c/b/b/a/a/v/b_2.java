/* Stand-in for the ads SDK's init status (ads are not rebuilt): it holds nothing. */
package c.b.b.a.a.v;

public class b_2 {
}
