/*
 * Derives two lazily cached flags from the last character of a decoded string: isTypeOne is true
 * when that digit is 1, and isTypeTwo is true when it is 2. Each flag is computed on its first
 * call and kept in a volatile field, so later calls skip the parsing.
 */
package com.mbridge.msdk.platform;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.tools.SdkLog;

import app.strings.StringDecoder;

public final class SdkTypeFlags {
    /**
     * Null means not yet computed or the last attempt threw; a failed parse leaves it null, so the
     * next call tries again.
     */
    private static volatile Boolean alternativeFlag;
    private static volatile Boolean primaryFlag;

    public static boolean isTypeTwo() {
        if (alternativeFlag == null) {
            try {
                // Takes the final character and parses it as one digit; a non-digit or a missing
                // last character throws, and the catch below handles it.
                int suffix = Integer.parseInt(String.valueOf(StringDecoder
                        .decodeString("")
                        .charAt(StringDecoder.decodeString("")
                                .length() - 1)));
                alternativeFlag = suffix == 2;
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    SdkLog.logError(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
                }
            }
        }
        // A flag still null after a failed parse reports false.
        if (alternativeFlag != null && alternativeFlag.booleanValue()) {
            return true;
        }
        return false;
    }

    public static boolean isTypeOne() {
        if (primaryFlag == null) {
            try {
                int suffix = Integer.parseInt(String.valueOf(StringDecoder
                        .decodeString("")
                        .charAt(StringDecoder.decodeString("")
                                .length() - 1)));
                primaryFlag = suffix == 1;
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    SdkLog.logError(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
                }
            }
        }
        if (primaryFlag != null && primaryFlag.booleanValue()) {
            return true;
        }
        return false;
    }
}
