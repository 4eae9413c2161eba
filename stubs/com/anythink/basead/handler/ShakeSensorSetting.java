// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.handler;

public class ShakeSensorSetting {
    public ShakeSensorSetting(com.anythink.core.common.cache2.BaseConfig a0) {
    }
    public ShakeSensorSetting() {
    }
    public java.util.List<Integer> getShakeStrengthList() {
        return null;
    }
    public int getShakeWay() {
        return 0;
    }
}
