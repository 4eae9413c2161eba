// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class UnitRecordList {
    public static class UnitRecord {
        public UnitRecord(com.anythink.core.common.cache2.UnitGroupInfo a0, java.lang.Object a1) {
        }
        public UnitRecord() {
        }
    }
}
