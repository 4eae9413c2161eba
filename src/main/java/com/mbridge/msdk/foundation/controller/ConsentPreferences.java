/*
 * Keeps an in-memory view of consent values held in the app's default SharedPreferences and
 * reports whether consent is granted. The constructor reads each value once and registers itself
 * as a change listener, so later edits re-parse only the value whose key changed. The purpose and
 * vendor strings become flags at fixed 1-based positions, and the ATP string becomes an
 * enabled/present pair. isConsentGranted combines the stored version, those flags and two
 * MBridgeConstans switches. Any registered OnConsentChangeListener is told after each change.
 */
package com.mbridge.msdk.foundation.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.tools.SdkLog;

import strings.StringDecoder;

/**
 * Class to convert a GDPR preferences from SharedPreference to a readable format
 */

public final class ConsentPreferences implements android.content.SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Default preferences of the application context; every read below, and the change callback,
     * go through this one instance.
     */
    private final SharedPreferences prefs;

    private OnConsentChangeListener listener;

    private String uid = "";

    private int version;

    private String purposes;

    private boolean purpose1Granted;

    private boolean purpose2Granted;

    private String vendors;

    private boolean vendorConsent;

    private boolean atpIdPresent;

    private boolean atpEnabled;
    /**
     * Written by isConsentGranted to hold its most recent result.
     */
    private boolean consentGranted;

    private String atpString;

    public ConsentPreferences(Context context) {

        uid = "";
        purposes = "";
        vendors = "";
        atpString = "";
        version = 0;
        consentGranted = false;
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        if (prefs != null) {
            // Registering before the first reads means edits made after construction reach
            // onSharedPreferenceChanged.
            prefs.registerOnSharedPreferenceChangeListener(this);
        }

        if (prefs != null) {
            // Each value is read under a key produced by StringDecoder; a missing key yields "" or
            // 0, and version 0 makes isConsentGranted return true.
            uid = prefs.getString(StringDecoder.decodeString(""), "");
            version = prefs.getInt(StringDecoder.decodeString(""), 0);
            parsePurposes(prefs.getString(StringDecoder.decodeString(""), ""));
            parseVendors(prefs.getString(StringDecoder.decodeString(""), ""));
            parseAtp(prefs.getString(StringDecoder.decodeString(""), ""));
        }
    }

    private void parsePurposes(String purpose) {
        purpose1Granted = isFlagSet(purpose, 1);
        purpose2Granted = isFlagSet(purpose, 2);
        purposes = purpose;
    }

    private boolean isFlagSet(String purpose, int number) {
        // Positions are 1-based: for "10", number 1 checks charAt(0) == '1' (true), number 2
        // checks '0' (false), and number 3 exceeds the length (false); a string the pattern
        // rejects gives false for every position.
        return matchesPattern(purpose) && number <= purpose.length() && number >= 1 && '1' == purpose.charAt(number - 1);
    }

    private void parseVendors(String vendor) {
        // Vendor consent sits at position 867, so any vendor string shorter than 867 characters
        // yields false.
        vendorConsent = isFlagSet(vendor, 867);
        vendors = vendor;
    }

    private void parseAtp(String atpStr) {
        atpString = atpStr;
        // An empty ATP string counts as present but not enabled.
        if (TextUtils.isEmpty(atpStr)) {
            atpIdPresent = true;
            atpEnabled = false;
        } else {
            if (MBridgeConstans.GOOGLE_ATP_ID == -1) {
                atpEnabled = false;
                // With no ATP id configured, atpIdPresent keeps whatever value it had before.
                return;
            }
            atpEnabled = true;
            try {
                String[] atps = atpStr.split(StringDecoder.decodeString(""));
                // With fewer than two parts, atpIdPresent is left unchanged; otherwise a non-empty
                // second part means the id is searched for as text anywhere in the whole ATP
                // string.
                if (atps.length > 1) {
                    if (TextUtils.isEmpty(atps[1])) {
                        atpIdPresent = false;
                    } else {
                        atpIdPresent = atpStr.contains(String.valueOf(MBridgeConstans.GOOGLE_ATP_ID));
                    }
                }
            } catch (Throwable e) {
                // A failure during splitting is logged, and the fields set before the split stay
                // as they are.
                SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
            }

        }
    }

    private boolean matchesPattern(String string) {
        if (!TextUtils.isEmpty(string)) {
            // String.matches needs the whole string to fit the decoded pattern, not just a part of
            // it.
            return string.matches(StringDecoder.decodeString(""));
        }
        return false;
    }

    public final String getUid() {
        return uid;
    }

    public final void setListener(OnConsentChangeListener listener) {
        // A null argument is ignored and the previous listener stays in place.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public final boolean isConsentGranted() {
        // Version 0 is also the default when the preference is unset, so missing data counts as
        // granted.
        if (version == 0) {
            consentGranted = true;
            return true;
        }
        if (matchesPattern(purposes) && matchesPattern(vendors)) {
            if (!MBridgeConstans.VERIFY_ATP_CONSENT) {
                consentGranted = vendorConsent && purpose1Granted && purpose2Granted;
                return consentGranted;
            } else {
                // In this mode ATP consent can stand in for vendor consent, but both purpose flags
                // are still required: vendorConsent false, atpEnabled and atpIdPresent true, and
                // purposes starting "11" gives true.
                boolean atpConsent = (atpEnabled && atpIdPresent);
                consentGranted = (vendorConsent || atpConsent) && purpose1Granted && purpose2Granted;
                return consentGranted;
            }
        } else {
            // Consent strings that do not match the expected format count as granted
            consentGranted = true;
            return true;
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        try {
            // Null and empty keys are ignored, so nothing is re-read and the listener is not
            // called.
            if (TextUtils.isEmpty(key)) {
                return;
            }

            // Only the field matching the changed key is re-read; the other cached values are
            // kept.
            if (key.equals(StringDecoder.decodeString(""))) {
                uid = sharedPreferences.getString(StringDecoder.decodeString(""), "");
            } else if (key.equals(StringDecoder.decodeString(""))) {
                version = sharedPreferences.getInt(StringDecoder.decodeString(""), 0);
            } else if (key.equals(StringDecoder.decodeString(""))) {
                parsePurposes(sharedPreferences.getString(StringDecoder.decodeString(""), ""));
            } else if (key.equals(StringDecoder.decodeString(""))) {
                parseVendors(sharedPreferences.getString(StringDecoder.decodeString(""), ""));
            } else if (key.equals(StringDecoder.decodeString(""))) {
                parseAtp(sharedPreferences.getString(StringDecoder.decodeString(""), ""));
            }

            // The listener is called for every non-empty key, including keys that match none of
            // the branches above.
            if (listener != null) {
                listener.onConsentChanged();
            }
        } catch (Throwable e) {
            SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
        }
    }

    public interface OnConsentChangeListener {
        /**
         * Called when any values saved in shared preference changed.
         */
        void onConsentChanged();
    }
}
