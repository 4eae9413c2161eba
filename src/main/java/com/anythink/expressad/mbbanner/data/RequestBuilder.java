/*
 * Assembles a parameter string from device and session fields. Fields are filled through private
 * chained setters on an instance from create(). build() appends a decoded key marker plus the
 * value for each non-empty string field, orientation when it is non-zero and a flag marker when
 * debug mode is on. The device block from DeviceInfo2.reserved() is always appended between two
 * decoded markers, and extra comes last. All members except the three constants are private, so
 * instances are only built and used inside the class.
 */
package com.anythink.expressad.mbbanner.data;

import android.text.TextUtils;

import app.strings.StringDecoder;
import app.text.CommonUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.foundation.util.DeviceInfo2;

public final class RequestBuilder {
    /**
     * The separator, suffix and prefix constants are decoded once, when the class is initialised.
     */
    public static final String PARAM_SEPARATOR = StringDecoder.decodeString(
            "");
    public static final String PARAM_SUFFIX = StringDecoder.decodeString("");
    public static final String PARAM_PREFIX = StringDecoder.decodeString("");

    private String sessionId;
    private String deviceId;
    private String networkType;
    private String osVersion;
    private String countryCode;
    private String language;
    private int orientation;
    private boolean debugMode;
    private String appVersion;
    private String extra;

    /**
     * Private; instances come only from create().
     */
    private RequestBuilder() {
    }

    private static RequestBuilder create() {
        return new RequestBuilder();
    }

    /**
     * Each setter returns this so calls can be chained on the instance from create().
     */
    private RequestBuilder setOrientation(int i) {
        this.orientation = i;
        return this;
    }

    private RequestBuilder setExtra(String str) {
        this.extra = str;
        return this;
    }

    private RequestBuilder setDebugMode(boolean z) {
        this.debugMode = z;
        return this;
    }

    private RequestBuilder setSessionId(String str) {
        this.sessionId = str;
        return this;
    }

    private String getExtra() {
        return extra;
    }

    private RequestBuilder setAppVersion(String str) {
        this.appVersion = str;
        return this;
    }

    private String getSessionId() {
        return sessionId;
    }

    private RequestBuilder setDeviceId(String str) {
        this.deviceId = str;
        return this;
    }

    private String getAppVersion() {
        return appVersion;
    }

    private RequestBuilder setNetworkType(String str) {
        this.networkType = str;
        return this;
    }

    private String getDeviceId() {
        return deviceId;
    }

    private RequestBuilder setOsVersion(String str) {
        this.osVersion = str;
        return this;
    }

    private String getNetworkType() {
        return networkType;
    }

    private RequestBuilder setCountryCode(String str) {
        this.countryCode = str;
        return this;
    }

    private String getOsVersion() {
        return osVersion;
    }

    private RequestBuilder setLanguage(String str) {
        this.language = str;
        return this;
    }

    private String getCountryCode() {
        return countryCode;
    }

    private String getLanguage() {
        return language;
    }

    private int getOrientation() {
        return orientation;
    }

    private String build() {
        // Fields are emitted in a fixed order: session id, device id, network type, OS version,
        // country code, language, orientation, debug flag, device block, extra; TextUtils.isEmpty
        // skips null and empty strings alike.
        StringBuilder reqParams = new StringBuilder();

        // sessionId
        if (!TextUtils.isEmpty(sessionId)) {
            reqParams.append(StringDecoder.decodeString(""));
            CommonUtils.appendPair(reqParams, sessionId, "");
        }

        // deviceId
        if (!TextUtils.isEmpty(deviceId)) {
            reqParams.append(StringDecoder.decodeString(""));
            CommonUtils.appendPair(reqParams, deviceId, "");
        }

        // networkType
        if (!TextUtils.isEmpty(networkType)) {
            reqParams.append(StringDecoder.decodeString(""));
            CommonUtils.appendPair(reqParams, networkType, "");
        }

        // osVersion
        if (!TextUtils.isEmpty(osVersion)) {
            reqParams.append(StringDecoder.decodeString(""));
            CommonUtils.appendPair(reqParams, osVersion, "");
        }

        // countryCode
        if (!TextUtils.isEmpty(countryCode)) {
            reqParams.append(StringDecoder.decodeString(""));
            CommonUtils.appendPair(reqParams, countryCode, "");
        }

        // language
        if (!TextUtils.isEmpty(language)) {
            reqParams.append(StringDecoder.decodeString(""));
            CommonUtils.appendPair(reqParams, language, "");
        }

        // orientation
        if (orientation != 0) {
            // Orientation 0 is treated as unset and left out; any other value, negatives included,
            // goes through CommonUtils.appendIntWithText.
            reqParams.append(StringDecoder.decodeString(""));
            CommonUtils.appendIntWithText(reqParams, orientation, "");
        }

        // debugMode
        if (debugMode) {
            // The debug flag adds only a marker, with no value after it.
            reqParams.append(StringDecoder.decodeString(""));
        }

        // Unlike the optional fields, the device block is appended on every call, even when every
        // field is unset.
        reqParams.append(StringDecoder.decodeString(""));
        SdkCore.getInstance().getAppContext();
        reqParams.append(DeviceInfo2.reserved());
        reqParams.append(StringDecoder.decodeString(""));

        // extra
        if (!TextUtils.isEmpty(extra)) {
            reqParams.append(StringDecoder.decodeString(""));
            // extra is appended as-is after its marker, without going through appendPair.
            reqParams.append(extra);
        }

        return reqParams.toString();
    }
}
