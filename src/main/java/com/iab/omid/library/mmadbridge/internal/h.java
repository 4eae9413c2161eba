/*
 * Builds JavaScript call strings and runs them in a WebView through one shared instance. Each
 * helper passes a function name and an argument array to a(WebView, String, Object...), which
 * places the name and the arguments serialized by a(StringBuilder, Object[]) between fixed pieces.
 * a(WebView, StringBuilder) then hands the script to c(WebView, String) on the WebView's handler
 * thread, and c falls back to loadUrl when evaluateJavascript throws IllegalStateException.
 */
package com.iab.omid.library.mmadbridge.internal;

import app.text.MiscUtils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.mmadbridge.adsession.ErrorType;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class h {
    /**
     * Created eagerly and returned by a(); the private constructor prevents any other instance.
     */
    private static h a = new h();

    private h() {
    }

    public static final h a() {
        return a;
    }

    public void a(WebView webView, String name) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{name});
    }

    public void a(WebView webView, String name, float f) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{f, name});
    }

    /**
     * Arguments go out in a different order from the parameters: the error type's text, then
     * value3, then value1.
     */
    public void a(WebView webView, String value1, ErrorType value2, String value3) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{value2.toString(), value3, value1});
    }

    public void a(WebView webView, String str, String value) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{value});
    }

    public void a(WebView webView, String value1, String eventName, @Nullable JSONObject jSONObject) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{eventName, jSONObject, value1});
    }

    public void a(WebView webView, String name, JSONObject json) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{json, name});
    }

    public void a(WebView webView, String value1, JSONObject json, JSONObject json2, JSONObject json3) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{value1, json, json2, json3});
    }

    public void a(WebView webView, String str, Object... args) {
        // With no WebView nothing runs, and the function name, behind a prefix, goes to utils.d.a
        // instead.
        if (webView != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append(ReflectHelper.decodeString(""));
            sb.append(str);
            sb.append(ReflectHelper.decodeString(""));
            a(sb, args);
            sb.append(ReflectHelper.decodeString(""));
            a(webView, sb);
            return;
        }
        com.iab.omid.library.mmadbridge.utils.d.a(ReflectHelper.decodeString("") + str);
    }

    public void a(WebView webView, StringBuilder sb) {
        final String script = sb.toString();
        Handler handler = webView.getHandler();
        // With no handler, or when already on the handler's looper thread, the script runs at
        // once. Otherwise it is posted and runs after this method returns.
        if (handler == null || Looper.myLooper() == handler.getLooper()) {
            c(webView, script);
        } else {
            handler.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    h.this.c(webView, script);
                }
            });
        }
    }

    public void a(WebView webView, @NonNull JSONObject jSONObject) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{jSONObject});
    }

    /**
     * A null argument becomes a fixed text and a non-string is appended through its toString. A
     * string is quoted unless it starts with a fixed prefix, in which case it goes in raw; for
     * example, {1.0f, "x"} yields 1.0 and then "x" in quotes.
     */
    public void a(StringBuilder sb, Object[] args) {
        if (args != null && args.length > 0) {
            int length = args.length;
            for (int i = 0; i < length; i = MiscUtils.appendAndAdvance("", sb, i, 1)) {
                Object obj = args[i];
                String str;
                if (obj == null) {
                    str = ReflectHelper.decodeString("");
                } else if (!(obj instanceof String)) {
                    sb.append(obj);
                    // continue still runs the step call in the for header, which is what advances
                    // i; without it the loop would not move on.
                    continue;
                } else {
                    str = obj.toString();
                    if (!str.startsWith(ReflectHelper.decodeString(""))) {
                        sb.append('"');
                        sb.append(str);
                        sb.append('"');
                        continue;
                    }
                }
                sb.append(str);
            }
            // drop the character appended after the last argument
            sb.setLength(sb.length() - 1);
        }
    }

    public void b(WebView webView, String name) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{name});
    }

    public void b(WebView webView, String name, @Nullable JSONObject json) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{json, name});
    }

    public void b(WebView webView, String name, String value) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{value, name});
    }

    /**
     * Returns false only for a null WebView or an empty or null script. It returns true even when
     * the loadUrl fallback runs, so true does not mean evaluateJavascript succeeded.
     */
    public boolean c(WebView webView, String script) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return false;
        }
        try {
            webView.evaluateJavascript(script, null);
        } catch (IllegalStateException e) {
            webView.loadUrl(ReflectHelper.decodeString("") + script);
        }
        return true;
    }

    public void c(WebView webView, String value2, String str) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{str, value2});
    }

    public void d(WebView webView, String script, String event) {
        if (script != null && !TextUtils.isEmpty(event)) {
            // Two placeholders in a fixed template are replaced with script and event; a null
            // script or an empty event runs nothing.
            c(webView, ReflectHelper.decodeString("").replace(ReflectHelper.decodeString(""), script).replace(ReflectHelper.decodeString(""), event));
        }
    }
}
