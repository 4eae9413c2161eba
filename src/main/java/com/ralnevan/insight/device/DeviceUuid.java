/*
 * Produces a device identifier shared across the process that survives restarts. The first caller
 * loads a UUID saved in LocalStore, or derives one from a secure system setting (falling back to a
 * random UUID) and saves it. getDeviceId caches its string form, while the private constructor
 * only fills the shared static UUID that getUuid reads.
 */
package com.ralnevan.insight.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.ralnevan.insight.runtime.LocalStore;

import java.util.UUID;

import app.strings.ReflectHelper;

public class DeviceUuid {
    /**
     * Shared by all instances; volatile so the unlocked null check in the constructor sees a UUID
     * published by another thread.
     */
    private static volatile UUID uuid;
    /**
     * Empty means not yet computed; if no UUID could be produced it stays empty, so the next
     * getDeviceId call tries again.
     */
    private static String cachedDeviceId = "";

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private DeviceUuid(Context context) {
        if (uuid == null) {
            synchronized (DeviceUuid.class) {
                if (uuid == null) {
                    String stored = LocalStore.getInstance().readDeviceUuid(null);
                    String secureValue = null;
                    if (stored != null) {
                        uuid = UUID.fromString(stored);
                    } else {
                        // Derive a stable UUID from a secure setting, or fall back to a random one
                        try {
                            secureValue = Settings.Secure.getString(context.getContentResolver(), ReflectHelper.decodeString(""));
                        } catch (Throwable th) {
                        }
                        try {
                            if (secureValue != null) {
                                // The same setting value always maps to the same name-based UUID,
                                // so the id stays stable even if the saved copy is lost.
                                uuid = UUID.nameUUIDFromBytes(secureValue.getBytes(ReflectHelper.decodeString("")));
                            } else {
                                uuid = UUID.randomUUID();
                            }
                        } catch (Throwable th2) {
                        }
                        try {
                            // If uuid is still null here, the call throws and the exception is
                            // ignored.
                            LocalStore.getInstance().saveDeviceUuid(uuid.toString());
                        } catch (Throwable th3) {
                        }
                    }
                }
            }
        }
    }

    public static synchronized String getDeviceId(Context context) {
        synchronized (DeviceUuid.class) {
            if (TextUtils.isEmpty(cachedDeviceId)) {
                UUID uuid2 = new DeviceUuid(context).getUuid();
                if (uuid2 != null) {
                    cachedDeviceId = uuid2.toString();
                }
            }
        }
        return cachedDeviceId;
    }

    public UUID getUuid() {
        return uuid;
    }
}
