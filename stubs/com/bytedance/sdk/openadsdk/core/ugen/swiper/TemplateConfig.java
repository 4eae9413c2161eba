// Stand-in for the Pangle SDK's template config (template engine (UGen) class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.ugen.swiper;

import org.json.JSONObject;

public class TemplateConfig {
    public JSONObject getTemplateData() {
        return null;
    }

    public String getTemplateName() {
        return null;
    }

    public JSONObject getTemplateConfig() {
        return null;
    }

    public boolean isCustomCountdown() {
        return false;
    }

    public TemplateConfig.RenderTracker getRenderTracker() {
        return null;
    }

    public float getWidth() {
        return 0f;
    }

    public float getHeight() {
        return 0f;
    }

    public static class RenderTracker {
        public void onRenderStart() {
        }

        public void onInflateEnd() {
        }

        public void onBindStart() {
        }
    }
}
