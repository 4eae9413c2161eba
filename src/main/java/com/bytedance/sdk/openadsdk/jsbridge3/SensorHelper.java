/*
 * Holds shared static sensor arrays and a weakly held JsBridgeHandler, and offers a vibration
 * helper plus four listener entry points. Register, unregister, update and remove each take a
 * context, a SensorEventListener and a delay constant. All four follow the same shape: they return
 * early when the listener or context is null, then read the weak reference inside a try block. Any
 * Throwable there is logged through ErrorLogger and not rethrown.
 */
package com.bytedance.sdk.openadsdk.jsbridge3;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.os.Vibrator;

import java.lang.ref.WeakReference;

import app.strings.ReflectHelper;

public class SensorHelper {
    /**
     * Three-element vectors and one nine-element matrix; final fixes only the references, so their
     * contents are shared and writable by every caller.
     */
    public static final float[] accelerometerValues = new float[3],
            magnetometerValues = new float[3],
            rotationMatrix = new float[9],
            orientationValues = new float[3];
    /**
     * Held weakly so this static field does not keep the handler alive; it is null until
     * setListener runs, and get() may return null once the handler is collected.
     */
    public static WeakReference<JsBridgeHandler> listenerRef = null;

    /**
     * Returns early for a null context; otherwise asks the vibrator to run for the given number of
     * milliseconds.
     */
    public static void vibrate2(Context context, long duration) {
        if (context == null) return;
        Vibrator vibrator = (Vibrator) context.getSystemService(ReflectHelper.decodeString(""));

        vibrator.vibrate(duration);
    }

    public static void stubSensorRegistration(Context context, SensorEventListener listener) {
    }

    // Only looks up the registered handler; no sensor is registered here.
    public static void registerSensorListener(Context context, SensorEventListener listener, int delayConstant) {
        if (listener == null || context == null) return;
        try {
            if (listenerRef != null) {
                listenerRef.get();
            }
        } catch (Throwable t) {
            ErrorLogger.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), t);
        }
    }


    /**
     * Replaces any earlier handler; passing null stores a reference whose get() returns null.
     */
    public static void setListener(JsBridgeHandler listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public static void unregisterSensorListener(Context context, SensorEventListener listener, int delayConstant) {
        if (listener == null || context == null) return;
        try {
            if (listenerRef != null) {
                listenerRef.get();
            }
        } catch (Throwable t) {
            ErrorLogger.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), t);
        }
    }

    public static void updateSensorListener(Context context, SensorEventListener listener, int delayConstant) {
        if (listener == null || context == null) return;
        try {
            if (listenerRef != null) {
                listenerRef.get();
            }
        } catch (Throwable t) {
            ErrorLogger.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), t);
        }
    }

    public static void removeSensorListener(Context context, SensorEventListener listener, int delayConstant) {
        if (listener == null || context == null) return;
        try {
            if (listenerRef != null) {
                listenerRef.get();
            }
        } catch (Throwable t) {
            ErrorLogger.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), t);
        }
    }
}
