/*
 * Turns a render context's JSON payload into a measured layout tree and hands it to the registered
 * listener, either on the calling thread or on a pool thread. render picks the thread from the
 * context's thread mode, and both paths end in parseAndRender. parseAndRender builds a CallContext
 * from four parts of the payload, measures the template at the context's width and height,
 * attaches optional label data, then calls onLayoutReady. setListener has to come before render,
 * because the result is delivered only through that field.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import static app.strings.ReflectHelper.decodeString;

import com.bytedance.sdk.component.thread.PriorityRunnable;
import com.bytedance.sdk.component.adexpress.dynamic.data.LayoutNode;
import com.bytedance.sdk.component.adexpress.dynamic.listener.RenderListener;
import com.bytedance.sdk.component.adexpress.flow.RenderContext;
import com.bytedance.sdk.component.adexpress.util.ExecutorUtils;

import org.json.JSONObject;

public class DynamicRenderHandler implements Renderer {
    private RenderListener listener;

    /**
     * Static entry point that lets the pooled runnable reach the private parseAndRender.
     */
    public static void dispatchRender(DynamicRenderHandler dynamicRenderHandler, RenderContext renderContext) {
        dynamicRenderHandler.parseAndRender(renderContext);
    }

    private void parseAndRender(RenderContext renderContext) {
        // Any parse or measure failure is swallowed here, so a failed render gives the listener no
        // callback at all.
        try {
            JSONObject data = renderContext.getRenderData();
            String optString = data.optString(decodeString(""));
            // optString returns an empty string for a missing key, and new JSONObject throws on
            // empty or malformed text, which abandons the whole render.
            JSONObject jSONObject = new JSONObject(optString);
            JSONObject optJSONObject = data.optJSONObject(decodeString(""));
            JSONObject optJSONObject2 = data.optJSONObject(decodeString(""));
            JSONObject jSONObject2 = new JSONObject(data.optString(decodeString("")));
            // The double and string passed to measureTemplate come from the first nested object,
            // alongside the context's width and height.
            LayoutNode measureTemplate = new CallContext(jSONObject, optJSONObject, optJSONObject2, jSONObject2).measureTemplate(renderContext.getWidth(), renderContext.getHeight(), optJSONObject.optDouble(decodeString("")), optJSONObject.optString(decodeString("")), renderContext);
            // Label parsing has its own catch, so a missing or malformed label block still lets
            // the measured layout reach the listener.
            try {
                JSONObject jSONObject3 = new JSONObject(optJSONObject.optString(decodeString("")));
                measureTemplate.setLabelText(jSONObject3.optString(decodeString("")));
                measureTemplate.parseLabels(jSONObject3.optJSONArray(decodeString("")));
            } catch (Throwable unused) {
            }
            this.listener.onLayoutReady(measureTemplate);
        } catch (Exception unused2) {
        }
    }

    @Override // com.bytedance.sdk.component.adexpress.dynamic.layout.Renderer
    public void setListener(RenderListener renderListener) {
        this.listener = renderListener;
    }

    @Override // com.bytedance.sdk.component.adexpress.dynamic.layout.Renderer
    public void render(final RenderContext renderContext) {
        // Mode 1 renders synchronously on the caller's thread; any other value queues the work on
        // the shared pool with priority 5.
        if (renderContext.getThreadMode() == 1) {
            parseAndRender(renderContext);
        } else {
            ExecutorUtils.executeInPool(new PriorityRunnable(decodeString("")) {
                @Override // java.lang.Runnable
                public void run() {
                    DynamicRenderHandler.dispatchRender(DynamicRenderHandler.this, renderContext);
                }
            }, 5);
        }
    }
}
