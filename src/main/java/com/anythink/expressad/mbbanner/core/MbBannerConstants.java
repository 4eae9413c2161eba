/*
 * Holds fifteen string constants, each produced by one ReflectHelper.decodeString call when the
 * class is first initialized.
 */
package com.anythink.expressad.mbbanner.core;

import app.strings.ReflectHelper;

/**
 * The class is final, and every field is public, static and final, so callers read the values
 * directly and cannot change them.
 */
public final class MbBannerConstants {
    /**
     * The static initializer runs these decode calls in declaration order, so the first access to
     * any one field runs all fifteen of them.
     */
    public static final String encodedA = ReflectHelper.decodeString("");
    public static final String encodedB = ReflectHelper.decodeString("");
    public static final String encodedC = ReflectHelper.decodeString("");
    public static final String encodedD = ReflectHelper.decodeString("");
    public static final String encodedE = ReflectHelper.decodeString("");
    public static final String encodedF = ReflectHelper.decodeString("");
    public static final String encodedG = ReflectHelper.decodeString("");
    public static final String encodedH = ReflectHelper.decodeString("");
    public static final String encodedI = ReflectHelper.decodeString("");
    public static final String encodedJ = ReflectHelper.decodeString("");
    public static final String encodedK = ReflectHelper.decodeString("");
    public static final String encodedL = ReflectHelper.decodeString("");
    public static final String encodedM = ReflectHelper.decodeString("");
    public static final String encodedN = ReflectHelper.decodeString("");
    public static final String encodedO = ReflectHelper.decodeString("");
}
