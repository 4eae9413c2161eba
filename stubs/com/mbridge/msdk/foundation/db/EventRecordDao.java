// Stand-in for the ad SDK's event record table (types from the callers): stores nothing.
package com.mbridge.msdk.foundation.db;

import com.mbridge.msdk.foundation.entity.EventRecord;

public class EventRecordDao {
    private static final EventRecordDao INSTANCE = new EventRecordDao();

    public static EventRecordDao getInstance(DatabaseHelper helper) {
        return INSTANCE;
    }

    public void insert(EventRecord record) {
    }
}
