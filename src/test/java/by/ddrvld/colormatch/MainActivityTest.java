/*
 * Drives MainActivity under Robolectric through taps, timer ticks and dialog buttons, then checks
 * the shared GameState counters, the views and the stored preferences. Each test gets a freshly
 * created activity whose onCreate resets the round. ratingDone is cleared by hand because
 * GameState's fields are static and outlive the activity. button() reads the answer off the
 * screen, tap() runs a click and then the main looper, and tick() calls the timer's onTick
 * directly, so time passes only when a test says so.
 */
package by.ddrvld.colormatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;

import app.ui.listeners.GameState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;

    @Before
    public void start() {
        GameState.ratingDone = false;
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Returns the button that answers right when right is true and wrong when it is false: "RED"
     * drawn in COLORS[1] is a mismatch, so button(true) gives NO.
     */
    Button button(boolean right) {
        TextView question = activity.findViewById(R.id.question);
        int color = MainActivity.COLORS[Arrays.asList(MainActivity.NAMES).indexOf(question.getText().toString())];
        return (color == question.getCurrentTextColor()) == right ? activity.yesButton : activity.noButton;
    }

    void tap(View view) {
        view.performClick();
        // Idling the main looper lets work posted by the click run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(int dialogButton) {
        tap(ShadowDialog.getLatestDialog().findViewById(dialogButton));
    }

    void tick() {
        // Calls onTick once with 1000 ms left, independent of real time.
        shadowOf(activity.roundTimer).invokeTick(1000);
    }

    boolean timerRuns() {
        return shadowOf(activity.roundTimer).hasStarted();
    }

    @Test
    public void rightAnswersScoreAndWrongAnswerEndsTheRound() {
        // The score is 1 after this answer, so the tick takes 2 off the bar: 100 becomes 98.
        tap(button(true));
        tick();
        assertEquals(98, activity.progressBar.getProgress());
        tap(button(true));
        assertEquals(20, GameState.roundProgress);
        assertEquals(100, activity.timeLeft);
        // A wrong answer ends the round after two right answers, which also become the stored
        // best.
        tap(button(false));
        assertEquals(1, GameState.timeOut);
        assertFalse(timerRuns());
        TextView score = activity.findViewById(R.id.score);
        assertEquals("Score 2 / Best 2", score.getText().toString());
        // Any button restarts after a timeout, so button(true) here merely picks one.
        tap(button(true));
        assertTrue(timerRuns());
        assertEquals("Score 0 / Best 2", score.getText().toString());
    }

    @Test
    public void timerDrainsFasterAsScoreGrowsAndEmptyBarEndsTheRound() {
        // The drain grows with the score: 3 per tick at score 5 (100 to 97), 20 at score 49 (97 to
        // 77).
        activity.timeLeft = 100;
        GameState.score = 5;
        tick();
        assertEquals(97, activity.timeLeft);
        GameState.score = 49;
        tick();
        assertEquals(77, activity.timeLeft);
        // An empty bar ends the round like a wrong answer and opens the rate dialog, whose never
        // button is checked.
        activity.timeLeft = 0;
        tick();
        assertEquals(1, GameState.timeOut);
        assertFalse(timerRuns());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.never));
    }

    @Test
    public void fullRoundOffersContinueUnlessADialogShows() {
        // While the exit dialog is open, a full round and an empty bar must not open another
        // dialog.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        GameState.roundProgress = 100;
        activity.timeLeft = 0;
        tick();
        assertSame(exit, ShadowDialog.getLatestDialog());
        tap(R.id.cancel);
        // After cancel no dialog shows, so the next tick, with roundProgress still 100, opens the
        // continue dialog.
        GameState.score = 3;
        activity.roundTimer.start();
        tick();
        assertTrue(activity.dialogShowing);
        // OK cancels the continue dialog, whose cancel listener refills the bar and restarts the
        // timer while keeping the score.
        tap(R.id.ok);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.dialogShowing);
        assertEquals(0, GameState.roundProgress);
        assertEquals(0, GameState.timeOut);
        // Back to 100, less the restarted timer's first tick at score 3.
        assertEquals(98, activity.timeLeft);
        assertEquals(3, GameState.score);
    }

    @Test
    public void pressShowsPressedImageAndClicksThenReleaseAnswers() {
        // First the right button scores 1, then the wrong one ends the round, which the two
        // asserts after the loop check.
        for (boolean right : new boolean[] {true, false}) {
            Button button = button(right);
            boolean yes = button == activity.yesButton;
            // Pressing down shows the pressed image and plays the click; releasing restores the
            // image and, once the looper runs, answers.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            assertEquals(yes ? R.drawable.yes_down : R.drawable.no_down, shadowOf(button.getBackground()).getCreatedFromResId());
            assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.click));
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(yes ? R.drawable.yes : R.drawable.no, shadowOf(button.getBackground()).getCreatedFromResId());
        }
        assertEquals(1, GameState.score);
        assertEquals(1, GameState.timeOut);
    }

    @Test
    public void backOffersExitAndCancelKeepsTheGame() {
        activity.onBackPressed();
        tap(R.id.cancel);
        assertFalse(activity.dialogShowing);
        // Cancel leaves the activity running; OK finishes it.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        tap(R.id.ok);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateDialogAsksAfterEachRoundUntilRatedOrNever() {
        // Each round here ends with a wrong answer; the rate dialog comes back after cancel but
        // not after never.
        tap(button(false));
        tap(R.id.cancel);
        tap(button(true));
        tap(button(false));
        tap(R.id.never);
        assertTrue(GameState.ratingDone);
        // Cleared again so the OK path can be tried in the same run.
        GameState.ratingDone = false;
        tap(button(true));
        tap(button(false));
        tap(R.id.ok);
        assertEquals(1, GameState.preferences.getInt("ratecount", 0));
        // OK stores ratecount 1 and opens the store through a market: URI.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
        GameState.ratingDone = false;
        // The new activity reads ratecount 1, so ending its round opens no rate dialog and the
        // latest dialog is still the old one.
        activity = Robolectric.setupActivity(MainActivity.class);
        Dialog rated = ShadowDialog.getLatestDialog();
        tap(button(false));
        assertSame(rated, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateWithoutStoreAppClosesDialogAndCountsAsRated() {
        // Starting an activity that nothing resolves now throws, as on a device with no store app.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(button(false));
        tap(R.id.ok);
        assertFalse(activity.dialogShowing);
        assertTrue(GameState.ratingDone);
    }

    @Test
    public void buyOnUnpaidStoreStartsBuyScreenAndGrantsOnlyWhatIsThenOwned() {
        View noAds = activity.findViewById(R.id.no_ads);
        tap(noAds);
        tap(R.id.cancel);
        assertFalse(activity.dialogShowing);
        tap(noAds);
        tap(R.id.ok);
        // With nothing owned, the store returns a buy intent, which is started with request 32459.
        assertEquals(32459, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // A successful result alone is not enough: the store still owns nothing, so the button
        // stays.
        activity.onActivityResult(32459, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, noAds.getVisibility());
        activity.billingHelper.b.owned.put("no_ads", "inapp");
        activity.onActivityResult(32459, Activity.RESULT_OK, null);
        assertEquals(View.GONE, noAds.getVisibility());
        // The stored no_ads flag hides the button in a newly created activity too.
        assertEquals(View.GONE, Robolectric.setupActivity(MainActivity.class).findViewById(R.id.no_ads).getVisibility());
    }

    @Test
    public void ownedProductIsGrantedAtOnceUnlessTampered() {
        View noAds = activity.findViewById(R.id.no_ads);
        activity.billingHelper.b.owned.put("no_ads", "inapp");
        // A cached inapp purchase naming another package makes OK log billing error 104 and grant
        // nothing.
        activity.getSharedPreferences("billing_inapp", 0).edit().putString("no_ads", "other.app").commit();
        tap(noAds);
        tap(R.id.ok);
        assertEquals(View.VISIBLE, noAds.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("iabv3").stream().anyMatch(log -> log.msg.equals("Billing error 104")));
        // With the cache cleared, an owned product is granted without starting the buy screen.
        activity.getSharedPreferences("billing_inapp", 0).edit().clear().commit();
        tap(noAds);
        tap(R.id.ok);
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        assertEquals(View.GONE, noAds.getVisibility());
    }

    @Test
    public void achievementsAndLeaderboardStartTheirScreens() {
        tap(activity.findViewById(R.id.achievements));
        // Each button starts its screen for a result under its own request code.
        assertEquals(9003, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        tap(activity.findViewById(R.id.leaderboard));
        assertEquals(9004, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
