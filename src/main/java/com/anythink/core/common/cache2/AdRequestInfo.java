/*
 * Holds the state of one ad request and turns it into a JSONObject. Callers fill the fields
 * through the setters, then call toJsonObject with a level; that method also reads the shared
 * SdkCore singleton for a session id and for a value stored under unitId. getEcpmLevel maps the
 * ecpm string to one of seven decoded labels by matching it against the KEY_ constants.
 */
package com.anythink.core.common.cache2;

import android.text.TextUtils;

import org.json.JSONObject;

import app.strings.StringDecoder;

import com.anythink.core.common.config.SdkCore;

public abstract class AdRequestInfo {
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;
    public static final int LEVEL_7 = 7;
    public static final int LEVEL_8 = 8;
    public static final int LEVEL_10 = 10;
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_8 = 8;
    public static final int LEVEL_5_ALT = 5;
    public static final int LEVEL_6_ALT = 6;
    public static final int LEVEL_7_ALT = 7;
    public static final String LABEL = StringDecoder.decode("");
    public static final String KEY_0 = StringDecoder.decode("");
    public static final String KEY_1 = StringDecoder.decode("");
    public static final String KEY_2 = StringDecoder.decode("");
    public static final String KEY_3 = StringDecoder.decode("");
    public static final String KEY_4 = StringDecoder.decode("");
    public static final String KEY_5 = StringDecoder.decode("");
    /**
     * Kept only behind setChannel and getChannel; toJsonObject never writes it, so it stays out of
     * the serialized request.
     */
    private int channel;
    public int networkType;
    public int retryCount;
    public int count;
    public String sessionId;
    public String unitId;
    public String appId;
    public String ecpm;
    /**
     * -1 marks "no result yet": toJsonObject skips this field until setResultCode stores another
     * value.
     */
    public int resultCode = -1;
    public String adSourceName;
    public String scene;
    public int status;
    /**
     * Starts at 0 and only becomes 1 through markFinished; toJsonObject writes it only when
     * networkType is 1.
     */
    public int finished;
    private String placementId;
    private String bidToken;
    private Object tag;
    private JSONObject extraInfo;
    private int priority;
    private JSONObject extraJson;

    public final void setBidToken(String bidToken) {
        this.bidToken = bidToken;
    }

    public final void setScene(String scene) {
        this.scene = scene;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    /**
     * Builds a new object on each call. Some entries are always written, others only under a
     * condition. Any exception is caught and printed, and the object is returned with whatever
     * entries were added before the throw.
     */
    public JSONObject toJsonObject(int level) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), level);
            jsonObject.put(StringDecoder.decode(""), unitId);
            jsonObject.put(StringDecoder.decode(""), appId);
            // Integer.parseInt throws on a non-numeric ecpm such as "1.5". The catch block then
            // drops every later entry, so the result holds only level, unitId and appId.
            if (!TextUtils.isEmpty(ecpm)) {
                jsonObject.put(StringDecoder.decode(""), Integer.parseInt(ecpm));
            }
            // This session id comes from the SdkCore singleton, not from this object's sessionId
            // field, which is written further down.
            jsonObject.put(StringDecoder.decode(""), SdkCore.getInstance().getSessionId());

            // A per-unit value kept by SdkCore, looked up with unitId as the key. It is added only
            // when it is non-empty.
            String bT = SdkCore.getInstance().getStoredValue(unitId);
            if (!TextUtils.isEmpty(bT)) {
                jsonObject.put(StringDecoder.decode(""), bT);
            }

            // Leaves out the default -1, so a request with no stored result code carries no result
            // entry.
            if (resultCode != -1) {
                jsonObject.put(StringDecoder.decode(""), resultCode);
            }

            // count, finished and networkType are written only when networkType is exactly 1. For
            // any other value these three are left out, even when count is non-zero.
            if (networkType == 1) {
                jsonObject.put(StringDecoder.decode(""), count);
                jsonObject.put(StringDecoder.decode(""), finished);
                jsonObject.put(StringDecoder.decode(""), networkType);
            }
            jsonObject.put(StringDecoder.decode(""), sessionId);
            // These two are put without a null check; org.json's put with a null value removes the
            // name instead of storing null.
            jsonObject.put(StringDecoder.decode(""), placementId);
            jsonObject.put(StringDecoder.decode(""), bidToken);
            if (extraJson != null) {
                jsonObject.put(StringDecoder.decode(""), extraJson);
            }

            // Zero and negative priorities are treated as unset and are not written.
            if (priority > 0) {
                jsonObject.put(StringDecoder.decode(""), priority);
            }

            if (extraInfo != null) {
                jsonObject.put(StringDecoder.decode(""), extraInfo);
            }

        } catch (Exception e) {
            // Swallowing the exception lets callers always get a non-null object back, even if it
            // is incomplete.
            e.printStackTrace();
        }
        return jsonObject;
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }

    public final void setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final int getPriority() {
        return priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setChannel(int channel) {
        this.channel = channel;
    }

    public final void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public final JSONObject getExtraInfo() {
        return extraInfo;
    }

    public final Object getTag() {

        return tag;
    }

    public final int getChannel() {
        return channel;
    }

    public final String getPlacementId() {
        return placementId;
    }

    public final String getBidToken() {
        return bidToken;
    }

    /**
     * The flag has no reset; once it is 1, later serializations report this request as finished.
     */
    public final void markFinished() {
        this.finished = 1;
    }

    public final int getCount() {
        return count;
    }

    public final String getScene() {
        return scene;
    }

    public final int getResultCode() {
        return resultCode;
    }

    private String getAdSourceName() {
        return adSourceName;
    }

    private void setAdSourceName(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public final String getSessionId() {
        return sessionId;
    }

    private void setStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }

    public final String getUnitId() {
        return unitId;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getEcpm() {
        return ecpm;
    }

    private void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    private int getRetryCount() {
        return retryCount;
    }

    /**
     * ecpm must be non-null, because hashCode is called on it directly. A value that matches none
     * of the six keys reaches the default branch below.
     */
    public final String getEcpmLevel() {
        String ecpm = this.ecpm;
        // Match the ecpm value against the keys by hash first, then by equality
        int hashCode = ecpm.hashCode();
        int index;
        // Hash 1691 is checked outside the switch and compared only against KEY_5. Hashes 48 to 52
        // map to KEY_0 to KEY_4. The equals check after each hash match keeps a different string
        // that shares the hash from being counted as a match: if the hash is 49 but equals fails,
        // index stays -1.
        if (hashCode != 1691) {
            switch (hashCode) {
                case 48:
                    if (ecpm.equals(KEY_0)) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                case 49:
                    if (ecpm.equals(KEY_1)) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case 50:
                    if (ecpm.equals(KEY_2)) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                case 51:
                    if (ecpm.equals(KEY_3)) {
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                case 52:
                    if (ecpm.equals(KEY_4)) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
        } else if (ecpm.equals(KEY_5)) {
            index = 5;
        } else {
            index = -1;
        }
        // Index 0 to 5 selects the label in key order, so a match with KEY_2 returns the third
        // label. The value -1 falls to the default label.
        switch (index) {
            case 0:
                return StringDecoder.decode("");
            case 1:
                return StringDecoder.decode("");
            case 2:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
            case 4:
                return StringDecoder.decode("");
            case 5:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");
        }
    }

    public final void setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    private int getNetworkType() {
        return networkType;
    }

    public final JSONObject getExtraJson() {
        return extraJson;
    }

    private int getFinished() {
        return finished;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public java.lang.String customId;

    public void setBidPayload(java.lang.String a0) {
    }

    /**
     * Routes to the private setStatus, which is the only path outside this class that changes
     * status.
     */
    public void setLoadStatus(int a0) {
        setStatus(a0);
    }

    public void setNetworkPlacementId(java.lang.Object a0) {
    }
}
