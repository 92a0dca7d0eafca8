/*
 * Plays the tick sound, closes the dialog, clears dialogShowing and sets the shared
 * GameState.ratingDone flag, so the rating is marked done without opening any store page.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import by.ddrvld.colormatch.MainActivity;

public class DialogNeverClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        activity.playSound(activity.tickSoundId);
        dialog.cancel();
        activity.dialogShowing = false;
        GameState.ratingDone = true;
    }

    public DialogNeverClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
