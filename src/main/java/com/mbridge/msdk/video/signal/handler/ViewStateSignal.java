/*
 * Reports the hosting view's lifecycle to a WebView through WindVaneBridge and keeps a play-state
 * integer. onShow sets that state to 1, onHide sets it to 0, and setPlayState stores any value
 * unchanged. Show, hide, pause and destroy fire events with empty data, while configuration
 * changes send Base64-encoded JSON describing the orientation.
 */
package com.mbridge.msdk.video.signal.handler;

import android.content.res.Configuration;
import android.util.Base64;
import android.webkit.WebView;

import org.json.JSONObject;

import app.strings.ReflectHelper;

import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneBridge;

public final class ViewStateSignal extends ViewSignalBase {
    /**
     * Starts at 0; getPlayState returns whichever of onShow, onHide or setPlayState wrote last.
     */
    private int playState = 0;
    private WebView webView;

    public ViewStateSignal(WebView wv) {
        this.webView = wv;
    }

    @Override
    public final void onShow() {
        super.onShow();
        this.playState = 1;
        WindVaneBridge.getInstance().fireEvent(this.webView, ReflectHelper.decodeString(""), "");
    }

    @Override
    public final void setPlayState(int mode) {
        super.setPlayState(mode);
        // Stored after the base call, so getPlayState reports exactly the mode passed in.
        this.playState = mode;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            JSONObject jsonObject = new JSONObject();
            // Value 2 is Configuration.ORIENTATION_LANDSCAPE; portrait and undefined orientations
            // both take the else branch.
            if (newConfig.orientation == 2) {
                jsonObject.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            } else {
                jsonObject.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }
            String data = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);
            WindVaneBridge.getInstance().fireEvent(this.webView, ReflectHelper.decodeString(""), data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onHide() {
        super.onHide();
        this.playState = 0;
        WindVaneBridge.getInstance().fireEvent(this.webView, ReflectHelper.decodeString(""), "");

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause leaves playState unchanged, unlike show and hide.
        WindVaneBridge.getInstance().fireEvent(this.webView, ReflectHelper.decodeString(""), "");

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WindVaneBridge.getInstance().fireEvent(this.webView, ReflectHelper.decodeString(""), "");

    }

    @Override
    public final int getPlayState() {
        return this.playState;
    }
}
