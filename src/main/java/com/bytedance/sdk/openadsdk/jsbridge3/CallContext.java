/*
 * Maps API names from the JavaScript side to JsHandler callbacks that read state from, or send
 * commands to, a Renderer held only weakly, and streams device motion readings back to that
 * renderer as events. A caller passes an API name and JSON arguments to dispatch, which finds the
 * handler in the table filled once during construction and returns its JSON reply. Most replies
 * carry a code of 1 when the work was done and -1 when the renderer was gone or the call threw.
 * Four SensorEventListener fields turn motion readings into three-value JSON payloads for
 * Renderer.sendEvent, and handlers pass these listeners to SensorHelper with a rate read from the
 * arguments. The orientation path keeps its latest readings in static buffers inside SensorHelper,
 * so those values persist between callbacks.
 */
package com.bytedance.sdk.openadsdk.jsbridge3;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * No synchronisation is used: the handler table is a plain HashMap filled during construction.
 * Sensor callbacks and handlers each re-read the weak renderer reference, so any of them may find
 * it cleared and must cope with null.
 */
public class CallContext {


    /**
     * Contract for one bridge API: it receives the caller's JSON arguments, which may be null, and
     * returns the JSON reply. Anything it throws is caught by dispatch, which logs it and answers
     * null instead.
     */
    public interface JsHandler {
        JSONObject handle(JSONObject args) throws Throwable;
    }

    
    /**
     * Held strongly for the sensor and vibration calls made through SensorHelper. It is taken from
     * the renderer once in the constructor, so it stays reachable here even after the renderer
     * itself has been collected.
     */
    private Context context;
    /**
     * Weak so this object does not keep the renderer alive. Every handler and listener calls
     * getBridge on each use rather than caching the referent.
     */
    private WeakReference<Renderer> bridgeRef;

    
    /**
     * Maps an API name to its handler. Keys are decoded strings, and because HashMap.put replaces
     * existing entries, two registrations that decode to the same name leave only the later
     * handler. Iteration order is unspecified, which shows in the name list one handler returns.
     */
    private Map<String, JsHandler> handlers = new HashMap<>();

    
    /**
     * Forwards raw accelerometer readings, which Android gives in m/s² with gravity included, as
     * an event with three fields. Readings from any other sensor type are dropped, and so is every
     * reading that arrives after the renderer is gone.
     */
    private SensorEventListener accelerometerListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;
            Renderer bridge = getBridge();
            if (bridge == null) return;
            // For this sensor type, values holds x, y and z in that order. For example, a phone
            // lying flat reports roughly 0, 0, 9.81, and those numbers are sent unchanged.
            float x = event.values[0], y = event.values[1], z = event.values[2];
            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decodeString(""), x);
                data.put(StringDecoder.decodeString(""), y);
                data.put(StringDecoder.decodeString(""), z);
                // JSON and send failures are swallowed, so no exception from building or sending
                // the event propagates out of the SensorManager callback.
                bridge.sendEvent(StringDecoder.decodeString(""), data);
            } catch (Throwable ignored) {}
        }
        // Accuracy changes are not reported to the renderer.
        @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    };

    /**
     * Forwards gyroscope angular speed, converting each axis before sending. Readings from other
     * sensor types, and readings that arrive after the renderer is gone, are dropped.
     */
    private SensorEventListener gyroListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() != Sensor.TYPE_GYROSCOPE) return;
            Renderer bridge = getBridge();
            if (bridge == null) return;
            // 弧度转角度
            float x = (float) Math.toDegrees(event.values[0]);
            float y = (float) Math.toDegrees(event.values[1]);
            float z = (float) Math.toDegrees(event.values[2]);
            // Example: a turn of 1.5708 rad/s about the z axis reaches the renderer as about 90.0
            // in the third field.
            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decodeString(""), x);
                data.put(StringDecoder.decodeString(""), y);
                data.put(StringDecoder.decodeString(""), z);
                bridge.sendEvent(StringDecoder.decodeString(""), data);
            } catch (Throwable ignored) {}
        }
        @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    };

    /**
     * Forwards linear acceleration, which Android reports with gravity removed. A device at rest
     * therefore sends values near 0, 0, 0, instead of the roughly 9.81 on one axis seen by the
     * accelerometer listener.
     */
    private SensorEventListener linearAccelListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() != Sensor.TYPE_LINEAR_ACCELERATION) return;
            Renderer bridge = getBridge();
            if (bridge == null) return;
            // Passed through unscaled, in m/s².
            float x = event.values[0], y = event.values[1], z = event.values[2];
            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decodeString(""), x);
                data.put(StringDecoder.decodeString(""), y);
                data.put(StringDecoder.decodeString(""), z);
                bridge.sendEvent(StringDecoder.decodeString(""), data);
            } catch (Throwable ignored) {}
        }
        @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    };

    // Combines accelerometer and magnetic field readings into an orientation
    private SensorEventListener orientationListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Listens to two sensors. An accelerometer callback refreshes the gravity buffer, a
            // magnetic-field callback refreshes the geomagnetic buffer, and either kind of
            // callback recomputes orientation from the latest reading of both.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // The copy length is the shared buffer's length, not the event's, so the buffer
                // size bounds the copy. The buffers live in SensorHelper and keep the last reading
                // between callbacks.
                System.arraycopy(event.values, 0, SensorHelper.accelerometerValues, 0, SensorHelper.accelerometerValues.length);
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, SensorHelper.magnetometerValues, 0, SensorHelper.magnetometerValues.length);
            }
            float[] rotationMatrix = SensorHelper.rotationMatrix;
            // The matrix is rebuilt from the latest pair each time either sensor fires, so the
            // event rate is roughly the sum of both sensors' rates. Until both sensors have
            // reported, one buffer still holds whatever SensorHelper started it with.
            SensorManager.getRotationMatrix(rotationMatrix, null, SensorHelper.accelerometerValues, SensorHelper.magnetometerValues);
            float[] orientation = SensorHelper.orientationValues;
            // getOrientation fills azimuth, pitch and roll in radians, in that order, and these
            // become x, y and z. Unlike the gyroscope listener, nothing is converted to degrees,
            // so a device pointing east sends an azimuth near 1.57.
            SensorManager.getOrientation(rotationMatrix, orientation);
            // The renderer check comes after the computation, so the shared buffers and the matrix
            // are updated even when the renderer is gone.
            Renderer bridge = getBridge();
            if (bridge == null) return;
            float x = orientation[0], y = orientation[1], z = orientation[2];
            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decodeString(""), x);
                data.put(StringDecoder.decodeString(""), y);
                data.put(StringDecoder.decodeString(""), z);
                bridge.sendEvent(StringDecoder.decodeString(""), data);
            } catch (Throwable ignored) {}
        }
        // Accuracy changes are ignored here as well.
        @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    };

    /**
     * Requires a non-null renderer, since getContext is called on it first. Field initializers
     * have already created the map and the four listeners when this body runs, so registerHandlers
     * can store handlers that refer to them.
     */
    public CallContext(Renderer bridge) {
        this.context = bridge.getContext();
        this.bridgeRef = new WeakReference<>(bridge);
        registerHandlers();
    }

    /**
     * Returns null once the renderer has been garbage-collected, and callers treat that as the -1
     * case.
     */
    private Renderer getBridge() {
        return bridgeRef == null ? null : bridgeRef.get();
    }

    /**
     * Resolves the renderer's JsBridgeHandler afresh on each call. It returns null when the
     * renderer is gone or supplies no handler, and several handlers below base their reply only on
     * whether this is null.
     */
    private JsBridgeHandler getCallback() {
        Renderer bridge = getBridge();
        return bridge == null ? null : bridge.getJsBridgeHandler();
    }

    /**
     * Returns the map's live key view rather than a copy. It lists every registered API name in
     * HashMap order and reflects any later change to the map.
     */
    public Set<String> getHandlerNames() {
        return handlers.keySet();
    }

    /**
     * A matching handler's reply is returned as is, which may be a renderer-supplied object with a
     * code added. An unknown or null name yields a new object with code -1. Any Throwable from the
     * handler is logged and turns into a null reply, so callers must handle null.
     */
    public JSONObject dispatch(String apiName, JSONObject args) {
        try {
            JsHandler handler = handlers.get(apiName);
            if (handler != null) return handler.handle(args);
            JSONObject result = new JSONObject();
            result.put(StringDecoder.decodeString(""), -1);
            return result;
        } catch (Throwable e) {
            ErrorLogger.log(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
            return null;
        }
    }

    /**
     * Each entry is an anonymous JsHandler that reaches the renderer through getBridge at call
     * time, not at registration. A handler therefore answers for the renderer's whole lifetime and
     * reports -1 once the renderer has been collected.
     */
    private void registerHandlers() {
        
        // Returns the renderer's device info object with code 1 written into it. It returns a new
        // object with -1 when either the renderer or its device info is missing.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                if (bridge == null) {
                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                JSONObject device = bridge.getDeviceInfo();
                if (device != null) {
                    device.put(StringDecoder.decodeString(""), 1);
                    return device;
                } else {
                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
            }
        });

        // Describes the bridge: code 1, two fixed string fields, and an array of every registered
        // API name, including this handler's own. If the renderer is alive, it adds app, version,
        // device and OS fields, then copies each meta entry in. A meta key equal to an earlier key
        // overwrites that key.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                result.put(StringDecoder.decodeString(""), 1);
                result.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
                result.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
                JSONArray events = new JSONArray();
                // The order follows HashMap iteration, not registration order, so callers should
                // treat the array as a set.
                for (String event : getHandlerNames()) {
                    events.put(event);
                }
                result.put(StringDecoder.decodeString(""), events);
                Renderer bridge = getBridge();
                if (bridge != null) {
                    result.put(StringDecoder.decodeString(""), bridge.getAppName());
                    result.put(StringDecoder.decodeString(""), bridge.getAppVersion());
                    result.put(StringDecoder.decodeString(""), bridge.getSdkVersion());
                    result.put(StringDecoder.decodeString(""), bridge.getDeviceId());
                    result.put(StringDecoder.decodeString(""), bridge.getOsVersion());
                    // getMeta must not return null here: iterating a null map throws, and dispatch
                    // would turn the whole reply into null.
                    Map<String, String> meta = bridge.getMeta();
                    for (String key : meta.keySet()) {
                        result.put(key, meta.get(key));
                    }
                }
                return result;
            }
        });

        // Returns a fixed reply: code 1 and three constant string fields. Neither args nor the
        // renderer is consulted, so it answers the same way even after the renderer is gone.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                result.put(StringDecoder.decodeString(""), 1);
                result.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
                result.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
                result.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
                return result;
            }
        });

        // Answers 1 when the renderer and its JsBridgeHandler are both reachable and -1 otherwise.
        // The callback itself is not invoked, and args are ignored.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JsBridgeHandler callback = getCallback();
                JSONObject result = new JSONObject();
                if (callback == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Same reachability check as the handler above, under its own name. It also leaves args
        // and the callback untouched.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JsBridgeHandler callback = getCallback();
                JSONObject result = new JSONObject();
                if (callback == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Reports the renderer's view state alongside code 1. Android's JSONObject.put drops the
        // key when the value is null, so a null state shows up as a missing field.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                if (bridge == null) {
                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                JSONObject result = new JSONObject();
                result.put(StringDecoder.decodeString(""), 1);
                result.put(StringDecoder.decodeString(""), bridge.getViewState());
                return result;
            }
        });

        // Same shape as the view-state handler, but reads getPlayState.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                if (bridge == null) {
                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                JSONObject result = new JSONObject();
                result.put(StringDecoder.decodeString(""), 1);
                result.put(StringDecoder.decodeString(""), bridge.getPlayState());
                return result;
            }
        });

        // Writes code 1 into the frame info object the renderer returns and hands that object
        // back. If getFrameInfo returned null, the put would throw and dispatch would answer null.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                if (bridge == null) {
                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                JSONObject frame = bridge.getFrameInfo();
                frame.put(StringDecoder.decodeString(""), 1);
                return frame;
            }
        });

        
        // Passes the accelerometer listener to SensorHelper.registerSensorListener with a rate
        // taken from args. Null args, a missing rate or a non-numeric rate all fall back to
        // SENSOR_DELAY_UI. Errors are logged and answered as code -1 with the exception text,
        // rather than reaching dispatch.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    // optInt also coerces numeric strings, so a string "0" gives 0, which is
                    // SENSOR_DELAY_FASTEST. The value is passed on as given, with no range check.
                    int interval = args == null ? SensorManager.SENSOR_DELAY_UI :
                            args.optInt(StringDecoder.decodeString(""), SensorManager.SENSOR_DELAY_UI);
                    SensorHelper.registerSensorListener(context, accelerometerListener, interval);
                    result.put(StringDecoder.decodeString(""), 1);
                    return result;
                } catch (Throwable e) {
                    ErrorLogger.log(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
                    result.put(StringDecoder.decodeString(""), -1);
                    result.put(StringDecoder.decodeString(""), e.toString());
                    return result;
                }
            }
        });

        // Passes the accelerometer listener to SensorHelper.stubSensorRegistration without a rate.
        // The reply is code 1 on success, or -1 plus the exception text on failure.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.stubSensorRegistration(context, accelerometerListener);
                    result.put(StringDecoder.decodeString(""), 1);
                    return result;
                } catch (Throwable e) {
                    ErrorLogger.log(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
                    result.put(StringDecoder.decodeString(""), -1);
                    result.put(StringDecoder.decodeString(""), e.toString());
                    return result;
                }
            }
        });

        
        // Reads a rate the same way as the accelerometer handler and passes it, with the gyroscope
        // listener, to SensorHelper.removeSensorListener. The reply shows only whether that call
        // threw.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int interval = args == null ? SensorManager.SENSOR_DELAY_UI :
                            args.optInt(StringDecoder.decodeString(""), SensorManager.SENSOR_DELAY_UI);
                    SensorHelper.removeSensorListener(context, gyroListener, interval);
                    result.put(StringDecoder.decodeString(""), 1);
                    return result;
                } catch (Throwable e) {
                    ErrorLogger.log(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
                    result.put(StringDecoder.decodeString(""), -1);
                    result.put(StringDecoder.decodeString(""), e.toString());
                    return result;
                }
            }
        });

        // Passes the gyroscope listener alone to SensorHelper.stubSensorRegistration and replies
        // 1, or -1 with the exception text.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.stubSensorRegistration(context, gyroListener);
                    result.put(StringDecoder.decodeString(""), 1);
                    return result;
                } catch (Throwable e) {
                    ErrorLogger.log(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
                    result.put(StringDecoder.decodeString(""), -1);
                    result.put(StringDecoder.decodeString(""), e.toString());
                    return result;
                }
            }
        });

        // Parses the rate as above, then passes the linear-acceleration listener and the rate to
        // SensorHelper.unregisterSensorListener. Any Throwable becomes code -1 plus its text.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int interval = args == null ? SensorManager.SENSOR_DELAY_UI :
                            args.optInt(StringDecoder.decodeString(""), SensorManager.SENSOR_DELAY_UI);
                    SensorHelper.unregisterSensorListener(context, linearAccelListener, interval);
                    result.put(StringDecoder.decodeString(""), 1);
                    return result;
                } catch (Throwable e) {
                    ErrorLogger.log(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
                    result.put(StringDecoder.decodeString(""), -1);
                    result.put(StringDecoder.decodeString(""), e.toString());
                    return result;
                }
            }
        });

        // Passes the linear-acceleration listener to SensorHelper.stubSensorRegistration, using
        // the same 1 or -1 reply scheme.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.stubSensorRegistration(context, linearAccelListener);
                    result.put(StringDecoder.decodeString(""), 1);
                    return result;
                } catch (Throwable e) {
                    ErrorLogger.log(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
                    result.put(StringDecoder.decodeString(""), -1);
                    result.put(StringDecoder.decodeString(""), e.toString());
                    return result;
                }
            }
        });

        // Parses the rate as above and passes the orientation listener to
        // SensorHelper.updateSensorListener. That listener's output changes only when
        // accelerometer or magnetic-field events reach it, since those are the only types that
        // update its buffers.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int interval = args == null ? SensorManager.SENSOR_DELAY_UI :
                            args.optInt(StringDecoder.decodeString(""), SensorManager.SENSOR_DELAY_UI);
                    SensorHelper.updateSensorListener(context, orientationListener, interval);
                    result.put(StringDecoder.decodeString(""), 1);
                    return result;
                } catch (Throwable e) {
                    ErrorLogger.log(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
                    result.put(StringDecoder.decodeString(""), -1);
                    result.put(StringDecoder.decodeString(""), e.toString());
                    return result;
                }
            }
        });

        // Passes the orientation listener to SensorHelper.stubSensorRegistration. The shared
        // orientation buffers are not reset here, so their last readings remain in place.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.stubSensorRegistration(context, orientationListener);
                    result.put(StringDecoder.decodeString(""), 1);
                    return result;
                } catch (Throwable e) {
                    ErrorLogger.log(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
                    result.put(StringDecoder.decodeString(""), -1);
                    result.put(StringDecoder.decodeString(""), e.toString());
                    return result;
                }
            }
        });

        // Vibrates for 300 ms through SensorHelper.vibrate2, twice the 150 ms of the next handler.
        // The renderer is not checked, so only a thrown error yields -1.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.vibrate2(context, 300L);
                    result.put(StringDecoder.decodeString(""), 1);
                    return result;
                } catch (Throwable e) {
                    ErrorLogger.log(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
                    result.put(StringDecoder.decodeString(""), -1);
                    result.put(StringDecoder.decodeString(""), e.toString());
                    return result;
                }
            }
        });

        // Requests a shorter 150 ms vibration, with the same 1 or -1 reply as the handler above.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.vibrate2(context, 150L);
                    result.put(StringDecoder.decodeString(""), 1);
                    return result;
                } catch (Throwable e) {
                    ErrorLogger.log(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
                    result.put(StringDecoder.decodeString(""), -1);
                    result.put(StringDecoder.decodeString(""), e.toString());
                    return result;
                }
            }
        });

        
        // Returns the renderer's ad info object with code 1 written into it, or -1 only when the
        // renderer is gone. A null ad info makes the put throw, and dispatch then answers null.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge != null) {
                    JSONObject info = bridge.getAdInfo();
                    info.put(StringDecoder.decodeString(""), 1);
                    return info;
                }
                result.put(StringDecoder.decodeString(""), -1);
                return result;
            }
        });

        // Asks the renderer to close and replies 1. The table and the listeners stay as they are,
        // so later calls still dispatch and return -1 once the renderer is collected.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge != null) {
                    bridge.close();
                    result.put(StringDecoder.decodeString(""), 1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), -1);
                return result;
            }
        });

        // Returns an empty object with no code at all, whatever the arguments and the renderer's
        // state.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                return new JSONObject();
            }
        });

        // Needs both a live renderer and non-null args. The method name falls back to null when
        // absent, the parameter object is null when absent or not an object, and both go to
        // invokeMethod as they are.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge != null && args != null) {
                    bridge.invokeMethod(
                            args.optString(StringDecoder.decodeString(""), null),
                            args.optJSONObject(StringDecoder.decodeString(""))
                    );
                    result.put(StringDecoder.decodeString(""), 1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), -1);
                return result;
            }
        });

        // Checks only that the renderer is still reachable, replying 1 if so and -1 if not. Args
        // are ignored.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Same reachability-only reply as the handler above.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Another reachability-only entry, again ignoring args.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });
        // Returns the renderer's render data with code 1 added. As with the other pass-through
        // handlers, the reply is the object getRenderData produced, not a new one.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                JSONObject rd = bridge.getRenderData();
                rd.put(StringDecoder.decodeString(""), 1);
                return rd;
            }
        });

        // Calls skip on the renderer and replies 1. The reply does not say whether skipping had
        // any effect.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                bridge.skip();
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Forwards the full args, possibly null, to onClick and replies 1 once that returns.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                bridge.onClick(args);
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Returns the renderer's display info with code 1 added. A null from getDisplayInfo would
        // make dispatch answer null.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                JSONObject dp = bridge.getDisplayInfo();
                dp.put(StringDecoder.decodeString(""), 1);
                return dp;
            }
        });

        // Returns the renderer's area object with code 1 added, following the same pattern as the
        // display-info handler.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                JSONObject area = bridge.getArea();
                area.put(StringDecoder.decodeString(""), 1);
                return area;
            }
        });

        // Chooses the code from the end-state object itself. isNull is true when the checked key
        // is absent or holds JSON null, which gives -1, and any other value gives 1. The same
        // object is returned in both cases.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                JSONObject eState = bridge.getEndState();
                // For example, an end state of {} gets -1, while one whose checked key holds 0 or
                // false gets 1, since only absence or JSON null counts.
                if (eState.isNull(StringDecoder.decodeString(""))) {
                    eState.put(StringDecoder.decodeString(""), -1);
                } else {
                    eState.put(StringDecoder.decodeString(""), 1);
                }
                return eState;
            }
        });

        // Reachability check only: 1 while the renderer lives and -1 after it is gone.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Same reachability-only reply as the entry above.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Passes args, possibly null, to updateConfig and replies 1 if that returns normally. A
        // throw goes up to dispatch, which answers null.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                bridge.updateConfig(args);
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Forwards args to reportEvent, following the same reply rule as the config handler.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                bridge.reportEvent(args);
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Returns the renderer's key params with code 1 added.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                JSONObject kp = bridge.getKeyParams();
                kp.put(StringDecoder.decodeString(""), 1);
                return kp;
            }
        });

        // Pauses video on the renderer. A reply of 1 means the call returned, not that playback
        // actually stopped.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                bridge.pauseVideo();
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Forwards args to openDialog and replies 1.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                bridge.openDialog(args);
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Resumes video, following the same reply rule as the pause handler.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                bridge.resumeVideo();
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Mutes video, replying 1 once muteVideo returns.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                bridge.muteVideo();
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Unmutes video, the counterpart of the mute handler.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                bridge.unmuteVideo();
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Restarts playback through replay and replies 1.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                bridge.replay();
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Another reachability-only entry that answers 1 or -1.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Hands args to setVideoState unchanged; how they are read is up to the renderer.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                bridge.setVideoState(args);
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Reachability-only reply, ignoring args.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Calls showDislike on the renderer and replies 1.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                bridge.showDislike();
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Calls hideDislike, the counterpart of the handler above.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                bridge.hideDislike();
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Passes args to sendLog and replies 1 once that returns.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                bridge.sendLog(args);
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // This entry and the next three only test that the renderer is reachable, and all of them
        // ignore args.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        // Last of the reachability-only group.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });

        
        // Lets the renderer build the reply from args through getRawData, then adds code 1 to it.
        // A null from getRawData would make the put throw, and dispatch would answer null.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                JSONObject raw = bridge.getRawData(args);
                raw.put(StringDecoder.decodeString(""), 1);
                return raw;
            }
        });

        
        // Same pattern with queryData: the renderer answers args, and the code is written into its
        // result.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                Renderer bridge = getBridge();
                JSONObject result = new JSONObject();
                if (bridge == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                JSONObject cet = bridge.queryData(args);
                cet.put(StringDecoder.decodeString(""), 1);
                return cet;
            }
        });

        // This entry and the next four check only that the renderer and its JsBridgeHandler are
        // reachable. They answer 1 or -1 without calling the callback.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JsBridgeHandler callback = getCallback();
                JSONObject result = new JSONObject();
                if (callback == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });
        // Same callback reachability check, under its own name.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JsBridgeHandler callback = getCallback();
                JSONObject result = new JSONObject();
                if (callback == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });
        // Callback reachability check again, with args ignored.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JsBridgeHandler callback = getCallback();
                JSONObject result = new JSONObject();
                if (callback == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });
        // Callback reachability check, answering 1 or -1.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JsBridgeHandler callback = getCallback();
                JSONObject result = new JSONObject();
                if (callback == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });
        // Last of the callback reachability entries.
        handlers.put(StringDecoder.decodeString(""), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject args) throws Throwable {
                JsBridgeHandler callback = getCallback();
                JSONObject result = new JSONObject();
                if (callback == null) {
                    result.put(StringDecoder.decodeString(""), -1);
                    return result;
                }
                result.put(StringDecoder.decodeString(""), 1);
                return result;
            }
        });
    }

    /**
     * Hands each of the four listeners to SensorHelper.stubSensorRegistration without a rate, in
     * the order accelerometer, gyroscope, linear acceleration, orientation. Nothing in this class
     * calls it, so the owner must invoke it.
     */
    public void registerSensors() {
        SensorHelper.stubSensorRegistration(context, accelerometerListener);
        SensorHelper.stubSensorRegistration(context, gyroListener);
        SensorHelper.stubSensorRegistration(context, linearAccelListener);
        SensorHelper.stubSensorRegistration(context, orientationListener);
    }
}
