/* Stand-in for the app-compat activity base class: a plain framework Activity. */
package b.b.c;

import android.app.Activity;

public class j extends Activity {
}
