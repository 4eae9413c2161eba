/*
 * Holds a set of ad behavior flags and timings and converts them to and from a JSONObject, with
 * one key per field. fromJson reads each field with the opt getters, so absent or mistyped keys
 * fall back to false or 0 instead of failing, and a null object gives null. toJson writes all
 * seven fields back out. Setters return this so calls can be chained.
 */
package com.bytedance.sdk.openadsdk.multipro.config2;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class AdBehaviorConfig {
    public boolean clicked;
    public boolean enabled;
    public boolean showDialog;
    public boolean useBrowser;

    public long delay;
    public long timeout;
    public long minVersion;

    /**
     * Returns null for a null object. Otherwise every field is set, so a key that is missing
     * simply leaves that field at false or 0.
     */
    public static AdBehaviorConfig fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        AdBehaviorConfig config = new AdBehaviorConfig();

        config.setEnabled(object.optBoolean(ReflectHelper.decodeString("")));
        config.setShowDialog(object.optBoolean(ReflectHelper.decodeString("")));
        config.setUseBrowser(object.optBoolean(ReflectHelper.decodeString("")));
        config.setDelay(object.optLong(ReflectHelper.decodeString("")));
        config.setTimeout(object.optLong(ReflectHelper.decodeString("")));
        config.setMinVersion(object.optLong(ReflectHelper.decodeString("")));
        config.setClicked(object.optBoolean(ReflectHelper.decodeString("")));
        return config;
    }

    /**
     * Lets callers obtain AdBehaviorConfig instances through a single create call.
     */
    public interface Factory {
        AdBehaviorConfig create();
    }

    public AdBehaviorConfig setEnabled(boolean enabled){
        this.enabled = enabled;
        return this;
    }

    public AdBehaviorConfig setShowDialog(boolean showDialog){
        this.showDialog = showDialog;
        return this;
    }

    public AdBehaviorConfig setUseBrowser(boolean useBrowser){
        this.useBrowser = useBrowser;
        return this;
    }

    public AdBehaviorConfig setDelay(long delay){
        this.delay = delay;
        return this;
    }

    public AdBehaviorConfig setTimeout(long timeout){
        this.timeout = timeout;
        return this;
    }

    public AdBehaviorConfig setMinVersion(long minVersion){
        this.minVersion = minVersion;
        return this;
    }

    public AdBehaviorConfig setClicked(boolean clicked){
        this.clicked = clicked;
        return this;
    }

    /**
     * A JSONException from any put is swallowed. The returned object is then never null but lacks
     * the keys after the failing one.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(ReflectHelper.decodeString(""), enabled);
            object.put(ReflectHelper.decodeString(""), showDialog);
            object.put(ReflectHelper.decodeString(""), useBrowser);
            object.put(ReflectHelper.decodeString(""), delay);
            object.put(ReflectHelper.decodeString(""), timeout);
            object.put(ReflectHelper.decodeString(""), minVersion);
            object.put(ReflectHelper.decodeString(""), clicked);
        }catch (Exception ignored){
        }
        return object;
    }
}
