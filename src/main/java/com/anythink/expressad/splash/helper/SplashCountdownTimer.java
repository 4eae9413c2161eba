/*
 * A splash presenter that can pause and resume its countdown and that prepares a campaign before
 * reporting it. Countdown ticks are message 1 on the inherited timer. Resuming reposts the message
 * one second later; pausing removes it. Both flip the inherited paused flag and notify the H5 page
 * through the splash web view.
 */
package com.anythink.expressad.splash.helper;

import android.content.Context;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.splash.js.SplashJsUtils;

import app.strings.ReflectHelper;

/**
 * SplashCountdownTimer (说明：开屏倒计时控制类)
 */
public final class SplashCountdownTimer extends SplashPresenter {
    
    /**
     * Constructor
     * @param context Context
     * @param placementId Placement ID
     * @param unitId Unit ID
     */
    public SplashCountdownTimer(final Context context, final String placementId, final String unitId) {
        super(context, placementId, unitId);
    }
    
    /**
     * 恢复倒计时
     */
    private void refreshCountdownView() {
        paused = false;
        // Only rescheduled while time remains. When countdown is 0, resuming just clears the flag
        // and notifies the page.
        if (countdown > 0) {
            if (timer != null) {
                // 1秒后再次发送倒计时消息
                timer.removeMessages(1);
                timer.sendEmptyMessageDelayed(1, 1000L);
            }
        }
        
        // 向 H5 发送事件
        if (splashView != null) {
            final WindVaneWebView nativeWebview = splashView.getSplashWebview();
            if (nativeWebview != null && !nativeWebview.isDestroyed()) {
                // Skipped when the web view is missing or destroyed, so a torn-down page gets no
                // event.
                SplashJsUtils.sendEventToH5(nativeWebview, ReflectHelper.decodeString(""), "");
            }
        }
    }
    
    /**
     * 暂停倒计时
     */
    private void getBridgeListener() {
        paused = true;
        if (countdown > 0) {
            if (timer != null) {
                // Removing the pending message 1 stops further ticks until refreshCountdownView
                // posts it again.
                timer.removeMessages(1);
            }
        }
        
        // 向 H5 发送事件
        if (splashView != null) {
            final WindVaneWebView nativeWebview = splashView.getSplashWebview();
            if (nativeWebview != null && !nativeWebview.isDestroyed()) {
                SplashJsUtils.sendEventToH5(nativeWebview, ReflectHelper.decodeString(""), "");
            }
        }
    }
    
    /**
     * 当 Campaign 准备就绪时的回调
     */
    @Override
    public final void onCampaignReady(final Campaign2 campaign) {
        // prepareShow failures are swallowed so that notifyCampaignClick still runs. It also runs
        // for a null campaign.
        if (campaign != null) {
            try {
                campaign.prepareShow();
            } catch (Throwable throwable) {
                throwable.getMessage();
            }

        }
        notifyCampaignClick(campaign);
    }
}
