/* Stand-in for the app-compat alert dialog and its builder: a framework AlertDialog built from
   the builder's params. */
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class g extends AlertDialog {

    protected g(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        public g a() {
            g dialog = new g(a.a);
            dialog.setIcon(a.c);
            dialog.setTitle(a.e);
            dialog.setMessage(a.g);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.h, a.i);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.j, a.k);
            dialog.setCancelable(a.l);
            return dialog;
        }
    }
}
