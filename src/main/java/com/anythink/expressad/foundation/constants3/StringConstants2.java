/*
 * Supplies a flat set of 59 named strings, each produced by StringDecoder.decodeString during
 * class initialization. The first access to any field runs every initializer in declaration order,
 * so all decoding happens at once rather than one field at a time. No field reads another, so
 * single initialization is the only order the code needs.
 */
package com.anythink.expressad.foundation.constants3;

import app.strings.StringDecoder;

public final class StringConstants2 {
    /**
     * Because the initializer is a method call, these fields are not compile-time constants: javac
     * does not inline them into callers, and they cannot serve as case labels in a switch
     * statement.
     */
    public static final String valueA = StringDecoder.decodeString("");
    public static final String valueB = StringDecoder.decodeString("");
    public static final String valueC = StringDecoder.decodeString("");
    public static final String valueD = StringDecoder.decodeString("");
    public static final String valueE = StringDecoder.decodeString("");
    public static final String valueF = StringDecoder.decodeString("");
    public static final String valueG = StringDecoder.decodeString("");
    public static final String valueH = StringDecoder.decodeString("");
    public static final String valueI = StringDecoder.decodeString("");
    public static final String valueJ = StringDecoder.decodeString("");
    public static final String valueK = StringDecoder.decodeString("");
    public static final String valueL = StringDecoder.decodeString("");
    public static final String valueM = StringDecoder.decodeString("");
    public static final String valueN = StringDecoder.decodeString("");
    public static final String valueO = StringDecoder.decodeString("");
    public static final String valueP = StringDecoder.decodeString("");
    public static final String valueQ = StringDecoder.decodeString("");
    public static final String valueR = StringDecoder.decodeString("");
    public static final String valueS = StringDecoder.decodeString("");
    public static final String valueT = StringDecoder.decodeString("");
    public static final String valueU = StringDecoder.decodeString("");
    public static final String valueV = StringDecoder.decodeString("");
    public static final String valueW = StringDecoder.decodeString("");
    public static final String valueX = StringDecoder.decodeString("");
    public static final String valueY = StringDecoder.decodeString("");
    public static final String valueZ = StringDecoder.decodeString("");
    /**
     * Strings are immutable, so unlike the arrays in ArrayConstants these values cannot be altered
     * once initialization has finished.
     */
    public static final String valueUpperA = StringDecoder.decodeString("");
    public static final String valueUpperB = StringDecoder.decodeString("");


    /**
     * If any decodeString call here throws, initialization of the whole class fails with
     * ExceptionInInitializerError, and later attempts to use the class raise NoClassDefFoundError
     * instead of retrying.
     */
    public static final String valueUpperC = StringDecoder.decodeString("");
    public static final String valueUpperD = StringDecoder.decodeString("");
    public static final String valueUpperE = StringDecoder.decodeString("");
    public static final String valueUpperF = StringDecoder.decodeString("");
    public static final String valueUpperG = StringDecoder.decodeString("");
    public static final String valueUpperH = StringDecoder.decodeString("");
    public static final String valueUpperI = StringDecoder.decodeString("");
    public static final String valueUpperJ = StringDecoder.decodeString("");
    public static final String valueUpperK = StringDecoder.decodeString("");
    public static final String valueUpperL = StringDecoder.decodeString("");
    public static final String valueUpperM = StringDecoder.decodeString("");
    public static final String valueUpperN = StringDecoder.decodeString("");
    public static final String valueUpperO = StringDecoder.decodeString("");
    public static final String valueUpperP = StringDecoder.decodeString("");
    public static final String valueUpperQ = StringDecoder.decodeString("");
    public static final String valueUpperR = StringDecoder.decodeString("");


    /**
     * Changing the argument of one of these calls takes effect in callers without recompiling
     * them, since each caller reads the field at runtime.
     */
    public static final String valueUpperS = StringDecoder.decodeString("");
    public static final String valueUpperT = StringDecoder.decodeString("");
    public static final String valueUpperU = StringDecoder.decodeString("");
    public static final String valueUpperV = StringDecoder.decodeString("");
    public static final String valueUpperW = StringDecoder.decodeString("");
    public static final String valueUpperX = StringDecoder.decodeString("");
    public static final String valueUpperY = StringDecoder.decodeString("");
    public static final String valueUpperZ = StringDecoder.decodeString("");
    /**
     * Compare these values with equals rather than ==, since decodeString returns them at runtime
     * and the code here does nothing to intern them.
     */
    public static final String valueAa = StringDecoder.decodeString("");

    public static final String valueAb = StringDecoder.decodeString("");
    public static final String valueAc = StringDecoder.decodeString("");
    public static final String valueAd = StringDecoder.decodeString("");
    public static final String valueAe = StringDecoder.decodeString("");
    public static final String valueAf = StringDecoder.decodeString("");
    /**
     * Adding a field means adding another decodeString call to initialization, which runs before
     * any field of this class can be read.
     */
    public static final String valueAg = StringDecoder.decodeString("");

}
