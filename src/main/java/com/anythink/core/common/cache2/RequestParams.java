/*
 * Carries the identifiers and payload of one ad-source request and the response to it: app,
 * placement, ad-source and request ids, ad type, two object maps and an extra JSON going out, then
 * status code, headers and JSON body filled in after the call. The two constructors fill different
 * fields: the four-string one sets requestId and leaves adType, the maps and extraJson null, while
 * the seven-argument one sets adType and the maps and leaves requestId null. The request fields
 * have only private setters, so they stay fixed after construction; only the response fields can
 * be set from outside.
 */
package com.anythink.core.common.cache2;

import app.log.TextBuilders;

import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;
import app.text.CommonUtils;

public class RequestParams {

    private String appId;
    private String placementId;
    private String adSourceId;
    private String requestId;
    private String adType;
    private Map<String, Object> extraMap;
    private Map<String, Object> localMap;
    private Map<String, String> headers;

    private JSONObject extraJson;
    private JSONObject responseBody;
    /**
     * Stays 0 until setStatusCode is called.
     */
    private int statusCode;

    /**
     * Here the fourth string becomes requestId, while in the other constructor that position
     * becomes adType.
     */
    public RequestParams(String str, String str2, String str3, String str4) {
        this.extraJson = null;
        this.appId = str;
        this.placementId = str2;
        this.adSourceId = str3;
        this.requestId = str4;
    }

    /**
     * requestId is not set by this constructor, so getRequestId returns null.
     */
    public RequestParams(String str, String str2, String str3, String str4, Map<String, Object> map, Map<String, Object> map2, JSONObject jSONObject) {
        this.appId = str;
        this.placementId = str2;
        this.adSourceId = str3;
        this.adType = str4;
        this.extraMap = map;
        this.localMap = map2;
        this.extraJson = jSONObject;
    }

    private void setAppId(String str) {
        this.appId = str;
    }

    private void setPlacementId(String str) {
        this.placementId = str;
    }

    private void setExtraMap(Map<String, Object> map) {
        this.extraMap = map;
    }

    private void setAdSourceId(String str) {
        this.adSourceId = str;
    }

    private void setLocalMap(Map<String, Object> map) {
        this.localMap = map;
    }

    private void setAdType(String str) {
        this.adType = str;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final String getAdSourceId() {
        return this.adSourceId;
    }

    public final String getAdType() {
        return this.adType;
    }

    public final Map<String, Object> getExtraMap() {
        return this.extraMap;
    }

    public final Map<String, Object> getLocalMap() {
        return this.localMap;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final JSONObject getExtraJson() {
        return this.extraJson;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final JSONObject getResponseBody() {
        return this.responseBody;
    }

    public final void setStatusCode(int i) {
        this.statusCode = i;
    }

    public final void setHeaders(Map<String, String> map) {
        this.headers = map;
    }

    public final void setResponseBody(JSONObject jSONObject) {
        this.responseBody = jSONObject;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));

        TextBuilders.appendChunk(sb, this.appId, '\'', "");
        TextBuilders.appendChunk(sb, this.placementId, '\'', "");
        TextBuilders.appendChunk(sb,  this.adSourceId, '\'', "");
        TextBuilders.appendChunk(sb,  this.adType, '\'', "");
        CommonUtils.appendIntWithText(sb, this.statusCode, "");
        return sb.append(this.extraMap).append(ReflectHelper.decodeString("")).append(this.localMap).append(ReflectHelper.decodeString("")).append(this.headers).append('}').toString();
    }

}
