/*
 * Turns accelerometer events into shake callbacks. Each event's axes are negated and compared with
 * the previous reading. If any axis moved by more than threshold, onShake fires, at most once per
 * intervalMillis. Subclasses supply onShake, and the latest reading is stored after every event
 * whether or not it fired.
 */
package com.anythink.core.express.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import strings.StringDecoder;

public abstract class ShakeDetector implements SensorEventListener {
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_SHAKING = 2;
    private int intervalMillis;
    public long lastShakeTime;
    public float lastX;
    public float lastY;
    public float lastZ;
    private int threshold;

    public abstract void onShake();

    /**
     * For an accelerometer, threshold is in m/s²; intervalMillis is the minimum gap between two
     * onShake calls.
     */
    public ShakeDetector(int threshold, int intervalMillis) {
        lastX = 0.0f;
        lastY = 0.0f;
        lastZ = 0.0f;
        lastShakeTime = 0L;
        this.threshold = threshold;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float x = -sensorEvent.values[0];
        float y = -sensorEvent.values[1];
        float z = -sensorEvent.values[2];

        String.format(StringDecoder.decodeString(""), Integer.valueOf((int) x), Integer.valueOf((int) y), Integer.valueOf((int) z));
        float previousX = this.lastX;
        // An axis whose stored value is exactly 0 is not compared, so the first event after
        // construction cannot fire. For example, with threshold 10, lastX 2 and x 13, the
        // difference 11 exceeds it and the interval check runs.
        if (previousX != 0.0f && Math.abs(x - previousX) > threshold) {
            // movement on the X axis is large enough, go on to the interval check
        } else {
            float previousY = this.lastY;
            if (previousY == 0.0f || !(Math.abs(y - previousY) > threshold)) {
                float previousZ = this.lastZ;
                if (previousZ == 0.0f || !(Math.abs(z - previousZ) > threshold)) {
                    this.lastX = x;
                    this.lastY = y;
                    this.lastZ = z;
                    return;
                }
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        // With intervalMillis 1000 and a shake at time 5000, a further shake before time 6001 is
        // ignored, but the stored reading is still updated below.
        if (currentTimeMillis - this.lastShakeTime > this.intervalMillis) {
            this.lastShakeTime = currentTimeMillis;
            onShake();
        }
        this.lastX = x;
        this.lastY = y;
        this.lastZ = z;
    }
}
