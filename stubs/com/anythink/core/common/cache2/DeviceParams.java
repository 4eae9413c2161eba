// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class DeviceParams {
    public <T> T getFirstParam() {
        return null;
    }
    public <T> T getFourthParam() {
        return null;
    }
    public java.lang.String getPrimaryValue() {
        return null;
    }
    public <T> T getSecondParam() {
        return null;
    }
    public java.lang.String getSecondaryValue() {
        return null;
    }
    public int getState() {
        return 0;
    }
    public <T> T getThirdParam() {
        return null;
    }
}
