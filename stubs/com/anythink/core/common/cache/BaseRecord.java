// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache;

public class BaseRecord extends com.anythink.core.common.cache.TaskSource {
    public android.content.Context context;
    public java.lang.String key;
    public int lastCheckTime;
    public java.lang.String packageName;
    public java.lang.String recordKey;
    public int timestamp;
    public java.lang.String value;
    public BaseRecord(android.content.Context a0, java.lang.String a1, java.lang.String a2, long a3) {
    }
    public BaseRecord() {
    }
    public com.anythink.core.common.cache.InspectRecord buildItem() {
        return null;
    }
    public com.anythink.core.common.cache.InspectRecord createRecord() {
        return null;
    }
    public int getType() {
        return 0;
    }
}
