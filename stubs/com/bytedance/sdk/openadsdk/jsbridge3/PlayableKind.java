// Stand-in for the Pangle SDK's playable kind (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.jsbridge3;

public class PlayableKind {
    public static PlayableKind DEFAULT;
    public static final int FIFTH = 1;
    public static final int FIRST = 2;
    public static final int FOURTH = 3;
    public static PlayableKind OTHER;
    public static final int SECOND = 5;
    public static final int THIRD = 6;
}
