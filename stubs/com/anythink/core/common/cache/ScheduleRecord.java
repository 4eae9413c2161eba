// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache;

public class ScheduleRecord extends com.anythink.core.common.cache.TaskSource {
    public ScheduleRecord(android.content.Context a0, java.lang.String a1, com.anythink.core.common.cache.ScheduleRecord.Callback a2) {
    }
    public ScheduleRecord() {
    }
    public static class Callback {
    }
}
