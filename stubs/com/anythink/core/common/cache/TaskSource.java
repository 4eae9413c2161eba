// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache;

public class TaskSource {
    public <T> T buildItem() {
        return null;
    }
    public int getType() {
        return 0;
    }
}
