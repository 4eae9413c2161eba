/*
 * Lazily creates one shared wrapper around the app's default SharedPreferences and reads four
 * consent strings from it by decoded key. Each getter returns an empty string when nothing is
 * stored or prefs is null, so callers test with TextUtils.isEmpty rather than for null.
 */
package com.anythink.core.common.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.strings.StringDecoder;

public final class ConsentPreferences {
    private static volatile ConsentPreferences instance;
    public SharedPreferences prefs;

    public final String keyEuFlag = StringDecoder.decodeString("");
    public final String keyConsentString = StringDecoder.decodeString("");
    public final String keyVendorIds = StringDecoder.decodeString("");
    public final String keyPurposes = StringDecoder.decodeString("");

    private ConsentPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Double-checked locking on GdprManager.class; the Context from the first call decides which
     * preferences are kept, and contexts passed later are ignored.
     */
    public static ConsentPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (GdprManager.class) {
                if (instance == null) {
                    instance = new ConsentPreferences(context);
                }
            }
        }
        return instance;
    }

    public final String getEuFlag() {
        return prefs != null ? prefs.getString(keyEuFlag, "") : "";
    }

    public final String getConsentString() {
        return prefs != null ? prefs.getString(keyConsentString, "") : "";
    }

    public final String getVendorIds() {
        return prefs != null ? prefs.getString(keyVendorIds, "") : "";
    }

    public final String getPurposes() {
        return prefs != null ? prefs.getString(keyPurposes, "") : "";
    }

}
