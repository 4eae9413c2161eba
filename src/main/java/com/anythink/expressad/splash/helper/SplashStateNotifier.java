/*
 * Passes ViewManager view events to a SplashPresenter and its webview. Each event first pauses or
 * resumes the presenter, then builds a one-field JSON payload (1 for pause, 2 for resume and
 * visible), Base64-encodes it with flag 2 and sends it to the splash webview through ScriptBridge.
 * notifyResumed and notifyVisible behave the same. Each method requires presenter.splashView to be
 * set.
 */
package com.anythink.expressad.splash.helper;

import app.strings.ReflectHelper;
import app.text.MiscUtils;

import android.content.Context;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.express.bridge2.ScriptBridge;
import com.anythink.expressad.foundation.view.ViewEventListener;

import org.json.JSONObject;

final class SplashStateNotifier implements ViewEventListener {

    private final SplashPresenter presenter;

    public SplashStateNotifier(SplashPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void notifyPaused() {
        this.presenter.pause();

        String json;

        try {
            JSONObject payload = new JSONObject();
            Context appContext = SdkCore.getInstance().getAppContext();
            // The field is added only when the SDK app context exists; otherwise an empty object
            // is sent.
            if (appContext != null) {
                payload.put(ReflectHelper.decodeString(""), 1);
            }

            json = payload.toString();
        } catch (Throwable e) {
            // On a JSON failure an empty string is encoded and still sent.
            e.getMessage();
            json = "";
        }

        String encoded = MiscUtils.base64Encode(json, 2);
        ScriptBridge.loadUrlWithPayload(this.presenter.splashView.getSplashWebview(), ReflectHelper.decodeString(""), encoded);
    }

    @Override
    public final void notifyResumed() {
        this.presenter.resume();
        String json;

        try {
            JSONObject payload = new JSONObject();
            Context appContext = SdkCore.getInstance().getAppContext();
            if (appContext != null) {
                payload.put(ReflectHelper.decodeString(""), 2);
            }

            json = payload.toString();
        } catch (Throwable e) {
            e.getMessage();
            json = "";
        }

        String encoded = MiscUtils.base64Encode(json, 2);
        ScriptBridge.loadUrlWithPayload(this.presenter.splashView.getSplashWebview(), ReflectHelper.decodeString(""), encoded);
    }

    @Override
    public final void notifyVisible() {
        // Same steps and payload value as notifyResumed.
        this.presenter.resume();
        String json;

        try {
            JSONObject payload = new JSONObject();
            Context appContext = SdkCore.getInstance().getAppContext();
            if (appContext != null) {
                payload.put(ReflectHelper.decodeString(""), 2);
            }

            json = payload.toString();
        } catch (Throwable e) {
            e.getMessage();
            json = "";
        }

        String encoded = MiscUtils.base64Encode(json, 2);
        ScriptBridge.loadUrlWithPayload(this.presenter.splashView.getSplashWebview(), ReflectHelper.decodeString(""), encoded);
    }

}
