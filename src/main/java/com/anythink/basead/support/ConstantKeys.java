/*
 * Holds fifty-one string keys, constant00 through constant50, each filled once by
 * StringDecoder.decodeString when the class is initialized, plus two static helpers that build
 * StringPair values. Because the values come from a method call rather than literals, they are not
 * compile-time constants: readers trigger class initialization on first access, and Java does not
 * inline these values into calling code. The class declares only static members.
 */
package com.anythink.basead.support;

import strings.StringDecoder;

public final class ConstantKeys {
    /**
     * Blank lines split the constants into groups, but every constant is declared and initialized
     * the same way regardless of group.
     */
    public static final String constant00 = StringDecoder.decodeString("");
    public static final String constant01 = StringDecoder.decodeString("");
    public static final String constant02 = StringDecoder.decodeString("");
    public static final String constant03 = StringDecoder.decodeString("");
    public static final String constant04 = StringDecoder.decodeString("");
    public static final String constant05 = StringDecoder.decodeString("");
    public static final String constant06 = StringDecoder.decodeString("");
    public static final String constant07 = StringDecoder.decodeString("");
    public static final String constant08 = StringDecoder.decodeString("");
    public static final String constant09 = StringDecoder.decodeString("");
    public static final String constant10 = StringDecoder.decodeString("");
    public static final String constant11 = StringDecoder.decodeString("");
    public static final String constant12 = StringDecoder.decodeString("");
    public static final String constant13 = StringDecoder.decodeString("");
    public static final String constant14 = StringDecoder.decodeString("");
    public static final String constant15 = StringDecoder.decodeString("");
    public static final String constant16 = StringDecoder.decodeString("");
    public static final String constant17 = StringDecoder.decodeString("");
    public static final String constant18 = StringDecoder.decodeString("");
    public static final String constant19 = StringDecoder.decodeString("");
    public static final String constant20 = StringDecoder.decodeString("");
    public static final String constant21 = StringDecoder.decodeString("");
    public static final String constant22 = StringDecoder.decodeString("");
    public static final String constant23 = StringDecoder.decodeString("");
    public static final String constant24 = StringDecoder.decodeString("");
    public static final String constant25 = StringDecoder.decodeString("");
    public static final String constant26 = StringDecoder.decodeString("");
    public static final String constant27 = StringDecoder.decodeString("");


    public static final String constant28 = StringDecoder.decodeString("");
    public static final String constant29 = StringDecoder.decodeString("");
    public static final String constant30 = StringDecoder.decodeString("");
    public static final String constant31 = StringDecoder.decodeString("");
    public static final String constant32 = StringDecoder.decodeString("");

    public static final String constant33 = StringDecoder.decodeString("");
    public static final String constant34 = StringDecoder.decodeString("");
    public static final String constant35 = StringDecoder.decodeString("");
    public static final String constant36 = StringDecoder.decodeString("");
    public static final String constant37 = StringDecoder.decodeString("");
    public static final String constant38 = StringDecoder.decodeString("");
    public static final String constant39 = StringDecoder.decodeString("");
    public static final String constant40 = StringDecoder.decodeString("");
    public static final String constant41 = StringDecoder.decodeString("");
    public static final String constant42 = StringDecoder.decodeString("");

    public static final String constant43 = StringDecoder.decodeString("");
    public static final String constant44 = StringDecoder.decodeString("");
    public static final String constant45 = StringDecoder.decodeString("");
    public static final String constant46 = StringDecoder.decodeString("");
    public static final String constant47 = StringDecoder.decodeString("");
    public static final String constant48 = StringDecoder.decodeString("");
    public static final String constant49 = StringDecoder.decodeString("");
    public static final String constant50 = StringDecoder.decodeString("");

    /**
     * Stores the two strings in a new StringPair exactly as given, with no checks, so null for
     * either argument is kept and later reaches join unchanged.
     */
    public static StringPair of(String first, String second) {
        return new StringPair(first, second);
    }

    /**
     * Delegates straight to of, so the returned StringPair is built exactly as of builds it; the
     * two helpers differ only in name.
     */
    public static StringPair createError(String first, String second) {
        return of(first, second);
    }
}
