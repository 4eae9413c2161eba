// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.video.module;

public class MBridgeVideoView {
    public java.util.List<com.mbridge.msdk.foundation.entity.CampaignEx> mCampOrderViewData;
    public int mCampaignSize;
    public int mCurrPlayNum;
    public int mCurrentPlayProgressTime;
    public android.view.View mSoundImageView;
    public android.view.View tvFlag;
    public void alertWebViewShowed() {
    }
    public void closeVideoOperate(int a0, int a1) {
    }
    public void dismissAllAlert() {
    }
    public int getVideoSkipTime() {
        return 0;
    }
    public <T> T handlePlayButton() {
        return null;
    }
    public void progressOperate(int a0, int a1) {
    }
    public void setCampaign(com.mbridge.msdk.foundation.entity.CampaignEx a0) {
    }
    public void setVisibility(int a0) {
    }
    public void showAlertView() {
    }
    public void soundOperate(int a0, int a1) {
    }
    public void videoOperate(int a0) {
    }
    public static class SizeInfo {
        public int height;
        public int width;
    }
    public static class a {
        public void a() {
        }
    }
    public static class b {
        public int a;
        public int b;
        public boolean c;
    }
}
