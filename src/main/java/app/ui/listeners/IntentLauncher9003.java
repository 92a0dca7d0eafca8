/*
 * Starts the intent delivered by a successful Play services task as a sub-activity with request
 * code 9003, which the activity's onActivityResult receives back.
 */
package app.ui.listeners;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

import by.ddrvld.colormatch.MainActivity;

public class IntentLauncher9003 implements OnSuccessListener<Intent> {

    public final MainActivity activity;

    @Override
    public void onSuccess(Intent intent) {
        activity.startActivityForResult(intent, 9003);
    }

    public IntentLauncher9003(MainActivity activity) {
        this.activity = activity;
    }
}
