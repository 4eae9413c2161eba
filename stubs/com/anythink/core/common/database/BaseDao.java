// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.database;

public class BaseDao<T0> {
    public BaseDao(com.anythink.core.common.database.DatabaseHelper a0) {
    }
    public BaseDao() {
    }
    public android.database.sqlite.SQLiteDatabase getReadDatabase() {
        return null;
    }
    public android.database.sqlite.SQLiteDatabase getReadableDatabase() {
        return null;
    }
    public android.database.sqlite.SQLiteDatabase getReadableDb() {
        return null;
    }
    public android.database.sqlite.SQLiteDatabase getWritableDatabase() {
        return null;
    }
    public android.database.sqlite.SQLiteDatabase getWritableDb() {
        return null;
    }
    public android.database.sqlite.SQLiteDatabase getWriteDatabase() {
        return null;
    }
    public java.util.List<T0> queryByIds(java.util.List<Integer> a0, int a1) {
        return null;
    }
    public <T> T queryByType(int a0) {
        return null;
    }
    public <T> T queryByUnit(int a0) {
        return null;
    }
    public void setCacheCounts(java.util.Map a0) {
    }
    public void updateInt(int a0, java.lang.String a1, int a2, int a3) {
    }
    public void updateLong(int a0, java.lang.String a1, long a2) {
    }
    public void updateString(java.lang.String a0, int a1, java.lang.String a2) {
    }
}
