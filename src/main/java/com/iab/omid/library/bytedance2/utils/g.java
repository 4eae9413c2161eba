/*
 * Precondition checks for ad-session calls. Each method either returns normally or throws:
 * IllegalArgumentException for bad arguments, IllegalStateException for a session in the wrong
 * state. The session checks read the session's boolean flags g(), h(), i() and j(), or the c() and
 * d() values of its state publisher. a(adSession) chains two of these checks, so it needs j() true
 * and g() false.
 */
package com.iab.omid.library.bytedance2.utils;

import android.text.TextUtils;

import com.iab.omid.library.bytedance2.Omid;
import com.iab.omid.library.bytedance2.adsession.CreativeType;
import com.iab.omid.library.bytedance2.adsession.ImpressionType;
import com.iab.omid.library.bytedance2.adsession.Owner;

import app.strings.ReflectHelper;

public class g {
    /**
     * Rules are tested in order, so the first failing one picks the exception. Owner.NONE always
     * fails, and NATIVE ownership fails when either the creative type or the impression type is
     * DEFINED_BY_JAVASCRIPT.
     */
    public static void a(Owner owner, CreativeType creativeType, ImpressionType impressionType) {
        if (owner == Owner.NONE) {
            throw new IllegalArgumentException(ReflectHelper.decodeString(""));
        } else if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(ReflectHelper.decodeString(""));
        } else if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(ReflectHelper.decodeString(""));
        }
    }

    /**
     * Runs d first, which needs j() true, then b, which needs g() false.
     */
    public static void a(com.iab.omid.library.bytedance2.adsession.a adSession) {
        d(adSession);
        b(adSession);
    }

    public static void a(Object obj, String str) {
        if (obj == null) {
            throw new IllegalArgumentException(str);
        }
    }

    /**
     * Only a strictly longer string fails, so a length of 10 with a limit of 10 passes. A null str
     * throws NullPointerException rather than the given message.
     */
    public static void a(String str, int i, String str2) {
        if (str.length() > i) {
            throw new IllegalArgumentException(str2);
        }
    }

    /**
     * Null and empty strings both fail, because TextUtils.isEmpty treats them alike.
     */
    public static void a(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(str2);
        }
    }

    public static void a() {
        if (!Omid.isActive()) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
    }

    public static void b(com.iab.omid.library.bytedance2.adsession.a adSession) {
        if (adSession.g()) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
    }

    /**
     * Inverse of d: this throws when j() is true, while d throws when it is false.
     */
    public static void c(com.iab.omid.library.bytedance2.adsession.a adSession) {
        if (adSession.j()) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
    }

    private static void d(com.iab.omid.library.bytedance2.adsession.a adSession) {
        if (!adSession.j()) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
    }

    public static void e(com.iab.omid.library.bytedance2.adsession.a adSession) {
        if (!adSession.h()) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
    }

    public static void f(com.iab.omid.library.bytedance2.adsession.a adSession) {
        if (!adSession.i()) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
    }

    /**
     * Passes only while the publisher's c() is null. h applies the same rule to d().
     */
    public static void g(com.iab.omid.library.bytedance2.adsession.a adSession) {
        if (adSession.getAdSessionStatePublisher().c() != null) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
    }

    public static void h(com.iab.omid.library.bytedance2.adsession.a adSession) {
        if (adSession.getAdSessionStatePublisher().d() != null) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
    }
}
