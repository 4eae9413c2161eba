// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.a;

public class RewardFunction {
    public RewardFunction(java.lang.String a0, org.json.JSONArray a1) {
    }
    public RewardFunction() {
    }
    public <T> T findCampaign(java.lang.String a0) {
        return null;
    }
    public <T> T getCachedResult() {
        return null;
    }
    public <T> T getSecondValue(java.lang.String a0) {
        return null;
    }
    public <T> T parseDoubleValue(java.lang.String a0) {
        return null;
    }
    public <T> T parseResult(java.lang.String a0) {
        return null;
    }
    public <T> T queryItems(int a0, int a1, java.lang.String a2) {
        return null;
    }
    public void setAdUnitId(java.lang.String a0) {
    }
    public void setCommandExecutor(com.mbridge.msdk.newreward.function.command.CommandExecutor a0) {
    }
    public void setPlacementId(int a0) {
    }
    public void setRewardContext(com.mbridge.msdk.newreward.queue.RewardContext a0) {
    }
}
