/*
 * Holds a bounded set of cache slots keyed by string ids, with the slot-changing methods and the
 * slot walk synchronized on the instance around one shared map. putEntry stores a slot and then
 * calls evictOne, which walks the slots and drops the one with the lowest priority while the count
 * exceeds maxSize. forEachEntry passes a visitor only the slots whose entry is present and
 * available, and removes the rest, so findCandidates, updateAllPriority and eviction all prune
 * stale slots as a side effect.
 */
package com.anythink.core.common.cache2;

import android.text.TextUtils;

import app.log.TextBuilders;
import app.logging.LogUtils;
import app.strings.ReflectHelper;
import com.anythink.core.common.util.AdUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AdCache2 {
    private final String tag = ReflectHelper.decodeString("") + "";
    private String cacheDir;
    /**
     * Keyed by the id given to putEntry; because the map is concurrent, forEachEntry can remove
     * keys while iterating its entry set without a ConcurrentModificationException.
     */
    private ConcurrentHashMap<String, CacheSlot> entries;
    /**
     * Upper bound on the slot count enforced by evictOne; starts at 1.
     */
    private int maxSize = 1;
    private Object bidInfo;

    public AdCache2(String unit, String format) {
        this.entries = new ConcurrentHashMap(3);
        this.cacheDir = LogUtils.appendThree("", TextBuilders.newBuilder(unit), format);
    }

    /**
     * The visitor's boolean result is ignored, so every qualifying slot is visited; a slot
     * qualifies only when getEntry is non-null and isAvailable is true.
     */
    private synchronized void forEachEntry(EntryVisitor visitor) {
        boolean safe;
        if (this.entries == null) {
            return;
        }
        Set<Map.Entry<String, CacheSlot>> entrySet = this.entries.entrySet();
        safe = entrySet == null;
        if (!safe) {
            for (Map.Entry<String, CacheSlot> entry : entrySet) {
                CacheSlot value = entry.getValue();
                AdCacheEntry queue = value.getEntry();
                // Stays true only on the branch that hands the slot to the visitor; every other
                // slot is removed below.
                boolean isEntryTimeout = true;
                if (queue == null || !queue.isAvailable()) {
                    isEntryTimeout = false;
                    ReflectHelper.decodeString("");
                    entry.getKey();
                    ReflectHelper.decodeString("");
                } else {
                    ReflectHelper.decodeString("");
                    entry.getKey();
                    ReflectHelper.decodeString("");
                    value.getPriority();
                    queue.toString();
                    entry.getKey();
                    visitor.accept(value);
                }
                // Slots without an available entry are dropped
                if (!isEntryTimeout) {
                    ReflectHelper.decodeString("");
                    entry.getKey();
                    ReflectHelper.decodeString("");
                    this.entries.remove(entry.getKey());
                }
            }
        }
    }

    /**
     * Removes at most one slot per call, so a single putEntry over the limit trims the map by
     * exactly one.
     */
    private synchronized void evictOne() {
        if (this.entries.entrySet() == null) {
            return;
        }
        if (this.entries.size() <= this.maxSize) {
            ReflectHelper.decodeString("");
            return;
        }
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        this.entries.size();
        final CacheSlot[] cacheSlotArr = {null};
        // Pick the slot with the lowest priority, ties broken by the lower sequence
        forEachEntry(new EntryVisitor() { 
            @Override 
            public boolean accept(CacheSlot slot) {
                boolean result = true;
                boolean replace = false;
                if (cacheSlotArr[0] == null) {
                    replace = true;
                } else if (slot.getPriority() < cacheSlotArr[0].getPriority() || (slot.getPriority() == cacheSlotArr[0].getPriority() && slot.getSequence() < cacheSlotArr[0].getSequence())) {
                    replace = true;
                }
                if (replace) {
                    cacheSlotArr[0] = slot;
                }
                return result;
            }
        });
        // Checked again because the walk may already have removed unavailable slots; e.g. maxSize
        // 1 with three slots, two of them unavailable, leaves one slot and nothing more is
        // evicted.
        if (this.entries.size() <= this.maxSize) {
            ReflectHelper.decodeString("");
            this.entries.size();
        } else if (cacheSlotArr[0] != null) {
            ReflectHelper.decodeString("");
            cacheSlotArr[0].getKey();
            // Example: with priorities 3 and 1, the priority-1 slot goes; with both at 2 and
            // sequences 5 and 3, the sequence-3 slot goes. The slot is released only after it has
            // left the map.
            this.entries.remove(cacheSlotArr[0].getKey());
            cacheSlotArr[0].release();
        }
        ReflectHelper.decodeString("");
    }

    /**
     * The finished flag becomes true if any visited slot reports isFinished; when several entries
     * share the offer's token, the last one visited stays selected.
     */
    public AdCacheList findCandidates(final BidResponse offer) {
        ReflectHelper.decodeString("");
        final AdCacheList adCacheList = new AdCacheList();
        final List sorted = adCacheList.entries = new ArrayList(3);
        forEachEntry(new EntryVisitor() { 
            @Override 
            public boolean accept(CacheSlot slot) {
                if (!adCacheList.finished && slot.isFinished()) {
                    adCacheList.finished = true;
                }
                AdCacheEntry cacheEntry = slot.getEntry();
                if (cacheEntry != null) {
                    // Keep the list ordered by price, highest first
                    if (sorted.size() != 0) {
                        // Equal prices never move ahead, so ties keep visit order: with prices [5,
                        // 3], a new 3 reaches the last index and is appended as [5, 3, 3], while a
                        // new 4 is inserted at index 1 as [5, 4, 3].
                        for (int i = 0; i < sorted.size(); i++) {
                            AdCandidate unitGroupInfo = ((AdCacheEntry) sorted.get(i)).getAdapter().getUnitGroupInfo();
                            double originAndFillLogPrice = AdUtils.getPrice(cacheEntry.getAdapter().getUnitGroupInfo());
                            double originAndFillLogPrice2 = AdUtils.getPrice(unitGroupInfo);
                            if (originAndFillLogPrice > originAndFillLogPrice2) {
                                sorted.add(i, cacheEntry);
                                break;
                            }
                            if (i == sorted.size() - 1) {
                                sorted.add(cacheEntry);
                                break;
                            }
                        }
                    } else {
                        sorted.add(cacheEntry);
                    }
                    BaseOffer baseOffer = cacheEntry.getAdapter().getUnitGroupInfo().getAdSource();
                    BaseOffer adOffer = offer;
                    // TextUtils.equals also treats two null tokens as equal.
                    if (adOffer != null && baseOffer != null && TextUtils.equals(adOffer.token, baseOffer.token)) {
                        adCacheList.selected = cacheEntry;
                    }
                }
                return true;
            }
        });
        return adCacheList;
    }

    public void setBidInfo(Object bidInfo) {
        this.bidInfo = bidInfo;
    }

    /**
     * The new limit is applied at the next putEntry, since nothing is evicted here.
     */
    public void setMaxSize(int max) {
        if (max <= 0) {
            return;
        }
        this.maxSize = max;
    }

    /**
     * The slot is looked up by the entry's request app id, the entry is consumed from it, and the
     * slot is dropped once its entry count reaches zero; a null entry or an unknown id changes
     * nothing.
     */
    public synchronized void removeEntry(AdCacheEntry entry) {
        if (this.entries == null) {
            return;
        }
        ReflectHelper.decodeString("");
        if (entry != null) {
            AdRequestInfo requestInfo = entry.getRequestInfo();
            CacheSlot entryValue = this.entries.get(requestInfo.getAppId());
            if (entryValue != null) {
                entryValue.consume(entry);
                if (entryValue.getEntryCount() == 0) {
                    this.entries.remove(entryValue.getKey());
                    ReflectHelper.decodeString("");
                    entryValue.getKey();
                }
            }
        }
        ReflectHelper.decodeString("");
    }

    /**
     * Replaces any slot under the same id; the eviction that follows may remove the new slot
     * itself if it has the lowest priority.
     */
    public synchronized void putEntry(String tId, CacheSlot cacheSlot) {
        this.entries.put(tId, cacheSlot);
        evictOne();
    }

    /**
     * Only available slots receive the new priority; unavailable ones are removed by the walk.
     */
    public synchronized void updateAllPriority(final int priority) {
        ReflectHelper.decodeString("");
        forEachEntry(new EntryVisitor() { 
            @Override 
            public boolean accept(CacheSlot cacheSlot) {
                cacheSlot.setPriority(priority);
                return true;
            }
        });
        ReflectHelper.decodeString("");
    }

    public interface EntryVisitor {
        boolean accept(CacheSlot cacheSlot);
    }
}
