// Stand-in for the ad SDK's incentive task view (not in this source): a plain frame, no logic.
package com.anythink.basead.ui.improveclick.incentivetask;

public class BaseIncentiveTaskView extends android.widget.FrameLayout {
    public BaseIncentiveTaskView(android.content.Context context) {
        super(context);
    }

    public void initSetting(com.anythink.core.common.cache2.AdInfo2 adInfo, com.anythink.core.common.cache2.BaseConfig setting, long duration, TaskListener listener) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void release() {
    }

    public interface TaskListener {
        void onComplete();

        void onTick(long leftMills);

        void onSkip();
    }
}
