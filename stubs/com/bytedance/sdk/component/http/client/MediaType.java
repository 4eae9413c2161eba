// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.http.client;

public class MediaType {
    public static MediaType parse(String p0) {
        return null;
    }
}
