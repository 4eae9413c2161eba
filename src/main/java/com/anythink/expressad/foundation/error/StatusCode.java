/*
 * Holds status codes as int constants plus six message strings decoded once at class
 * initialization, with no methods or mutable state.
 */
package com.anythink.expressad.foundation.error;

import app.strings.ReflectHelper;

public final class StatusCode {
    public final static int CODE_1000 = 1000;
    public final static int CODE_2000 = 2000;
    public final static int CODE_3000_FIRST = 3000;

    /**
     * Same value as CODE_3000_FIRST, so comparisons cannot tell the two apart and a switch cannot
     * use both as case labels.
     */
    public final static int CODE_3000_SECOND = 3000;
    public final static int CODE_5000 = 5000;
    public final static int CODE_6000 = 6000;
    /**
     * The only negative code in the set.
     */
    public final static int CODE_MINUS_ONE = -1;
    public final static int CODE_6001 = 6001;
    public final static int CODE_6002 = 6002;
    public final static int CODE_6003 = 6003;
    public final static int CODE_7001 = 7001;
    public final static int CODE_7002 = 7002;

    public final static String MESSAGE_1 = ReflectHelper.decodeString("");
    public final static String MESSAGE_2 = ReflectHelper.decodeString("");
    public final static String MESSAGE_3 = ReflectHelper.decodeString("");
    public final static String MESSAGE_4 = ReflectHelper.decodeString("");
    public final static String MESSAGE_5 = ReflectHelper.decodeString("");
    public final static String MESSAGE_6 = ReflectHelper.decodeString("");
}
