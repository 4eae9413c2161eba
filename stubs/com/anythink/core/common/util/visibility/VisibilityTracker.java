// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.util.visibility;

public class VisibilityTracker {
    public void destroy() {
    }
    public void stop() {
    }
    public void track(android.view.View a0, com.anythink.core.common.util.visibility.VisibilityTracker.Listener a1) {
    }
    public static class Listener {
        public void onVisible() {
        }
    }
}
