/*
 * Lets page script switch touch-event prevention on the web view on or off and reports whether the
 * setting was applied; the view is held weakly so the handler does not keep it alive.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeHandler;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsBridge;
import com.bytedance.sdk.component.widget.SSWebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import static strings.StringDecoder.decodeString;

/**
 * 拦截维护拦截触摸事件
 *
 */
public class TouchInterceptHandler extends BridgeHandler<JSONObject, JSONObject> {

    private WeakReference<SSWebView> webViewRef;

    public TouchInterceptHandler(SSWebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    public static void register(JsBridge jsBridge, SSWebView webView) {
        jsBridge.registerHandler(decodeString(""), new TouchInterceptHandler(webView));
    }

    @Override
    public JSONObject process(JSONObject args, CallContext context) throws Exception {
        JSONObject result = new JSONObject();
        try {
            // A missing flag reads as false, so a call without it turns prevention off.
            boolean isPreventTouchEvent = args.optBoolean(decodeString(""), false);
            SSWebView webView = webViewRef.get();
            if (webView != null) {
                webView.setIsPreventTouchEvent(isPreventTouchEvent);

                // The reply is true only when the view still existed and the flag was applied; the
                // else branch and the catch both answer false.
                result.put(decodeString(""), true);
            } else {
                // webView为null，无法执行拦截操作
                result.put(decodeString(""), false);
            }
        } catch (Throwable ex) {
            result.put(decodeString(""), false);
        }
        return result;
    }

}
