/*
 * Builds JavaScript snippets from decoded format templates and runs each one in a WebView through
 * loadUrl. Numeric calls format with Locale.CHINA. String, two-string and map calls first
 * URL-encode their text, and the map call first serializes the map to JSON. Every public call ends
 * in loadScript, which ignores a null WebView and swallows load failures. Although getInstance
 * returns a singleton, every call here is static and keeps no state.
 */
package com.anythink.core.express.bridge;

import android.webkit.WebView;

import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import app.strings.StringDecoder;

public final class WebViewBridge {
    public static final String jsTemplate1 = StringDecoder.decodeString("");
    public static final String jsTemplate2 = StringDecoder.decodeString("");
    public static final String jsTemplate3 = StringDecoder.decodeString("");
    public static final String jsTemplate4 = StringDecoder.decodeString("");
    public static final String jsTemplate5 = StringDecoder.decodeString("");
    public static final String jsTemplate6 = StringDecoder.decodeString("");
    public static final String jsTemplate7 = StringDecoder.decodeString("");
    public static final String jsTemplate8 = StringDecoder.decodeString("");
    public static final String jsTemplate9 = StringDecoder.decodeString("");
    public static final String jsTemplate10 = StringDecoder.decodeString("");
    public static final String jsTemplate11 = StringDecoder.decodeString("");

    public static WebViewBridge getInstance() {
        return SingletonHolder.getInstance();
    }

    public static void runScript(WebView webView) {
        String js = StringDecoder.decodeString("");
        loadScript(webView, js);
    }

    public static void callWithNumber(WebView webView, double d) {

        String js = StringDecoder.decodeString("");
        // Locale.CHINA fixes '.' as the decimal separator, so the script's numbers parse the same
        // way whatever the device's own locale is.
        js = String.format(Locale.CHINA, js, d);

        loadScript(webView, js);
    }

    public static void callWithPoint(WebView webView, float f, float f2) {

        String js = StringDecoder.decodeString("");
        js = String.format(Locale.CHINA, js, f, f2);

        loadScript(webView, js);
    }

    public static void callWithRect(WebView webView, float f, float f2, float f3, float f4) {
        String js = StringDecoder.decodeString("");
        js = String.format(Locale.CHINA, js, f, f2, f3, f4);

        loadScript(webView, js);
    }

    public static void callWithString(WebView webView, String str) {
        String js = StringDecoder.decodeString("");
        try {
            // If encoding throws, for example on a null string, the raw value is formatted into
            // the script unchanged.
            str = URLEncoder.encode(str, StringDecoder.decodeString(""));
        } catch (Throwable unused) {
        }
        js = String.format(js, str);
        loadScript(webView, js);
    }

    public static void callWithStrings(WebView webView, String str, String str2) {
        String js = StringDecoder.decodeString("");
        try {
            str2 = URLEncoder.encode(str2, StringDecoder.decodeString(""));
            str = URLEncoder.encode(str, StringDecoder.decodeString(""));
        } catch (Throwable unused) {
        }
        // The second argument fills the first placeholder and the first argument fills the second,
        // the reverse of the parameter order.
        js = String.format(js, str2, str);
        loadScript(webView, js);
    }

    public static void callWithMap(WebView webView, Map<String, Object> map) {
        String js = StringDecoder.decodeString("");
        // An empty map loads no script at all.
        if (map.size() == 0) {
            return;
        }
        JSONObject jSONObject = new JSONObject();

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            try {
                // An entry that JSONObject rejects, such as a non-finite double, is skipped, and
                // the remaining entries are still sent.
                jSONObject.put(entry.getKey(), entry.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String str = jSONObject.toString();
        try {
            String encode = URLEncoder.encode(str, StringDecoder.decodeString(""));
            str = encode;
        } catch (Throwable unused) {
        }

        // Wrapping the text in an Object array passes it as the single format argument.
        js = String.format(js, new Object[]{str});
        loadScript(webView, js);
    }

    public static void callWithOffset(WebView webView, float f, float f2) {

        String js = StringDecoder.decodeString("");
        js = String.format(Locale.CHINA, js, f, f2);

        loadScript(webView, js);
    }

    public static void callWithBounds(WebView webView, float f, float f2, float f3, float f4) {
        String js = StringDecoder.decodeString("");
        js = String.format(Locale.CHINA, js, f, f2, f3, f4);

        loadScript(webView, js);
    }

    public static void callWithText(WebView webView, String str) {

        String js = StringDecoder.decodeString("");

        try {
            // On an encoding failure the unencoded text is used, just as in callWithString.
            str = URLEncoder.encode(str, StringDecoder.decodeString(""));
        } catch (Throwable th) {
        }
        js = String.format(js, str);

        loadScript(webView, js);
    }

    public static void callWithSize(WebView webView, float f, float f2) {
        String js = StringDecoder.decodeString("");
        js = String.format(Locale.CHINA, js, f, f2);

        loadScript(webView, js);
    }

    private static void callWithEncoded(WebView webView, String str) {
        String js = StringDecoder.decodeString("");

        try {
            str = URLEncoder.encode(str, StringDecoder.decodeString(""));
        } catch (Throwable unused) {
        }
        js = String.format(js, str);
        loadScript(webView, js);
    }

    private static void loadScript(WebView webView, String str) {
        // A null WebView is a silent no-op, and a load exception is printed rather than passed on
        // to the caller.
        if (webView != null) {
            try {
                webView.loadUrl(str);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Holder idiom: the instance is created when this class is first loaded on the first
     * getInstance call, and the JVM's class initialization makes that creation thread-safe.
     */
    public static final class SingletonHolder {
        private static final WebViewBridge instance = new WebViewBridge();

        private SingletonHolder() {
        }

        public static WebViewBridge getInstance() {
            return instance;
        }
    }
}
