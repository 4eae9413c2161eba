/*
 * Holds the SDK's context, app id and key, an extra string and a settings JSON object in one
 * process-wide instance reached through getInstance. SdkInitializer fills it during init, and
 * PreferenceStore and ConfigManager read the context and app id from it. The context is kept both
 * strongly and through a separate weak reference, and the two are set and read independently.
 */
package com.anythink.expressad.foundation.setup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class SdkInfo {

    private static volatile SdkInfo instance = null;

    public static final String EMPTY = "";

    private int status;

    private boolean started;

    private Context context;

    // use weak references to context
    private WeakReference<Context> weakContext;

    // use weak references to activity
    private WeakReference<Activity> weakActivity;

    private JSONObject settings;

    private String appId;

    private String appKey;

    private String extra;

    private boolean flag;

    private SdkInfo() {
        this.status = 0;
        this.started = false;
    }

    private void setStatus(int v) {
        this.status = v;
    }

    private void setSettings(JSONObject v) {
        this.settings = v;
    }

    public static SdkInfo getInstance() {
        if (instance == null) {
            synchronized (SdkInfo.class) {
                if (instance == null) {
                    instance = new SdkInfo();
                }
            }
        }
        return instance;
    }

    public final void setContext(Context ctx) {
        this.context = ctx;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Returns null when setWeakContext was never called or the context has been garbage collected.
     */
    public final Context getWeakContext() {
        Context result = this.weakContext == null ? null : this.weakContext.get();
        return result;
    }

    public final void setWeakContext(Context ctx) {
        this.weakContext = new WeakReference<Context>(ctx);
    }

    /**
     * Null and empty both come back as EMPTY, so callers never get null here.
     */
    public final String getAppId() {
        if (!TextUtils.isEmpty(this.appId)) {
            return this.appId;
        }
        return EMPTY;
    }

    public final void setAppId(String v) {
        this.appId = v;
    }

    public final String getAppKey() {
        if (!TextUtils.isEmpty(this.appKey)) {
            return this.appKey;
        }
        return EMPTY;
    }

    public final void setAppKey(String v) {
        this.appKey = v;
    }

    public final int getStatus() {
        return this.status;
    }

    public final JSONObject getSettings() {
        return settings;
    }

    public final void setExtra(String rule) {
        extra = rule;
    }

    /**
     * Does nothing once started is true; otherwise each call replaces settings with a new object
     * holding a single entry set to 0, dropping earlier contents. A JSONException is caught,
     * leaving the new object in place.
     */
    public final void initSettings() {
        if (started) {
            return;
        }
        try {
            settings = new JSONObject();
            settings.put(ReflectHelper.decodeString(""), 0);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no context has been set or the call throws.
     */
    public final String getPackageName(){
        try {
            if (context != null) {
                return context.getPackageName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final String getExtra() {
        return extra;
    }
}
