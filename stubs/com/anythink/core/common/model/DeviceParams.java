// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.model;

public class DeviceParams extends com.anythink.core.common.cache2.DeviceParams {
    public void setContextValue(java.lang.Object a0) {
    }
    public void setEncodedValue(java.lang.Object a0) {
    }
    public void setRuntimeValue(java.lang.Object a0) {
    }
    public void setSystemValue(java.lang.Object a0) {
    }
}
