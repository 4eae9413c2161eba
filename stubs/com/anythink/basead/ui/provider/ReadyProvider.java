// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui.provider;

public interface ReadyProvider {
    boolean isReady();
}
