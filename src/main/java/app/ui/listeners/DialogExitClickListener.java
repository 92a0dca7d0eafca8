/*
 * Plays the tick sound, closes the dialog, clears dialogShowing and then finishes the activity, so
 * one click both dismisses the dialog and ends the screen.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import by.ddrvld.colormatch.MainActivity;

public class DialogExitClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        activity.playSound(activity.tickSoundId);
        dialog.cancel();
        activity.dialogShowing = false;
        activity.finish();
    }

    public DialogExitClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
