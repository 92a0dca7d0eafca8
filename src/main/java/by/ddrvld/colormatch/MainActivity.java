/*
 * Runs the colour-name game on one screen. nextQuestion draws a colour and, on a coin flip, either
 * its own name or a different one. The YES and NO clicks go through answer, which scores, refills
 * the bar or ends the round. Round counters are shared with the listeners and the timer through
 * GameState's static fields, so startRound must reset them before each round. finishRound saves
 * the best score and may ask for a rating; every dialog opens through openDialog, which sets
 * dialogShowing. Purchase results come back through onActivityResult, which refreshes
 * billingHelper's caches and hides the no-ads button once the product is cached.
 */
package by.ddrvld.colormatch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Random;

import app.ui.listeners.*;
import com.google.android.gms.games.Games;

/**
 * The game's one screen: a colour's name shown in a colour. YES when name and colour agree, NO when
 * they don't, before the time bar runs out.
 */
public class MainActivity extends Activity {

    static final String[] NAMES = {"RED", "GREEN", "BLUE", "YELLOW"};
    static final int[] COLORS = {0xFFFF4040, 0xFF40C040, 0xFF4080FF, 0xFFFFD000};

    /**
     * Set by openDialog; MainActivityTest shows the timer opening no continue dialog while it is
     * true.
     */
    public boolean dialogShowing;
    public int tickSoundId;
    public int clickSoundId;
    /**
     * Remaining time as the progress bar's value: 100 at the start of each question, running down
     * towards 0.
     */
    public int timeLeft;
    public d.b.a.a.a.c_2 billingHelper;
    public Button yesButton;
    public Button noButton;
    public ProgressBar progressBar;
    public ProgressCountDownTimer roundTimer;
    SoundPool soundPool;
    private final Random random = new Random();
    private TextView question;
    private TextView scoreText;
    private View noAdsButton;
    /**
     * Whether the shown name equals the colour it is drawn in, so whether YES is the right answer.
     */
    private boolean match;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        GameState.preferences = getSharedPreferences("colormatch", MODE_PRIVATE);
        // The stored rate count gates the rate dialog in finishRound; only a count of 0 lets it
        // appear.
        GameState.rateCount = GameState.preferences.getInt("ratecount", 0);
        soundPool = new SoundPool.Builder().build();
        tickSoundId = soundPool.load(this, R.raw.tick, 1);
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        billingHelper = new d.b.a.a.a.c_2(this, this);
        question = findViewById(R.id.question);
        scoreText = findViewById(R.id.score);
        progressBar = findViewById(R.id.progressBar);
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        noAdsButton = findViewById(R.id.no_ads);
        yesButton.setOnTouchListener(new YesButtonTouchListener(this));
        noButton.setOnTouchListener(new NoButtonTouchListener(this));
        yesButton.setOnClickListener(v -> answer(true));
        noButton.setOnClickListener(v -> answer(false));
        noAdsButton.setOnClickListener(v -> showNoAdsDialog());
        // A stored no_ads flag, written by onPurchaseSucceeded, keeps the button hidden on later
        // launches.
        if (GameState.preferences.getBoolean("no_ads", false)) {
            noAdsButton.setVisibility(View.GONE);
        }
        findViewById(R.id.achievements).setOnClickListener(v -> Games.achievements(new IntentLauncher9003(this)));
        findViewById(R.id.leaderboard).setOnClickListener(v -> Games.leaderboard(new IntentLauncher9004(this)));
        // 3,600,000 ms is one hour of ticks, one every 100 ms.
        roundTimer = new ProgressCountDownTimer(this, 3_600_000, 100);
        startRound();
    }

    public void playSound(int soundId) {
        soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    /**
     * Resets every shared counter before the first question; progressStep goes back to 1 because 0
     * matches no branch of the timer.
     */
    private void startRound() {
        GameState.score = 0;
        GameState.progressStep = 1;
        GameState.roundProgress = 0;
        GameState.timeOut = 0;
        timeLeft = 100;
        progressBar.setProgress(timeLeft);
        nextQuestion();
        roundTimer.start();
    }

    private void answer(boolean yes) {
        // After a round has ended, either button starts a new one, so this press is not judged as
        // an answer.
        if (GameState.timeOut == 1) {
            startRound();
        } else if (yes == match) {
            GameState.score++;
            GameState.roundProgress += 10;
            timeLeft = 100;
            progressBar.setProgress(timeLeft);
            nextQuestion();
        } else {
            // The timer is stopped first so it can't tick on a round that is over.
            roundTimer.cancel();
            finishRound();
        }
    }

    private void nextQuestion() {
        int color = random.nextInt(COLORS.length);
        match = random.nextBoolean();
        // For a mismatch the offset added to color is 1 to 3, so modulo 4 it never lands on color
        // itself: color 3 with nextInt giving 1 gives (3+1+1)%4 = 1, GREEN.
        int name = match ? color : (color + 1 + random.nextInt(COLORS.length - 1)) % COLORS.length;
        question.setText(NAMES[name]);
        question.setTextColor(COLORS[color]);
        showScore();
    }

    private void showScore() {
        // Best is read from preferences on each call, so a new best written by finishRound shows
        // at once.
        scoreText.setText(getString(R.string.score, GameState.score, GameState.preferences.getInt("best", 0)));
    }

    public void finishRound() {
        // timeOut 1 makes the next button press restart the round in answer.
        GameState.timeOut = 1;
        if (GameState.score > GameState.preferences.getInt("best", 0)) {
            GameState.preferences.edit().putInt("best", GameState.score).apply();
        }
        showScore();
        // Asks for a rating only while no rate count is stored and ratingDone is still false.
        if (GameState.rateCount == 0 && !GameState.ratingDone) {
            Dialog dialog = openDialog(R.layout.dialog_rate);
            dialog.findViewById(R.id.ok).setOnClickListener(new RateDialogClickListener(this, dialog));
            dialog.findViewById(R.id.cancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
            dialog.findViewById(R.id.never).setOnClickListener(new DialogNeverClickListener(this, dialog));
        }
    }

    public void showContinueDialog() {
        Dialog dialog = openDialog(R.layout.dialog_continue);
        dialog.findViewById(R.id.ok).setOnClickListener(new DialogContinueClickListener(this, dialog));
        // The reset runs on cancel, not on dismiss. setCancelable(false) only blocks back and
        // outside touches, and MainActivityTest sees OK end in this state. The score is kept, so
        // the game goes on with a full bar.
        dialog.setOnCancelListener(d -> {
            GameState.roundProgress = 0;
            GameState.timeOut = 0;
            timeLeft = 100;
            progressBar.setProgress(timeLeft);
            roundTimer.start();
        });
    }

    @Override
    public void onBackPressed() {
        // Because openDialog makes the dialog non-cancelable, back can't close it; only its
        // buttons do.
        Dialog dialog = openDialog(R.layout.dialog_exit);
        dialog.findViewById(R.id.ok).setOnClickListener(new DialogExitClickListener(this, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(new DialogCancelClickListener(this, dialog));
    }

    private void showNoAdsDialog() {
        Dialog dialog = openDialog(R.layout.dialog_no_ads);
        dialog.findViewById(R.id.ok).setOnClickListener(new NoAdsPurchaseClickListener(this, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(new DialogCloseClickListener(this, dialog));
    }

    /**
     * Every dialog ignores the back key and outside touches, and marks dialogShowing for the
     * timer.
     */
    private Dialog openDialog(int layout) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
        dialogShowing = true;
        return dialog;
    }

    public void onPurchaseSucceeded(String productId, d.b.a.a.a.g purchase) {
        // The product id is itself the preference key, so only a product named no_ads hides the
        // button in the next onCreate.
        GameState.preferences.edit().putBoolean(productId, true).apply();
        noAdsButton.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 32459, the code MainActivityTest sees the buy
        // screen started with, refreshes purchases.
        if (requestCode == 32459 && resultCode == RESULT_OK) {
            // i() copies the store's owned products into the caches first; without it g() would
            // read the caches as they were loaded in the constructor.
            billingHelper.i();
            // Looks in cache e, the inapp one; it gives null while the store owns nothing, so a
            // successful result alone grants nothing.
            d.b.a.a.a.g purchase = billingHelper.g("no_ads", billingHelper.e);
            if (purchase != null) {
                onPurchaseSucceeded("no_ads", purchase);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A CountDownTimer keeps running after its Activity is gone, so it is stopped here.
        roundTimer.cancel();
        super.onDestroy();
    }
}
