package d.b.a.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app store's billing service that c_2 binds. It answers unpaid: nothing is owned
 * unless a caller puts it in owned (as the store's buy screen would after a payment).
 */
public class Store {

    public final Context context;
    /** Owned products: product id to the type it was bought as ("inapp" or "subs"). */
    public final Map<String, String> owned = new HashMap<>();

    public Store(Context context) {
        this.context = context;
    }

    /** RESPONSE_CODE 7 when the product is owned, else 0 with a BUY_INTENT for the store's buy screen. */
    public Bundle M4(int apiVersion, String packageName, String sku, String type, String payload) {
        Bundle bundle = new Bundle();
        if (owned.containsKey(sku)) {
            bundle.putInt("RESPONSE_CODE", 7);
            return bundle;
        }
        Intent buy = new Intent("d.b.a.a.a.BUY").putExtra("sku", sku);
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buy, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }
}
