// Stand-in for the Pangle SDK's obfuscated enum of tracking-URL macro keys.
package com.bytedance.sdk.openadsdk.core.Hv.eQG;

public enum rMN {
    cfe, eQG, rMN, jiP
}
