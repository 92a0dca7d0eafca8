/*
 * Handles the no-ads button: it closes the dialog, plays the tick sound, then asks the activity's
 * billing helper for a buy bundle for the in-app product "no_ads". Response 0 launches the bundled
 * PendingIntent; response 7 refreshes the caches and calls MainActivity.onPurchaseSucceeded
 * directly; other codes and any exception go to k with a numeric code.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import by.ddrvld.colormatch.MainActivity;

import java.util.UUID;

public class NoAdsPurchaseClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public NoAdsPurchaseClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.cancel();
        activity.dialogShowing = false;
        activity.playSound(activity.tickSoundId);

        // All billing work below runs only when h() returns true; otherwise the click just closes
        // the dialog.
        d.b.a.a.a.c_2 billingProcessor = activity.billingHelper;
        if (billingProcessor.h() && !TextUtils.isEmpty("no_ads") && !TextUtils.isEmpty("inapp")) {
            try {
                // The random UUID makes each payload unique; the same string goes to l and into
                // the buy request.
                String developerPayload = "inapp:no_ads:" + UUID.randomUUID().toString();
                billingProcessor.l(developerPayload);

                //create intent to buy
                Bundle extras = billingProcessor.b.M4(3, billingProcessor.c_4, "no_ads", "inapp", developerPayload);

                // A null bundle ends the click quietly, with no code passed to k.
                if (extras == null) {
                    return;
                }

                int response = extras.getInt("RESPONSE_CODE");
                //if all is ok
                if (response == 0) {

                    PendingIntent pendingIntent = extras.getParcelable("BUY_INTENT");
                    if (activity == null || pendingIntent == null) {
                        billingProcessor.k(103, null);
                    } else {
                        // The purchase result returns to the activity with request code 32459 and
                        // no fill-in extras or flag changes.
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 32459, new Intent(), 0, 0, 0);
                    }

                } else if (response == 7) {
                    // item already owned: reload the caches if neither knows the product
                    d.b.a.a.a.b_2 productCache = billingProcessor.e;
                    productCache.j();
                    if (!productCache.b.containsKey("no_ads")) {
                        d.b.a.a.a.b_2 fallbackCache = billingProcessor.f;
                        fallbackCache.j();
                        if (!fallbackCache.b.containsKey("no_ads")) {
                            billingProcessor.i();
                        }
                    }
                    // This lookup uses cache e, and the check below runs on its result before the
                    // fallback lookup in cache f.
                    d.b.a.a.a.g purchaseInfo = billingProcessor.g("no_ads", billingProcessor.e);
                    if (!billingProcessor.f(purchaseInfo)) {
                        Log.i("iabv3", "Invalid or tampered merchant id!");
                        billingProcessor.k(104, null);
                        return;
                    }
                    // With g null there is no activity to call back, so the method returns after
                    // the check.
                    if (billingProcessor.g == null) {
                        return;
                    }
                    if (purchaseInfo == null) {
                        purchaseInfo = billingProcessor.g("no_ads", billingProcessor.f);
                    }
                    //calls method of MainActivity
                    ((MainActivity) billingProcessor.g).onPurchaseSucceeded("no_ads", purchaseInfo);
                } else {
                    billingProcessor.k(101, null);
                }
            } catch (Exception e) {
                // Any exception from the steps above is logged under the iabv3 tag and passed to k
                // together with the exception.
                Log.e("iabv3", "Error in purchase", e);
                billingProcessor.k(110, e);
            }
        }
    }
}
