/*
 * Records a snapshot of one request's ids, taken from an AdRequestInfo2 when create is called,
 * together with the creation time. Callers later set a delay, a session id and a loaded flag.
 * getDeadline adds the delay to the creation time, and buildKey joins the unit id and the request
 * key. The original config object is kept for getAdapterConfig.
 */
package com.anythink.core.common.cache2;

import app.log.TextBuilders;
import app.strings.StringDecoder;
import app.text.CommonUtils;
import app.text.LogReporter;

public final class RequestSession {


    /**
     * Milliseconds since the epoch, fixed in create; the deadline is measured from it.
     */
    private long createTime;
    private long delayTime;
    private String bidToken;
    private String sessionId;
    private String requestId;
    private String placementId;
    private int networkFirmId;
    private int requestType;
    private String requestKey;
    private String unitId;
    private boolean loaded;
    private AdRequestInfo2 adapterConfig;

    private RequestSession() {
    }

    /**
     * The key is the unit id, appended as a pair, followed by the request key. Two sessions with
     * the same unit and request key therefore produce the same key.
     */
    public final String buildKey() {
        final StringBuilder sb = new StringBuilder();
        CommonUtils.appendPair(sb, unitId, "");
        return sb.append(requestKey).toString();
    }

    public final String getPlacementId() {
        return placementId;
    }

    public final String getBidToken() {
        return bidToken;
    }

    public final int getNetworkFirmId() {
        return networkFirmId;
    }

    public final int getRequestType() {
        return requestType;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final void setSessionId(String id) {
        this.sessionId = id;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final void setDelayTime(final long delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Example: created at 1000 ms with a delay of 500 gives 1500. Until setDelayTime is called,
     * the deadline equals the creation time.
     */
    public final long getDeadline() {
        return this.createTime + this.delayTime;
    }

    public final AdRequestInfo2 getAdapterConfig() {
        return adapterConfig;
    }

    public final String getRequestId() {
        // Returns "" when the config supplied no request id.
        if (requestId != null) {
            return requestId;
        }
        return "";
    }


    public final String getSessionId() {
        return sessionId;
    }

    /**
     * Copies placement id, bid token, request id and network firm id out of config at this moment,
     * so later changes to config do not alter these fields.
     */
    public static RequestSession create(AdRequestInfo2 config, String unitId, String requestKey, int type) {
        RequestSession session = new RequestSession();
        session.placementId = config.getPlacementId();
        session.bidToken = config.getBidToken();
        session.requestId = config.getRequestId();
        session.networkFirmId = config.getNetworkFirmId();
        session.createTime = System.currentTimeMillis();
        session.requestType = type;
        session.unitId = unitId;
        session.requestKey = requestKey;

        session.adapterConfig = config;

        return session;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decodeString(""));
        TextBuilders.appendChunk(sb, requestId, '\'', "");
        TextBuilders.appendChunk(sb, placementId, '\'', "");
        TextBuilders.appendChunk(sb, bidToken, '\'', "");
        // Unlike the quoted string fields, the numeric fields are appended raw, each followed by a
        // quote character and the next label.
        sb.append(networkFirmId);
        sb.append('\'');
        sb.append(StringDecoder.decodeString(""));
        sb.append(createTime);
        sb.append('\'');
        sb.append(StringDecoder.decodeString(""));
        sb.append(delayTime);
        sb.append('\'');
        sb.append(StringDecoder.decodeString(""));
        sb.append(requestType);
        sb.append('\'');
        sb.append(StringDecoder.decodeString(""));
        TextBuilders.appendChunk(sb, unitId, '\'', "");
        TextBuilders.appendChunk(sb, requestKey, '\'', "");
        return LogReporter.appendChars(sb, sessionId, '\'', '}');
    }
}
