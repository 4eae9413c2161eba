// Stand-in for the ad SDK's end card base (not in this source): keeps what it is given, no logic.
package com.anythink.basead.ui.endcard;

public class BaseEndCard {
    public android.content.Context context;
    public com.anythink.core.common.cache2.AdInfo2 placement;
    public AdView baseAd;
    public com.anythink.basead.ui.CountDownView countDownView;
    public CloseHandler clickHandler;
    public com.anythink.basead.ui.improveclick.callback.ImproveClickCallback clickCallback;
    public long duration;
    public long currentTime;

    public BaseEndCard(android.content.Context context, com.anythink.core.common.cache2.AdInfo2 adInfo, com.anythink.core.common.cache2.PlacementInfo placementInfo, com.anythink.basead.ui.improveclick.callback.ImproveClickCallback clickCallback, int timeToClose, android.view.ViewGroup backgroundContainer) {
        this.context = context;
        this.placement = adInfo;
        this.clickCallback = clickCallback;
        this.duration = timeToClose;
    }

    public void onProgress(long currentTime) {
        this.currentTime = currentTime;
    }

    public void showContent(android.view.ViewGroup viewGroup) {
    }

    public void showEndCard() {
    }

    public void setEndCardShown(boolean shown) {
    }

    public static class AdView {
        public AdViewInfo adInfo;
    }

    public static class AdViewInfo {
        public Object getPlacement() {
            return null;
        }

        public android.view.ViewGroup getBottomContainer() {
            return null;
        }
    }

    public interface CloseHandler {
        void close();

        void setCloseEnabled(boolean enabled);
    }
}
