/*
 * Forwards video player events to JavaScript in a WebView through WindVaneBridge. Each override
 * first calls the base-class handler, then builds a small JSON payload, Base64-encodes its text
 * and fires it as a named event on the WebView given at construction. Building errors are caught
 * and printed (for player events only in debug mode), so a failed event is dropped and does not
 * reach the caller. onMessage is the exception: it has no try block and sends an empty payload for
 * non-String input.
 */
package com.mbridge.msdk.video.signal.handler;

import android.util.Base64;
import android.webkit.WebView;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.video.module.MBridgeVideoView;

import org.json.JSONObject;

import app.strings.ReflectHelper;

import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneBridge;

/**
 * 视频的事件
 */
public final class VideoEventSignal extends EventSignalBase {
    /**
     * Target of every fired event; the constructor does not check it for null.
     */
    private WebView webView;

    public VideoEventSignal(WebView wv) {
        this.webView = wv;
    }

    /**
     * Width divided by height as a float, then formatted; for example 1920 by 1080 gives about
     * 1.778 before NumberUtils.format. When height is 0 the result is the text 0, and if
     * formatting throws, the height digits such as 1080 are returned instead.
     */
    private String formatRatio(int width, int height) {
        String ratio = "";
        if(height != 0) {
            double temp = (float) width / height;
            try {
                ratio += NumberUtils.format(temp);
            } catch (Throwable tx) {
                tx.printStackTrace();
                ratio += height;
            }
        } else {
            ratio += height;
        }
        return ratio;
    }

    @Override
    public final void onStatusChanged(int mode) {
        super.onStatusChanged(mode);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ReflectHelper.decodeString(""), mode);
            // NO_WRAP keeps the encoded payload on one line, because Base64.DEFAULT inserts line
            // breaks that would split the string passed to the page.
            String data = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);
            WindVaneBridge.getInstance().fireEvent(this.webView, ReflectHelper.decodeString(""), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlayerEvent(int type, int event, int totalTime, int curTime) {
        super.onPlayerEvent(type, event, totalTime, curTime);

        try {
            JSONObject message = new JSONObject();
            JSONObject value = new JSONObject();
            String status;
            // There are four status choices: for type 2 the choice depends on whether event is 1,
            // and for any other type on whether event is 2.
            if (type == 2) {
                if (event != 1) {
                    status = ReflectHelper.decodeString("");
                } else {
                    status = ReflectHelper.decodeString("");
                }
            } else {
                if (event == 2) {
                    status = ReflectHelper.decodeString("");
                } else {
                    status = ReflectHelper.decodeString("");
                }
            }

            value.put(ReflectHelper.decodeString(""), status);
            value.put(ReflectHelper.decodeString(""), totalTime);
            value.put(ReflectHelper.decodeString(""), curTime);

            // Status, total time and current time are nested in one inner object under a single
            // key of the outer message.
            message.put(ReflectHelper.decodeString(""), value);
            String data = Base64.encodeToString(message.toString().getBytes(), Base64.NO_WRAP);
            WindVaneBridge.getInstance().fireEvent(this.webView, ReflectHelper.decodeString(""), data);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCustomEvent(int id, String message) {
        super.onCustomEvent(id, message);
        try {
            JSONObject messageEvent = new JSONObject();
            messageEvent.put(ReflectHelper.decodeString(""), id);
            messageEvent.put(ReflectHelper.decodeString(""), message);

            String data = Base64.encodeToString(messageEvent.toString().getBytes(), Base64.NO_WRAP);
            WindVaneBridge.getInstance().fireEvent(this.webView, ReflectHelper.decodeString(""), data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onSizeChanged(MBridgeVideoView.SizeInfo changeInfo) {
        super.onSizeChanged(changeInfo);
        try {
            JSONObject message = new JSONObject();
            message.put(ReflectHelper.decodeString(""), formatRatio(changeInfo.width, changeInfo.height));
            // Width and height are sent as strings, not numbers, next to the formatted ratio.
            message.put(ReflectHelper.decodeString(""), String.valueOf(changeInfo.width));
            message.put(ReflectHelper.decodeString(""), String.valueOf(changeInfo.height));

            String data = Base64.encodeToString(message.toString().getBytes(), Base64.NO_WRAP);
            WindVaneBridge.getInstance().fireEvent(this.webView, ReflectHelper.decodeString(""), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMessage(Object message) {
        super.onMessage(message);
        String data = "";
        // Only String messages are encoded; null and any other type fall through with empty data,
        // so the event is still fired.
        if (message != null && message instanceof String) {
            data = Base64.encodeToString(message.toString().getBytes(), Base64.NO_WRAP);
        }

        // This call is outside any try block, so an exception from fireEvent reaches the caller.
        WindVaneBridge.getInstance().fireEvent(this.webView, ReflectHelper.decodeString(""), data);
    }
}
