/*
 * Turns console messages from page scripts into routed bridge calls, and forwards page-load
 * progress to up to two observers. Both onConsoleMessage overloads pass the text to handleJsUrl.
 * That method checks the text for a decoded prefix, ignoring case. On a match it posts a Runnable
 * to the main handler, which parses the message as a Uri and routes it with this client's ad
 * session. Progress updates go to the listener first, then to the optional callback, and each is
 * skipped when null.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.common.WebCallback;
import com.bytedance.sdk.openadsdk.core.WebAdController;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.tracking.PageListener;
import com.bytedance.sdk.openadsdk.utils.UrlRouter;

import app.strings.ReflectHelper;

public class AdWebChromeClient extends WebChromeClient {
    private static final String TAG = WebChromeClient.class.getSimpleName();

    private final WebAdController adSession;
    private PageListener listener;
    private com.bytedance.sdk.openadsdk.common.WebCallback callback;

    public AdWebChromeClient(WebAdController adSession, PageListener listener) {
        this.adSession = adSession;
        this.listener = listener;
    }

    public AdWebChromeClient(WebAdController adSession, PageListener listener, WebCallback callback) {
        this(adSession, listener);
        this.callback = callback;
    }

    /**
     * Static accessor used by the posted Runnable in handleJsUrl to reach the session of the
     * enclosing instance.
     */
    public static WebAdController getAdSession(AdWebChromeClient client) {
        return client.adSession;
    }

    // console messages starting with the bridge prefix are routed as urls on the main thread
    private boolean handleJsUrl(@NonNull final String urlOrJson) {
        if (!TextUtils.isEmpty(urlOrJson)) {
            try {
                String prefix = ReflectHelper.decodeString("");
                // With ignoreCase true, regionMatches compares only the first prefix.length()
                // characters, so any message that begins with the prefix in any letter case
                // matches; the whole message, prefix included, is then parsed as the Uri.
                if (urlOrJson.regionMatches(true, 0, prefix, 0, prefix.length())) {
                    // Routing is deferred to the main thread, so this method returns true before
                    // UrlRouter has run.
                    MainHandler.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            UrlRouter.route(Uri.parse(urlOrJson), AdWebChromeClient.getAdSession(AdWebChromeClient.this));
                        }
                    });
                    return true;
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return false;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceId) {
        // This legacy overload returns void, so a matched message cannot be consumed and still
        // reaches super.
        if (!TextUtils.isEmpty(message)) handleJsUrl(message);
        super.onConsoleMessage(message, lineNumber, sourceId);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning true consumes the message so the default console handling is skipped; null,
        // empty or non-matching messages fall through to super.
        if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message()) && handleJsUrl(consoleMessage.message())) {
            return true;
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (this.listener != null) this.listener.onProgressChanged(view, newProgress);
        if (this.callback != null) this.callback.onProgressChanged(view, newProgress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }
}
