/*
 * Reads and writes boolean flags in the app-private "settings" preferences, and both flags read as
 * true until a value has been stored.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class Utils {

    public static String current_package;

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean get_defaultpin(Context context) {
        return preferences(context).getBoolean("defaultpin", true);
    }

    public void set_defaultpin(Context context, boolean pin) {
        // apply() writes to disk in the background, but later reads through the same preferences
        // see the new value at once.
        preferences(context).edit().putBoolean("defaultpin", pin).apply();
    }

    public boolean get_newapp(Context context) {
        return preferences(context).getBoolean("newapp", true);
    }
}
