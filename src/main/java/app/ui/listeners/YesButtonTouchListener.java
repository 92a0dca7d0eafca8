/*
 * Gives the yes button a pressed look: on ACTION_DOWN it swaps in the yes_down drawable and plays
 * the click sound, and on ACTION_UP it restores the yes drawable.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import by.ddrvld.colormatch.MainActivity;
import by.ddrvld.colormatch.R;

public class YesButtonTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.yesButton.setBackgroundResource(R.drawable.yes_down);
            activity.playSound(activity.clickSoundId);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            activity.yesButton.setBackgroundResource(R.drawable.yes);
        }
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }

    public YesButtonTouchListener(MainActivity activity) {
        this.activity = activity;
    }
}
