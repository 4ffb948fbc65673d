/* Stand-in for the app-compat menu inflater: the framework MenuInflater. */
package b.b.g;

import android.content.Context;
import android.view.MenuInflater;

public class f extends MenuInflater {

    public f(Context context) {
        super(context);
    }
}
