// Stand-in for the Pangle SDK's base of its URL-rewrite hook.
package com.bytedance.sdk.openadsdk.ymc;

public class cfe {
}
