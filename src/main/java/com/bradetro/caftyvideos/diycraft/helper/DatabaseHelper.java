package com.bradetro.caftyvideos.diycraft.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The "funtube" database, whose "favorite" table holds the favourite videos: title, link (the
 * picture's address) and vid (the YouTube video id).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "funtube", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file does not yet exist; every column but id may be null, and nothing
        // is unique.
        db.execSQL("create table favorite (id integer primary key autoincrement, title text, link text, vid text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens the database, so that the favorite table exists before it is read.
     */
    public void getdata() {
        getWritableDatabase().close();
    }

    public void addFavourite(String title, String link, String vid) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("link", link);
        values.put("vid", vid);
        // Each call opens and closes its own handle, so the helper holds no open database between
        // calls.
        SQLiteDatabase db = getWritableDatabase();
        db.insert("favorite", null, values);
        db.close();
    }
}
