package app.ui.listeners;

import android.content.SharedPreferences;

/**
 * The state of the game that MainActivity and the listeners share.
 */
public class GameState {

    public static int score;
    // Score 0 matches no branch of the timer, so the first step is set here.
    public static int progressStep = 1;
    /**
     * 1 once a round has ended; the next answer of either kind then starts a new round.
     */
    public static int timeOut;
    public static int roundProgress;
    public static int rateCount;
    public static boolean ratingDone;
    public static SharedPreferences preferences;
}
