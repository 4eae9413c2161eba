/*
 * A singleton that builds call strings for a WebView and loads them through loadUrl. The public
 * wrappers each pass a fixed name and their arguments to a(WebView, String, Object...). That
 * method wraps the serialized arguments between a prefix, the name and a suffix, then hands the
 * text to a(WebView, StringBuilder). c(WebView, String) and a(WebView, String, String) instead
 * load a prefixed string directly.
 */
package com.iab.omid.library.ironsrc.internal;

import app.text.MiscUtils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.iab.omid.library.ironsrc.adsession.ErrorType;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class g {
    private static g a = new g();

    private g() {
    }

    public static final g a() {
        return a;
    }

    public void a(WebView webView) {
        a(webView, ReflectHelper.decodeString(""), new Object[0]);
    }

    public void a(WebView webView, String str) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{str});
    }

    public void b(WebView webView, String str) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{str});
    }

    public void a(WebView webView, float f) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{Float.valueOf(f)});
    }

    /**
     * With a null JSON object, the second argument is left out entirely rather than serialized as
     * empty quotes.
     */
    public void a(WebView webView, String str, JSONObject jSONObject) {
        if (jSONObject != null) {
            a(webView, ReflectHelper.decodeString(""), new Object[]{str, jSONObject});
        } else {
            a(webView, ReflectHelper.decodeString(""), new Object[]{str});
        }
    }

    public void a(WebView webView, String str, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{str, jSONObject, jSONObject2, jSONObject3});
    }

    public void b(WebView webView, @NonNull JSONObject jSONObject) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{jSONObject});
    }

    public void a(WebView webView, JSONObject jSONObject) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{jSONObject});
    }

    public void c(WebView webView, @NonNull JSONObject jSONObject) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{jSONObject});
    }

    public void a(WebView webView, ErrorType errorType, String str) {
        a(webView, ReflectHelper.decodeString(""), new Object[]{errorType.toString(), str});
    }

    public void b(WebView webView) {
        a(webView, ReflectHelper.decodeString(""), new Object[0]);
    }

    public void c(WebView webView) {
        a(webView, ReflectHelper.decodeString(""), new Object[0]);
    }

    public void a(WebView webView, String str, Object... objArr) {
        if (webView != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append(ReflectHelper.decodeString(""));
            sb.append(str);
            sb.append(ReflectHelper.decodeString(""));
            a(sb, objArr);
            sb.append(ReflectHelper.decodeString(""));
            a(webView, sb);
            return;
        }
        // Without a WebView nothing is loaded, and the name is only passed to the utils helper.
        com.iab.omid.library.ironsrc.utils.d.a(new StringBuilder(ReflectHelper.decodeString("")).append(str).toString());
    }

    public void a(final WebView webView, StringBuilder sb) {
        final String sb2 = sb.toString();
        final Handler handler = webView.getHandler();
        // The load runs immediately when the WebView has no handler or the caller is already on
        // the handler's looper. Otherwise it is posted to the handler's thread.
        if (handler == null || Looper.myLooper() == handler.getLooper()) {
            webView.loadUrl(sb2);
        } else {
            handler.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    webView.loadUrl(sb2);
                }
            });
        }
    }

    public void a(StringBuilder sb, Object[] objArr) {
        if (objArr != null && objArr.length > 0) {
            int length = objArr.length;
            for (int i = 0; i < length; i = MiscUtils.appendAndAdvance("", sb, i, 1)) {
                Object obj = objArr[i];
                // Null becomes an empty quoted string. A string starting with a particular prefix
                // is appended as is, any other string is wrapped in double quotes, and any other
                // object is appended through toString.
                if (obj == null) {
                    sb.append('\"');
                    sb.append('\"');
                } else if (obj instanceof String) {
                    String obj2 = obj.toString();
                    if (obj2.startsWith(ReflectHelper.decodeString(""))) {
                        sb.append(obj2);
                    } else {
                        sb.append('\"');
                        sb.append(obj2);
                        sb.append('\"');
                    }
                } else {
                    sb.append(obj);
                }
            }
            // Removes the builder's final character, trimming what follows the last argument. This
            // is skipped for empty or null arrays, so nothing else is cut.
            sb.setLength(sb.length() - 1);
        }
    }

    public boolean c(WebView webView, String str) {
        // Returns false and loads nothing when there is no WebView or the text is null or empty.
        if (webView == null || TextUtils.isEmpty(str)) {
            return false;
        }
        webView.loadUrl(new StringBuilder(ReflectHelper.decodeString("")).append(str).toString());
        return true;
    }

    public void a(WebView webView, String str, String str2) {
        // Does nothing when str is null or str2 is empty. Otherwise it substitutes both into a
        // decoded template and loads the result through c.
        if (str != null && !TextUtils.isEmpty(str2)) {
            String decodeString = ReflectHelper.decodeString("");
            c(webView, decodeString.replace(ReflectHelper.decodeString(""), str).replace(ReflectHelper.decodeString(""), str2));
        }
    }
}
