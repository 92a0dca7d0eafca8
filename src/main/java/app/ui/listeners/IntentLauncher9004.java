/*
 * Starts the intent delivered by a successful Play services task as a sub-activity with request
 * code 9004, which the activity's onActivityResult receives back.
 */
package app.ui.listeners;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

import by.ddrvld.colormatch.MainActivity;

public class IntentLauncher9004 implements OnSuccessListener<Intent> {

    public final MainActivity activity;

    @Override
    public void onSuccess(Intent intent) {
        activity.startActivityForResult(intent, 9004);
    }

    public IntentLauncher9004(MainActivity activity) {
        this.activity = activity;
    }
}
