/*
 * Immutable value describing one call arriving over the bridge: method name, JSON payload,
 * callback id, session id, namespace, version and an extra string. Normal requests are assembled
 * through the nested Builder, whose static getters feed the private constructor, and they always
 * carry request type 1. ofError instead creates a request that holds only a callback id and a
 * caller-chosen type. isInvalid accepts only type-1 requests with a non-empty method name and
 * payload, so any request made by ofError fails it.
 */
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

import builders.BuilderHelper;
import format.FormatHelper;
import strings.StringDecoder;

public class BridgeRequest {
    public final String extra;
    public final String version;
    public final String methodName;
    public final String sessionId;
    public final String namespace;
    public final String callbackId;
    public final String payload;
    public final int requestType;

    /**
     * Leaves every field except callbackId and requestType null; only ofError reaches this
     * constructor.
     */
    private BridgeRequest(String callbackId, int type) {
        payload = null;
        this.callbackId = callbackId;
        namespace = null;
        methodName = null;
        sessionId = null;
        version = null;
        requestType = type;
        extra = null;
    }

    /**
     * Copies each builder field. requestType is fixed at 1, the only value isInvalid accepts as a
     * normal call.
     */
    private BridgeRequest(Builder builder) {
        payload = Builder.getPayload(builder);
        callbackId = Builder.getCallbackId(builder);
        namespace = Builder.getNamespace(builder);
        methodName = Builder.getMethodName(builder);
        sessionId = Builder.getSessionId(builder);
        version = Builder.getVersion(builder);
        requestType = 1;
        extra = Builder.getExtra(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * methodName and payload stay null, so isInvalid returns true for every result of this method,
     * whatever type is passed.
     */
    public static BridgeRequest ofError(String callbackId, int type) {
        return new BridgeRequest(callbackId, type);
    }

    /**
     * TextUtils.isEmpty covers both null and "". Example: type 1, method "getInfo", payload "{}"
     * is valid; the same request with payload "" or type 2 is invalid.
     */
    public static boolean isInvalid(BridgeRequest request) {
        return request == null
                || request.requestType != 1 || TextUtils.isEmpty(request.methodName) || TextUtils.isEmpty(request.payload);
    }

    @Override
    public String toString() {
        // Fields are appended in the order method name, payload, callback id, session id, and
        // namespace finishes the string; version and extra are not included.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        BuilderHelper.appendPair(builder, methodName, "");
        BuilderHelper.appendPair(builder, payload, "");
        BuilderHelper.appendPair(builder, callbackId, "");
        BuilderHelper.appendPair(builder, sessionId, "");

        return FormatHelper.appendAndBuild(builder, namespace, "");
    }

    /**
     * Fluent builder: each setter returns this so calls chain. build() may be called more than
     * once, and each call copies the current values into a new request.
     */
    public static final class Builder {
        private String payload;
        private String version;
        private String extra;
        private String namespace;
        private String sessionId;
        private String methodName;
        private String callbackId;



        private Builder() {
        }

        /**
         * The static getters take the builder explicitly so the outer class's private constructor
         * can read its private fields.
         */
        public static String getVersion(Builder builder) {
            return builder.version;
        }

        public static String getSessionId(Builder builder) {
            return builder.sessionId;
        }

        public static String getPayload(Builder builder) {
            return builder.payload;
        }

        public static String getNamespace(Builder builder) {
            return builder.namespace;
        }

        public static String getMethodName(Builder builder) {
            return builder.methodName;
        }

        public static String getCallbackId(Builder builder) {
            return builder.callbackId;
        }

        public static String getExtra(Builder builder) {
            return builder.extra;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setPayload(String payload) {
            this.payload = payload;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setMethodName(String methodName) {
            this.methodName = methodName;
            return this;
        }

        public Builder setCallbackId(String callbackId) {
            this.callbackId = callbackId;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public BridgeRequest build() {
            return new BridgeRequest(this);
        }
    }


}
