/*
 * Holds fixed integer codes and lookup arrays. The ints are compile-time constants, while every
 * string entry comes from StringDecoder.decodeString when the class is first initialized. Callers
 * read the fields directly, and the only state here that can change is the arrays' elements.
 */
package com.anythink.expressad.foundation.constants3;

import app.strings.StringDecoder;

public final class ArrayConstants {
    /**
     * These int fields are compile-time constants, so javac copies their values into calling
     * classes, and a changed value reaches a caller only after that caller is recompiled.
     */
    public static final int intA = 1;
    public static final int intB = 2;
    public static final int intC = 3;

    public static final int intD = 4;
    public static final int intE = 5;
    public static final int intF = 6;
    public static final int intG = 7;


    /**
     * The values 1 and 2 repeat those in the group above, so a bare int cannot show which group it
     * came from.
     */
    public static final int intH = 1;
    public static final int intI = 2;
    public static final int intJ = 1;
    public static final int intK = 2;



    /**
     * Each array reference is final but its elements are not, so a write through any reference
     * changes what every reader sees. Indexes must stay within each array's fixed length, for
     * example 0 to 1 here.
     */
    public static final String[] stringArrayL = {StringDecoder.decodeString(""), StringDecoder.decodeString("")};
    public static final String[] stringArrayM = {StringDecoder.decodeString(""), StringDecoder.decodeString("")};
    public static final String[] stringArrayN = new String[]{StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString("")};

    public static final String[] stringArrayO = new String[]{StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString("")
    };

    public static final String[] stringArrayP = {StringDecoder.decodeString(""), StringDecoder.decodeString("")};




    /**
     * Ten entries, so valid indexes run from 0 through 9.
     */
    public static final String[] stringArrayQ = {StringDecoder.decodeString(""), StringDecoder.decodeString(""),
            StringDecoder.decodeString(""), StringDecoder.decodeString(""),
            StringDecoder.decodeString(""), StringDecoder.decodeString("")
            , StringDecoder.decodeString(""), StringDecoder.decodeString("")
            , StringDecoder.decodeString(""), StringDecoder.decodeString("")
    };
    public static final String[] stringArrayR = {StringDecoder.decodeString("")};
    public static final String[] stringArrayS = {StringDecoder.decodeString(""), StringDecoder.decodeString("")};
    /**
     * Unlike the other arrays, this one holds plain int literals and needs no decoding.
     */
    public static final int[] intArrayT = {287, 94};
    public static final String[] stringArrayU = {StringDecoder.decodeString(""), StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString("")};

    public static final String[] stringArrayV = {StringDecoder.decodeString(""), StringDecoder.decodeString("")};
    public static final String[] stringArrayW = {StringDecoder.decodeString(""), StringDecoder.decodeString("")};
}
