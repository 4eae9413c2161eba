// Stand-in for the Pangle SDK's playable kind (ad core class): the kinds its callers name.
package com.bytedance.sdk.openadsdk.jsbridge3;

public enum PlayableKind {
    DEFAULT, FIRST, SECOND, THIRD, FOURTH, FIFTH, OTHER
}
