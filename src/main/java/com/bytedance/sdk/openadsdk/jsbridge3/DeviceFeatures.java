/*
 * Answers device permission and hardware-feature questions and decodes Base64 images.
 * hasRequiredPermissions checks runtime grants directly, testing one permission on API 33 and
 * later and two on older versions. hasCapability builds a bit set in the shared static
 * capabilityFlags on first use. It combines permission results from isPermissionOverridden with
 * PackageManager feature lookups, then tests a caller's FLAG_ constant against that set. The other
 * public static fields are shared, non-final settings that any caller can read or change.
 */
package com.bytedance.sdk.openadsdk.jsbridge3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;

import app.strings.ReflectHelper;

public class DeviceFeatures {
    /**
     * Each mask is a distinct single bit, so several capabilities can be or-ed into
     * capabilityFlags and tested one at a time.
     */
    public static int FLAG_FEATURE_2 = 2;
    public static int FLAG_FEATURE_3 = 4;
    public static int FLAG_FEATURE_4 = 8;
    public static int FLAG_FEATURE_5 = 16;
    public static int FLAG_FEATURE_6 = 32;
    public static int FLAG_PERMISSIONS = 1;
    /**
     * Zero means not yet computed; hasCapability fills it on first use and later calls reuse it.
     */
    public static int capabilityFlags = 0;
    public static String defaultTag = ReflectHelper.decodeString("");
    public static int defaultMode = 1;
    public static int defaultTimeoutSeconds = 30;
    /**
     * 15 * 1024 = 15360.
     */
    public static long maxCacheBytes = 15 * 1024;
    public static String overrideValue = null;

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * On API 33 and later only the first permission is checked and the second counts as granted;
     * below 33 both must be granted. For example, on API 30 with only one of the two granted, the
     * result is false.
     */
    public static boolean hasRequiredPermissions(Context context) {
        boolean firstGranted;
        boolean secondGranted;
        if (Build.VERSION.SDK_INT >= 33) {
            firstGranted = context.checkSelfPermission(
                    ReflectHelper.decodeString(""))
                    == PackageManager.PERMISSION_GRANTED;
            secondGranted = true;
        } else {
            secondGranted = context.checkSelfPermission(ReflectHelper.decodeString(""))
                    == PackageManager.PERMISSION_GRANTED;
            firstGranted = context.checkSelfPermission(ReflectHelper.decodeString(""))
                    == PackageManager.PERMISSION_GRANTED;
        }
        return secondGranted && firstGranted;
    }

    public static boolean isPermissionOverridden(Context context, String permission) {
        return false;
    }

    // Computes the capability bit set once and then answers from the cached flags.
    public static boolean hasCapability(Context context, int capFlag) {
        // The cache is keyed on zero, so a device that earns no bit at all runs every check again
        // on each call.
        if (capabilityFlags == 0) {
            boolean firstGranted;
            boolean secondGranted;
            // Same API 33 split as hasRequiredPermissions: on newer versions only one permission
            // result counts toward FLAG_PERMISSIONS.
            if (Build.VERSION.SDK_INT >= 33) {
                firstGranted =
                        isPermissionOverridden(context,
                                ReflectHelper.decodeString(""));
                secondGranted = true;
            } else {
                firstGranted =
                        isPermissionOverridden(context, ReflectHelper.decodeString(""));
                secondGranted =
                        isPermissionOverridden(context, ReflectHelper.decodeString(""));
            }
            boolean flag2PermissionGranted =
                    isPermissionOverridden(context, ReflectHelper.decodeString(""));
            boolean flag6PermissionGranted =
                    isPermissionOverridden(context, ReflectHelper.decodeString(""));
            PackageManager packageManager = context.getPackageManager();

            // FLAG_PERMISSIONS needs both permission results. Features 2 and 6 also need their own
            // permission, while features 3 to 5 depend only on the system feature being present.
            if (firstGranted && secondGranted)
                capabilityFlags |= FLAG_PERMISSIONS;
            if (flag2PermissionGranted && packageManager.hasSystemFeature(ReflectHelper.decodeString("")))
                capabilityFlags |= FLAG_FEATURE_2;
            if (packageManager.hasSystemFeature(ReflectHelper.decodeString("")))
                capabilityFlags |= FLAG_FEATURE_3;
            if (packageManager.hasSystemFeature(ReflectHelper.decodeString("")))
                capabilityFlags |= FLAG_FEATURE_4;
            if (packageManager.hasSystemFeature(ReflectHelper.decodeString("")))
                capabilityFlags |= FLAG_FEATURE_5;
            if (flag6PermissionGranted && packageManager.hasSystemFeature(ReflectHelper.decodeString("")))
                capabilityFlags |= FLAG_FEATURE_6;
        }
        // Example: with capabilityFlags 6, FLAG_FEATURE_3 (4) gives 6 & 4 = 4, so true, while
        // FLAG_FEATURE_4 (8) gives 6 & 8 = 0, so false.
        return (capabilityFlags & capFlag) != 0;
    }

    /**
     * Decodes unwrapped Base64 into bytes and then into a Bitmap. Base64.decode throws
     * IllegalArgumentException on malformed input, and BitmapFactory returns null when the bytes
     * are not a decodable image.
     */
    public static Bitmap decodeBase64Bitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.NO_WRAP);

        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
