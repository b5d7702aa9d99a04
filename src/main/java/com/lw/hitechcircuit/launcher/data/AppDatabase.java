/*
 * SQLite helper for "launcher.db" holding two tables: "apps", with one row per dashboard slot, and
 * "hidden", a set of app keys. onCreate seeds slot rows 0-7 from SLOTS and LABELS. Each row stores
 * the slot category in the "class" column and a "|"-joined candidate list in the "package" column.
 * open() must run before any query or update method, because they all go through the database
 * field. getAllApps reads the slots back in _id order, and updateApp later replaces a slot's
 * candidates with one chosen key.
 */
package com.lw.hitechcircuit.launcher.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lw.hitechcircuit.launcher.Launcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The eight dashboard slots and the hidden apps.
 */
public class AppDatabase extends SQLiteOpenHelper {

    /**
     * Slot categories in order: the bottom bar (shortcuts 0-3), then the contacts, email, settings
     * and inbox buttons (4-7).
     */
    static final String[] SLOTS = {"phone", "browser", "camera", "gallery", "contacts", "mail", "settings", "messaging"};
    /**
     * Parallel to SLOTS: index i of both arrays fills the row with _id i.
     */
    static final String[] LABELS = {"Phone", "Browser", "Camera", "Gallery", "Contacts", "Email", "Settings", "Messages"};

    /**
     * Null until open() assigns it, so calling a query or update method first throws a
     * NullPointerException.
     */
    SQLiteDatabase database;

    public AppDatabase(Context context) {
        // Version 1 with a no-op onUpgrade, so onCreate runs only when the file does not exist
        // yet.
        super(context, "launcher.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE apps (_id INTEGER PRIMARY KEY, name TEXT, package TEXT, class TEXT)");
        db.execSQL("CREATE TABLE hidden (app_key TEXT PRIMARY KEY)");
        // Using the array index as _id lets getAllApps, which orders by _id, return the slots in
        // SLOTS order.
        for (int i = 0; i < SLOTS.length; i++) {
            ContentValues values = new ContentValues();
            values.put("_id", i);
            values.put("name", LABELS[i]);
            // Empty string when no component maps to this category.
            values.put("package", candidatesFor(SLOTS[i]));
            values.put("class", SLOTS[i]);
            db.insert("apps", null, values);
        }
    }

    /**
     * Every "activity##package" key of the category, joined with "|".
     */
    static String candidatesFor(String category) {
        // Example: entries "a##p"→"camera", "b##q"→"camera" and "x"→"camera" give "a##p|b##q". "x"
        // lacks "##", so it is skipped. Order follows the map's iteration order.
        StringBuilder candidates = new StringBuilder();
        for (Map.Entry<String, String> entry : Launcher.componentCategories.entrySet()) {
            if (entry.getKey().contains("##") && entry.getValue().equals(category)) {
                if (candidates.length() > 0) {
                    candidates.append('|');
                }
                candidates.append(entry.getKey());
            }
        }
        return candidates.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        database = getWritableDatabase();
    }

    /**
     * The eight slots in order.
     */
    public List<AppInfo> getAllApps() {
        List<AppInfo> apps = new ArrayList<>();
        // Column order matches the AppInfo constructor: label, then package or candidates, then
        // class or category.
        Cursor cursor = database.query("apps", new String[]{"name", "package", "class"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            apps.add(new AppInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return apps;
    }

    /**
     * Binds the slot of the given category to one app ("activity##package" key).
     */
    public void updateApp(String slot, String name, String appKey) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("package", appKey);
        // Matches on the category stored in "class"; an unknown slot updates no rows.
        database.update("apps", values, "class = ?", new String[]{slot});
    }

    public void hideApp(String appKey) {
        ContentValues values = new ContentValues();
        values.put("app_key", appKey);
        // The primary key on app_key plus CONFLICT_IGNORE makes hiding an already hidden key a
        // no-op.
        database.insertWithOnConflict("hidden", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void unhideApp(String appKey) {
        // Deleting a key that is not hidden removes nothing.
        database.delete("hidden", "app_key = ?", new String[]{appKey});
    }

    /**
     * The "activity##package" keys of the hidden apps.
     */
    public List<String> getHiddenApps() {
        List<String> keys = new ArrayList<>();
        // Sorted by key text, so the list order does not reflect the order in which apps were
        // hidden.
        Cursor cursor = database.query("hidden", new String[]{"app_key"}, null, null, null, null, "app_key");
        while (cursor.moveToNext()) {
            keys.add(cursor.getString(0));
        }
        cursor.close();
        return keys;
    }
}
