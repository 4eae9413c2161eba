// Stand-in for the crash SDK's record of uploaded files: kept in memory.
package com.ralnevan.insight.database;

import com.ralnevan.insight.database.model.EventRecord;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class UploadDispatcher {
    private static final UploadDispatcher instance = new UploadDispatcher();
    private final Set<String> records = ConcurrentHashMap.newKeySet();

    public static UploadDispatcher getInstance() {
        return instance;
    }

    public boolean hasRecord(String path) {
        return records.contains(path);
    }

    public void addRecord(EventRecord record) {
        records.add(record.id);
    }
}
