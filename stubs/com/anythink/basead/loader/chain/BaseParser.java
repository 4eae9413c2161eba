// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.loader.chain;

public class BaseParser {
    public java.util.List<String> getEventUrls(com.anythink.basead.loader2.AdConstants.EventType2 eventType) {
        return null;
    }
}
