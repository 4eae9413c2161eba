/*
 * Sets the ad playback position from page script and replies synchronously: process reads an
 * autoplay flag and a requested index, clamps the index against the current ad model's depth,
 * plays at that index when autoplay is on, and returns a status code together with the index it
 * used.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeHandler;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsBridge;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.WebAdController;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import static strings.StringDecoder.decodeString;

public class IndexHandler extends BridgeHandler<JSONObject, JSONObject> {

    private final WeakReference<WebAdController> controllerRef;

    public IndexHandler(WebAdController adController) {
        this.controllerRef = new WeakReference<WebAdController>(adController);
    }

    public static void register(JsBridge jsBridge, WebAdController adController) {
        jsBridge.registerHandler(decodeString(""), new IndexHandler(adController));
    }

    /**
     * 这个方法主要用来设置播放位置
     */
    @Override
    public JSONObject process(JSONObject args, CallContext context) throws Exception {
        JSONObject ret = new JSONObject();
        if (controllerRef == null || controllerRef.get() == null) {
            return ret;
        }
        WebAdController adController = controllerRef.get();
        AdModel model = adController.getAdModel();
        try {
            // A missing flag reads as 1, so autoplay is on unless the page sends some other
            // number.
            boolean autoPlay = args.optInt(decodeString(""), 1) == 1;
            int autoPlayIndex = args.optInt(decodeString(""), -1);
            int depth = model != null ? model.getDepth() : 0;
            // Example: index 5 with depth 3 becomes 3; a missing index with depth 2 becomes 2;
            // with no ad model the depth is 0, so a missing index becomes 0.
            if (autoPlayIndex >= 0 && depth >= 0) {
                autoPlayIndex = Math.min(autoPlayIndex, depth);
            } else if (autoPlayIndex < 0) {
                autoPlayIndex = depth >= 0 ? depth : 0;
            }

            int result = 0;
            if (autoPlay) {
                adController.playAtIndex(autoPlayIndex);
            } else {
                // -1 tells the page that nothing was played, though the computed index is still
                // returned.
                result = -1;
            }

            // 返回当前点位
            ret.put(decodeString(""), result);
            ret.put(decodeString(""), autoPlayIndex);

        } catch (JSONException e) {
            Logger2.log(decodeString(""), e.getMessage());
        }
        return ret;
    }
}
