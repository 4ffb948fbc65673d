/*
 * A dialog button listener that finishes the activity given at construction, whichever button or
 * dialog calls it. It keeps that activity for as long as the listener lives.
 */
package app.helpers;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Finishes the given activity when the dialog's button is pressed.
 */
public class FinishActivityListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
