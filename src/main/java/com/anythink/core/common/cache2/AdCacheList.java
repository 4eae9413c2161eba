/*
 * Holds an ordered list of cache entries together with a selected entry and a finished flag, and
 * callers set these public fields directly. Every accessor treats a null list as empty.
 * getExpireTime reads only the first entry, isCacheValid scans in list order, and toInfoList turns
 * each entry's unit group into a UnitRecord.
 */
package com.anythink.core.common.cache2;

import java.util.ArrayList;
import java.util.List;

public final class AdCacheList {
    public List<AdCacheEntry> entries; // AdCacheEntry列表
    public AdCacheEntry selected;
    public boolean finished;

    public final AdCacheEntry getFirst() {
        if (entries != null && entries.size() > 0) {
            return entries.get(0);
        }
        return null;
    }

    public final AdCacheEntry getLast() {
        if (entries != null && entries.size() > 0) {
            return entries.get(this.entries.size() - 1);
        }
        return null;
    }

    /**
     * Boxed, so it is null when the list is null or empty; only the first entry's expiry is used.
     */
    public final Long getExpireTime() {
        AdCacheEntry first = getFirst();
        return first != null ? first.getExpireTime() : null;
    }

    /**
     * Returns the first entry in list order whose isAvailable holds rather than a boolean, and
     * returns null when no entry qualifies or the list is null.
     */
    public final AdCacheEntry isCacheValid() {
        if (entries != null) {
            for (AdCacheEntry entry : entries) {
                if (entry.isAvailable()) {
                    return entry;
                }
            }
        }
        return null;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final int size() {
        if (entries != null) {
            return this.entries.size();
        }
        return 0;
    }

    public final AdCacheEntry getSelected() {
        return this.selected;
    }

    /**
     * Returns null, not an empty list, when there are no entries; every entry must have an adapter
     * with unit group info, since both are dereferenced.
     */
    public final List<UnitRecordList.UnitRecord> toInfoList() {
        if (entries == null || entries.size() == 0) {
            return null;
        }

        List<UnitRecordList.UnitRecord> unitRecords = new ArrayList<>();
        for (AdCacheEntry entry : entries) {
            UnitGroupInfo unitInfo = entry.getAdapter().getUnitGroupInfo();
            unitRecords.add(new UnitRecordList.UnitRecord(unitInfo, unitInfo.getAdSource()));
        }
        return unitRecords;
    }

}
