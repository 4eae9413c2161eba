// Stand-in for an ad SDK internal class (not in this source): the view event listener its callers implement.
package com.anythink.expressad.foundation.view;

public interface ViewEventListener extends ViewListener {
}
