/*
 * Saves string lists in the app-private "lists" preferences as JSON array text under a key the
 * caller chooses, and reads them back in the same order.
 */
package temp.applock.smart;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

public class StoreList {

    public static ArrayList<String> dSerailizedArrayList(Context context, String key) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            // A missing key reads as "[]" and gives an empty list. If parsing fails, the exception
            // is printed and the entries read so far are returned.
            JSONArray array = new JSONArray(context.getSharedPreferences("lists", Context.MODE_PRIVATE).getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void SerailizedArrayList(ArrayList<String> list, Context context, String key) {
        context.getSharedPreferences("lists", Context.MODE_PRIVATE).edit().putString(key, new JSONArray(list).toString()).apply();
    }
}
