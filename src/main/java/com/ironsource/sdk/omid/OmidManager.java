/*
 * Keeps OMID state: an initialized flag, a partner built from decoded strings, and ad sessions
 * keyed by string. AdSessionConfig.parse turns a JSON options object into typed settings. It
 * throws IllegalArgumentException at the first required value that is missing or not recognized.
 * buildSessionParams packs the OMID version, two decoded values and the current session keys into
 * an f, each passed through SDKUtils.encodeString. validateInput requires initialized to be true
 * and a non-null JSON argument.
 */
package com.ironsource.sdk.omid;

import android.text.TextUtils;

import com.iab.omid.library.ironsrc.Omid;
import com.iab.omid.library.ironsrc.adsession.AdSession;
import com.iab.omid.library.ironsrc.adsession.CreativeType;
import com.iab.omid.library.ironsrc.adsession.ImpressionType;
import com.iab.omid.library.ironsrc.adsession.Owner;
import com.iab.omid.library.ironsrc.adsession.Partner;
import com.ironsource.sdk.model.f;
import com.ironsource.sdk.utils.SDKUtils;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

import strings.StringDecoder;

public final class OmidManager {
    /**
     * Read once from the OMID library when the class loads.
     */
    public static final String omidVersion = Omid.getVersion();
    public boolean initialized = false;
    public final Partner partner = Partner.createPartner(
            StringDecoder.decodeString(""),
            StringDecoder.decodeString("")
    );
    /**
     * The keys of this map are what buildSessionParams reports as session ids.
     */
    public final HashMap<String, AdSession> sessions = new HashMap<>();

    public static final class AdSessionConfig {
        public boolean verificationNeeded;
        public Owner adSessionOwner;
        public Owner mediaOwner;
        public String customReference;
        public ImpressionType impressionType;
        public CreativeType creativeType;
        public String contentUrl;

        /**
         * Fields are checked in order: owner, media owner, creative type, impression type, then
         * content URL. The first failure throws, so later fields are never examined.
         */
        public static AdSessionConfig parse(JSONObject options) {
            AdSessionConfig result = new AdSessionConfig();

            // An absent flag leaves verification off.
            result.verificationNeeded = options.optBoolean(StringDecoder.decodeString(""), false);

            String adSessionOwner = options.optString(StringDecoder.decodeString(""), "");
            if (TextUtils.isEmpty(adSessionOwner))
                throw new IllegalArgumentException(StringDecoder.decodeString(""));
            try {
                // The value is upper-cased and matched by enum name, so "native" resolves to
                // Owner.NATIVE. valueOf's IllegalArgumentException is rethrown with the raw value
                // in its message.
                result.adSessionOwner = Owner.valueOf(adSessionOwner.toUpperCase());
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException(
                        StringDecoder.decodeString("") + adSessionOwner
                );
            }
            String mediaOwner = options.optString(StringDecoder.decodeString(""), "");
            if (TextUtils.isEmpty(mediaOwner))
                throw new IllegalArgumentException(StringDecoder.decodeString(""));
            try {
                result.mediaOwner = Owner.valueOf(mediaOwner.toUpperCase());
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException(
                        StringDecoder.decodeString("") + mediaOwner
                );
            }

            // Optional; it defaults to an empty string instead of throwing.
            result.customReference = options.optString(StringDecoder.decodeString(""), "");

            String creativeType = options.optString(StringDecoder.decodeString(""), "");
            if (TextUtils.isEmpty(creativeType))
                throw new IllegalArgumentException(
                        StringDecoder.decodeString("") + creativeType
                );
            // Unlike owners, creative types are matched case-insensitively against each constant's
            // toString() rather than its enum name.
            for (CreativeType item : CreativeType.values()) {
                if (creativeType.equalsIgnoreCase(item.toString())) {
                    result.creativeType = item;
                    break;
                }
            }
            // A null result here means no constant matched the given non-empty text.
            if (result.creativeType == null)
                throw new IllegalArgumentException(
                        StringDecoder.decodeString("") + creativeType
                );
            String impressionType = options.optString(StringDecoder.decodeString(""), "");
            if (TextUtils.isEmpty(impressionType))
                throw new IllegalArgumentException(
                        StringDecoder.decodeString("") + impressionType
                );
            // Same toString matching as for creative types.
            for (ImpressionType item : ImpressionType.values()) {
                if (impressionType.equalsIgnoreCase(item.toString())) {
                    result.impressionType = item;
                    break;
                }
            }
            if (result.impressionType == null)
                throw new IllegalArgumentException(
                        StringDecoder.decodeString("") + impressionType
                );

            // The content URL is required; an empty or absent value throws.
            String contentUrl = options.optString(StringDecoder.decodeString(""), "");
            if (TextUtils.isEmpty(contentUrl))
                throw new IllegalArgumentException(
                        StringDecoder.decodeString("") + contentUrl
                );
            result.contentUrl = contentUrl;

            String publisherOwner = options.optString(StringDecoder.decodeString(""), "");
            Owner defaultOwner = Owner.NONE;
            try {
                Owner.valueOf(publisherOwner.toUpperCase());
            } catch (IllegalArgumentException e) {
                // an unknown publisher owner is tolerated
            }

            // Reached only after every required field has parsed.
            return result;
        }

    }

    /**
     * Each value is stored through a only after SDKUtils.encodeString has run on it.
     */
    public final f buildSessionParams() {
        f result = new f();

        result.a(StringDecoder.decodeString(""),
                SDKUtils.encodeString(omidVersion));
        result.a(StringDecoder.decodeString(""),
                SDKUtils.encodeString(StringDecoder.decodeString("")));
        result.a(StringDecoder.decodeString(""),
                SDKUtils.encodeString(StringDecoder.decodeString("")));
        // For session keys x and y this gives "[x, y]" in HashMap iteration order, which is
        // unspecified; with no sessions it gives "[]".
        String sessionIds = Arrays.toString(sessions.keySet().toArray());
        result.a(StringDecoder.decodeString(""),
                SDKUtils.encodeString(sessionIds));

        return result;
    }

    /**
     * The initialization check comes first, so an uninitialized manager given null reports the
     * initialization error. Both checks throw IllegalStateException.
     */
    public void validateInput(JSONObject json) {
        if (!initialized)
            throw new IllegalStateException(StringDecoder.decodeString(""));
        if (json == null)
            throw new IllegalStateException(StringDecoder.decodeString(""));
    }

}
