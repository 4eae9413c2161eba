package app.bridge;

import android.webkit.JavascriptInterface;

public final class TokenBridge {
    public Tag tag;
    public boolean tokenSent = false;

    public TokenBridge(Tag tag) {
        this.tag = tag;
    }

    // The token is handed out only on the first call
    @JavascriptInterface
    public final String getTokenForMessaging() {
        if (tokenSent) {
            return "";
        } else {
            tokenSent = true;
            return tag.value;
        }
    }
}
