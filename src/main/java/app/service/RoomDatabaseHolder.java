/*
 * Holds one public, mutable database reference and has no behavior.
 */
package app.service;

import androidx.room.RoomDatabase;

public final class RoomDatabaseHolder implements kjznhBHTk6hYknBMnM.xxBTBnHvb_2 {
    public RoomDatabase.rnYMwrGh_2 database;
}
