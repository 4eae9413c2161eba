// Stand-in for the Pangle SDK's releasable (web views interface): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.widget.webview;

public interface Releasable {
    void release();
}
