/*
 * Relays WebView load failures to an e.a listener as strings. Each of the three error callbacks
 * turns its numeric code into text, joins it with a fixed label through rZnThwbhzn, passes the
 * result to the listener's a method and then still calls the superclass handler. Loss of the
 * render process goes to the listener's b method instead, with one of two messages chosen by
 * whether the renderer crashed.
 */
package com.ironsource.sdk.b;

import android.annotation.TargetApi;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.sdk.webview.e;
import com.ironsource.sdk.utils.Logger;

import strings.StringDecoder;
import text.StringConcat;

public class c extends WebViewClient {
    public final e.a rZnThwbhzn_4;

    public c(e.a listener) {
        this.rZnThwbhzn_4 = listener;
    }

    public static String rZnThwbhzn(final String output, final String item) {
        return StringConcat.appendThree(new StringBuilder(StringDecoder.decode("")), output, "", item);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String response, String str) {
        // Exceptions, including any thrown by the listener, are caught so the superclass call
        // below still runs.
        try {
            final String errorCodeString = String.valueOf(errorCode);
            final String lastResponse = rZnThwbhzn(StringDecoder.decode(""), errorCodeString);
            rZnThwbhzn_4.a(lastResponse);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.onReceivedError(webView, errorCode, response, str);
    }

    @Override
    @TargetApi(23)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        try {
            final String errorCodeString = String.valueOf(webResourceError.getErrorCode());
            final String lastResponse = rZnThwbhzn(StringDecoder.decode(""), errorCodeString);
            rZnThwbhzn_4.a(lastResponse);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse errorResponse) {
        try {
            // Uses the HTTP status of the response, so a 404 page is reported with the text 404.
            final String errorCodeString = String.valueOf(errorResponse.getStatusCode());
            final String lastResponse = rZnThwbhzn(StringDecoder.decode(""), errorCodeString);
            rZnThwbhzn_4.a(lastResponse);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.onReceivedHttpError(webView, webResourceRequest, errorResponse);
    }

    @Override
    @TargetApi(26)
    public boolean onRenderProcessGone(final WebView webView, final RenderProcessGoneDetail detail) {
        try {
            // didCrash is true for a renderer crash and false when the system killed the renderer
            // to reclaim memory.
            final boolean crashed = detail.didCrash();

            final StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(crashed);
            Logger.e("", sb.toString());

            String lastResponse;
            if (crashed) {
                lastResponse = StringDecoder.decode("");
            } else {
                lastResponse = StringDecoder.decode("");
            }
            rZnThwbhzn_4.b(lastResponse);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Returning true tells the WebView the loss was handled, so the app process is not
        // terminated; the dead WebView must not be used afterwards.
        return true;
    }
}
