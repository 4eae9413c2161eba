/*
 * Holds shared constants: string keys, each produced by passing a literal through
 * StringDecoder.decodeString when the class is initialized, followed by int and double constants.
 * There are no methods and no mutable state, so other code reads the fields directly. The keys are
 * computed at run time, while the numeric fields are compile-time constants, and that difference
 * decides when a change here reaches the code that uses them.
 */
package com.anythink.expressad.videocommon.config2;

import strings.StringDecoder;

/**
 * The class is final and declares only static fields, so all it does is static initialization,
 * which runs the field initializers from top to bottom the first time a string key is read.
 */
public final class ConfigKeys {
    /**
     * Because each key comes from a method call rather than a literal, it is not a compile-time
     * constant: callers read it from this class at run time, and it is assigned in declaration
     * order during class initialization. If decodeString throws for any key, initialization fails
     * with ExceptionInInitializerError and later accesses to the class fail with
     * NoClassDefFoundError, so every key depends on all of these calls succeeding.
     */
    public static final String KEY_A = StringDecoder.decodeString("");
    public static final String KEY_B = StringDecoder.decodeString("");
    public static final String KEY_C = StringDecoder.decodeString("");
    public static final String KEY_D = StringDecoder.decodeString("");
    public static final String KEY_E = StringDecoder.decodeString("");
    public static final String KEY_F = StringDecoder.decodeString("");
    public static final String KEY_G = StringDecoder.decodeString("");
    public static final String KEY_H = StringDecoder.decodeString("");
    public static final String KEY_I = StringDecoder.decodeString("");
    public static final String KEY_J = StringDecoder.decodeString("");
    public static final String KEY_K = StringDecoder.decodeString("");

    public static final String KEY_O = StringDecoder.decodeString("");
    public static final String KEY_P = StringDecoder.decodeString("");
    public static final String KEY_Q = StringDecoder.decodeString("");
    public static final String KEY_R = StringDecoder.decodeString("");
    public static final String KEY_S = StringDecoder.decodeString("");
    public static final String KEY_T = StringDecoder.decodeString("");
    public static final String KEY_U = StringDecoder.decodeString("");
    public static final String KEY_V = StringDecoder.decodeString("");
    public static final String KEY_W = StringDecoder.decodeString("");
    public static final String KEY_X = StringDecoder.decodeString("");
    public static final String KEY_Y = StringDecoder.decodeString("");
    public static final String KEY_Z = StringDecoder.decodeString("");


    /**
     * This group follows the same pattern; the keys are grouped only by position, and nothing in
     * this class ties one key to another or checks that two keys decode to different strings.
     */
    public static final String KEY_UA = StringDecoder.decodeString("");
    public static final String KEY_UB = StringDecoder.decodeString("");
    public static final String KEY_UC = StringDecoder.decodeString("");
    public static final String KEY_UD = StringDecoder.decodeString("");
    public static final String KEY_UE = StringDecoder.decodeString("");
    public static final String KEY_UF = StringDecoder.decodeString("");
    public static final String KEY_UG = StringDecoder.decodeString("");
    public static final String KEY_UH = StringDecoder.decodeString("");
    public static final String KEY_UI = StringDecoder.decodeString("");
    public static final String KEY_UJ = StringDecoder.decodeString("");
    public static final String KEY_UK = StringDecoder.decodeString("");
    public static final String KEY_UL = StringDecoder.decodeString("");
    public static final String KEY_UM = StringDecoder.decodeString("");
    public static final String KEY_UN = StringDecoder.decodeString("");
    public static final String KEY_UO = StringDecoder.decodeString("");
    public static final String KEY_UP = StringDecoder.decodeString("");
    public static final String KEY_UQ = StringDecoder.decodeString("");
    public static final String KEY_UR = StringDecoder.decodeString("");
    public static final String KEY_US = StringDecoder.decodeString("");
    public static final String KEY_UT = StringDecoder.decodeString("");

    public static final String KEY_V2 = StringDecoder.decodeString("");
    public static final String KEY_X2 = StringDecoder.decodeString("");

    /**
     * Like every key above, these are plain static strings; adding a key means adding another
     * decodeString initializer, which then runs during the same class initialization.
     */
    public static final String KEY_AA = StringDecoder.decodeString("");
    public static final String KEY_AC = StringDecoder.decodeString("");
    public static final String KEY_AE = StringDecoder.decodeString("");
    public static final String KEY_AF = StringDecoder.decodeString("");
    public static final String KEY_AG = StringDecoder.decodeString("");
    public static final String KEY_AO = StringDecoder.decodeString("");
    public static final String KEY_AP = StringDecoder.decodeString("");
    public static final String KEY_AR = StringDecoder.decodeString("");
    public static final String KEY_AS = StringDecoder.decodeString("");
    public static final String KEY_AV = StringDecoder.decodeString("");
    public static final String KEY_AX = StringDecoder.decodeString("");
    public static final String KEY_AZ = StringDecoder.decodeString("");
    public static final String KEY_AUA = StringDecoder.decodeString("");
    public static final String KEY_AUC = StringDecoder.decodeString("");
    public static final String KEY_AUD = StringDecoder.decodeString("");
    public static final String KEY_AUE = StringDecoder.decodeString("");
    public static final String KEY_AUF = StringDecoder.decodeString("");
    public static final String KEY_AUG = StringDecoder.decodeString("");
    public static final String KEY_AUH = StringDecoder.decodeString("");
    public static final String KEY_AUI = StringDecoder.decodeString("");
    public static final String KEY_AUJ = StringDecoder.decodeString("");
    public static final String KEY_AUK = StringDecoder.decodeString("");
    public static final String KEY_AUL = StringDecoder.decodeString("");
    public static final String KEY_AUM = StringDecoder.decodeString("");
    public static final String KEY_AUN = StringDecoder.decodeString("");
    public static final String KEY_AUO = StringDecoder.decodeString("");
    public static final String KEY_AUP = StringDecoder.decodeString("");
    public static final String KEY_AUQ = StringDecoder.decodeString("");


    /**
     * Unlike the keys, these numeric fields are initialized with literals, so they are
     * compile-time constants that javac copies into each class that uses them; a changed value
     * here reaches such classes only after they are recompiled too.
     */
    public static final int VALUE_MINUS_ONE = -1;
    /**
     * VALUE_ZERO_W and VALUE_ZERO_Y, like VALUE_MINUS_ONE and VALUE_MINUS_ONE_AD and the other
     * pairs with equal values, are separate constants, so changing one leaves the other and its
     * users unchanged.
     */
    public static final int VALUE_ZERO_W = 0;
    public static final int VALUE_ZERO_Y = 0;
    public static final int VALUE_TWENTY = 20;
    public static final int VALUE_SEVENTY = 70;
    /**
     * Declared as double, so expressions that use it are computed in floating point even when
     * mixed with int operands.
     */
    public static final double VALUE_ONE_AB = 1.0d;
    public static final int VALUE_MINUS_ONE_AD = -1;
    public static final int VALUE_ZERO_AH = 0;
    public static final int VALUE_ONE_AI = 1;
    public static final int VALUE_ONE_AJ = 1;
    public static final int VALUE_TWO_AK = 2;
    public static final int VALUE_THREE_AL = 3;
    public static final int VALUE_FOUR_AM = 4;
    public static final int VALUE_FIVE_AN = 5;
    public static final int VALUE_THREE_AQ = 3;
    public static final int VALUE_TWO_AT = 2;
    public static final double VALUE_ONE_AU = 1.0d;
    public static final int VALUE_ONE_AW = 1;
    public static final int VALUE_ZERO_AY = 0;


    /**
     * VideoConfig in this package declares its own 1000-valued defaults and does not read these
     * fields, so editing them does not change its fallbacks.
     */
    public static final int VALUE_1000 = 1000;
    public static final int VALUE_5 = 5;
    public static final int VALUE_100 = 100;
}
