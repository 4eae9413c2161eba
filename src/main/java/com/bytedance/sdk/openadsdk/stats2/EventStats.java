/*
 * Keeps per-tag event statistics and turns them into JSON. onEvent maps an event name to an index,
 * then either appends an elapsed-realtime timestamp to one of four lists, bumps a counter gated by
 * a RemoteConfig flag, or starts, pauses, resumes or stops an ActionRecord keyed by itemID in
 * itemRecords or pageRecords. toJson calls writeCounters and then writeTimedCounters. These count
 * timestamps and sum record durations over minute windows from RemoteConfig, write nonzero values
 * into a fresh object, add them into the shared all object, and prune old timestamps and idle
 * records. reset zeroes only the scalar counters and moves the start point used when stopped
 * records are totalled.
 */
package com.bytedance.sdk.openadsdk.stats2;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.settings.RemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * Instances sort by clickCount, highest first, through compareTo and compareEventCount.
 */
public class EventStats implements Comparable {
    private final String tag;
    /**
     * onEvent appends SystemClock.elapsedRealtime values in call order, so each of the four lists
     * stays ascending; recordWindows relies on that when it scans from the end.
     */
    private final ArrayList<Long> clickTimes = new ArrayList<>();
    private final ArrayList<Long> showTimes = new ArrayList<>();
    private final ArrayList<Long> requestTimes = new ArrayList<>();
    private final ArrayList<Long> loadTimes = new ArrayList<>();
    /**
     * itemRecords is filled and driven by event indices 2, 8, 9, 10 and 11, pageRecords by indices
     * 4 to 7; both are pruned in writeTimedCounters.
     */
    private final HashMap<String, ActionRecord> itemRecords = new HashMap<>();
    private final HashMap<String, ActionRecord> pageRecords = new HashMap<>();

    /**
     * Stays 0 until reset is first called; it is the lower bound passed to getDuration when a
     * record is stopped, so the totals count time since the last reset.
     */
    private long lastResetTime;
    /**
     * These counters grow in onEvent only while their RemoteConfig flag is on, and they return to
     * zero only in reset.
     */
    private int pageCount = 0;
    private int itemTotal = 0;
    private int pageTotal = 0;

    private int clickCount;
    private int showCount;
    private int requestCount;

    public String getTag() {
        return tag;
    }

    public EventStats(String tag) {
        this.tag = tag;
    }

    // Counts the timestamps inside each window (in minutes) and drops the ones older than the last window.
    private void recordWindows(String keyPrefix, JSONObject root, ArrayList<Long> timestamps, int[] windows, long now, JSONObject all) throws JSONException {
        // Walks from the newest timestamp backwards. startIdx is shared across windows and count
        // is never reset, so with ascending windows each window's value includes the events of the
        // shorter ones. Example: timestamps now-10min, now-3min and now-30s with windows {1, 5}
        // give 1 for window 1 and 2 for window 5, leaving startIdx at 0.
        int startIdx = timestamps.size() - 1;
        int count = 0;
        for (int window : windows) {
            long windowStart = now - window * 60000L;
            while (startIdx >= 0) {
                long ts = timestamps.get(startIdx);
                if (ts >= windowStart) {
                    count++;
                    startIdx--;
                    continue;
                }
                break;
            }
            // Zero counts are left out of both objects; optInt reads a missing key in all as 0, so
            // all keeps a running total across every EventStats that writes into it.
            if (count != 0) {
                root.put(keyPrefix + window, count);
                int c = all.optInt(keyPrefix + window) + count;
                if (c != 0) {
                    all.put(keyPrefix + window, c);
                }
            }
        }
        // Entries at or below startIdx are older than the last window, and removing index 0 that
        // many times drops exactly those from the front. In the example only now-10min goes. An
        // empty windows array removes every timestamp.
        while (startIdx >= 0) {
            timestamps.remove(0);
            startIdx--;
        }
    }

    private void writeCounters(@NonNull JSONObject json, JSONObject all) throws JSONException {
        // One now value serves all four lists, so their windows end at the same instant.
        long now = SystemClock.elapsedRealtime();

        recordWindows(ReflectHelper.decodeString(""), json, clickTimes, RemoteConfig.getInstance().getThresholds(), now, all);
        recordWindows(ReflectHelper.decodeString(""), json, showTimes, RemoteConfig.getInstance().getLevels(), now, all);
        recordWindows(ReflectHelper.decodeString(""), json, requestTimes, RemoteConfig.getInstance().getSampleRates(), now, all);
        recordWindows(ReflectHelper.decodeString(""), json, loadTimes, RemoteConfig.getInstance().getReportCodes(), now, all);

        // Each counter is written only while the same RemoteConfig flag that gates its increment
        // in onEvent is on, and only when nonzero.
        if (RemoteConfig.getInstance().getPollEnabled()) {
            if (clickCount != 0) {
                json.put(ReflectHelper.decodeString(""), clickCount);
                int c = all.optInt(ReflectHelper.decodeString("")) + clickCount;
                if (c != 0) {
                    all.put(ReflectHelper.decodeString(""), c);
                }
            }
        }
        if (RemoteConfig.getInstance().getStatsEnabled()) {
            if (showCount != 0) {
                json.put(ReflectHelper.decodeString(""), showCount);
                int c = all.optInt(ReflectHelper.decodeString("")) + showCount;
                if (c != 0) {
                    all.put(ReflectHelper.decodeString(""), c);
                }
            }
        }
        if (RemoteConfig.getInstance().getCacheEnabled()) {
            if (requestCount != 0) {
                json.put(ReflectHelper.decodeString(""), requestCount);
                int c = all.optInt(ReflectHelper.decodeString("")) + requestCount;
                if (c != 0) {
                    all.put(ReflectHelper.decodeString(""), c);
                }
            }
        }

    }

    private void writeTimedCounters(@NonNull JSONObject json, JSONObject all) throws JSONException {
        long now = SystemClock.elapsedRealtime();

        // Keys to drop are gathered and removed after both loops, because removing from a HashMap
        // while iterating its keySet throws ConcurrentModificationException.
        HashSet<String> toRmItems = new HashSet<>();
        HashSet<String> toRmPages = new HashSet<>();
        int[] events = RemoteConfig.getInstance().getEventCodes();
        // With no event-code array from RemoteConfig, pageRecords is neither summed nor pruned.
        if (events != null) {
            for (int i = 0; i < events.length; i++) {
                int item = events[i];
                long windowStart = now - item * 60000L;
                long sum = 0;
                for (String pageID : pageRecords.keySet()) {
                    ActionRecord record = pageRecords.get(pageID);
                    if (record != null) {
                        long m = record.getDuration(windowStart, now);
                        sum += m;
                        // Only the pass for the array's last window queues removals: a pageRecords
                        // entry whose duration there is zero or less is dropped, even though its
                        // ID goes into the set named toRmItems.
                        if (m <= 0L && i == events.length - 1) {
                            toRmItems.add(pageID);
                        }
                    }
                }
                if (sum != 0) {
                    json.put(ReflectHelper.decodeString("").concat(String.valueOf(item)), sum);
                    // The sum is added to any value already in all before being stored, matching
                    // how the scalar counters accumulate.
                    sum += all.optInt(ReflectHelper.decodeString("").concat(String.valueOf(item)));
                    if (sum != 0L) {
                        all.put(ReflectHelper.decodeString("").concat(String.valueOf(item)), sum);
                    }
                }
            }
        }


        // For itemRecords each window yields two values: the summed duration and the number of
        // records whose duration in that window exceeds 20000.
        int[] pages = RemoteConfig.getInstance().getBucketSizes();
        if (pages != null) {
            for (int i = 0; i < pages.length; i++) {
                int page = pages[i];
                long windowStart = now - page * 60000L;
                long sum = 0;
                int count = 0;
                for (String pageID : itemRecords.keySet()) {
                    ActionRecord record = itemRecords.get(pageID);
                    if (record != null) {
                        long m = record.getDuration(windowStart, now);
                        sum += m;
                        if (m > 20000L) {
                            count++;
                        }
                        // As above, only the last window's pass queues itemRecords entries with no
                        // positive duration, collected in toRmPages.
                        if (m <= 0L && i == pages.length - 1) {
                            toRmPages.add(pageID);
                        }
                    }
                }
                if (sum != 0L) {
                    json.put(ReflectHelper.decodeString("").concat(String.valueOf(page)), sum);
                    sum += all.optInt(ReflectHelper.decodeString("").concat(String.valueOf(page)));
                    if (sum != 0L) {
                        all.put(ReflectHelper.decodeString("").concat(String.valueOf(page)), sum);
                    }
                }

                if (count != 0) {
                    json.put(ReflectHelper.decodeString("").concat(String.valueOf(page)), count);
                    count += all.optInt(ReflectHelper.decodeString("").concat(String.valueOf(page)));
                    if (count != 0) {
                        all.put(ReflectHelper.decodeString("").concat(String.valueOf(page)), count);
                    }
                }
            }
        }

        if (!toRmItems.isEmpty()) {
            for (String rid : toRmItems) {
                pageRecords.remove(rid);
            }
        }

        if (!toRmPages.isEmpty()) {
            for (String rid : toRmPages) {
                itemRecords.remove(rid);
            }
        }

        // The three duration totals from onEvent are written under the same flags that gate their
        // accumulation, skipping zeros.
        if (RemoteConfig.getInstance().getInitDone()) {
            if (itemTotal != 0) {
                json.put(ReflectHelper.decodeString(""), itemTotal);
                int c = all.optInt(ReflectHelper.decodeString("")) + itemTotal;
                if (c != 0) {
                    all.put(ReflectHelper.decodeString(""), c);
                }
            }
        }

        if (RemoteConfig.getInstance().getLoggingEnabled()) {
            if (pageCount != 0) {
                json.put(ReflectHelper.decodeString(""), pageCount);
                int c = all.optInt(ReflectHelper.decodeString("")) + pageCount;
                if (c != 0) {
                    all.put(ReflectHelper.decodeString(""), c);
                }
            }
        }
        if (RemoteConfig.getInstance().getFetchDone()) {
            if (pageTotal != 0) {
                json.put(ReflectHelper.decodeString(""), pageTotal);
                int c = all.optInt(ReflectHelper.decodeString("")) + pageTotal;
                if (c != 0) {
                    all.put(ReflectHelper.decodeString(""), c);
                }
            }
        }
    }

    /**
     * Subtracts this count from the other's, so a positive result puts the other instance first
     * and a sort orders by clickCount descending.
     */
    public int compareEventCount(EventStats eventStats) {
        return eventStats.clickCount - this.clickCount;
    }

    public JSONObject toJson(JSONObject all) {
        JSONObject result = new JSONObject();
        // Any exception is logged and swallowed. Keys put before it stay in result and in all, so
        // both may be partly filled. Timestamps and records pruned before it stay removed.
        try {
            writeCounters(result, all);
            writeTimedCounters(result, all);
        } catch (Throwable ex) {
            Logger2.error(ex.getMessage());
        }
        return result;
    }

    public void reset() {
        // Timestamp lists and ActionRecords are kept; they are trimmed only by the windowing in
        // toJson.
        lastResetTime = SystemClock.elapsedRealtime();
        pageTotal = 0;
        showCount = 0;
        clickCount = 0;
        pageCount = 0;
        itemTotal = 0;
        requestCount = 0;
    }

    public void onEvent(@NonNull String event, @Nullable String itemID) {
        // match the event name by its hash first, then by value
        int eventIndex;
        switch (event.hashCode()) {
            case -1908685858:
                eventIndex = event.equals(ReflectHelper.decodeString("")) ? 5 : -1;
                break;
            case -1769688545:
                eventIndex = event.equals(ReflectHelper.decodeString("")) ? 6 : -1;
                break;
            case -1766371189:
                eventIndex = event.equals(ReflectHelper.decodeString("")) ? 4 : -1;
                break;
            case -1643912491:
                eventIndex = event.equals(ReflectHelper.decodeString("")) ? 10 : -1;
                break;
            case 3529469:
                eventIndex = event.equals(ReflectHelper.decodeString("")) ? 0 : -1;
                break;
            case 94750088:
                eventIndex = event.equals(ReflectHelper.decodeString("")) ? 1 : -1;
                break;
            case 533457448:
                eventIndex = event.equals(ReflectHelper.decodeString("")) ? 9 : -1;
                break;
            case 566194974:
                eventIndex = event.equals(ReflectHelper.decodeString("")) ? 11 : -1;
                break;
            case 578633749:
                eventIndex = event.equals(ReflectHelper.decodeString("")) ? 8 : -1;
                break;
            case 695109002:
                eventIndex = event.equals(ReflectHelper.decodeString("")) ? 7 : -1;
                break;
            case 702698279:
                eventIndex = event.equals(ReflectHelper.decodeString("")) ? 12 : -1;
                break;
            case 1671642405:
                eventIndex = event.equals(ReflectHelper.decodeString("")) ? 3 : -1;
                break;
            case 1925938071:
                eventIndex = event.equals(ReflectHelper.decodeString("")) ? 2 : -1;
                break;
            default:
                eventIndex = -1;
                break;
        }
        // A name that fails both the hash and the equals check ends at -1 and is ignored; indices
        // 10 and 11 share one branch.
        switch (eventIndex) {
            case 0:
                // The timestamp is stored even when the flag is off, so the windowed counts do not
                // depend on it.
                clickTimes.add(SystemClock.elapsedRealtime());
                if (RemoteConfig.getInstance().getPollEnabled()) {
                    clickCount++;
                }
                break;
            case 1:
                showTimes.add(SystemClock.elapsedRealtime());
                if (RemoteConfig.getInstance().getStatsEnabled()) {
                    showCount++;
                }
                break;
            case 2:
                // A request starts a record only the first time its itemID is seen; repeats leave
                // the running record alone, and an empty or null ID records only the count and
                // timestamp.
                if (RemoteConfig.getInstance().getCacheEnabled()) {
                    requestCount++;
                }
                requestTimes.add(SystemClock.elapsedRealtime());
                if (!TextUtils.isEmpty(itemID)) {
                    ActionRecord record = itemRecords.get(itemID);
                    if (record == null) {
                        record = new ActionRecord();
                        itemRecords.put(itemID, record);
                        record.start(SystemClock.elapsedRealtime());
                    }
                }
                break;
            case 3:
                // Index 3 only feeds the windowed counts; it has no counter or record.
                loadTimes.add(SystemClock.elapsedRealtime());
                break;
            case 4:
                // Same first-sight rule as index 2, but for pageRecords.
                if (!TextUtils.isEmpty(itemID)) {
                    ActionRecord record = pageRecords.get(itemID);
                    if (record == null) {
                        record = new ActionRecord();
                        pageRecords.put(itemID, record);
                        record.start(SystemClock.elapsedRealtime());
                    }
                }

                break;
            case 5:
                // Pause and resume do nothing for an empty ID or one that has no record yet.
                if (!TextUtils.isEmpty(itemID)) {
                    ActionRecord record = pageRecords.get(itemID);
                    if (record != null) {
                        record.pause(SystemClock.elapsedRealtime());
                    }
                }
                break;
            case 6:
                if (!TextUtils.isEmpty(itemID)) {
                    ActionRecord record = pageRecords.get(itemID);
                    if (record != null) {
                        record.resume(SystemClock.elapsedRealtime());
                    }
                }
                break;
            case 7:
                if (!TextUtils.isEmpty(itemID)) {
                    ActionRecord record = pageRecords.get(itemID);
                    if (record != null) {
                        // This break leaves the whole switch, so a second stop for the same ID
                        // neither stops the record again nor adds its duration twice.
                        if (record.getState() == ActionRecord.STATE_STOPPED) {
                            break;
                        }
                        record.stop(SystemClock.elapsedRealtime());
                        if (RemoteConfig.getInstance().getLoggingEnabled()) {
                            // The duration from lastResetTime to now is cast to int and added
                            // after the stop, so pageCount is a running sum of durations, not a
                            // count.
                            pageCount += (int) record.getDuration(lastResetTime, SystemClock.elapsedRealtime());
                        }
                    }
                }
                break;
            case 8:
                if (!TextUtils.isEmpty(itemID)) {
                    ActionRecord record = itemRecords.get(itemID);
                    if (record != null) {
                        record.resume(SystemClock.elapsedRealtime());
                    }
                }
                break;
            case 9:
                if (!TextUtils.isEmpty(itemID)) {
                    ActionRecord record = itemRecords.get(itemID);
                    if (record != null) {
                        record.pause(SystemClock.elapsedRealtime());
                    }
                }
                break;
            case 10:
            // Both names stop an itemRecords entry and add its duration to itemTotal under the
            // same guard against stopping twice.
            case 11:
                if (!TextUtils.isEmpty(itemID)) {
                    ActionRecord record = itemRecords.get(itemID);
                    if (record != null) {
                        if (record.getState() == ActionRecord.STATE_STOPPED) {
                            break;
                        }
                        record.stop(SystemClock.elapsedRealtime());
                        if (RemoteConfig.getInstance().getInitDone()) {
                            itemTotal += (int) record.getDuration(lastResetTime, SystemClock.elapsedRealtime());
                        }
                    }
                }
                break;
            case 12:
                // pageTotal counts occurrences of this event, one per call, and needs no itemID.
                if (RemoteConfig.getInstance().getFetchDone()) {
                    pageTotal += 1;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int compareTo(Object eventStats) {
        // Casts the raw argument, so comparing with anything other than an EventStats throws
        // ClassCastException.
        return this.compareEventCount((EventStats) eventStats);
    }
}
