/*
 * Base sensor listener that passes each raw sensor event to a shake handler chosen from a
 * BaseConfig, while subclasses decide through canTrigger whether a detected shake may fire.
 * initShakeSetting must run first: until then handler is null and onSensorChanged ignores every
 * event.
 */
package com.anythink.basead.support;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import strings.StringDecoder;

import com.anythink.basead.handler.ATShackSensorListener;
import com.anythink.basead.handler.DuplicateShakeSensorChangeHandler;
import com.anythink.basead.handler.IShackSensorChangeHandler;
import com.anythink.basead.handler.ShakeSensorSetting;
import com.anythink.basead.handler.SimpleShakeSensorChangeHandler;
import com.anythink.core.common.cache2.BaseConfig;

public abstract class ShakeDetector implements SensorEventListener {
    public final String key = StringDecoder.decodeString("");
    public IShackSensorChangeHandler handler;


    public abstract boolean canTrigger();

    public final void initShakeSetting(BaseConfig baseConfig) {
        ShakeSensorSetting shakeSensorSetting = new ShakeSensorSetting(baseConfig);
        // The duplicate-shake handler is chosen only for shake way 1 with a non-empty strength
        // list; any other case, including a null list, gets the simple handler.
        if (shakeSensorSetting.getShakeWay() == 1 && shakeSensorSetting.getShakeStrengthList() != null && shakeSensorSetting.getShakeStrengthList().size() > 0) {
            handler = new DuplicateShakeSensorChangeHandler();
        } else {
            handler = new SimpleShakeSensorChangeHandler();
        }

        StringDecoder.decodeString("");
        shakeSensorSetting.toString();
        StringDecoder.decodeString("");
        handler.getClass();

        handler.initSetting(new ShakeSensorSetting(baseConfig));
        // The listener defers to canTrigger on every shake, so a subclass can allow or block each
        // trigger at the moment it happens.
        handler.setListener(new ATShackSensorListener() {
            @Override
            public final boolean onShakeTrigger() {
                return canTrigger();
            }
        });
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Copying the field into a local once means a reassignment from another thread cannot turn
        // it null between the check and the call.
        IShackSensorChangeHandler handler = this.handler;
        if (handler != null) {
            handler.handleSensorData(event);
        }

    }


}
