// Stand-in for the ad SDK's signed request builder.
package com.anythink.core.common.request2;

public class RequestBuilder {
    public static SignedRequest create(String key, String content) {
        return new SignedRequest();
    }
}
