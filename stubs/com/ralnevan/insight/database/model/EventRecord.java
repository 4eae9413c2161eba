// Stand-in for the crash SDK's uploaded-file record: the file path and when it was recorded.
package com.ralnevan.insight.database.model;

public class EventRecord {
    public String id;
    public long timestamp;

    public static EventRecord fromPath(String path) {
        EventRecord record = new EventRecord();
        record.id = path;
        record.timestamp = System.currentTimeMillis();
        return record;
    }
}
