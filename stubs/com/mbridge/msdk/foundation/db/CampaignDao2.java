// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.db;

public class CampaignDao2 {
    public <T> T checkStatus(java.lang.String a0, long a1) {
        return null;
    }
    public static <T> T create(com.mbridge.msdk.foundation.db.CampaignDbHelper a0) {
        return null;
    }
    public void deleteByRequestId(java.lang.String a0, java.lang.String a1) {
    }
    public void deleteCampaign(java.lang.String a0, java.lang.String a1) {
    }
    public void deleteCampaigns(java.lang.String a0, java.lang.String a1) {
    }
    public void deleteCampaignsBefore(long a0, java.lang.String a1) {
    }
    public void deletePendingCampaigns(java.lang.String a0, int a1, boolean a2) {
    }
    public static <T> T getInstance(java.lang.Object a0) {
        return null;
    }
    public void insertCampaigns(java.lang.String a0, java.util.List a1) {
    }
    public <T> T queryCampaigns(java.lang.String a0, int a1, int a2, int a3) {
        return null;
    }
    public <T> T queryCampaignsByBid(java.lang.String a0, int a1, int a2, int a3, boolean a4) {
        return null;
    }
    public <T> T queryCampaignsByRequestId(java.lang.String a0, int a1, int a2, int a3, java.lang.String a4) {
        return null;
    }
    public <T> T queryPendingCampaigns(java.lang.String a0, int a1, boolean a2) {
        return null;
    }
    public <T> T queryRequestInfoList(java.lang.String a0) {
        return null;
    }
    public <T> T queryRequestInfoMap(java.lang.String a0) {
        return null;
    }
    public void removeCampaign(java.lang.String a0, java.lang.String a1) {
    }
    public void saveCampaigns(java.util.List a0, java.lang.String a1, java.lang.String a2, int a3) {
    }
    public void saveCampaignsWithRid(java.lang.String a0, java.util.List a1, java.lang.String a2) {
    }
    public void saveCampaignsWithType(java.lang.String a0, java.util.List a1, java.lang.String a2, int a3) {
    }
    public void updateCampaignState(java.lang.String a0, java.lang.String a1, boolean a2, java.lang.String a3) {
    }
    public void updateUnitData(java.lang.String a0, java.lang.String a1) {
    }
}
