// Stand-in for the Pangle SDK's playable loading view (web views class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.core.click.PlayableTouchListener;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

/**
 * A FrameLayout whose methods do nothing or return null, false or zero.
 */
public class PlayableLoadingView extends FrameLayout {
    public PlayableLoadingView(Context context) {
        super(context);
    }

    public void show(AdModel p0, int p1) {
    }

    public void hide() {
    }

    public void setProgress(int p0) {
    }

    public PlayableLoadingView.DownloadButton getDownloadButton() {
        return null;
    }

    public boolean isFinished() {
        return false;
    }

    public long getDisplayDuration() {
        return 0L;
    }

    public static class DownloadButton {
        public void setOnClickListener(PlayableTouchListener p0) {
        }

        public void setOnTouchListener(PlayableTouchListener p0) {
        }
    }
}
