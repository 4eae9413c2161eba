// Stand-in for the Pangle SDK's render context (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.flow;

import org.json.JSONObject;

public class RenderContext {
    public int getTimeout() {
        return 0;
    }

    public RenderContext.ExpressView getExpressView() {
        return null;
    }

    public String getWebViewKey() {
        return null;
    }

    public boolean isPreRender() {
        return false;
    }

    public RenderContext.RenderMonitor getRenderMonitor() {
        return null;
    }

    public JSONObject getRenderData() {
        return null;
    }

    public double getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public int getThreadMode() {
        return 0;
    }


    public static class RenderMonitor {
        public void setReused(boolean p0) {
        }

        public void onResize() {
        }
    }

    public static class ExpressView {
        public void reportStatus(int errorId, String msg) {
        }
    }
}
