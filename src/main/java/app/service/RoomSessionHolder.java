/*
 * Holds one public, mutable database reference and has no behavior.
 */
package app.service;

import androidx.room.RoomDatabase;

public final class RoomSessionHolder implements kjznhBHTk6hYknBMnM.sYMYNjZsjrNBYEcTsvs6_2 {
    public RoomDatabase.rnYMwrGh_2 database;
}
