// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.handler;

public class IShackSensorChangeHandler {
    public void handleSensorData(android.hardware.SensorEvent a0) {
    }
    public void initSetting(com.anythink.basead.handler.ShakeSensorSetting a0) {
    }
    public void setListener(com.anythink.basead.handler.ATShackSensorListener a0) {
    }
}
