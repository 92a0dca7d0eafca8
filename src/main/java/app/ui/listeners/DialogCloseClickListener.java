/*
 * Plays the tick sound, closes the dialog and clears the activity's dialogShowing flag, which
 * ProgressCountDownTimer checks before it opens the continue dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import by.ddrvld.colormatch.MainActivity;

public class DialogCloseClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        activity.playSound(activity.tickSoundId);
        dialog.cancel();
        activity.dialogShowing = false;
    }

    public DialogCloseClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
