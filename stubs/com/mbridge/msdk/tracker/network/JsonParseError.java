// Stand-in for the ad SDK's JSON parse network error (class not in the sources).
package com.mbridge.msdk.tracker.network;

public class JsonParseError extends NetworkError {
    public JsonParseError(org.json.JSONException cause) {
        super(0, cause.getMessage(), cause);
    }
}
