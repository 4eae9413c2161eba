/*
 * Singleton dispatcher for JSON calls coming from a web bridge. handleCall checks the request,
 * reads the object and method names, an arguments array and a request code from an optional
 * callback object, sends an immediate success result, then routes by object name. sendResult wraps
 * a code and a message in JSON, Base64-encodes it and sends it back through JsCallbackSender.
 * Failures inside handleCall send an error result carrying the exception message.
 */
package com.mbridge.msdk.video.bt.jsbridge;

import android.text.TextUtils;
import android.util.Base64;

import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.mbsignalcommon.bridge.BridgeMethodHandler;
import com.mbridge.msdk.mbsignalcommon.windvane.JsCallbackSender;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.QtznbGn6NEvnBYr_2;

public final class JsBridgeHandler {
    /**
     * The instance is created once, when Holder is first loaded, under the JVM's
     * class-initialization locking.
     */
    public static final class Holder {
        private static JsBridgeHandler instance = new JsBridgeHandler();

        public static JsBridgeHandler getInstance() {
            return instance;
        }
    }

    private String tag = QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
    /**
     * Public and mutable, so changing either value alters the codes in every later result.
     */
    public int errorCode=1,successCode = 0;

    private JsBridgeHandler() {}

    public static JsBridgeHandler getInstance() {
        return Holder.getInstance();
    }

    private void sendResult(int code, String msg, Object windVane) {
        try {
            JSONObject returnJsonData = new JSONObject();
            returnJsonData.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    code);
            returnJsonData.put(
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), msg);
            // getBytes() uses the platform default charset, and NO_WRAP keeps the Base64 text on
            // one line with no line breaks.
            String resultBase64 = Base64.encodeToString(returnJsonData
                    .toString().getBytes(), Base64.NO_WRAP);
            JsCallbackSender.getInstance().send(windVane, resultBase64);
        } catch (JSONException e) {
            LogUtil.log(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    e.getMessage());
        } catch (Throwable e) {
            LogUtil.log(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    e.getMessage());
        }
    }

    public final void handleCall(Object windVane, JSONObject jsonObjectParam) {
        try {
            // A null request, or one whose string form is empty, gets the error code and is not
            // dispatched.
            if (jsonObjectParam == null
                    || TextUtils.isEmpty(jsonObjectParam.toString())) {
                sendResult(this.errorCode,
                        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), windVane);
                return;
            }

            String obj = jsonObjectParam.optString(
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
            String method = jsonObjectParam.optString(
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
            // optString returns an empty string for a missing key, so this one check covers both
            // absent and empty names.
            if (TextUtils.isEmpty(obj) || TextUtils.isEmpty(method)) {
                sendResult(this.errorCode,
                        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), windVane);
                return;
            }
            JSONArray argsJsonArray = jsonObjectParam
                    .optJSONArray(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
            JSONObject callBackJsonObj = jsonObjectParam
                    .optJSONObject(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
            // Stays 0 when the callback object is missing or lacks the key, because optInt falls
            // back to the given 0.
            int requestCode = 0;
            if (callBackJsonObj != null
                    && !TextUtils.isEmpty(callBackJsonObj.toString())) {
                requestCode = callBackJsonObj.optInt(
                        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), 0);
            }
            // 马上返回成功信息
            sendResult(successCode, QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), windVane);
            // Names match case-insensitively. The second branch only fetches the BTCommonHandler
            // instance, and an unmatched name does nothing after the success result. Because
            // success was already sent, an exception here sends a second, error result.
            if (obj.equalsIgnoreCase(
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))) {
                BridgeMethodHandler.getInstance().handleResponse(windVane, method, argsJsonArray,
                        requestCode);
            } else if (obj.equalsIgnoreCase(
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))) {
                BTCommonHandler.Holder.getInstance();
            }
        } catch (Exception e) {
            LogUtil.log(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    e.getMessage());
            sendResult(this.errorCode, e.getMessage(), windVane);
        } catch (Throwable e) {
            LogUtil.log(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    e.getMessage());
            sendResult(this.errorCode, e.getMessage(), windVane);
        }

    }

}
