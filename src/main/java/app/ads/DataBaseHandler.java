/*
 * Keeps app lock settings as name and value text rows in a SQLite table, one row per name. The
 * private get and set are the only paths to the table. The public accessors choose the setting
 * name and the default that is returned when no row exists. Each call opens the database and
 * closes it again before returning, so no connection stays open between calls.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHandler extends SQLiteOpenHelper {

    public DataBaseHandler(Context context) {
        super(context, "applock.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE settings (name TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private String get(String name, String defaultValue) {
        // The name is bound as a query argument rather than spliced into the SQL, so any string
        // works as a setting name.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT value FROM settings WHERE name = ?", new String[]{name});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : defaultValue;
        } finally {
            // The cursor is closed before the helper's database is closed, and both happen even
            // when reading the row throws.
            cursor.close();
            close();
        }
    }

    private void set(String name, String value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        // Because name is the primary key, REPLACE overwrites an existing row, so calling
        // setPattern twice leaves one row holding the newer value.
        getWritableDatabase().insertWithOnConflict("settings", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        close();
    }

    public String getHintqn() {
        return get("hintqn", "");
    }

    public void setHintqn(String hintqn) {
        set("hintqn", hintqn);
    }

    public int getLockType() {
        // With no stored row, the default "0" parses to 0. A stored value that is not a decimal
        // integer makes parseInt throw NumberFormatException.
        return Integer.parseInt(get("locktype", "0"));
    }

    public String getPattern() {
        return get("pattern", "NA");
    }

    public void setPattern(String pattern) {
        set("pattern", pattern);
    }
}
