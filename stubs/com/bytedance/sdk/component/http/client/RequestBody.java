// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.http.client;

public class RequestBody {
    public static RequestBody create(MediaType p0, String p1) {
        return null;
    }
}
