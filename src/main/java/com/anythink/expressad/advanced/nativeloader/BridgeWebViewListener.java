/*
 * Handles the ad WebView's page events for a NativeAdvancedLoader. A finished page, or a ready
 * state of 1, marks H5 as ready on the advanced view and in H5ReadyState, then asks the loader to
 * dispatch readiness. Load errors, SSL errors and any other ready state go to the loader's error
 * path instead. The loader creates one of these for each loadWebViewInstance call, and the
 * campaign and mode it carries are handed back to the loader unchanged.
 */
package com.anythink.expressad.advanced.nativeloader;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.anythink.expressad.advanced.js.NativeAdvancedJsUtils;
import com.anythink.expressad.advanced.state.H5ReadyState;
import com.anythink.expressad.atsignalcommon.base.BaseWebViewListener;
import com.anythink.expressad.foundation.model.Campaign2;

import strings.StringDecoder;

final class BridgeWebViewListener extends BaseWebViewListener {

    public final NativeAdvancedLoader outer;
    public final Campaign2 campaign2;
    /**
     * Forwarded as the type argument of the loader's ready result.
     */
    public final int mode;

    public BridgeWebViewListener(NativeAdvancedLoader outerInstance, Campaign2 campaign, int mode) {
        super();
        outer = outerInstance;
        campaign2 = campaign;
        this.mode = mode;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // A campaign that skips H5 records no H5 readiness here, so the ready check must be met
        // some other way; the JS bridge connected event fires in both cases.
        if (!campaign2.isH5Skipped()) {
            NativeAdvancedLoader.getAdvancedView(outer).setH5Ready(true);
            H5ReadyState.markReady(campaign2.getCampaignId());
            NativeAdvancedLoader.dispatchIfH5Ready(outer, campaign2, mode);
        }
        NativeAdvancedJsUtils.fireOnJSBridgeConnected(webView);
    }

    @Override
    public final void readyState(WebView webView, int readyState) {
        super.readyState(webView, readyState);
        // Only the value 1 counts as ready; any other value ends the load with error 880009
        // through reportLoadFailure.
        if (readyState == 1) {
            NativeAdvancedLoader.getAdvancedView(outer).setH5Ready(true);
            H5ReadyState.markReady(campaign2.getCampaignId());
            NativeAdvancedLoader.dispatchIfH5Ready(outer, campaign2, mode);
            return;
        }
        NativeAdvancedLoader.dispatchErrorMessage(outer, campaign2, StringDecoder.decodeString(""));
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String errorDesc, String failingUrl) {
        super.onReceivedError(webView, errorCode, errorDesc, failingUrl);
        StringDecoder.decodeString("");
        NativeAdvancedLoader.dispatchErrorMessage(outer, campaign2, errorDesc);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(webView, handler, error);
        StringDecoder.decodeString("");
        error.getPrimaryError();
        // The message is a decoded prefix followed by the failing URL; because the loader keeps
        // only its first outcome, this error is dropped if a result was already sent.
        NativeAdvancedLoader.dispatchErrorMessage(outer, campaign2,
                new StringBuilder(StringDecoder.decodeString("")).append(error.getUrl()).toString());
    }
}
