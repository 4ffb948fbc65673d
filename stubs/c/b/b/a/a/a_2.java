/* Stand-in for the ads SDK's show error (ads are not rebuilt). */
package c.b.b.a.a;

public class a_2 {
}
