/*
 * Collects shared integer constants and a set of string keys for the dynamic view code. The
 * integers are plain literals, while every string key is produced by a call to
 * ReflectHelper.decodeString when the class is first initialised. The class holds values only and
 * declares no methods.
 */
package com.anythink.expressad.video.dynview.config;

import app.strings.ReflectHelper;

/**
 * Final and made only of static fields, so callers read the values through the class name and the
 * class cannot be subclassed.
 */
public final class DynViewConfig {
    /**
     * The int fields are compile-time constants, so javac copies their values into each class that
     * reads them; changing one here takes effect in those classes only once they are rebuilt.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MAX_ITEMS = 100;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int CODE_902 = 902;
    public static final int CODE_5002010 = 5002010;
    public static final int CODE_501 = 501;
    public static final int CODE_404 = 404;
    public static final int CODE_704 = 704;
    public static final int CODE_1402 = 1402;
    public static final int CODE_1302 = 1302;
    public static final int CODE_NONE = -1;
    public static final int CODE_ONE = 1;
    public static final int CODE_102 = 102;
    public static final int CODE_202 = 202;
    public static final int CODE_302 = 302;
    public static final int CODE_802 = 802;
    public static final int CODE_904 = 904;

    /**
     * Unlike the ints, these keys come from a method call, so they are not compile-time constants.
     * They are resolved once during class initialisation and cannot serve as switch case labels.
     * Any exception thrown by decodeString at that point surfaces as ExceptionInInitializerError
     * on the first use of the class.
     */
    public static final String KEY_A = ReflectHelper.decodeString("");
    public static final String KEY_B = ReflectHelper.decodeString("");
    public static final String KEY_C = ReflectHelper.decodeString("");
    public static final String KEY_D = ReflectHelper.decodeString("");
    public static final String KEY_E = ReflectHelper.decodeString("");
    public static final String KEY_F = ReflectHelper.decodeString("");
    public static final String KEY_G = ReflectHelper.decodeString("");
    public static final String KEY_H = ReflectHelper.decodeString("");
    public static final String KEY_I = ReflectHelper.decodeString("");
    public static final String KEY_J = ReflectHelper.decodeString("");
    public static final String KEY_K = ReflectHelper.decodeString("");
    public static final String KEY_L = ReflectHelper.decodeString("");
    public static final String KEY_M = ReflectHelper.decodeString("");
    public static final String KEY_BIG_F = ReflectHelper.decodeString("");
    public static final String KEY_BIG_G = ReflectHelper.decodeString("");
    public static final String KEY_BIG_H = ReflectHelper.decodeString("");

    public static final String KEY_BIG_I = ReflectHelper.decodeString("");
    public static final String KEY_BIG_J = ReflectHelper.decodeString("");
    public static final String KEY_BIG_K = ReflectHelper.decodeString("");
    public static final String KEY_BIG_L = ReflectHelper.decodeString("");
    public static final String KEY_BIG_M = ReflectHelper.decodeString("");

    public static final String KEY_BIG_N = ReflectHelper.decodeString("");

    public static final String KEY_BIG_O = ReflectHelper.decodeString("");

    public static final String KEY_BIG_P = ReflectHelper.decodeString("");

    public static final String KEY_BIG_Q = ReflectHelper.decodeString("");

    public static final String KEY_BIG_R = ReflectHelper.decodeString("");

    public static final String KEY_BIG_S = ReflectHelper.decodeString("");

    public static final String KEY_BIG_T = ReflectHelper.decodeString("");

    public static final String KEY_BIG_U = ReflectHelper.decodeString("");

    public static final String KEY_BIG_V = ReflectHelper.decodeString("");

    public static final String KEY_BIG_W = ReflectHelper.decodeString("");

    public static final String KEY_BIG_X = ReflectHelper.decodeString("");

    public static final String KEY_BIG_Y = ReflectHelper.decodeString("");

    public static final String KEY_BIG_Z = ReflectHelper.decodeString("");

    public static final String KEY_AA = ReflectHelper.decodeString("");

    public static final String KEY_AB = ReflectHelper.decodeString("");

    public static final String KEY_AO = ReflectHelper.decodeString("");

    /**
     * LEVEL_THREE, LEVEL_FOUR and LEVEL_FIVE hold the same values as TYPE_THREE, TYPE_FOUR and
     * TYPE_FIVE, so an int compared against these groups cannot show which group it came from.
     */
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    /**
     * CODE_404_ALT, CODE_704_ALT and CODE_501_ALT equal CODE_404, CODE_704 and CODE_501, so a
     * comparison against either name matches the same number.
     */
    public static final int CODE_404_ALT = 404;
    public static final int CODE_704_ALT = 704;
    public static final int LEVEL_FIVE = 5;
    public static final int CODE_501_ALT = 501;
}
