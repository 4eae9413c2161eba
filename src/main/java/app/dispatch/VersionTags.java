/*
 * Defines four-byte version tags and maps a tag to one of two decoded strings by comparing its
 * contents.
 */
package app.dispatch;

import app.strings.ReflectHelper;

import java.util.Arrays;

public final class VersionTags {

    // Version tags: three ASCII digits followed by a NUL byte.
    public static final byte[] TAG_001_A = new byte[] {'0', '0', '1', '\0'};
    public static final byte[] TAG_001_B = new byte[] {'0', '0', '1', '\0'};
    public static final byte[] TAG_002 = new byte[] {'0', '0', '2', '\0'};
    public static final byte[] TAG_005 = new byte[] {'0', '0', '5', '\0'};
    public static final byte[] TAG_009 = new byte[] {'0', '0', '9', '\0'};
    public static final byte[] TAG_010 = new byte[] {'0', '1', '0', '\0'};
    public static final byte[] TAG_015 = new byte[] {'0', '1', '5', '\0'};

    /**
     * Arrays.equals compares contents, so TAG_001_B, with the same bytes as TAG_001_A, takes the
     * first branch. TAG_001_A and TAG_005 pass the same argument to decodeString, and every other
     * array, null included, gets the other argument.
     */
    public static String describeTag(byte[] tag) {
        return Arrays.equals(tag, TAG_001_A)
                ? ReflectHelper.decodeString("sw==")
                : Arrays.equals(tag, TAG_005) ? ReflectHelper.decodeString("sw==") : ReflectHelper.decodeString("mg==");
    }
}
