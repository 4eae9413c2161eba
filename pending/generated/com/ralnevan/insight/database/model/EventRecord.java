// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.database.model;

public class EventRecord {
    public java.lang.String id;
    public java.lang.String timestamp;
    public static <T> T fromPath(java.lang.String a0) {
        return null;
    }
}
