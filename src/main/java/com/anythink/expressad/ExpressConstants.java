/*
 * Collects shared settings and codes: mutable static settings whose starting values are set in the
 * static block, fixed integer codes, and string keys produced by StringDecoder when the class
 * loads.
 */
package com.anythink.expressad;

import strings.StringDecoder;

public final class ExpressConstants extends ExpressBase {
    /**
     * These mutable settings get their starting values in the static block further down, not at
     * their declarations.
     */
    public static boolean enableFeature;
    public static int timeoutMillis;
    public static boolean debugEnabled;
    public static boolean testEnabled;
    public static boolean reportEnabled;
    public static String extraInfo;
    public static boolean initialized;
    public static String defaultValue;
    public static boolean verboseLogging;
    public static String fallbackValue;
    /**
     * Several integer groups share values; FLAG_ON, TYPE_ONE, LEVEL_ONE and CODE_ONE are all 1, so
     * a value alone does not tell which group it came from.
     */
    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;
    public static final int TYPE_NONE = -1;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int ORIENT_ONE = 1;
    public static final int ORIENT_TWO = 2;
    public static final int ORIENT_FIVE = 5;
    public static final int KIND_ONE = 1;
    public static final int KIND_ZERO = 0;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_NEG_ONE = -1;
    public static final int STATUS_TWO = 2;
    /**
     * These keys come from a method call, so they are not compile-time constants. Reading one from
     * another class triggers initialization of this class, after ExpressBase.
     */
    public static final String KEY_UNIT_ID = StringDecoder.decodeString("");
    public static final String KEY_PLACEMENT_ID = StringDecoder.decodeString("");
    public static final String KEY_REQUEST_ID = StringDecoder.decodeString("");
    /**
     * Assigned after KEY_REQUEST_ID in textual order, so it holds the same object and never sees
     * null.
     */
    public static final String REQUEST_ID_KEY = KEY_REQUEST_ID;
    public static final String KEY_CAMPAIGN = StringDecoder.decodeString("");
    public static final String KEY_TEMPLATE = StringDecoder.decodeString("");
    public static final String KEY_TEMPLATE_URL = StringDecoder.decodeString("");
    public static final String KEY_RESOURCE_URL = StringDecoder.decodeString("");
    public static final String KEY_DEVICE_INFO = StringDecoder.decodeString("");
    public static final String KEY_SDK_VERSION = StringDecoder.decodeString("");
    public static final String KEY_APP_VERSION = StringDecoder.decodeString("");
    public static final String KEY_PACKAGE_NAME = StringDecoder.decodeString("");
    public static final String KEY_LANGUAGE = StringDecoder.decodeString("");
    public static final String KEY_ORIENTATION = StringDecoder.decodeString("");
    public static final String KEY_SCREEN_WIDTH = StringDecoder.decodeString("");
    public static final String KEY_SCREEN_HEIGHT = StringDecoder.decodeString("");
    public static final String KEY_NETWORK_TYPE = StringDecoder.decodeString("");
    public static final String KEY_TIMESTAMP = StringDecoder.decodeString("");
    public static final String KEY_SIGNATURE = StringDecoder.decodeString("");
    public static final String KEY_SESSION_ID = StringDecoder.decodeString("");
    public static final String KEY_USER_AGENT = StringDecoder.decodeString("");
    public static final String KEY_AD_TYPE = StringDecoder.decodeString("");
    public static final String KEY_AD_FORMAT = StringDecoder.decodeString("");
    public static final String KEY_REWARD_NAME = StringDecoder.decodeString("");
    public static final String KEY_REWARD_AMOUNT = StringDecoder.decodeString("");
    public static final String KEY_MUTE = StringDecoder.decodeString("");
    public static final String KEY_CLOSE_BUTTON = StringDecoder.decodeString("");
    public static final String KEY_VIDEO_URL = StringDecoder.decodeString("");
    public static final String KEY_END_CARD = StringDecoder.decodeString("");
    public static final String KEY_CLICK_URL = StringDecoder.decodeString("");
    public static final String KEY_EXTRA_DATA = StringDecoder.decodeString("");

    static {
        enableFeature = true;
        timeoutMillis = 8000;
        debugEnabled = false;
        testEnabled = false;
        reportEnabled = true;
        extraInfo = "";
        initialized = false;
        // defaultValue and fallbackValue are decoded at load time like the keys, while extraInfo
        // starts as an empty literal.
        defaultValue = StringDecoder.decodeString("");
        verboseLogging = false;
        fallbackValue = StringDecoder.decodeString("");
    }

    /**
     * Declared after the static block and without an initializer, so this field and flagR keep the
     * default false until something assigns them.
     */
    public static boolean callbacksEnabled;

    public static boolean flagR;
}
