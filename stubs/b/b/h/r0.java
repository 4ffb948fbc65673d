/* Stand-in for the app-compat popup menu: a framework PopupMenu does the work. */
package b.b.h;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

public class r0 {
    private final PopupMenu popupMenu;
    public final Menu b;
    public final a_2 d = new a_2();
    public PopupMenu.OnMenuItemClickListener e;

    public r0(Context context, View anchor) {
        popupMenu = new PopupMenu(context, anchor);
        b = popupMenu.getMenu();
    }

    /** The popup's helper: shows it with the item-click listener {@link #e}. */
    public class a_2 {
        public boolean f() {
            popupMenu.setOnMenuItemClickListener(e);
            popupMenu.show();
            return true;
        }
    }
}
