/*
 * Gives the no button a pressed look: on ACTION_DOWN it swaps in the no_down drawable and plays
 * the click sound, and on ACTION_UP it restores the no drawable.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import by.ddrvld.colormatch.MainActivity;
import by.ddrvld.colormatch.R;

public class NoButtonTouchListener implements View.OnTouchListener  {

    public final MainActivity activity;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.noButton.setBackgroundResource(R.drawable.no_down);
            activity.playSound(activity.clickSoundId);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            activity.noButton.setBackgroundResource(R.drawable.no);
        }
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }

    public NoButtonTouchListener(MainActivity activity) {
        this.activity = activity;
    }
}
