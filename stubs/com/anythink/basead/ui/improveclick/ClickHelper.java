// Stand-in for the ad SDK's click helper base (not in this source): keeps what init is given, no logic.
package com.anythink.basead.ui.improveclick;

public class ClickHelper {
    public android.content.Context context;
    public com.anythink.core.common.cache2.AdInfo2 adInfo;
    public com.anythink.core.common.cache2.PlacementInfo placementInfo;
    public android.view.ViewGroup container;
    public ClickListener callback;

    public void init(android.content.Context context, com.anythink.core.common.cache2.AdInfo2 adInfo, com.anythink.core.common.cache2.PlacementInfo placementInfo, android.view.ViewGroup targetContainer, android.widget.RelativeLayout contentContainer, android.view.View closeBtn, int orientation, ClickListener callback) {
        this.context = context;
        this.adInfo = adInfo;
        this.placementInfo = placementInfo;
        this.container = contentContainer;
        this.callback = callback;
    }

    public void onEvent(int eventCode, java.util.Map<String, Object> extra) {
    }

    public void release() {
    }

    public interface ClickListener {
        void onAction(int areaType, int type);
    }
}
