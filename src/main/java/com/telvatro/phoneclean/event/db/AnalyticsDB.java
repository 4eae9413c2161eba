/*
 * Declares the Room database whose single accessor returns the RecordStore.
 */
package com.telvatro.phoneclean.event.db;

import androidx.room.RoomDatabase;
import app.store.RecordStore;

public abstract class AnalyticsDB extends RoomDatabase {
    public abstract RecordStore recordStore();
}
