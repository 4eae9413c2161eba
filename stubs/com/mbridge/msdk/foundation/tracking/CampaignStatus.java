// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tracking;

public class CampaignStatus {
    public static int EMPTY;
    public static java.lang.String FAILED;
    public static int STATUS_FAILED = 2;
    public static int STATUS_PENDING;
    public static int STATUS_SUCCESS = 1;
    public static java.lang.String SUCCESS;
    public static int UNAVAILABLE;
    public static int UNRESOLVED;
    public void addCandidateId(java.lang.Object a0) {
    }
    public void addFilteredId(java.lang.Object a0) {
    }
    public void addInstalledId(java.lang.Object a0) {
    }
    public <T> T getCampaigns() {
        return null;
    }
    public <T> T getCandidateIds() {
        return null;
    }
    public <T> T getExtraInfo() {
        return null;
    }
    public <T> T getFilteredIds() {
        return null;
    }
    public <T> T getInstalledIds() {
        return null;
    }
    public <T> T getReason() {
        return null;
    }
    public int getState() {
        return 0;
    }
    public void setCampaigns(java.lang.Object a0) {
    }
    public void setMessage(java.lang.String a0) {
    }
    public void setReason(java.lang.String a0) {
    }
    public void setState(int a0) {
    }
}
