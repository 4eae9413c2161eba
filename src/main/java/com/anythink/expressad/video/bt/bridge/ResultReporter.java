/*
 * Replies to a web view over the JS bridge with a numeric status and a message, and for one kind
 * of report source it also runs BTCleaner.clean. report checks the incoming JSON and picks a
 * status. sendResult turns that status into a Base64 JSON payload and hands it to JsBridgeSender.
 * A single shared instance is reached through getInstance, which is backed by the nested holder
 * class.
 */
package com.anythink.expressad.video.bt.bridge;

import android.text.TextUtils;
import android.util.Base64;

import com.anythink.expressad.atsignalcommon.windvane.JsBridgeSender;
import com.anythink.expressad.video.bt.bridge.cleanup.BTCleaner;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * 消息回调
 */

public final class ResultReporter {

    private static final String tag = ReflectHelper.decodeString("");
    private String name = ReflectHelper.decodeString("");

    /**
     * Status values placed in every reply: successCode (0) for an accepted report and errorCode
     * (1) for any rejection or failure.
     */
    public int successCode = 0;

    public int errorCode = 1;

    private ResultReporter() {
    }

    /**
     * The instance is created when SingletonHolder is first initialized. JVM class-initialization
     * rules make that lazy and free of races without any locking here.
     */
    public static ResultReporter getInstance() {
        return ResultReporter.SingletonHolder.getInstance();
    }


    /**
     * 静态内部类持有单例
     */
    public static final class SingletonHolder {
        private static ResultReporter instance = new ResultReporter();

        private SingletonHolder() {
        }

        public static ResultReporter getInstance() {
            return instance;
        }
    }

    /**
     * Puts the code and message under two decoded keys, encodes the JSON text as Base64 with
     * NO_WRAP so it has no line breaks, and sends it to the given web view object. Every exception
     * is caught and dropped, so callers never see a failure from sending.
     */
    private static void sendResult(int code, String msg, Object webview) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(ReflectHelper.decodeString(""), code);
            jSONObject.put(ReflectHelper.decodeString(""), msg);
            JsBridgeSender.getInstance().sendMessage(webview, Base64.encodeToString(jSONObject.toString().getBytes(), Base64.NO_WRAP));
        } catch (JSONException e) {
            e.getMessage();
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /**
     * 上报数据
     */
    public final void report(Object activity, JSONObject jsonObject) {

        try {
            if (TextUtils.isEmpty(jsonObject.toString())) {
                sendResult(errorCode, ReflectHelper.decodeString(""), activity);
                return;
            }

            String comefrom = jsonObject.optString(ReflectHelper.decodeString(""));
            String action = jsonObject.optString(ReflectHelper.decodeString(""));
            // optString returns an empty string for a missing key, so a missing source or action
            // takes this error reply just like an empty one.
            if (TextUtils.isEmpty(comefrom) || TextUtils.isEmpty(action)) {
                sendResult(errorCode, ReflectHelper.decodeString(""), activity);
                return;
            }

            jsonObject.optJSONArray(ReflectHelper.decodeString(""));
            JSONObject data = jsonObject.optJSONObject(ReflectHelper.decodeString(""));
            if (data != null && !TextUtils.isEmpty(data.toString())) {
                data.optInt(ReflectHelper.decodeString(""), 0);
            }

            // The success reply goes out before the cleanup step. If BTCleaner.clean throws, the
            // catch below sends a second reply carrying errorCode.
            sendResult(successCode, ReflectHelper.decodeString(""), activity);

            if (!comefrom.equalsIgnoreCase(ReflectHelper.decodeString(""))
                    && comefrom.equalsIgnoreCase(ReflectHelper.decodeString(""))) {
                BTCleaner.clean();
            }

        } catch (Exception e) {
            e.getMessage();
            sendResult(errorCode, e.getMessage(), activity);
        } catch (Throwable e) {
            e.getMessage();
            sendResult(errorCode, e.getMessage(), activity);
        }
    }
}
