/*
 * Runs three one-time environment checks: a package inspection combined with a property
 * comparison, a class lookup by name, and a query for a service that can handle an intent. Each
 * check result is stored in a shared SparseBooleanArray under its own key. All three methods are
 * synchronized on the single instance, so a check runs at most once per process unless a
 * concurrent first call is impossible anyway. Any exception inside a check yields false, and that
 * false is cached like a real answer, so a failed check is never retried.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.SparseBooleanArray;

import java.util.List;

import app.strings.ReflectHelper;

public class PermissionManager {

    /**
     * Keys into the cache; each identifies one check so the three results never overwrite each
     * other.
     */
    private static final int KEY_SIGNATURE = 1;
    private static final int KEY_SERVICE = 2;
    private static final int KEY_CLASS = 3;

    /**
     * Volatile so the double-checked lazy init in getInstance sees a fully built instance.
     */
    private static volatile PermissionManager instance;

    /**
     * 缓存各项校验结果。
     */
    private final SparseBooleanArray cache = new SparseBooleanArray(3);

    /**
     * The outer null check avoids locking after the first call; the inner check stops two racing
     * first callers from each creating an instance.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public final synchronized boolean checkSignature(Context ctx) {

        // indexOfKey tells "never checked" apart from "checked and false", which get alone would
        // not, since it returns false for a missing key.
        if (cache.indexOfKey(KEY_SIGNATURE) >= 0)
            return cache.get(KEY_SIGNATURE);

        boolean result = false;

        try {
            PackageInspector pi = new PackageInspector(ctx);
            PackageInspector.InspectionStatus iS = pi.inspect(ReflectHelper.decodeString(""));
            String pP = pi.readProperty(ReflectHelper.decodeString(""));

            // Both conditions must hold: the inspector reports VALID and the read property equals
            // the expected value ignoring case; a null property fails equalsIgnoreCase.
            if (iS == PackageInspector.InspectionStatus.VALID && ReflectHelper.decodeString("").equalsIgnoreCase(pP)) {
                result = true;
            }
        } catch (Exception ignored) {
        }

        // Stored even when false, so later calls return immediately without inspecting again.
        cache.put(KEY_SIGNATURE, result);
        return result;
    }

    /**
     * 检查能否加载指定的类，结果会被缓存。
     */
    public final synchronized boolean isClassPresent() {
        if (cache.indexOfKey(KEY_CLASS) >= 0)
            return cache.get(KEY_CLASS);

        boolean result = false;

        try {
            Class.forName(ReflectHelper.decodeString(""));
            result = true;
        } catch (Exception ignored) {
        }

        cache.put(KEY_CLASS, result);
        return result;
    }

    /**
     * 检查是否有服务能响应指定的 Intent，结果会被缓存。
     */
    public final synchronized boolean isServicePresent(Context ctx) {

        if (cache.indexOfKey(KEY_SERVICE) >= 0)
            return cache.get(KEY_SERVICE);

        boolean result = false;

        try {
            Intent intent = new Intent(ReflectHelper.decodeString(""));
            intent.setPackage(ReflectHelper.decodeString(""));
            // Flags 0 means no extra match filtering; setPackage restricts matches to one package.
            List<ResolveInfo> services = ctx.getPackageManager().queryIntentServices(intent, 0);
            // A null or empty list both mean no service, so result stays false.
            if (services != null && services.size() > 0) {
                result = true;
            }
        } catch (Exception ignored) {
        }

        cache.put(KEY_SERVICE, result);
        return result;
    }

}
