package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stand-in for the Play Games client (no sign-in, no server): each call builds the Intent of that
 * screen and hands it to the success listener.
 */
public final class Games {

    public static void achievements(OnSuccessListener<Intent> listener) {
        listener.onSuccess(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"));
    }

    public static void leaderboard(OnSuccessListener<Intent> listener) {
        listener.onSuccess(new Intent("com.google.android.gms.games.SHOW_LEADERBOARD"));
    }
}
