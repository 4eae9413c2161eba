/*
 * Precondition checks that signal failure by throwing instead of returning a value.
 * IllegalStateException reports SDK or session state read from the session's g(), h(), i() and j()
 * flags and from its state publisher. IllegalArgumentException reports bad arguments. Each method
 * returns normally when its condition holds.
 */
package com.iab.omid.library.applovin.utils;

import android.text.TextUtils;

import com.iab.omid.library.applovin.Omid;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;

import strings.StringDecoder;

public class g {
    public static void a() {
        if (!Omid.isActive()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    /**
     * Owner.NONE is always rejected, and a NATIVE owner may not leave the creative or impression
     * type to JavaScript; any other combination passes.
     */
    public static void a(Owner owner, CreativeType creativeType, ImpressionType impressionType) {
        if (owner == Owner.NONE) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
        if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
        if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
    }

    /**
     * d() requires session.j() to be true, then b() requires session.g() to be false, so the first
     * failing condition decides which message is thrown.
     */
    public static void a(com.iab.omid.library.applovin.adsession.a session) {
        d(session);
        b(session);
    }

    public static void a(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Strings up to and including the limit pass, e.g. with a limit of 256 a 256-character string
     * passes and 257 throws; a null string throws NullPointerException instead of the given
     * message.
     */
    public static void a(String thing, int length, String message) {
        if (thing.length() > length) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so both throw.
     */
    public static void a(String thing, String message) {
        if (TextUtils.isEmpty(thing)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void b(com.iab.omid.library.applovin.adsession.a session) {
        if (session.g()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    /**
     * The opposite of d(): throws when session.j() is true.
     */
    public static void c(com.iab.omid.library.applovin.adsession.a session) {
        if (session.j()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    private static void d(com.iab.omid.library.applovin.adsession.a session) {
        if (!session.j()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    public static void e(com.iab.omid.library.applovin.adsession.a session) {
        if (!session.h()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    public static void f(com.iab.omid.library.applovin.adsession.a session) {
        if (!session.i()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    /**
     * This method and h() throw when the publisher already holds a value from c() or d()
     * respectively.
     */
    public static void g(com.iab.omid.library.applovin.adsession.a session) {
        if (session.getAdSessionStatePublisher().c() != null) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    public static void h(com.iab.omid.library.applovin.adsession.a session) {
        if (session.getAdSessionStatePublisher().d() != null) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }
}
