// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.database;

public class UploadDispatcher {
    public static com.ralnevan.insight.database.UploadDispatcher getInstance() {
        return null;
    }
}
