// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.storage;

public class PathKeys {
    public static java.lang.String CACHE;
    public static java.lang.String CACHE_DIR;
    public static java.lang.String CONTENT_DIR;
    public static java.lang.String HTML_CACHE;
    public static java.lang.String KEY_B;
    public static java.lang.String KEY_C;
    public static java.lang.String KEY_D;
    public static java.lang.String KEY_E;
    public static java.lang.String KEY_G;
    public static java.lang.String KEY_H;
    public static java.lang.String KEY_I;
    public static java.lang.String KEY_J;
    public static java.lang.String KEY_K;
    public static java.lang.String KEY_L;
    public static java.lang.String KEY_M;
    public static java.lang.String KEY_N;
    public static java.lang.String RESOURCE_CACHE;
    public static java.lang.String RESOURCE_DIR;
    public static java.lang.String TEMP_FILES;
    public static java.lang.String URL_FILE_DIR;
}
