/*
 * Opens the SQLite database for the cache index at schema version 3 and creates it with one
 * decoded statement. onUpgrade picks its steps by the old version: from 1 it runs two statements,
 * from 2 it runs one, and from any other version it runs one statement and then repeats onCreate.
 */
package com.bykv.vk.openvk.component.video.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import strings.StringDecoder;

public class CacheDbHelper extends SQLiteOpenHelper {
    public CacheDbHelper(Context context) {
        super(context, StringDecoder.decodeString(""), null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringDecoder.decodeString(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 1) {
            db.execSQL(StringDecoder.decodeString(""));
            db.execSQL(StringDecoder.decodeString(""));
        } else if (oldVersion == 2) {
            db.execSQL(StringDecoder.decodeString(""));
        } else {
            db.execSQL(StringDecoder.decodeString(""));
            onCreate(db);
        }
    }
}
