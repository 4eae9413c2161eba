/*
 * Builds debug log entries for ad requests, ad candidates, bidding, platform and file events, and
 * does so only while ATSDK.isNetworkLogDebug() is true. Most entry points fill a JSONObject whose
 * keys come from ReflectHelper.decodeString, swallow any Throwable raised while filling it, and
 * hand the text to printLog, either directly or through logText or logMessage. printLog re-indents
 * JSON text, splits it on the system line separator, rejoins the lines with newlines and formats
 * the result through LogReporter. Every method is static and the class keeps no mutable state, so
 * calls need no ordering. logEventByType and writeLog build a file-event JSON on their own path,
 * and four public methods only forward to logAdEvent or logRequest.
 */
package com.anythink.core.common.util;

import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;
import app.text.LogReporter;
import app.log.TextBuilders;

import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.anythink.core.common.CacheManager;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.config.Constants;
import com.anythink.core.common.config.SdkCore;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkLogger {
    /**
     * Tag that logBidEvent passes to logText; its text is produced once, when the class loads.
     */
    public static final String logTag = ReflectHelper.decodeString("");

    /**
     * Level values handed to printLog: logText picks LEVEL_ONE or LEVEL_NONE from its flag,
     * logAdEvent passes LEVEL_TWO, and the candidate overload of logRequest passes LEVEL_NONE.
     */
    private static final int LEVEL_NONE = 0;
    private static final int LEVEL_ONE = 1;
    private static final int LEVEL_TWO = 2;
    private static final String debugTag = ReflectHelper.decodeString("");
    
    /**
     * Shared sink for logBidEvent, logPlatformEvent and logMessage; specialText only chooses level
     * 1 over level 0. Unlike the other entry points it does not check the debug flag itself.
     */
    public static void logText(String tag, String text, boolean specialText) {
        if (specialText) {
            printLog(tag, text, LEVEL_ONE);
        } else {
            printLog(tag, text, LEVEL_NONE);
        }
    }

    /**
     * Logs adSourceId, codeLabel and candidate.toString() joined with no separator, so "A" + "B" +
     * "C" prints as "ABC"; a null candidate or a disabled debug flag logs nothing.
     */
    public static void logRequest(String event, String adSourceId, String codeLabel, AdCandidate candidate) {
        if (ATSDK.isNetworkLogDebug() && candidate != null) {
            printLog(event, TextBuilders.newBuilder(adSourceId).append(codeLabel).append(candidate.toString()).toString(), LEVEL_NONE);
        }
    }

    /**
     * Collects request details into one JSON entry and sends it through logMessage, which checks
     * the debug flag a second time. A null adRequestInfo skips logging entirely.
     */
    public static void logRequest(AdRequestInfo2 adRequestInfo, String requestId, String requestUUID, String requestNumber) {
        if (ATSDK.isNetworkLogDebug() && adRequestInfo != null) {
            JSONObject logJSON = new JSONObject();
            try {
                int resultCode = adRequestInfo.getStatusCode();
                // The ad source code is added only for status code 66; every other status omits
                // that key.
                if (resultCode == 66) {
                    logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.getAdSourceCode());
                }

                // The next two keys are conditional: mode 2 adds a fixed decoded value, and a
                // level of 0 leaves the level key out.
                if (adRequestInfo.getModeValue() == 2) {
                    logJSON.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                }
                if (adRequestInfo.getLevelValue() != 0) {
                    logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.getLevelValue());
                }
                logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.getPlacementId());
                logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.getShowType());
                logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.getEcpmValue());                    
                logJSON.put(ReflectHelper.decodeString(""), requestId);

                logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.getAdSourceKey());
                logJSON.put(ReflectHelper.decodeString(""), requestUUID);
                logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.getCacheKeyValue());

                logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.getDensityValue());
                logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.isRewarded());
                logJSON.put(ReflectHelper.decodeString(""), resultCode);
                logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.getTrackCode());
                logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.adSourceName2);

                logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.getTimeoutValue());
                // Only ad type 1 gets a scenario entry: a non-empty filtered scenario id is
                // wrapped in decoded text, an empty one stores 1, and any other ad type stores 0
                // under the same key.
                if (adRequestInfo.getAdTypeCode() == 1) {
                    String tagCount = AdUtils.filterValidValue(adRequestInfo.getScenarioId());
                    if (!TextUtils.isEmpty(tagCount)) {
                        logJSON.put(ReflectHelper.decodeString(""),
                                ReflectHelper.decodeString("") + tagCount + ReflectHelper.decodeString(""));
                    } else {
                        logJSON.put(ReflectHelper.decodeString(""), 1);
                    }
                } else {
                    logJSON.put(ReflectHelper.decodeString(""), 0);
                }

                logJSON.put(ReflectHelper.decodeString(""), requestNumber);
                logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.getRewardValue());
                logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.getRequestTimeValue());
                logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.getLoadTimeValue());
                logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.getTrackJsonValue());
                logJSON.put(ReflectHelper.decodeString(""), adRequestInfo.getCallbackExtra());
            } catch (Throwable e) {
            }
            // whatever was collected before a failure is still logged
            logMessage(ReflectHelper.decodeString(""), logJSON.toString());
        }
    }

    /**
     * Convenience overload that passes a null reason list, which logAdEvent records as an empty
     * string.
     */
    public static void logAdEvent(String eventName, AdRequestInfo2 adRequestInfo, String requestId, AdCandidate adCandidate, int loadTime, int priority) {
        logAdEvent(eventName, adRequestInfo, requestId, adCandidate, loadTime, priority, null);
    }
    
    /**
     * Records one candidate-level event at LEVEL_TWO. A null adRequestInfo or adCandidate throws
     * inside the try, so the Throwable is swallowed and nothing reaches printLog.
     */
    public static void logAdEvent(String eventName, AdRequestInfo2 adRequestInfo, String requestId, AdCandidate adCandidate, int loadTime, int priority, List<String> reasonList) {
        if (ATSDK.isNetworkLogDebug()) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(ReflectHelper.decodeString(""), requestId);

                jSONObject.put(ReflectHelper.decodeString(""), eventName);
                jSONObject.put(ReflectHelper.decodeString(""), adRequestInfo.getShowType());
                jSONObject.put(ReflectHelper.decodeString(""), adCandidate.getUnitKey());

                jSONObject.put(ReflectHelper.decodeString(""), adCandidate.getAdCategory());
                jSONObject.put(ReflectHelper.decodeString(""), adRequestInfo.getTimeoutValue());
                jSONObject.put(ReflectHelper.decodeString(""), loadTime);

                jSONObject.put(ReflectHelper.decodeString(""), adCandidate.getSubPriority());
                jSONObject.put(ReflectHelper.decodeString(""), priority);
                jSONObject.put(ReflectHelper.decodeString(""), adCandidate.getPriority());
            
                jSONObject.put(ReflectHelper.decodeString(""), adCandidate.getLoadTime());
                jSONObject.put(ReflectHelper.decodeString(""), adCandidate.getStartTime());
                // A null reason list is stored as an empty string, so the key is present on every
                // entry this method produces.
                jSONObject.put(ReflectHelper.decodeString(""), reasonList == null ? "" : reasonList);

                printLog(ReflectHelper.decodeString(""), jSONObject.toString(), LEVEL_TWO);
            } catch (Throwable e) {

            }
        }
    }

        /**
         * Prefixes the tag with decoded text and logs at level 0. Being public, it repeats the
         * debug-flag check rather than relying on its callers.
         */
        public static void logMessage(String tag, String message) {
            if (ATSDK.isNetworkLogDebug()) {
                logText(ReflectHelper.decodeString("") + tag, message, false);
            }
        }

    /**
     * The level argument does not affect anything in this body. Text that does not parse as JSON
     * goes through unchanged apart from the line handling below.
     */
    private static void printLog(String tag, String msg, int level) {
        // Splitting uses the platform's own separator, so a message whose line breaks differ from
        // it stays as a single line.
        String lineSeparator = System.getProperty(ReflectHelper.decodeString(""));

        try {
            // Text that starts with a decoded prefix is re-indented by four spaces as an object or
            // array; a JSONException keeps the raw message.
            if (msg.startsWith(ReflectHelper.decodeString(""))) {
                JSONObject jsonObject = new JSONObject(msg);
                msg = jsonObject.toString(4);
            } else if (msg.startsWith(ReflectHelper.decodeString(""))) {
                JSONArray jsonArray = new JSONArray(msg);
                msg = jsonArray.toString(4);
            }
        } catch (JSONException e) {
            // 忽略JSON异常，直接使用原始消息
        }

        // Each split line is appended after the running text plus a newline, starting from decoded
        // text. For example, two input lines give two appended segments in their original order.
        String[] lines = msg.split(lineSeparator);
        String firstLine = ReflectHelper.decodeString("");
        for (String line : lines) {
            firstLine = TextBuilders.concat("", LogUtils.toText(CommonUtils.appendText(firstLine, "\n")), line);
        }
        String logMessage = LogReporter.formatMessage("", LogUtils.toText(firstLine));

        if (SdkCore.getInstance().hasDebuggerConfig()) {
            ReflectHelper.decodeString("");
        }
        String consoleLogMessage = " \n" + logMessage;
    }

    /**
     * Logs a bid event under logTag with a fixed type value from
     * Constants.Settings2.settingThirty. A null adCandidate throws inside the try, so nothing is
     * logged.
     */
    public static void logBidEvent(String eventName, String adTypeCode, String adSourceKey, AdCandidate adCandidate) {
        if (ATSDK.isNetworkLogDebug()) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(ReflectHelper.decodeString(""), Constants.Settings2.settingThirty);
                jSONObject.put(ReflectHelper.decodeString(""), eventName);

                jSONObject.put(ReflectHelper.decodeString(""), adTypeCode);
                jSONObject.put(ReflectHelper.decodeString(""), adSourceKey);
                jSONObject.put(ReflectHelper.decodeString(""), adCandidate.getUnitKey());

                jSONObject.put(ReflectHelper.decodeString(""), adCandidate.getAdCategory());
                jSONObject.put(ReflectHelper.decodeString(""), adCandidate.getRequestId());
                jSONObject.put(ReflectHelper.decodeString(""), adCandidate.getNetworkPlacement());

                // The special flag, and with it level 1, is set only when eventName equals
                // Constants.Settings2.settingFourteen.
                logText(logTag, jSONObject.toString(), TextUtils.equals(Constants.Settings2.settingFourteen, eventName));
            } catch (Throwable e) {

            }

        }
    }


    /**
     * Same shape as logBidEvent, but it takes platform id and type instead of candidate fields and
     * uses settingThirtyOne as the fixed type value.
     */
    private static void logPlatformEvent(String eventName, String adTypeCode, String platformId, String platformType) {
        if (ATSDK.isNetworkLogDebug()) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(ReflectHelper.decodeString(""), Constants.Settings2.settingThirtyOne);
                jSONObject.put(ReflectHelper.decodeString(""), eventName);

                jSONObject.put(ReflectHelper.decodeString(""), adTypeCode);
                jSONObject.put(ReflectHelper.decodeString(""), platformId);

                jSONObject.put(ReflectHelper.decodeString(""), platformType);

                logText(ReflectHelper.decodeString(""), jSONObject.toString(), TextUtils.equals(Constants.Settings2.settingFourteen, eventName));
            } catch (Throwable e) {

            }

        }
    }

    /**
     * logType must be non-null, because hashCode() is called outside any try block. The resolved
     * event type and the other arguments go to writeLog with isTestAdLog set to false.
     */
    public static void logEventByType(String fileName, String logType, String content, String size, String version) {
        if (ATSDK.isNetworkLogDebug()) {
            // the type code is matched by its hash first, then by its value
            int typeIndex = -1;
            // The hash picks one candidate and equals() confirms it, so a different string with a
            // colliding hash keeps typeIndex at -1.
            switch (logType.hashCode()) {
                case 48:
                    if (logType.equals(ReflectHelper.decodeString(""))) {
                        typeIndex = 0;
                    }
                    break;
                case 49:
                    if (logType.equals(ReflectHelper.decodeString(""))) {
                        typeIndex = 1;
                    }
                    break;
                case 50:
                    if (logType.equals(ReflectHelper.decodeString(""))) {
                        typeIndex = 2;
                    }
                    break;
                case 51:
                    if (logType.equals(ReflectHelper.decodeString(""))) {
                        typeIndex = 3;
                    }
                    break;
                case 52:
                    if (logType.equals(ReflectHelper.decodeString(""))) {
                        typeIndex = 4;
                    }
                    break;
                default:
                    break;
            }
            String eventType;
            // Maps indexes 0 to 4 onto Settings2 event constants; an unknown logType, index -1,
            // becomes an empty event type rather than an error.
            switch (typeIndex) {
                case 0:
                    eventType = Constants.Settings2.settingNineteen;
                    break;
                case 1:
                    eventType = Constants.Settings2.settingEighteen;
                    break;
                case 2:
                    eventType = Constants.Settings2.settingSixteen;
                    break;
                case 3:
                    eventType = Constants.Settings2.settingSeventeen;
                    break;
                case 4:
                    eventType = Constants.Settings2.settingTwenty;
                    break;
                default:
                    eventType = "";
            }
            writeLog(fileName, eventType, content, size, version, false);
        }
    }

    /**
     * Any Throwable, including a null map or a null entry value, is swallowed inside the try.
     */
    public static void writeLog(String fileName, String logEventName, String content, String size, String version, boolean isTestAdLog) {
        if (ATSDK.isNetworkLogDebug()) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(ReflectHelper.decodeString(""), fileName);
                jSONObject.put(ReflectHelper.decodeString(""), logEventName);
                jSONObject.put(ReflectHelper.decodeString(""), content);
                jSONObject.put(ReflectHelper.decodeString(""), size);
                jSONObject.put(ReflectHelper.decodeString(""), version);

                // For test-ad logs, each cached entry for fileName is appended as decoded-prefix,
                // key, decoded-separator, value and decoded-suffix, and the whole run is then
                // wrapped. An empty fileName or an empty map stores an empty string.
                if (isTestAdLog) {
                    String printTestText = "";
                    if (!TextUtils.isEmpty(fileName)) {
                        Map<String, Object> cacheMap = CacheManager.getInstance().getMapByKey(fileName);
                        if (cacheMap.size() > 0) {
                            for (Map.Entry<String, Object> entry : cacheMap.entrySet()) {
                                printTestText += ReflectHelper.decodeString("") + entry.getKey() + ReflectHelper.decodeString("") + entry.getValue().toString() + ReflectHelper.decodeString("");
                            }
                            printTestText = ReflectHelper.decodeString("") + printTestText + ReflectHelper.decodeString("");
                        }
                    }
                    jSONObject.put(ReflectHelper.decodeString(""), printTestText);
                }
                // The notice text is swapped for a second decoded value when SdkCore reports a
                // debugger config.
                String noticeText = ReflectHelper.decodeString("");
                if (SdkCore.getInstance().hasDebuggerConfig()) {
                    noticeText = ReflectHelper.decodeString("");
                }

                jSONObject.toString();
            } catch (Throwable e) {

            }
        }
    }

    /**
     * Forwards to logAdEvent with no reason list.
     */
    public static void logFiltered(String eventName, AdRequestInfo2 adRequestInfo, String requestId, AdCandidate adCandidate, int loadTime, int priority) {
        logAdEvent(eventName, adRequestInfo, requestId, adCandidate, loadTime, priority);
    }

    /**
     * Forwards to logAdEvent with the given reasons; a null list is logged as an empty string.
     */
    public static void logFilteredByList(String eventName, AdRequestInfo2 adRequestInfo, String requestId, AdCandidate adCandidate, int loadTime, int priority, List<String> reasonList) {
        logAdEvent(eventName, adRequestInfo, requestId, adCandidate, loadTime, priority, reasonList);
    }

    /**
     * Forwards to logRequest(AdRequestInfo2, ...) with the same arguments.
     */
    public static void logTracking(AdRequestInfo2 adRequestInfo, String requestId, String requestUUID, String requestNumber) {
        logRequest(adRequestInfo, requestId, requestUUID, requestNumber);
    }

    /**
     * Forwards to logAdEvent with no reason list, the same as logFiltered.
     */
    public static void logUnitStatus(String eventName, AdRequestInfo2 adRequestInfo, String requestId, AdCandidate adCandidate, int loadTime, int priority) {
        logAdEvent(eventName, adRequestInfo, requestId, adCandidate, loadTime, priority);
    }
}
