/*
 * Precondition checks for the ad session API, each of which either returns or throws. Session
 * state checks throw IllegalStateException, and argument checks throw IllegalArgumentException
 * with the caller's message. The combined check a(session) requires session.j() to be true and
 * then session.g() to be false, in that order.
 */
package com.iab.omid.library.ironsrc.utils;

import android.text.TextUtils;

import com.iab.omid.library.ironsrc.Omid;
import com.iab.omid.library.ironsrc.adsession.CreativeType;
import com.iab.omid.library.ironsrc.adsession.ImpressionType;
import com.iab.omid.library.ironsrc.adsession.Owner;

import strings.StringDecoder;

public class g
{
    /**
     * Throws unless session.i() is true.
     */
    public static void f(final com.iab.omid.library.ironsrc.adsession.a session) {
        if (!session.i()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }
    
    /**
     * Throws unless session.h() is true.
     */
    public static void e(final com.iab.omid.library.ironsrc.adsession.a session) {
        if (!session.h()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }
    
    /**
     * Allows lengths up to and including n. For example, with n = 5, "abcde" passes and "abcdef"
     * throws. A null string fails with a NullPointerException from length().
     */
    public static void a(final String s, final int n, final String s2) {
        if (s.length() <= n) {
            return;
        }
        throw new IllegalArgumentException(s2);
    }
    
    /**
     * Throws if the publisher's d() is already set, so a value can only be assigned once.
     */
    public static void h(final com.iab.omid.library.ironsrc.adsession.a session) {
        if (session.getAdSessionStatePublisher().d() == null) {
            return;
        }
        throw new IllegalStateException(StringDecoder.decodeString(""));
    }
    
    /**
     * Throws if the publisher's c() is already set.
     */
    public static void g(final com.iab.omid.library.ironsrc.adsession.a session) {
        if (session.getAdSessionStatePublisher().c() == null) {
            return;
        }
        throw new IllegalStateException(StringDecoder.decodeString(""));
    }
    
    /**
     * TextUtils.isEmpty treats null as empty, so both null and "" throw.
     */
    public static void a(final String s, final String s2) {
        if (!TextUtils.isEmpty(s)) {
            return;
        }
        throw new IllegalArgumentException(s2);
    }
    
    /**
     * Throws when session.g() is true. This is the inverse of the checks that require a flag to be
     * set.
     */
    public static void b(final com.iab.omid.library.ironsrc.adsession.a session) {
        if (!session.g()) {
            return;
        }
        throw new IllegalStateException(StringDecoder.decodeString(""));
    }
    
    public static void a(final Object o, final String s) {
        if (o != null) {
            return;
        }
        throw new IllegalArgumentException(s);
    }
    
    /**
     * Throws when session.j() is true. The private d(session) below is its opposite.
     */
    public static void c(final com.iab.omid.library.ironsrc.adsession.a session) {
        if (!session.j()) {
            return;
        }
        throw new IllegalStateException(StringDecoder.decodeString(""));
    }
    
    /**
     * Requires Omid.isActive() to be true.
     */
    public static void a() {
        if (Omid.isActive()) {
            return;
        }
        throw new IllegalStateException(StringDecoder.decodeString(""));
    }
    
    private static void d(final com.iab.omid.library.ironsrc.adsession.a session) {
        if (session.j()) {
            return;
        }
        throw new IllegalStateException(StringDecoder.decodeString(""));
    }
    
    /**
     * Checks d first, so a session where j() is false fails with that exception before g() is
     * looked at.
     */
    public static void a(final com.iab.omid.library.ironsrc.adsession.a session) {
        d(session);
        b(session);
    }
    
    /**
     * Rejects Owner.NONE outright. A NATIVE owner may not be combined with DEFINED_BY_JAVASCRIPT
     * for either the creative type or the impression type, while any other owner may use those
     * values.
     */
    public static void a(final Owner owner, final CreativeType creativeType, final ImpressionType impressionType) {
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
}
