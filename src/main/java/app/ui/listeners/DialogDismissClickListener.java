/*
 * Plays the tick sound, cancels the dialog and resets dialogShowing to false, leaving the activity
 * free to open its next dialog when asked.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import by.ddrvld.colormatch.MainActivity;

public class DialogDismissClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        activity.playSound(activity.tickSoundId);
        dialog.cancel();
        activity.dialogShowing = false;
    }

    public DialogDismissClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
