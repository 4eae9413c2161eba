/*
 * Answers JavaScript bridge calls through one shared instance. handleResponse checks the event key
 * and a JSON array of parameters. For one event kind it joins the parameters into a single string
 * and hands it to ReportCacheManager. For the other it maps the parameters by position into a
 * CommandRequest and stores it through CampaignDao. Each path ends in sendResponse, which wraps a
 * code and a message as Base64 JSON and replies to the calling handler via WindVaneBridge.
 */
package com.mbridge.msdk.mbsignalcommon.report;

import android.content.Context;
import android.util.Base64;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CampaignDao;
import com.mbridge.msdk.foundation.db.CampaignDbHelper;
import com.mbridge.msdk.foundation.entity.CommandRequest;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class SignalReporter {

    /**
     * 单列初始化
     */
    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, which happens on the first getInstance
         * call; JVM class initialisation makes this one-time creation thread-safe without locking.
         */
        private static SignalReporter instance = new SignalReporter();

        public static SignalReporter getInstance() {
            return instance;
        }
    }

    public static SignalReporter getInstance() {
        return InstanceHolder.getInstance();
    }


    private static final String logTag = "";

    /**
     * Codes placed in every reply, 0 for success and 1 for failure; they are public and non-final,
     * so changing either alters all later replies.
     */
    public int successCode = 0;
    public int errorCode = 1;


    /**
     * Puts the code and message under two decoded keys and Base64-encodes the JSON text with
     * NO_WRAP, so the payload holds no line breaks. Any failure here is only logged, and the
     * handler then gets no reply at all.
     */
    private void sendResponse(int code, String msg, Object handler) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), code);
            obj.put(StringDecoder.decode(""), msg);
            WindVaneBridge.getInstance().reply(handler, Base64.encodeToString(obj.toString().getBytes(), Base64.NO_WRAP));
        } catch (JSONException e) {
            SdkLog.log(logTag, e.getMessage());
        } catch (Throwable e) {
            SdkLog.log(logTag, e.getMessage());
        }
    }


    /**
     * 处理回调
     */
    public final void handleResponse(Object handler, String eventKey, JSONArray params, int mResult) {
        try {
            // A null array is rejected before its length is read, and the caller gets an errorCode
            // reply.
            if (params == null) {
                sendResponse(errorCode, StringDecoder.decode(""), handler);
                return;
            }

            int length = params.length();
            if (length == 0) {
                sendResponse(errorCode, StringDecoder.decode(""), handler);
                return;
            }

            // The first event kind flattens the array into text. Each element but the last adds
            // its key, a separator, its value and a second separator. The last element omits the
            // trailing separator, so three elements give k0 A v0 B k1 A v1 B k2 A v2. Elements
            // that are not JSON objects are skipped.
            if (StringDecoder.decode("").equalsIgnoreCase(eventKey)) {
                StringBuffer reportInfo = new StringBuffer();
                for (int i = 0; i < length - 1; i++) {
                    JSONObject param = params.optJSONObject(i);
                    if (param != null) {
                        reportInfo.append(param.optString(StringDecoder.decode("")));
                        reportInfo.append(StringDecoder.decode(""));
                        // opt returns the raw value, so numbers or nested objects are appended in
                        // their string form, and a missing key appends "null".
                        reportInfo.append(param.opt(StringDecoder.decode("")));
                        reportInfo.append(StringDecoder.decode(""));
                    }
                }
                JSONObject param = params.optJSONObject(length - 1);
                if (param != null) {
                    reportInfo.append(param.optString(StringDecoder.decode("")));
                    reportInfo.append(StringDecoder.decode(""));
                    reportInfo.append(param.opt(StringDecoder.decode("")));
                }
                ReportCacheManager.getInstance().reportCachedJson(reportInfo.toString());
            } else if (StringDecoder.decode("").equalsIgnoreCase(eventKey)) {
                String campaignId = "";
                int typePerform = -1;
                int typeHandle = -1;
                int typeStatus = -1;
                int priority = -1;
                int resultPoint = -1;
                String again = "";
                String buryPoint = "";
                int saveGap = -1;
                String scoreId = "";
                String extraInfo = "";

                if (length > 0) {
                    JSONObject param = params.optJSONObject(0);
                    if (param != null) {
                        // getString and getInt throw JSONException when the key is absent or can't
                        // be converted. The outer catch then replies with errorCode and the
                        // message, and nothing is stored.
                        campaignId = param.getString(StringDecoder.decode(""));
                    }
                }
                if (length > 1) {
                    JSONObject param = params.optJSONObject(1);
                    if (param != null) {
                        typePerform = param.getInt(StringDecoder.decode(""));
                    }
                }
                if (length > 2) {
                    JSONObject param = params.optJSONObject(2);
                    if (param != null) {
                        typeHandle = param.getInt(StringDecoder.decode(""));
                    }
                }
                if (length > 3) {
                    JSONObject param = params.optJSONObject(3);
                    if (param != null) {
                        typeStatus = param.getInt(StringDecoder.decode(""));
                    }
                }
                if (length > 4) {
                    JSONObject param = params.optJSONObject(4);
                    if (param != null) {
                        priority = param.getInt(StringDecoder.decode(""));
                    }
                }
                if (length > 5) {
                    JSONObject param = params.optJSONObject(5);
                    if (param != null) {
                        again = param.getString(StringDecoder.decode(""));
                    }
                }
                if (length > 6) {
                    JSONObject param = params.optJSONObject(6);
                    if (param != null) {
                        buryPoint = param.getString(StringDecoder.decode(""));
                    }
                }
                // The positions follow the CommandRequest constructor's argument order, not the
                // order the locals are declared in, so resultPoint comes from position 7.
                if (length > 7) {
                    JSONObject param = params.optJSONObject(7);
                    if (param != null) {
                        resultPoint = param.getInt(StringDecoder.decode(""));
                    }
                }
                if (length > 8) {
                    JSONObject param = params.optJSONObject(8);
                    if (param != null) {
                        scoreId = param.getString(StringDecoder.decode(""));
                    }
                }
                if (length > 9) {
                    JSONObject param = params.optJSONObject(9);
                    if (param != null) {
                        saveGap = param.getInt(StringDecoder.decode(""));
                    }
                }
                if (length > 10) {
                    JSONObject param = params.optJSONObject(10);
                    if (param != null) {
                        extraInfo = param.getString(StringDecoder.decode(""));
                    }
                }
                // Storage failures are only logged, so the bridge still gets a success reply. With
                // no SDK context the request is silently dropped and success is still sent.
                try {
                    Context context = SdkController.getInstance().getContext();
                    if (context != null) {
                        CommandRequest request = new CommandRequest(campaignId, typePerform, typeHandle,
                                typeStatus, priority, again, buryPoint, resultPoint, scoreId, saveGap, extraInfo);
                        CampaignDao campaignDao = CampaignDao.getDao(CampaignDbHelper.getInstance(context));
                        campaignDao.insert(request);
                    }
                } catch (Throwable e) {
                    SdkLog.log(logTag, e.getMessage());
                }
            }
            // Reached for both event kinds and for any other event key, which is accepted without
            // action.
            sendResponse(successCode, StringDecoder.decode(""), handler);
        } catch (Throwable e) {
            SdkLog.log(logTag, e.getMessage());
            // The decoded prefix is joined with the exception message; a null message shows up as
            // "null".
            sendResponse(errorCode, StringDecoder.decode("") + e.getMessage(), handler);
        }
    }


}
