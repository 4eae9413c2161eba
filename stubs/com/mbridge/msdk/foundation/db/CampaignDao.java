// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.db;

public class CampaignDao {
    public void deleteRecord(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
    public void deleteRecords(java.lang.String a0, int a1) {
    }
    public static <T> T getDao(java.lang.Object a0) {
        return null;
    }
    public void insert(com.mbridge.msdk.foundation.entity.CommandRequest a0) {
    }
    public <T> T insertCampaigns(java.util.List a0, java.lang.String a1) {
        return null;
    }
    public void insertRecord(java.lang.String a0, java.lang.String a1, java.lang.String a2, int a3) {
    }
    public <T> T queryRecords(java.lang.String a0, int a1, long a2) {
        return null;
    }
    public void updateRecord(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
}
