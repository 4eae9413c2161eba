// Stand-in for an ad SDK internal class (not in this source): the view event listener its callers pass.
package com.anythink.expressad.foundation.view;

public interface ViewListener {
    void notifyPaused();

    void notifyResumed();

    void notifyVisible();
}
