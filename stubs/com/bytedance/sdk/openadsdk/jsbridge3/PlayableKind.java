// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
