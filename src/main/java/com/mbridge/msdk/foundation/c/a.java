/*
 * Keeps a static table from integer error codes to message text, filled once when the class loads,
 * and offers lookups over it plus factories for b error objects. b's constructors call a(int) for
 * a fallback message and b(int) for the index they store, so both depend on the table and mapping
 * here. The table is written only inside the static initializer, so later reads see a fixed set of
 * entries.
 */
package com.mbridge.msdk.foundation.c;

import app.text.CommonUtils;

import android.text.TextUtils;
import android.util.SparseArray;

import app.bridge.ResourceUtils;

import app.strings.ReflectHelper;

import app.log.TextBuilders;

public final class a {
    // Error code -> message text
    private static final SparseArray<String> a = new SparseArray<>();
    
    static {
        // These calls register codes in groups of four; a code absent from every call has no entry
        // and looks up as null.
        CommonUtils.putDecodedSparse("", a, 880022, "", 880001, "", 880002, "", 880003);
        CommonUtils.putDecodedSparse("", a, 880004, "", 880005, "", 880006, "", 880007);
        CommonUtils.putDecodedSparse("", a, 880039, "", 880008, "", 880009, "", 880010);
        CommonUtils.putDecodedSparse("", a, 880012, "", 880013, "", 880014, "", 880015);
        CommonUtils.putDecodedSparse("", a, 880016, "", 880017, "", 880018, "", 880021);
        CommonUtils.putDecodedSparse("", a, 880019, "", 880020, "", 880023, "", 880024);
        CommonUtils.putDecodedSparse("", a, 880025, "", 880026, "", 880027, "", 880000);
        CommonUtils.putDecodedSparse("", a, 880028, "", 880029, "", 880030, "", 880031);
        CommonUtils.putDecodedSparse("", a, 880032, "", 880033, "", 880034, "", 880035);
        CommonUtils.putDecodedSparse("", a, 880036, "", 880037, "", 880038, "", 880040);
        CommonUtils.putDecodedSparse("", a, 880041, "", 880049, "", 880042, "", 880043);
        CommonUtils.putDecodedSparse("", a, 880044, "", 880045, "", 880046, "", 880047);
        CommonUtils.putDecodedSparse("", a, 880048, "", 890001, "", 890002, "", 890003);
        CommonUtils.putDecodedSparse("", a, 890004, "", 890005, "", 890006, "", 890007);
        CommonUtils.putDecodedSparse("", a, 890008, "", 890009, "", 890010, "", 890011);
        // 990001 is the one entry outside the 880xxx and 890xxx ranges listed above.
        a.put(990001, ReflectHelper.decodeString(""));
    }
    
    /**
     * Goes through b's three-argument constructor, which keeps errorType and falls back to a(code)
     * when message is empty.
     */
    public static b a(int errorType, int code, String message) {
        return new b(errorType, code, message);
    }
    
    // Message for the code, or "" when none is registered
    public static String a(int code) {
        // SparseArray.get gives null for an unknown code, and isEmpty folds null and empty into
        // one case, so callers never receive null.
        String message = a.get(code);
        return TextUtils.isEmpty(message) ? "" : message;
    }
    
    public static String a(int code, String text) {
        // Reads the table directly, so an unregistered code passes null here rather than the empty
        // fallback used by a(int).
        return ResourceUtils.appendAll("", TextBuilders.intToBuilder(code), a.get(code), "", text);
    }
    
    // Maps an error code to its index; unmapped codes give 880024
    public static int b(int code) {
        if (code == 880001) return 0;
        if (code == 880002) return 1;
        if (code == 880003) return 3;
        if (code == 880004) return 4;
        if (code == 880005) return 5;
        if (code == 880006) return 6;
        if (code == 880007) return 7;
        if (code == 880008) return 8;
        if (code == 880009 || code == 880048) return 9;
        if (code == 880010) return 10;
        if (code == 880012) return 12;
        if (code == 880013) return 13;
        if (code == 880014) return 14;
        if (code == 880015) return 15;
        if (code == 880016) return 16;
        if (code == 880017) return 17;
        if (code == 880018) return 18;
        if (code == 880019) return 19;
        if (code == 880020) return 20;
        if (code == 880021) return 11;
        if (code == 880023) return 2;
        if (code == 880038) return 21;
        return code == 880035 ? 0 : 880024;
    }
    
    /**
     * Uses the two-argument constructor, so the error type stays 0 and the message is stored even
     * when empty.
     */
    public static b b(int code, String text) {
        return new b(code, text);
    }
}
