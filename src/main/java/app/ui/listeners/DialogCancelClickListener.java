/*
 * Closes the dialog on a click, clears the activity's dialogShowing flag so the activity no longer
 * treats a dialog as open, and then plays the tick sound.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import by.ddrvld.colormatch.MainActivity;

public class DialogCancelClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        dialog.cancel();
        activity.dialogShowing = false;
        activity.playSound(activity.tickSoundId);
    }

    public DialogCancelClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
