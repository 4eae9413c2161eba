// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk;

public class AdRequest2 {
    public java.lang.String callback;
    public boolean extraParams;
    public java.lang.String firstFlag;
    public java.lang.String resultInfo;
    public java.lang.String secondFlag;
    public java.lang.String sessionId;
    public java.lang.String sessionKey;
    public java.lang.String thirdFlag;
    public <T> T isFlagSet() {
        return null;
    }
}
