/*
 * Takes a message, or a message with an exception, and calls StringDecoder.decodeString("") only
 * when the flag a.a and the inputs allow it.
 */
package com.iab.omid.library.ironsrc.utils;

import android.text.TextUtils;

import strings.StringDecoder;

public final class d
{
    public static void a(final String s) {
        if (com.iab.omid.library.ironsrc.a.a && !TextUtils.isEmpty(s)) {
            StringDecoder.decodeString("");
        }
    }
    
    public static void a(final String s, final Exception ex) {
        // Returns early only when the flag is off or the message is empty, and no exception is
        // given. A non-null exception always passes.
        if ((!com.iab.omid.library.ironsrc.a.a || TextUtils.isEmpty(s)) && ex == null) {
            return;
        }
        StringDecoder.decodeString("");
    }
}
