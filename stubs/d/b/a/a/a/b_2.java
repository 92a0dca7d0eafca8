package d.b.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the in-app billing client's purchase cache of one product type, kept in its own
 * SharedPreferences (product id to package).
 */
public class b_2 {

    public final Map<String, g> b = new HashMap<>();
    final String type;
    final SharedPreferences preferences;

    public b_2(Context context, String type) {
        this.type = type;
        preferences = context.getSharedPreferences("billing_" + type, Context.MODE_PRIVATE);
    }

    /** Reloads b from the SharedPreferences. */
    public void j() {
        b.clear();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            b.put(entry.getKey(), new g(entry.getKey(), (String) entry.getValue()));
        }
    }

    /** Saves the products of this cache's type that the store reports owned, then reloads. */
    void save(Store store, String packageName) {
        SharedPreferences.Editor editor = preferences.edit().clear();
        for (Map.Entry<String, String> entry : store.owned.entrySet()) {
            if (type.equals(entry.getValue())) {
                editor.putString(entry.getKey(), packageName);
            }
        }
        editor.commit();
        j();
    }
}
