// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.mraid;

public class MraidWebView {
    public MraidWebView(android.content.Context a0) {
    }
}
