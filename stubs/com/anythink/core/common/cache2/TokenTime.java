// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class TokenTime {
    public TokenTime(java.lang.String a0, long a1) {
    }
    public TokenTime() {
    }
    public java.lang.String getContent() {
        return null;
    }
    public <T> T getTag() {
        return null;
    }
}
