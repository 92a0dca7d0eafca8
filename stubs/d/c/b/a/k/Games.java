package d.c.b.a.k;

import android.content.Intent;

/**
 * Stand-in for the Play Games client (no sign-in, no server): each call builds the Intent of that
 * screen and hands it to the success listener.
 */
public final class Games {

    public static void achievements(d_2 listener) {
        listener.a(new Intent("d.c.b.a.k.SHOW_ACHIEVEMENTS"));
    }

    public static void leaderboard(d_2 listener) {
        listener.a(new Intent("d.c.b.a.k.SHOW_LEADERBOARD"));
    }
}
