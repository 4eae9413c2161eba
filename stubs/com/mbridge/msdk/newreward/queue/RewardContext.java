// Stand-in for the ad SDK's reward unit context (not in this source): members its callers use; holds the listener, detail and status.
package com.mbridge.msdk.newreward.queue;

import com.mbridge.msdk.newout.RewardVideoListener;
import com.mbridge.msdk.newreward.function.reward.RewardDetail;

public class RewardContext {
    private RewardVideoListener listener;
    private RewardDetail detail;
    private int status;
    private android.os.HandlerThread handlerThread;
    private com.mbridge.msdk.newreward.function.report.RewardConfig rewardConfig;
    public java.lang.String queueListener;
    public RewardContext(boolean a0, java.lang.Integer a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) {
    }
    public RewardContext() {
    }
    public <T> T getAdData() {
        return null;
    }
    public <T> T getAdType() {
        return null;
    }
    public <T> T getAdUnitId() {
        return null;
    }
    public <T> T getApValue() {
        return null;
    }
    public String getAppId() {
        return null;
    }
    public int getBaseSize() {
        return 0;
    }
    public String getBidToken() {
        return null;
    }
    public RewardDetail getCampaignResult() {
        return detail;
    }
    public RewardDetail getDetail() {
        return detail;
    }
    public <T> T getExpireTime() {
        return null;
    }
    public <T> T getGuardedParam() {
        return null;
    }
    public android.os.HandlerThread getHandlerThread() {
        return handlerThread;
    }
    public <T> T getLinkedRequestId() {
        return null;
    }
    public RewardVideoListener getListener() {
        return listener;
    }
    public com.mbridge.msdk.newreward.function.load.LoadController getLoadController() {
        return null;
    }
    public boolean getLoadState() {
        return false;
    }
    public <T> T getLoadTime() {
        return null;
    }
    public <T> T getMinExpireTime() {
        return null;
    }
    public <T> T getOptionalParam() {
        return null;
    }
    public <T> T getPayload() {
        return null;
    }
    public String getPlacementId() {
        return null;
    }
    public <T> T getRequestId() {
        return null;
    }
    public String getRequestKey() {
        return null;
    }
    public <T> T getRequestStartTime() {
        return null;
    }
    public long getRequestTime() {
        return 0L;
    }
    public <T> T getRequestType() {
        return null;
    }
    public com.mbridge.msdk.newreward.function.report.RewardConfig getRewardConfig() {
        return rewardConfig;
    }
    public RewardDetail getRewardData() {
        return detail;
    }
    public String getSessionId() {
        return null;
    }
    public com.mbridge.msdk.newreward.function.reward.RewardVideoLoader getSettingLoader() {
        return null;
    }
    public ShowController getShowController() {
        return null;
    }
    public <T> T getSignature() {
        return null;
    }
    public <T> T getSource() {
        return null;
    }
    public <T> T getStartTime() {
        return null;
    }
    public <T> T getStringParam() {
        return null;
    }
    public <T> T getTemplateType() {
        return null;
    }
    public long getTimeout() {
        return 0L;
    }
    public <T> T getToken() {
        return null;
    }
    public String getUnitId() {
        return null;
    }
    public com.mbridge.msdk.newreward.function.reward.RewardVideoLoader getVideoLoader() {
        return null;
    }
    public boolean isBidding() {
        return false;
    }
    public boolean isDestroyed() {
        return false;
    }
    public boolean isForceLoad() {
        return false;
    }
    public boolean isLinked() {
        return false;
    }
    public boolean isLoading() {
        return false;
    }
    public boolean isPreloading() {
        return false;
    }
    public boolean isReady() {
        return false;
    }
    public boolean isShowing() {
        return false;
    }
    public void prepareRequest() {
    }
    public void setConfig(com.mbridge.msdk.newreward.function.report.RewardConfig rewardConfig) {
        this.rewardConfig = rewardConfig;
    }
    public void setDetail(RewardDetail detail) {
        this.detail = detail;
    }
    public void setDeviceInfo(java.lang.Object a0) {
    }
    public void setErrorCode(java.lang.String a0) {
    }
    public void setHandlerThread(android.os.HandlerThread handlerThread) {
        this.handlerThread = handlerThread;
    }
    public void setIds(com.mbridge.msdk.out.MBridgeIds a0) {
    }
    public void setLastFailTime(long a0) {
    }
    public void setLinked(boolean a0) {
    }
    public void setLinkedRequestId(java.lang.Object a0) {
    }
    public void setListener(RewardVideoListener listener) {
        this.listener = listener;
    }
    public void setLoadNotified(boolean a0) {
    }
    public void setLoadState(int a0) {
    }
    public void setLoadTime(long a0) {
    }
    public void setOffset(int a0) {
    }
    public void setPayloadChecked(boolean a0) {
    }
    public void setRequestStartTime(long a0) {
    }
    public void setRequestTime(long a0) {
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setUnitInfo(java.lang.Object a0) {
    }
    public void setVideoLoadNotified(boolean a0) {
    }
    public void setVideoNotified(boolean a0) {
    }
}
