/*
 * Guard checks that throw instead of returning a result. Argument checks throw
 * IllegalArgumentException with the caller's message. SDK and session-state checks throw
 * IllegalStateException with decoded messages, reading Omid.isActive, the AdSession2 flags and the
 * session's state publisher. validateCreative rejects an owner of NONE, and a NATIVE owner paired
 * with a JavaScript-defined creative or impression type.
 */
package com.iab.omid.library.mmadbridge.utils;

import android.text.TextUtils;

import com.iab.omid.library.mmadbridge.Omid;
import com.iab.omid.library.mmadbridge.adsession.AdSession2;
import com.iab.omid.library.mmadbridge.adsession.CreativeType;
import com.iab.omid.library.mmadbridge.adsession.ImpressionType;
import com.iab.omid.library.mmadbridge.adsession.Owner;

import app.strings.StringDecoder;

public class Preconditions2 {

    public static void checkMaxLength(String string, int maxLength, String errorMessage) {
        // Only a length above maxLength fails; for example, length 10 passes with maxLength 10. A
        // null string throws NullPointerException here instead.
        if (string.length() > maxLength) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void checkNotNull(Object object, String errorMessage) {
        if (object == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void checkNotEmpty(String string, String message) {
        // Both null and "" fail.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void ensureOmidActive() {
        if (!Omid.isActive()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    public static void ensureSessionStarted(AdSession2 adSession) {
        // Started is checked first, so a session that never started fails on that check even if it
        // is also finished.
        ensureStarted(adSession);
        ensureNotFinished(adSession);
    }

    public static void ensureNotFinished(AdSession2 adSession) {
        if (adSession.isFinished()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    public static void ensureNotStarted(AdSession2 adSession) {
        if (adSession.isStarted()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    private static void ensureStarted(AdSession2 adSession) {
        if (!adSession.isStarted()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    public static void ensureEnabled(AdSession2 adSession) {
        if (!adSession.isEnabled()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    public static void ensureReady(AdSession2 adSession) {
        if (!adSession.isReady()) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    /**
     * Throws if the session's state publisher already holds a primary state.
     */
    public static void ensureNoPrimaryState(AdSession2 adSession) {
        if (adSession.getAdSessionStatePublisher().getPrimaryState() != null) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    /**
     * Throws if the session's state publisher already holds a secondary state.
     */
    public static void ensureNoSecondaryState(AdSession2 adSession) {
        if (adSession.getAdSessionStatePublisher().getSecondaryState() != null) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
    }

    public static void validateCreative(Owner videoEvents, CreativeType creativeType,
                                        ImpressionType impressionType) {
        // NONE always fails. NATIVE fails when either type is DEFINED_BY_JAVASCRIPT. Any other
        // owner passes all three checks.
        if (videoEvents == Owner.NONE) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
        if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT
                && videoEvents == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
        if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT
                && videoEvents == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
    }
}
