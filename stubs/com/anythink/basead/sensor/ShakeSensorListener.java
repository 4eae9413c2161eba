// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.sensor;

public class ShakeSensorListener implements android.hardware.SensorEventListener {
    public void onAccuracyChanged(android.hardware.Sensor a0, int a1) {
    }
    public void onSensorChanged(android.hardware.SensorEvent a0) {
    }
    public boolean onSensorEvent(android.hardware.SensorEvent a0) {
        return false;
    }
}
