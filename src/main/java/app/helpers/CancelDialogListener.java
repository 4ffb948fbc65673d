/*
 * A single shared listener that cancels whichever dialog's button was pressed, whatever the
 * button.
 */
package app.helpers;

import android.content.DialogInterface;

/**
 * Cancels the dialog whose button was pressed.
 */
public enum CancelDialogListener implements DialogInterface.OnClickListener {
    INSTANCE;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
