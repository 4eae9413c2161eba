// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.schedule;

public interface Scheduler {
    void cancel(com.anythink.core.common.schedule.DelayedTask a0);
    default void cancelTask(com.anythink.core.common.schedule.DelayedTask a0) {
    }
    default void remove(com.anythink.core.common.schedule.DelayedTask a0) {
    }
    void schedule(com.anythink.core.common.schedule.DelayedTask a0);
    void schedule(com.anythink.core.common.schedule.DelayedTask a0, long a1, boolean a2);
}
