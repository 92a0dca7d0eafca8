/*
 * Drains the round's time bar: on each tick it picks a step size from the current score, subtracts
 * it from the activity's timeLeft and shows the result on progressBar. Once timeLeft is no longer
 * positive, it sets GameState.timeOut, cancels the activity's roundTimer and then either offers
 * the continue dialog, when roundProgress has reached 100 and no dialog is open, or ends the
 * round. onFinish does nothing, so a round ends through timeLeft and not through the timer's own
 * duration.
 */
package app.ui.listeners;

import android.os.CountDownTimer;

import by.ddrvld.colormatch.MainActivity;

public class ProgressCountDownTimer extends CountDownTimer {

    public final MainActivity activity;

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.timeLeft > 0) {
            // the higher the score, the faster the time bar drains
            if (GameState.score >= 1 && GameState.score <= 3) {
                GameState.progressStep = 2;
            }
            if (GameState.score >= 4 && GameState.score <= 5) {
                GameState.progressStep = 3;
            }
            if (GameState.score >= 6 && GameState.score <= 7) {
                GameState.progressStep = 4;
            }
            if (GameState.score >= 8 && GameState.score <= 9) {
                GameState.progressStep = 5;
            }
            if (GameState.score >= 10 && GameState.score <= 11) {
                GameState.progressStep = 6;
            }
            if (GameState.score >= 12 && GameState.score <= 13) {
                GameState.progressStep = 7;
            }
            if (GameState.score >= 14 && GameState.score <= 15) {
                GameState.progressStep = 8;
            }
            if (GameState.score >= 16 && GameState.score <= 17) {
                GameState.progressStep = 9;
            }
            if (GameState.score >= 18 && GameState.score <= 19) {
                GameState.progressStep = 10;
            }
            if (GameState.score >= 20 && GameState.score <= 21) {
                GameState.progressStep = 11;
            }
            if (GameState.score >= 22 && GameState.score <= 23) {
                GameState.progressStep = 12;
            }
            if (GameState.score >= 24 && GameState.score <= 25) {
                GameState.progressStep = 13;
            }
            if (GameState.score >= 26 && GameState.score <= 27) {
                GameState.progressStep = 14;
            }
            if (GameState.score >= 28 && GameState.score <= 30) {
                GameState.progressStep = 15;
            }
            if (GameState.score >= 31 && GameState.score <= 33) {
                GameState.progressStep = 16;
            }
            if (GameState.score >= 34 && GameState.score <= 37) {
                GameState.progressStep = 17;
            }
            if (GameState.score >= 38 && GameState.score <= 42) {
                GameState.progressStep = 18;
            }
            if (GameState.score >= 43 && GameState.score <= 48) {
                GameState.progressStep = 19;
            }
            if (GameState.score >= 49) {
                GameState.progressStep = 20;
            }
            // timeLeft can drop below zero, for example 4 - 5 = -1; the next tick then finds it
            // not positive and takes the timeout branch.
            activity.timeLeft = activity.timeLeft - GameState.progressStep;
            activity.progressBar.setProgress(activity.timeLeft);
        } else {
            GameState.timeOut = 1;
            activity.roundTimer.cancel();
            if (GameState.roundProgress >= 100) {
                // The dialogShowing check keeps the continue dialog from opening while another
                // dialog is up.
                if (!activity.dialogShowing) {
                    activity.showContinueDialog();
                }
            } else {
                activity.finishRound();
            }
        }
    }

    @Override
    public void onFinish() {

    }

    public ProgressCountDownTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
}
