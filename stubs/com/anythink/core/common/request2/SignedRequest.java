// Stand-in for the ad SDK's request signature: signs nothing.
package com.anythink.core.common.request2;

public class SignedRequest {
    public void sign() {
    }

    public String getValue() {
        return "";
    }
}
