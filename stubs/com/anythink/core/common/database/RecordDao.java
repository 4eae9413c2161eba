// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.database;

public class RecordDao {
    public <T> T getAll() {
        return null;
    }
    private static final com.anythink.core.common.database.RecordDao instance = new com.anythink.core.common.database.RecordDao();
    public static com.anythink.core.common.database.RecordDao getInstance(com.anythink.core.common.database.CoreDatabaseHelper a0) {
        return instance;
    }
    public void saveRecord(java.lang.String a0, boolean a1) {
    }
    public void trimExpired() {
    }
}
