/*
 * Plays the tick sound first, then closes the dialog and resets the activity's dialogShowing flag,
 * so a later timeout may show a dialog again.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import by.ddrvld.colormatch.MainActivity;

public class DialogContinueClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        activity.playSound(activity.tickSoundId);
        dialog.cancel();
        activity.dialogShowing = false;
    }

    public DialogContinueClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
