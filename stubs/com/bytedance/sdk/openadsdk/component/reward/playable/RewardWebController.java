// Stand-in for the Pangle SDK's reward page web controller (rewarded and full-screen ads class): no web views, nothing loaded.
package com.bytedance.sdk.openadsdk.component.reward.playable;

import com.bytedance.sdk.component.bridge.JsBridge;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.WebAdController;
import com.bytedance.sdk.openadsdk.tracking.PageListener;
import org.json.JSONObject;

public class RewardWebController {
    public SSWebView getMainWebView() {
        return null;
    }

    public SSWebView getEndCardWebView() {
        return null;
    }

    public EndCardRender getEndCardRender() {
        return new EndCardRender();
    }

    public WebAdController getLandingRender() {
        return null;
    }

    public PageListener getWebViewHelper() {
        return null;
    }

    public String getWebUrl() {
        return null;
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorMessage() {
        return null;
    }

    public boolean isPlayableClosed() {
        return false;
    }

    public boolean isPlayableFinished() {
        return false;
    }

    public boolean isClosed() {
        return false;
    }

    public boolean isEndCardShown() {
        return false;
    }

    public void hidePlayable() {
    }

    public void setMuted(boolean muted) {
    }

    public void setPlayableVisible(boolean visible) {
    }

    public void setCloseEnabled(boolean enabled) {
    }

    public void loadEndCardPage() {
    }

    public void resetViews() {
    }

    public static class EndCardRender {
        public JsBridge getJsBridge() {
            return null;
        }

        public void setPlayableClosed(boolean closed) {
        }

        public void sendEvent(String tag, JSONObject data) {
        }
    }
}
