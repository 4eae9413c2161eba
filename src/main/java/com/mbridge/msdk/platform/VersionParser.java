/*
 * Maps a version number and a remark string to a version code. The remark is compared against a
 * fixed chain of decoded strings, by equality or by prefix, and the first match picks an offset in
 * the 600, 700 or 800 band that is added to the version. One prefix instead reads the code
 * straight from the remark's characters. An empty or unmatched remark returns the version
 * unchanged, and so does an exception while parsing.
 */
package com.mbridge.msdk.platform;

import android.text.TextUtils;

import app.strings.StringDecoder;

public final class VersionParser {
    // Adds an offset chosen by the remark to the version; some remarks carry the version code themselves.
    public static int parseVersionCode(int version, String remark) {
        // code carries the result for the three band entries that fall through to the +1 after the
        // chain.
        int code = version;
        try {
            if (TextUtils.isEmpty(remark)) {
                return code;
            }
            // A length over 16 guarantees that indices 11 to 14 exist; those four characters are
            // parsed as the whole code, ignoring version, and a non-digit there throws into the
            // catch, which returns version.
            if (remark.startsWith(StringDecoder.decodeString("")) && remark.length() > 16) {
                char[] body = remark.toCharArray();
                String encodedVersion = "";
                for (int i = 11; i < 15; i++) {
                    encodedVersion += body[i];
                }
                return Integer.parseInt(encodedVersion);
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                // This first 600-band entry adds 600 and falls through to the +1 below, giving
                // version + 601; the later entries return directly, so the band spans 601 to 617.
                // For example, version 10 gives 611 here and 612 for the next entry.
                code += 600;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 600 + 2;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 600 + 3;
            } else if (remark.equals(StringDecoder.decodeString("")) ||
                    remark.equals(StringDecoder.decodeString(""))) {
                return code + 600 + 4;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 600 + 5;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 600 + 6;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 600 + 7;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 600 + 8;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 600 + 9;
            } else if (remark.startsWith(StringDecoder.decodeString(""))) {
                return code + 600 + 10;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 600 + 11;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 600 + 12;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 600 + 13;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 600 + 14;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 600 + 15;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 600 + 16;
            } else if (remark.startsWith(StringDecoder.decodeString(""))) {
                return code + 600 + 17;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                // This entry follows the same pattern, +700 and then +1 below, so the 700 band
                // spans 701 to 710.
                code += 700;
            } else if (remark.startsWith(StringDecoder.decodeString(""))) {
                return code + 700 + 2;
            } else if (remark.equals(StringDecoder.decodeString(""))
                    || remark.equals(StringDecoder.decodeString(""))) {
                return code + 700 + 3;
            } else if (remark.startsWith(StringDecoder.decodeString(""))) {
                return code + 700 + 4;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 700 + 5;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 700 + 6;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 700 + 7;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 700 + 8;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 700 + 9;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 700 + 10;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                // In the 800 band this entry ends at version + 801 and the others at 802 to 812.
                code += 800;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 800 + 2;
            } else if (remark.startsWith(StringDecoder.decodeString(""))) {
                return code + 800 + 3;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 800 + 4;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 800 + 5;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 800 + 6;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 800 + 7;
            } else if (remark.startsWith(StringDecoder.decodeString(""))
                    || remark.startsWith(StringDecoder.decodeString(""))) {
                return code + 800 + 8;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 800 + 9;
            } else if (remark.startsWith(StringDecoder.decodeString(""))) {
                return code + 800 + 10;
            } else if (remark.equals(StringDecoder.decodeString(""))) {
                return code + 800 + 11;
            } else if (remark.startsWith(StringDecoder.decodeString(""))) {
                return code + 800 + 12;
            } else {
                // An unmatched remark returns the version unchanged and skips the +1.
                return code;
            }
            // Only the three fall-through entries reach this line, turning +600, +700 or +800 into
            // +601, +701 or +801.
            code += 1;
        } catch (Exception e) {
            // The exception is printed and swallowed, and the method then returns the version
            // unchanged, because only those fall-through entries modify code and they cannot throw
            // afterward.
            e.printStackTrace();
        }
        return code;
    }
}
