/*
 * Precondition checks that return nothing and throw IllegalStateException or
 * IllegalArgumentException when a rule fails. Callers run them before acting on Omid or an ad
 * session. Each session check reads one boolean or one publisher field of
 * com.iab.omid.library.vungle.adsession.a.
 */
package com.iab.omid.library.vungle.utils;

import android.text.TextUtils;

import com.iab.omid.library.vungle.Omid;
import com.iab.omid.library.vungle.adsession.CreativeType;
import com.iab.omid.library.vungle.adsession.ImpressionType;
import com.iab.omid.library.vungle.adsession.Owner;

import strings.StringDecoder;

public class g {
    public static void a() {
        if (!Omid.isActive()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    /**
     * Rejects the NONE owner, and rejects a NATIVE owner paired with a JavaScript-defined creative
     * type or impression type. For example, NATIVE with CreativeType.DEFINED_BY_JAVASCRIPT throws,
     * while any other owner except NONE passes with it.
     */
    public static void a(Owner impressionOwner, CreativeType creativeType, ImpressionType impressionType) {
        if (impressionOwner == Owner.NONE) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        } else if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && impressionOwner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        } else if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && impressionOwner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
    }

    /**
     * Runs d() first, which requires j() to be true, and then b(), which requires g() to be false.
     */
    public static void a(com.iab.omid.library.vungle.adsession.a adSession) {
        d(adSession);
        b(adSession);
    }

    public static void a(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void a(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Lengths equal to maxLength pass; a null value throws NullPointerException from length().
     */
    public static void a(String value, int maxLength, String message) {
        if (value.length() > maxLength) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Throws when j() is true, the opposite of the d() check.
     */
    public static void c(com.iab.omid.library.vungle.adsession.a adSession) {
        if (adSession.j()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    public static void b(com.iab.omid.library.vungle.adsession.a adSession) {
        if (adSession.g()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    private static void d(com.iab.omid.library.vungle.adsession.a adSession) {
        if (!adSession.j()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    public static void e(com.iab.omid.library.vungle.adsession.a adSession) {
        if (!adSession.h()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    public static void f(com.iab.omid.library.vungle.adsession.a adSession) {
        if (!adSession.i()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    /**
     * Throws if the state publisher's c() already holds a value.
     */
    public static void g(com.iab.omid.library.vungle.adsession.a adSession) {
        if (adSession.getAdSessionStatePublisher().c() != null) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    /**
     * Throws if the state publisher's d() already holds a value.
     */
    public static void h(com.iab.omid.library.vungle.adsession.a adSession) {
        if (adSession.getAdSessionStatePublisher().d() != null) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }
}
