// Stand-in for the Pangle SDK's playable loading view (web views class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.widget;

import com.bytedance.sdk.openadsdk.core.click.PlayableTouchListener;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class PlayableLoadingView {
    public void show(AdModel p0, int p1) {
    }

    public void hide() {
    }

    public boolean isShown() {
        return false;
    }

    public void setProgress(int p0) {
    }

    public PlayableLoadingView.DownloadButton getDownloadButton() {
        return null;
    }

    public boolean isFinished() {
        return false;
    }

    public Object getDisplayDuration() {
        return null;
    }

    public static class DownloadButton {
        public void setOnClickListener(PlayableTouchListener p0) {
        }

        public void setOnTouchListener(PlayableTouchListener p0) {
        }
    }
}
