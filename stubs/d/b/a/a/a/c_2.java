package d.b.a.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the in-app billing client: binds the Store stand-in at once and keeps the purchase
 * caches e ("inapp") and f ("subs"); g is the handler told of purchases.
 */
public class c_2 {

    public final Store b;
    public final String c_4;
    public final b_2 e;
    public final b_2 f;
    public final Object g;
    String payload;

    public c_2(Context context, Object handler) {
        b = new Store(context);
        c_4 = context.getPackageName();
        e = new b_2(context, "inapp");
        f = new b_2(context, "subs");
        g = handler;
        e.j();
        f.j();
    }

    /** True once the store is bound. */
    public boolean h() {
        return b != null;
    }

    /** Keeps the payload of the purchase under way. */
    public void l(String payload) {
        this.payload = payload;
    }

    /** Reports a billing error. */
    public void k(int code, Throwable error) {
        Log.e("iabv3", "Billing error " + code, error);
    }

    /** Loads the store's owned products into the caches and saves them. */
    public void i() {
        e.save(b, c_4);
        f.save(b, c_4);
    }

    /** The cached purchase of the product, or null. */
    public g g(String productId, b_2 cache) {
        return cache.b.get(productId);
    }

    /** False when the purchase names another package than this app's (tampered). */
    public boolean f(g purchase) {
        return purchase == null || c_4.equals(purchase.packageName);
    }
}
