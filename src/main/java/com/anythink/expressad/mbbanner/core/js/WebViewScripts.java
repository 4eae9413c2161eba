/*
 * Pushes screen and layout data into a WebView through the WebViewBridge and ScriptBridge
 * singletons. The data covers a point, a size, a layout rectangle, orientation and a visibility
 * flag. Most methods catch any Throwable and discard it, so a failed push never reaches the
 * caller. Neither method that calls only ScriptBridge.loadEncodedPayload has a catch.
 */
package com.anythink.expressad.mbbanner.core.js;

import android.util.Base64;
import android.webkit.WebView;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.express.bridge.WebViewBridge;
import com.anythink.core.express.bridge2.ScriptBridge;
import com.anythink.expressad.atsignalcommon.windvane.JsBridgeSender;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.util.DeviceInfo2;

import java.util.HashMap;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class WebViewScripts {
    private static final String scriptKey = ReflectHelper.decodeString("");

    /**
     * Builds a JSON object from the two coordinates and the app's screen density. It sends the
     * object as a Base64 payload through ScriptBridge.loadUrlWithPayload.
     */
    private static void sendPosition(WebView webView, float f, float f2) {
        try {
            JSONObject jSONObject = new JSONObject();

            jSONObject.put(ReflectHelper.decodeString(""), f);
            jSONObject.put(ReflectHelper.decodeString(""), f2);

            jSONObject.put(ReflectHelper.decodeString(""),
                    CommonUtils.getDensity(SdkCore.getInstance().getAppContext()));

            // NO_WRAP keeps the encoded text on a single line with no trailing newline. getBytes
            // uses the platform default charset.
            String b64Out = Base64.encodeToString(jSONObject.toString().getBytes(), Base64.NO_WRAP);
            JsBridgeSender.getInstance();
            ScriptBridge.loadUrlWithPayload(webView,
                    ReflectHelper.decodeString(""), b64Out);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Has the same body as reloadWebView. Neither catches, so an exception from the bridge reaches
     * the caller.
     */
    private static void clearWebView(WebView webView) {
        JsBridgeSender.getInstance();
        ScriptBridge.loadEncodedPayload(webView);
    }

    /**
     * Forwards the two ints to WebViewBridge.callWithSize unchanged and ignores any failure.
     */
    private static void setViewSize(WebView webView, int i, int i2) {
        try {
            WebViewBridge.getInstance().callWithSize(webView, i, i2);
        } catch (Throwable th) {
        }
    }

    /**
     * Reads the orientation and screen sizes, builds an orientation object and a map, then makes
     * six WebViewBridge calls in a fixed sequence that ends with runScript.
     */
    private static void applyLayout(WebView webView, int i, int i2, int i3, int i4) {
        try {
            String str;
            int i5 = SdkCore.getInstance().getAppContext().getResources().getConfiguration().orientation;
            // In Android's Configuration, orientation 2 is landscape and 1 is portrait. Any other
            // value, such as undefined, takes the third string.
            if (i5 == 2) {
                str = ReflectHelper.decodeString("");
            } else {
                str = i5 == 1 ? ReflectHelper.decodeString("") : ReflectHelper.decodeString("");
            }
            JSONObject object = new JSONObject();
            object.put(ReflectHelper.decodeString(""), str);
            object.put(ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""));
            // These float sizes from getScreenWidth and getScreenHeight are sent apart from the
            // integer real-size values read next.
            float screenWidth = DeviceInfo2.getScreenWidth(SdkCore.getInstance().getAppContext());
            float screenHeight = DeviceInfo2.getScreenHeight(SdkCore.getInstance().getAppContext());
            HashMap<String, Integer> realScreenSize = DeviceInfo2.getRealScreenSize(SdkCore.getInstance().getAppContext());
            // If either key is missing, intValue throws a NullPointerException. The outer catch
            // absorbs it, and because every lookup comes before the first bridge call, nothing is
            // sent.
            int intValue = realScreenSize.get(ReflectHelper.decodeString("")).intValue();
            int intValue2 = realScreenSize.get(ReflectHelper.decodeString("")).intValue();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""));
            hashMap.put(ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""));
            hashMap.put(ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""));
            // The orientation JSON object is nested inside the map that is passed to callWithMap.
            hashMap.put(ReflectHelper.decodeString(""), object);
            // The four int arguments are widened to float and sent twice, first as a rectangle and
            // then as bounds.
            WebViewBridge.getInstance().callWithRect(webView, (float) i, (float) i2, (float) i3, (float) i4);
            WebViewBridge.getInstance().callWithBounds(webView, (float) i, (float) i2, (float) i3, (float) i4);
            WebViewBridge.getInstance().callWithOffset(webView, screenWidth, screenHeight);
            WebViewBridge.getInstance().callWithPoint(webView, intValue, intValue2);
            WebViewBridge.getInstance().callWithMap(webView, hashMap);
            WebViewBridge.getInstance().runScript(webView);
        } catch (Throwable th) {
        }
    }

    /**
     * Sends one of two strings, chosen by the flag, through callWithText. Any failure is ignored.
     */
    private static void setVisible(WindVaneWebView windVaneWebView, boolean z) {
        try {
            WebViewBridge.getInstance().callWithText(windVaneWebView,
                    ReflectHelper.decodeString(z ? "" : ""));
        } catch (Throwable th) {
        }
    }

    private static void reloadWebView(WebView webView) {
        JsBridgeSender.getInstance();
        ScriptBridge.loadEncodedPayload(webView);
    }
}
