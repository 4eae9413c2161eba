// Stand-in for the IronSource SDK's bidding token message.
package com.ironsource.sdk.messaging;

import java.util.Map;

public class SdkMessage {
    private final String name;
    private final String code;
    private final Map<String, Object> params;
    private final long timestamp;
    private final String token;

    public SdkMessage(String name, String code, Map<String, Object> params, long timestamp, String token) {
        this.name = name;
        this.code = code;
        this.params = params;
        this.timestamp = timestamp;
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }
}
