/*
 * Builds AdError objects that carry the caller's code and message under one of two fixed domain
 * strings, each computed once when the class loads and shared by every error built with it.
 */
package ads.init;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;

import app.strings.ReflectHelper;
import text.KeyBuilder;

public final class AdErrors {

    public final static String primaryDomain =
            KeyBuilder.decodeTriple("", "", "");

    public final static String secondaryDomain =
            ReflectHelper.decodeString("");

    @NonNull
    public static AdError buildPrimaryError(final int code, @NonNull final String message) {
        // Each call returns a new AdError, and the message is passed through unchanged.
        return new AdError(code, message, primaryDomain);
    }

    @NonNull
    public static AdError buildSecondaryError(final int code, @NonNull final String message) {
        return new AdError(code, message, secondaryDomain);
    }
}
