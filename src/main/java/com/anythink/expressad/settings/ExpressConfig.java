/*
 * Holds mutable static settings, including a cache expiry of 21600000 ms, which is 6 hours.
 */
package com.anythink.expressad.settings;

import app.strings.ReflectHelper;

public final class ExpressConfig {
    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;
    public static int CACHE_EXPIRE_MS = 21600000;
    public static String DEFAULT_KEY = ReflectHelper.decodeString("");
}
