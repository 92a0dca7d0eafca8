package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import by.ddrvld.colormatch.MainActivity;

/**
 * Stores the rate count, closes the dialog, then opens the store page for the app.
 */
public class RateDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        activity.playSound(activity.tickSoundId);
        GameState.rateCount = 1;
        // apply writes in the background, so the rate count is saved without blocking the click.
        SharedPreferences.Editor editor = GameState.preferences.edit();
        editor.putInt("ratecount", GameState.rateCount);
        editor.apply();
        dialog.cancel();
        activity.dialogShowing = false;
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=com.example.colormatch"));
        try {
            activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            // No store app: the rate count is saved all the same.
        }
        // Set after the store intent, so the rating is counted as done with or without a store app.
        GameState.ratingDone = true;
    }

    public RateDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
