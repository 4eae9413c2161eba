// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.dynview.layout;

public class MarginOffsets {
    public static int bottom;
    public static int left;
    public static int right;
    public static int top;
}
