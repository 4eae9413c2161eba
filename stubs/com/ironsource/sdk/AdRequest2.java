// Stand-in for the IronSource SDK's ad request: its session, flags, result info and extra parameters.
package com.ironsource.sdk;

import com.ironsource.sdk.callbacks.RequestCallback;

import java.util.Map;

public class AdRequest2 {
    public String sessionId;
    public String sessionKey;
    public RequestCallback callback;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public ResultInfo resultInfo;
    public Map<String, String> extraParams;
    private boolean flag;

    public boolean isFlagSet() {
        return flag;
    }

    public static class ResultInfo {
        public int primary;
        public int secondary;
        public String text;
    }
}
