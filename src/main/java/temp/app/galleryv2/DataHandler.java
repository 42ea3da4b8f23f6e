/*
 * Stores a single PIN string in the app-private "pin" preferences. get_pin returns "NA" until
 * set_pin has stored a value.
 */
package temp.app.galleryv2;

import android.content.Context;
import android.content.SharedPreferences;

public class DataHandler {

    private final SharedPreferences preferences;

    public DataHandler(Context context) {
        preferences = context.getSharedPreferences("pin", Context.MODE_PRIVATE);
    }

    public String get_pin(Context context) {
        return preferences.getString("pin", "NA");
    }

    public void set_pin(Context context, String pin) {
        preferences.edit().putString("pin", pin).apply();
    }
}
