/*
 * Sets up the SDK from a host-supplied map and context. init stores the application context in
 * SdkInfo, calls ResourceLoader.init and schedules a device-info task 300 ms later. It then copies
 * the app id and key from the map into SdkInfo, resets its settings, seeds the shared stored id
 * and key from preferences and initialises storage before setting initialized. applySettings
 * repeats that second half and refreshSettings only its SdkInfo part, both using the values
 * already in the fields.
 */
package com.anythink.expressad.foundation.setup;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.foundation.constants.AdConstants;
import com.anythink.expressad.foundation.request.ResourceLoader;
import com.anythink.expressad.foundation.util.DeviceInfo2;
import com.anythink.expressad.foundation.util.StorageUtils;

import java.util.Map;

import app.strings.ReflectHelper;

public class SdkInitializer {

    // TAG
    private static final String TAG = ReflectHelper.decodeString("");

    // singleton
    private static volatile SdkInitializer instance = null;

    private String appId = "";
    private String appKey = "";

    private Context context;

    private boolean initialized;

    private int retryCount;

    private String pendingId;

    public final int typeOne = 1;
    public final int typeTwo = 2;
    public final int typeThree = 3;
    public final int typeFour = 4;
    public final int typeFive = 5;
    public final int typeSix = 6;

    private SdkInitializer() {
        this.initialized = false;
    }

    public static SdkInitializer getInstance() {
        if (instance == null) {
            synchronized (SdkInitializer.class) {
                if (instance == null) {
                    instance = new SdkInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * A null context makes the call do nothing; a null map still sets the context and posts the
     * delayed task but leaves initialized false. Map values are cast to String, so a non-string
     * value throws out of init, and an absent key keeps the previous appId or appKey.
     */
    public final void init(final Map s, final Context c) {
        if (c != null) {
            this.context = c.getApplicationContext();
            SdkInfo.getInstance().setContext(this.context);
            try {
                // Failures here are swallowed so the rest of init still runs.
                ResourceLoader.init(this.context);
            } catch (Exception e) {
            }

            SdkCore.getInstance().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Receives the context passed to init, not the application context stored
                    // above.
                    DeviceInfo2.runOnMainThread(c);
                }
            }, 300L);
            if (s != null) {
                if (s.containsKey(ReflectHelper.decodeString(""))) {
                    this.appId = (String) s.get(ReflectHelper.decodeString(""));
                }
                if (s.containsKey(ReflectHelper.decodeString(""))) {
                    this.appKey = (String) s.get(ReflectHelper.decodeString(""));
                }

                SdkInfo sdkInfo = SdkInfo.getInstance();
                sdkInfo.setAppId(this.appId);
                sdkInfo.setAppKey(this.appKey);
                sdkInfo.initSettings();
                loadSettings(this.context.getApplicationContext());

                StorageUtils.init(this.context);

                initialized = true;
            }
        }
    }

    private static void onStartEmpty() {
    }

    /**
     * Copies the two stored strings into AdConstants only while both shared fields are empty, so
     * the first non-empty values win and later calls leave them alone. Stored values may
     * themselves be empty, leaving the fields open to a later fill.
     */
    private static void loadSettings(Context context) {
        try {
            String storedId = "";
            String storedKey = "";

            SharedPreferences sharedPreferences = context.getSharedPreferences(ReflectHelper.decodeString(""), 0);
            if (sharedPreferences != null) {
                storedId = sharedPreferences.getString(ReflectHelper.decodeString(""), "");
                storedKey = sharedPreferences.getString(ReflectHelper.decodeString(""), "");
            }

            // Only fill the shared values when neither has been set yet
            if (!TextUtils.isEmpty(AdConstants.storedConfigId) || !TextUtils.isEmpty(AdConstants.storedConfigKey)) {
                return;
            }
            AdConstants.storedConfigId = storedId;
            AdConstants.storedConfigKey = storedKey;

        } catch (Throwable t) {
            t.getMessage();
        }
    }

    private static String getSdkType() {
        return com.anythink.expressad.out.SdkConstants.SDK_TYPE;
    }

    /**
     * Needs a context from an earlier init; without one, this.context is null and the call throws.
     */
    private void applySettings() {
        SdkInfo sdkInfo = SdkInfo.getInstance();
        sdkInfo.setAppId(this.appId);
        sdkInfo.setAppKey(this.appKey);
        sdkInfo.initSettings();
        loadSettings(this.context.getApplicationContext());

        StorageUtils.init(this.context);

        initialized = true;
    }

    private void refreshSettings() {
        SdkInfo sdkInfo = SdkInfo.getInstance();
        sdkInfo.setAppId(this.appId);
        sdkInfo.setAppKey(this.appKey);
        sdkInfo.initSettings();
    }
}
