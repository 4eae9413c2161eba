// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.loader2;

public class LoadException extends Exception {
    public LoadException(String reason, String detail) {
        super(detail);
    }
}
