/*
 * Groups static URL helpers: a check against a fixed host list, a lookup from a name to a
 * precompiled regex, a string escaper for text placed in JavaScript, and a file-extension to
 * MIME-type lookup. The MIME map is filled once, in the static initializer, from every MimeType
 * value. getMimeType reads that map using the text that getFileName takes from after the last
 * separator in the URL path. isMediaUrl builds on getMimeType by testing the prefix of its result.
 */
package com.anythink.core.express.bridge2;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import strings.StringDecoder;

public final class UrlHelper {
    private static final String[] knownHosts = new String[]{StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString("")};
    private static Map<String, String> extensionToMime;
    private static final Pattern pathPattern = Pattern.compile(StringDecoder.decodeString(""));
    private static final Pattern GET_HOST_FROM_EMBED_QUERY_PATTERN = Pattern.compile(StringDecoder.decodeString(""));
    private static final Pattern SCHEME_PATTERN = Pattern.compile(StringDecoder.decodeString(""));
    private static final Pattern DOMAIN_AFTER_SCHEME = Pattern.compile(StringDecoder.decodeString(""));

    static {
        HashMap<String, String> map = new HashMap<>();
        extensionToMime = map;
        // If two MimeType values share an extension, the later one wins, since HashMap.put
        // replaces the earlier value.
        for (MimeType mimeType : MimeType.values()) {
            extensionToMime.put(mimeType.getExtension(), mimeType.getMimeType());
        }
    }

    public static boolean isKnownHost(String host) {
        for (String known : knownHosts) {
            if (known.equals(host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Names are compared in order and the first match wins; two different names lead to
     * DOMAIN_AFTER_SCHEME, and an unknown or null name returns null.
     */
    public static Pattern getPattern(String name) {
        if (StringDecoder.decodeString("").equals(name)) {
            return DOMAIN_AFTER_SCHEME;
        }
        if (StringDecoder.decodeString("").equals(name)) {
            return GET_HOST_FROM_EMBED_QUERY_PATTERN;
        }
        if (StringDecoder.decodeString("").equals(name)) {
            return SCHEME_PATTERN;
        }
        if (StringDecoder.decodeString("").equals(name)) {
            return DOMAIN_AFTER_SCHEME;
        }
        return null;
    }

    // Escapes quote and backslash, and writes characters above 0xFF as a prefix plus two hex bytes.
    public static String escapeJs(String input) {
        // The input must not be null, because input.length() is called on it directly.
        char[] escapeChars = {'\'', '\\'};
        StringBuffer stringBuffer = new StringBuffer(1000);
        stringBuffer.setLength(0);
        for (int i = 0; i < input.length(); i++) {
            char charAt = input.charAt(i);
            if (charAt > 255) {
                stringBuffer.append(StringDecoder.decodeString(""));
                // Shifting by '\b', which is char 8, yields the high byte; for U+4E2D this gives
                // "4E", and the mask below gives the low byte "2D".
                String highByte = Integer.toHexString(charAt >>> '\b').toUpperCase();
                // A one-digit byte, such as the high byte 1 of U+0100, gets padding written before
                // it; the low byte below is handled the same way.
                if (highByte.length() == 1) {
                    stringBuffer.append(StringDecoder.decodeString(""));
                }
                stringBuffer.append(highByte);
                String lowByte = Integer.toHexString(charAt & 255).toUpperCase();
                if (lowByte.length() == 1) {
                    stringBuffer.append(StringDecoder.decodeString(""));
                }
                stringBuffer.append(lowByte);
            } else {
                boolean escaped = false;
                // Only the two characters in escapeChars get a prefix; every other char up to 255
                // is copied unchanged.
                for (int j = 0; j < 2; j++) {
                    if (escapeChars[j] == charAt) {
                        stringBuffer.append(StringDecoder.decodeString("") + String.valueOf(charAt));
                        escaped = true;
                        break;
                    }
                }
                if (!escaped) {
                    stringBuffer.append(charAt);
                }
            }
        }
        return new String(stringBuffer);
    }

    public static boolean isMediaUrl(String url) {
        // getMimeType returns an empty string rather than null for an unknown extension, so
        // startsWith here is never called on null.
        return getMimeType(url).startsWith(StringDecoder.decodeString(""));
    }

    public static String getMimeType(String url) {
        String mimeHost = getFileName(url);
        // The key is the last path segment from getFileName; a null or empty URL, or a path with
        // no separator, gives an empty key.
        String mime = extensionToMime.get(mimeHost);
        return mime == null ? "" : mime;
    }

    private static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = Uri.parse(url).getPath();
        if (path != null) {
            int lastIndexOf = path.lastIndexOf(StringDecoder.decodeString(""));
            // Everything after the last separator is returned, so a path that ends with the
            // separator yields an empty string.
            return lastIndexOf == -1 ? "" : path.substring(lastIndexOf + 1);
        }
        return "";
    }
}
