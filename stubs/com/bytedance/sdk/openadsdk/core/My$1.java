// Stand-in for the Pangle SDK's code-to-message map (an anonymous map of its core class My, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class My$1 extends java.util.HashMap<Integer, String> {
}
