// Stand-in for the ad SDK's error info: code, message and extras, as the SDK files read them.
package com.mbridge.msdk.foundation.message;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.MBridgeIds;

import java.util.HashMap;
import java.util.Map;

public class ErrorInfo {
    private int code;
    private int errorType;
    private String message;
    private String reason;
    private String requestId;
    private String sessionId;
    private String unitId;
    private boolean cached;
    private Exception throwable;
    private CampaignEx campaign;
    private MBridgeIds ids;
    private final Map<String, Object> extras = new HashMap<>();

    public ErrorInfo() {
    }

    public ErrorInfo(int code) {
        this.code = code;
    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public int getCodeIndex() {
        return code;
    }

    public String getAlias() {
        return null;
    }

    public int getStatus() {
        return 0;
    }

    public int getErrorCode() {
        return code;
    }

    public int getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setThrowable(Exception throwable) {
        this.throwable = throwable;
    }

    public CampaignEx getCampaign() {
        return campaign;
    }

    public void setCampaign(CampaignEx campaign) {
        this.campaign = campaign;
    }

    public MBridgeIds getIds() {
        return ids;
    }

    public void setIds(MBridgeIds ids) {
        this.ids = ids;
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }
}
