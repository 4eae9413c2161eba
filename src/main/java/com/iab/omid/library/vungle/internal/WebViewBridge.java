/*
 * Singleton that builds JavaScript call strings and runs them in a WebView. Each callWith* method
 * picks a function name and packs its arguments, in its own order, into an array. callJs wraps
 * that name and the arguments in fixed prefix, separator and suffix text, then passes the result
 * to runOnWebView. runOnWebView posts the script to the WebView's handler when called from another
 * looper, and otherwise runs it at once. evaluate tries evaluateJavascript first and falls back to
 * loadUrl with a prefix if that throws IllegalStateException.
 */
package com.iab.omid.library.vungle.internal;

import app.text.MiscUtils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.vungle.adsession.ErrorType;
import com.iab.omid.library.vungle.utils.d;

import org.json.JSONObject;

import strings.StringDecoder;

public class WebViewBridge {
    private static WebViewBridge instance = new WebViewBridge();

    private WebViewBridge() {
    }

    public static final WebViewBridge getInstance() {
        return instance;
    }

    public void callWithArg(WebView webView, String str) {
        callJs(webView, StringDecoder.decodeString(""), new Object[]{str});
    }

    public void callWithFloat(WebView webView, String str, float f) {
        // The float is placed before str in the argument list, reversing the parameter order.
        callJs(webView, StringDecoder.decodeString(""), new Object[]{Float.valueOf(f), str});
    }

    public void callWithError(WebView webView, String str, ErrorType errorType, String str2) {
        // The error type is sent as its toString text, followed by str2 and then str.
        callJs(webView, StringDecoder.decodeString(""), new Object[]{errorType.toString(), str2, str});
    }

    public void callWithStrings(WebView webView, String str, String str2) {
        callJs(webView, StringDecoder.decodeString(""), new Object[]{str2});
    }

    public void callWithStringJson(WebView webView, String str, String str2, @Nullable JSONObject jSONObject) {
        // jSONObject may be null; appendArgs then writes the fixed null text in its place.
        callJs(webView, StringDecoder.decodeString(""), new Object[]{str2, jSONObject, str});
    }

    public void callWithJson(WebView webView, String str, JSONObject jSONObject) {
        callJs(webView, StringDecoder.decodeString(""), new Object[]{jSONObject, str});
    }

    public void callWithJsonArgs(WebView webView, String str, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) {
        callJs(webView, StringDecoder.decodeString(""), new Object[]{str, jSONObject, jSONObject2, jSONObject3});
    }

    public void callJs(WebView webView, String str, Object... objArr) {
        // With a null WebView nothing runs; a message ending with the function name is passed to
        // d.a instead.
        if (webView != null) {
            // 128 only sets the starting capacity; longer calls grow the buffer as needed.
            StringBuilder sb = new StringBuilder(128);
            sb.append(StringDecoder.decodeString(""));
            sb.append(str);
            sb.append(StringDecoder.decodeString(""));
            appendArgs(sb, objArr);
            runOnWebView(webView, sb.append(StringDecoder.decodeString("")));
            return;
        }
        d.a(StringDecoder.decodeString("") + str);
    }

    public void runOnWebView(WebView webView, StringBuilder sb) {
        // The script is turned into a String here, so a posted task runs the text as it was at
        // this point.
        String sb2 = sb.toString();
        Handler handler = webView.getHandler();
        // With no handler, or when already on the handler's looper, the script runs at once on the
        // current thread. Otherwise it is posted and this method returns before it runs.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    WebViewBridge.this.evaluate(webView, sb2);
                }
            });
        } else {
            evaluate(webView, sb2);
        }
    }

    public void callWithJsonOnly(WebView webView, @NonNull JSONObject jSONObject) {
        callJs(webView, StringDecoder.decodeString(""), new Object[]{jSONObject});
    }

    public void appendArgs(StringBuilder sb, Object[] objArr) {
        String str;
        // A null or empty array appends nothing and skips the trim below, so no character is
        // removed.
        if (objArr != null && objArr.length > 0) {
            int length = objArr.length;
            // The step appends a separator after each argument; the trailing one is cut off below.
            for (int i = 0; i < length; i = MiscUtils.appendAndIncrement("", sb, i, 1)) {
                Object obj = objArr[i];
                // A null argument becomes fixed text rather than a quoted string.
                if (obj == null) {
                    str = StringDecoder.decodeString("");
                } else if (!(obj instanceof String)) {
                    // Non-String values such as numbers and JSONObject are appended through their
                    // toString, without quotes.
                    sb.append(obj);
                    continue;
                } else {
                    str = obj.toString();
                    // Strings that start with the fixed prefix are written as they are; all other
                    // strings are wrapped in double quotes.
                    if (!str.startsWith(StringDecoder.decodeString(""))) {
                        sb.append('\"');
                        sb.append(str);
                        sb.append('\"');
                        continue;
                    }
                }
                sb.append(str);
            }
            // Drops one character, the separator left after the last argument. For example, two
            // arguments leave two separators, and the trim keeps only the one between them.
            sb.setLength(sb.length() - 1);
        }
    }

    public void callWithName(WebView webView, String str) {
        callJs(webView, StringDecoder.decodeString(""), new Object[]{str});
    }

    public void callWithNamePair(WebView webView, String str, String str2) {
        callJs(webView, StringDecoder.decodeString(""), new Object[]{str2, str});
    }

    public void callWithNameJson(WebView webView, String str, @Nullable JSONObject jSONObject) {
        callJs(webView, StringDecoder.decodeString(""), new Object[]{jSONObject, str});
    }

    public void callWithReversedPair(WebView webView, String str, String str2) {
        callJs(webView, StringDecoder.decodeString(""), new Object[]{str2, str});
    }

    public boolean evaluate(WebView webView, String str) {
        // A null WebView or an empty script returns false without running anything.
        if (webView == null || TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            webView.evaluateJavascript(str, null);
            return true;
        } catch (IllegalStateException e) {
            // This fallback also returns true, so the result does not show which path ran.
            webView.loadUrl(StringDecoder.decodeString("") + str);
            return true;
        }
    }

    public void replaceAndEvaluate(WebView webView, String str, String str2) {
        if (str != null && !TextUtils.isEmpty(str2)) {
            // Needs a non-null str and a non-empty str2. Every match of the first placeholder
            // becomes str, then every match of the second becomes str2, so text inside str that
            // matches the second placeholder is replaced as well.
            evaluate(webView, StringDecoder.decodeString("").replace(StringDecoder.decodeString(""), str).replace(StringDecoder.decodeString(""), str2));
        }
    }
}
