/*
 * Keeps one lazily created, app-wide hub that gets the system SensorManager and default
 * accelerometer through the SDK's application context. Listeners register and unregister with it
 * for accelerometer events at UI rate. The hub also stores the latest reading array behind
 * synchronized accessors. Setup and registration errors are swallowed, so hasAccelerometer is how
 * callers learn whether a sensor was found.
 */
package com.anythink.core.express.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.anythink.core.common.config.SdkCore;

import strings.StringDecoder;

public class SensorHub {
    private final String tag = "";
    private SensorManager sensorManager;
    private float[] lastValues;
    private static volatile SensorHub instance = null;
    public Sensor accelerometer;

    /**
     * Double-checked locking: because the field is volatile, an instance built inside the
     * synchronized block is visible to other threads, and later calls skip the lock.
     */
    public static SensorHub getInstance() {
        if (null == instance) {
            synchronized (SensorHub.class) {
                if (null == instance) {
                    instance = new SensorHub();
                }
            }
        }
        return instance;
    }

    private SensorHub() {
        Context context = SdkCore.getInstance().getAppContext();
        // Without an app context both fields stay null, yet the instance is still cached, so every
        // later getInstance returns a hub with no sensor.
        if (context != null) {
            try {
                if (sensorManager == null) {
                    sensorManager = (SensorManager) context.getSystemService(StringDecoder.decodeString(""));
                }
                if (accelerometer == null) {
                    accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                }
            } catch (Throwable th) {

            }
        }
    }

    public final void registerListener(SensorEventListener sensorEventListener) {
        try {
            // If the constructor found no SensorManager, this call throws NullPointerException,
            // which the catch swallows, leaving the listener unregistered.
            sensorManager.registerListener(sensorEventListener, SensorHub.this.accelerometer, SensorManager.SENSOR_DELAY_UI);
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            sensorEventListener.hashCode();
        } catch (Throwable th) {

        }
    }

    public final void unregisterListener(SensorEventListener sensorEventListener) {
        // This overload removes the listener from every sensor it was registered for, not only the
        // accelerometer.
        if (sensorManager != null) {
            try {
                sensorManager.unregisterListener(sensorEventListener);
                StringDecoder.decodeString("");
                sensorEventListener.hashCode();
            } catch (Throwable th) {

            }
        }
    }

    public final boolean hasAccelerometer() {
        return accelerometer != null;
    }

    /**
     * The stored array itself is returned, not a copy, so callers share it with whoever set it.
     */
    public final synchronized float[] getLastValues() {
        return lastValues;
    }

    public final synchronized void setLastValues(float[] values) {
        lastValues = values;
    }
}
