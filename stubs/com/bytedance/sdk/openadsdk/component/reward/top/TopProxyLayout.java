// Stand-in for the Pangle SDK's top proxy layout (rewarded and full-screen ads class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.component.reward.top;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.core.model.CS;

public class TopProxyLayout extends FrameLayout {
    public TopProxyLayout(Context context) {
        super(context);
    }

    public void cfe(CS adModel) {
    }

    public void rMN() {
    }

    public void setSkipEnable(boolean p0) {
    }

    public TopProxyLayout.ITopLayout getITopLayout() {
        return null;
    }

    public void setSkipText(CharSequence p0) {
    }

    public void cfe(String p0, CharSequence p1) {
    }

    public void setShowDislike(boolean p0) {
    }

    public void JHs() {
    }

    public void setShowSound(boolean p0) {
    }

    public void cfe() {
    }

    public void setShowSkip(boolean p0) {
    }

    public void jiP() {
    }

    public void setSoundMute(boolean p0) {
    }

    public void eQG() {
    }

    public void setListener(Object p0) {
    }

    public static class ITopLayout {
        public View findViewById(int p0) {
            return null;
        }
    }
}
