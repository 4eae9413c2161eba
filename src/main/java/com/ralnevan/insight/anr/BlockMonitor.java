/*
 * Detects main-thread stalls by joining two feeds: dispatch start and end callbacks from a
 * listener registered in start, and a ticker that runs about every 300 ms on its own TaskQueue
 * thread. Each dispatch callback bumps sampleCount and toggles inBlock, so the ticker sees a stuck
 * message as an unchanged count while inBlock is true and then copies the main thread's stack into
 * a SamplePool ring. dispatchFrame groups consecutive dispatches into EventRecords by comparing
 * timestamps with thresholdMs and pushes them into the EventBuffer ring, which dumpRecords turns
 * into JSON. The ticker runs only when the constructor sees enabled or forced, and dumpRecords can
 * return records only after start has run.
 */
package com.ralnevan.insight.anr;

import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralnevan.insight.runtime.TaskQueue;
import com.ralnevan.insight.runtime.ThreadStats;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

/**
 * Monitors main looper message dispatch and periodically samples the main thread,
 * storing the results in ring buffers.
 */
public class BlockMonitor {
    /**
     * Unchanged ticks needed beyond the last capture before another stack is taken; with 2 and a
     * 300 ms tick, captures repeat roughly every 600 ms during one stall.
     */
    private static int threshold = 2;
    private String pageName;
    private String scene;
    public static boolean enabled;

    private DispatchListener listener;
    private int msgCount = 0;
    /**
     * Written by the dispatch callbacks and read by the ticker thread, hence volatile; only
     * changes matter, not the value.
     */
    private volatile int sampleCount = 0;
    private int bufferSize = 100;
    private int thresholdMs = 200;
    private long startTime = -1;
    /**
     * Timestamp of the previous dispatchFrame call; -1 until the first call sets it.
     */
    private long lastTime = -1;
    /**
     * Thread CPU milliseconds at the start of the current event, advanced by recordSlice whenever
     * CPU is measured.
     */
    private long startCpuTime = -1;
    private int mainTid = -1;

    private volatile boolean started = false;

    private boolean collecting = false;
    /**
     * True from a dispatch start callback until its end callback; the ticker captures a stack only
     * while this is set.
     */
    private volatile boolean inBlock = false;

    private EventBuffer eventBuffer;
    private SamplePool recordPool;

    private final TaskQueue looperThread;
    private Runnable ticker = new Runnable() {
        // Uptime when the previous tick finished, 0 before the first tick, which also blocks a
        // capture on that first tick.
        private long prevUptime = 0;
        private int lastSample = -1;
        // Consecutive ticks that saw the same sampleCount; reportedCount holds its value at the
        // last capture.
        private int sameCount = 0;
        private int reportedCount = 0;
        // Uptime of the first tick that saw the current sampleCount, used to require more than 700
        // ms of no progress.
        private long stallStart;

        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            SampleRecord record = recordPool.obtain();
            // An unchanged count means no dispatch started or ended since the last tick; any
            // change restarts the stall tracking.
            if (lastSample == sampleCount) {
                sameCount++;
            } else {
                sameCount = 0;
                reportedCount = 0;
                stallStart = now;
            }
            lastSample = sampleCount;
            // Example: a message starts just before tick T; T+300 gives sameCount 1, T+600 gives 2
            // but only 600 ms elapsed, T+900 gives 3 with 900 > 700, so the stack is taken and
            // reportedCount becomes 3, and the next capture needs sameCount 5.
            if (sameCount > 0 && sameCount - reportedCount >= threshold
                    && prevUptime != 0 && now - stallStart > 700
                    && inBlock) {
                // Main thread stalled, capture the current stack snapshot.
                StackTraceElement[] trace = Looper.getMainLooper().getThread().getStackTrace();
                record.stackTrace = trace;
                reportedCount = sameCount;
            }
            // Capture another sample and store it for later diagnosis.
            record.inBlockFlag = inBlock;
            // Lag of this tick beyond the expected 300 ms: if the last tick finished at 1000 and
            // this one starts at 1320, the value is 20; on the first tick prevUptime is 0, so it
            // is now minus 300.
            record.cpuStart = now - prevUptime - 300;
            record.startTime = now;
            prevUptime = SystemClock.uptimeMillis();
            // Despite the name, this holds how long this tick's own work took, measured from now
            // to prevUptime.
            record.endTime = prevUptime - now;
            record.lastCount = sampleCount;
            // The ticker reposts itself after each run, so ticks are spaced 300 ms after the
            // previous run ends rather than at a fixed rate.
            looperThread.postDelayed(ticker, 300);
            // Once the pool is full this evicts the oldest record, which the next obtain hands
            // back after reset.
            recordPool.add(record);
        }
    };

    /**
     * Passes forced as false, so the static enabled flag alone decides whether monitoring is set
     * up.
     */
    public BlockMonitor(int thresholdMs) {
        this(thresholdMs, false);
    }

    public BlockMonitor(int thresholdMs, boolean forced) {
        // When disabled nothing is created: looperThread is null, recordPool stays null and the
        // ticker is never posted.
        if (!forced && !enabled) {
            looperThread = null;
            return;
        }
        looperThread = new TaskQueue(StringDecoder.decode(""));
        looperThread.start();
        this.recordPool = new SamplePool(300);
        // The first post happens only after recordPool exists, because every tick calls obtain on
        // it.
        looperThread.postDelayed(ticker, 300);
    }

    /**
     * Returns 0 while no main tid is known yet (still -1) or when ThreadStats fails for any
     * reason.
     */
    private static long threadCpuTime(int tid) {
        if (tid < 0) {
            return 0;
        }
        try {
            return ThreadStats.getCpuTime(tid);
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Data structure that holds a single sampling result.
     */
    public static class SampleRecord {
        public long startTime;
        public long endTime;
        public long cpuStart;
        public boolean inBlockFlag;
        public int lastCount;
        public StackTraceElement[] stackTrace;

        private SampleRecord() {
        }

        /**
         * inBlockFlag is not reset here; each tick overwrites it before adding the record.
         */
        public void reset() {
            startTime = -1;
            endTime = -1;
            cpuStart = -1;
            lastCount = -1;
            stackTrace = null;
        }
    }

    /**
     * Ring buffer that stores sampling events.
     */
    public static class SamplePool {

        /**
         * Next slot to overwrite once the list is full; before that it tracks the list size.
         */
        private int idx = 0;

        public final int capacity;

        public final List<SampleRecord> records;
        /**
         * At most one evicted record is kept for reuse; a second eviction before an obtain
         * replaces it.
         */
        public SampleRecord recycled;

        public SamplePool(int size) {
            this.capacity = size;
            records = new ArrayList<>(capacity);
        }

        /**
         * Hands out the recycled record if there is one, otherwise allocates, so a full pool
         * allocates nothing per tick.
         */
        public SampleRecord obtain() {
            SampleRecord record;
            if (recycled != null) {
                record = recycled;
                recycled = null;
            } else {
                record = new SampleRecord();
            }
            return record;
        }

        /**
         * Appends until capacity is reached, then overwrites in order: with capacity 300, the
         * 301st add sets idx to 0, replaces slot 0, keeps the old record as recycled and leaves
         * idx at 1.
         */
        public void add(SampleRecord sampleRecord) {
            if (records.size() < capacity) {
                records.add(sampleRecord);
                idx = records.size();
            } else {
                idx %= capacity;
                recycled = records.set(idx, sampleRecord);
                recycled.reset();
                idx++;
                // Reuse the oldest slot when the buffer is full.
            }
        }
    }

    /**
     * Same ring scheme as SamplePool but for EventRecords, filled by recordSlice and read by
     * dumpRecords through snapshot.
     */
    public static class EventBuffer {
        public int capacity;
        public int writeIndex;
        public EventRecord recycled;
        public List<EventRecord> events = new ArrayList<>();

        public EventBuffer(int maxSize) {
            this.capacity = maxSize;
        }

        /**
         * Reuses the record cleared by the last eviction when available, setting type in both
         * cases.
         */
        public EventRecord obtain(int type) {
            EventRecord record;
            if (recycled != null) {
                record = recycled;
                record.type = type;
                recycled = null;
            } else {
                record = new EventRecord();
                record.type = type;
            }
            return record;
        }

        /**
         * When full, slots from writeIndex to the end come first, followed by indices 0 through
         * writeIndex - 2; before the buffer fills, the list is copied in insertion order.
         */
        public List<EventRecord> snapshot() {
            List<EventRecord> result = new ArrayList<>();
            if (events.size() == capacity) {
                for (int index = writeIndex; index < events.size(); index++) {
                    result.add(events.get(index));
                }
                for (int index = 0; index < writeIndex - 1; index++) {
                    result.add(events.get(index));
                }
            } else {
                for (int index = 0; index < events.size(); index++) {
                    result.add(events.get(index));
                }
            }

            return result;
        }

        /**
         * Overwrites the slot at writeIndex once full and clears the evicted record so obtain can
         * reuse it; writeIndex equals capacity right after filling and wraps to 0 on the next
         * push.
         */
        public void push(EventRecord record) {
            if (events.size() < capacity) {
                events.add(record);
                writeIndex = events.size();
            } else {
                writeIndex %= capacity;
                recycled = events.set(writeIndex, record);
                recycled.clear();
                writeIndex++;
            }
        }
    }

    public static class EventRecord {
        public int type;
        public int count;
        public long duration;
        public long cpuCost;
        public long startTime;
        public long endTime;
        public long lastActiveTime;

        public String pageName;
        public String scene;
        public String sceneBegin;
        public TimeSlices slices;

        /**
         * TimeSlices marks are nanoseconds and are divided by 1,000,000 to match the millisecond
         * record times; for example marks of 5,000,000,000 and 5,040,000,000 give a 40 ms slice.
         */
        private void fillSlices(JSONObject sliceJson) throws JSONException {
            sliceJson.put(StringDecoder.decode(""), sceneBegin);
            sliceJson.put(StringDecoder.decode(""), sceneBegin);
            sliceJson.put(StringDecoder.decode(""), slices != null);
            if (slices != null) {
                // Division binds tighter than subtraction, so only the mark is converted before
                // being subtracted from lastActiveTime.
                sliceJson.put(StringDecoder.decode(""), lastActiveTime - slices.firstMark / (1000 * 1000));
                sliceJson.put(StringDecoder.decode(""), slices.secondMark / (1000 * 1000) - lastActiveTime);
                sliceJson.put(StringDecoder.decode(""), slices.thirdMark / (1000 * 1000) - slices.secondMark / (1000 * 1000));
                sliceJson.put(StringDecoder.decode(""), slices.fourthMark / (1000 * 1000) - slices.thirdMark / (1000 * 1000));
                sliceJson.put(StringDecoder.decode(""), slices.fifthMark / (1000 * 1000) - slices.fourthMark / (1000 * 1000));
                sliceJson.put(StringDecoder.decode(""), endTime - slices.fifthMark / (1000 * 1000));
            }
        }

        /**
         * Any JSONException is printed and the object is returned with whatever keys were added
         * before it.
         */
        public JSONObject toJson() {
            JSONObject data = new JSONObject();
            try {
                data.put(StringDecoder.decode(""), trimTrace(pageName));
                data.put(StringDecoder.decode(""), cpuCost);
                data.put(StringDecoder.decode(""), duration);
                data.put(StringDecoder.decode(""), type);
                data.put(StringDecoder.decode(""), count);
                data.put(StringDecoder.decode(""), count);
                // Time from the last dispatch seen before this event to the event's end.
                data.put(StringDecoder.decode(""), endTime - lastActiveTime);
                data.put(StringDecoder.decode(""), startTime);
                data.put(StringDecoder.decode(""), endTime);
                fillSlices(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return data;
        }

        /**
         * Time fields are left as is; recordSlice sets all of them again when the record is
         * reused.
         */
        public void clear() {
            type = -1;
            count = -1;
            duration = -1;
            pageName = null;
            sceneBegin = null;
            slices = null;
            scene = null;
        }
    }

    /**
     * Successive timestamps in nanoseconds.
     */
    public static class TimeSlices {
        public long firstMark;
        public long secondMark;
        public long thirdMark;
        public long fourthMark;
        public long fifthMark;
    }

    /**
     * Creates a standalone record that is not pushed into the EventBuffer, measuring duration from
     * lastTime and CPU through ThreadStats for the main tid.
     */
    public EventRecord buildRecord(long endTime) {
        EventRecord record = new EventRecord();
        record.pageName = pageName;
        record.scene = scene;
        record.duration = endTime - lastTime;
        record.cpuCost = threadCpuTime(mainTid) - startCpuTime;
        record.count = msgCount;
        return record;
    }

    public interface Observer {

    }

    /**
     * Same as recordSlice with CPU measurement always on.
     */
    private void recordEvent(int type, long endTime, String scene) {
        recordSlice(type, endTime, scene, true);
    }

    /**
     * Closes the current event at endTime: the duration runs from startTime, the message count is
     * taken and reset, and startTime moves to endTime so the next event starts where this one
     * ended.
     */
    private void recordSlice(int type, long endTime, String scene,
                             boolean useCpu) {
        // collecting is set here and cleared at the start of every dispatchFrame call.
        collecting = true;
        EventRecord record = eventBuffer.obtain(type);
        record.duration = endTime - startTime;
        if (useCpu) {
            // Reads CPU time of the calling thread and advances startCpuTime, so consecutive CPU
            // values do not overlap.
            long nowCpu = SystemClock.currentThreadTimeMillis();
            record.cpuCost = nowCpu - startCpuTime;
            startCpuTime = nowCpu;
        } else {
            // -1 marks a record whose CPU time was not measured, which keeps startCpuTime for the
            // following record.
            record.cpuCost = -1;
        }
        record.count = msgCount;
        record.pageName = scene;
        record.scene = this.scene;
        record.startTime = startTime;
        record.endTime = endTime;
        record.lastActiveTime = lastTime;
        eventBuffer.push(record);
        msgCount = 0;
        startTime = endTime;
    }

    /**
     * Runs from start before the EventBuffer is built, so the buffer always gets 100 slots and
     * thresholdMs becomes 300 regardless of earlier values.
     */
    private void applyConfig() {
        bufferSize = 100;
        thresholdMs = 300;
    }

    /**
     * Called for each dispatch start (startPage true) and end (false); decides from the gaps since
     * startTime and lastTime whether to close one or two events.
     */
    private void dispatchFrame(boolean startPage,
                               long timestamp) {
        // Wraps at 16 bits; the ticker only checks whether the value changed between ticks, so
        // wrapping is harmless.
        sampleCount = (++sampleCount & 0xffff);
        collecting = false;
        // The first call sets both reference times to its own timestamp, so no event can be closed
        // on it.
        if (startTime < 0) {
            startTime = timestamp;
        }
        if (lastTime < 0) {
            lastTime = timestamp;
        }

        // The tid and the CPU baseline are taken from the thread making the first call.
        if (mainTid < 0) {
            mainTid = Process.myTid();
            startCpuTime = SystemClock.currentThreadTimeMillis();
        }

        // Nothing is recorded until more than thresholdMs has passed since the current event
        // began.
        if (timestamp - startTime > thresholdMs) {
            // A gap longer than thresholdMs since the previous callback splits the span: any
            // messages counted so far are closed up to lastTime first.
            if (timestamp - lastTime > thresholdMs) {
                // Example with thresholdMs 300, startTime 1000, lastTime 1250, msgCount 3 and a
                // start at 1600: a type 9 record covers 1000 to 1250, then a type 1 record covers
                // 1250 to 1600 without CPU.
                if (startPage) {
                    StringDecoder.decode("");
                    if (msgCount == 0) {
                        recordEvent(1, timestamp, StringDecoder.decode(""));
                    } else {
                        recordEvent(9, lastTime, this.scene);
                        recordSlice(1, timestamp, StringDecoder.decode(""), false);
                    }
                } else {
                    // At a dispatch end, a type 8 record closes the span ending at timestamp,
                    // preceded by a type 9 record up to lastTime when messages were counted.
                    if (msgCount == 0) {
                        recordSlice(8, timestamp, pageName, true);
                    } else {
                        recordSlice(9, lastTime, scene, false);
                        recordSlice(8, timestamp, pageName, true);
                    }
                }
            } else {
                // Example: startTime 1000, lastTime 1250, callback at 1400; 400 exceeds 300 but
                // 150 does not, so one type 9 record covers 1000 to 1400.
                recordEvent(9, timestamp, pageName);
            }
        }
        lastTime = timestamp;
    }

    public BlockMonitor.Observer observer = new BlockMonitor.Observer() {
    };


    /**
     * Runs once; the started flag makes later calls return immediately.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        applyConfig();
        eventBuffer = new EventBuffer(bufferSize);
        listener = new DispatchListener() {
            @Override
            public void onDispatchStart(String pageInfo) {
                // inBlock is raised before dispatchFrame bumps sampleCount, so the ticker can
                // already treat this message as in progress.
                inBlock = true;
                pageName = pageInfo;
                super.onDispatchStart(pageInfo);
                dispatchFrame(true, dispatchTime);
            }

            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public void onDispatchEnd(String pageInfo) {
                super.onDispatchEnd(pageInfo);
                // Counting before dispatchFrame includes the finishing message in any event it
                // closes.
                msgCount++;
                dispatchFrame(false, dispatchTime);
                // scene keeps the page info of the message that just finished for the next
                // records, and pageName is replaced until the next start callback.
                scene = pageName;
                pageName = StringDecoder.decode("");
                inBlock = false;
            }


        };
        LooperDispatchMonitor.install();
        LooperDispatchMonitor.addListener(listener);
        // The returned head is discarded; the call does resolve and cache the queue-head field on
        // its first use.
        MessageQueues.getQueueHead(
                MessageQueues.getMainQueue());
    }

    public void init() {
        start();
    }

    /**
     * If start has not run, eventBuffer is null and the resulting exception is swallowed, so an
     * empty array comes back; any other failure returns the records converted so far.
     */
    public JSONArray dumpRecords() {
        JSONArray result = new JSONArray();
        try {
            List<EventRecord> records = eventBuffer.snapshot();
            if (records == null) {
                return result;
            }
            int index = 0;
            for (EventRecord record : records) {
                if (record == null) {
                    continue;
                }
                index++;
                // The added position is 1-based and counts only non-null records.
                result.put(record.toJson().put(StringDecoder.decode(""), index));
            }
        } catch (Throwable ignored) {

        }
        return result;

    }

    /**
     * Cuts a string at decoded markers; empty or null input returns a decoded constant and any
     * failure returns the fallback.
     */
    public static String trimTrace(String traceBlock) {
        String traceLine = "";
        if (TextUtils.isEmpty(traceBlock)) {
            return StringDecoder.decode("");
        }
        // Returned when cleaning fails part way.
        String fallback = traceBlock;
        try {
            String[] fullParts = traceBlock.split(StringDecoder.decode(""));
            // Only an input that splits into exactly two parts keeps its second part, which is
            // appended to the final result.
            if (fullParts.length == 2) {
                traceLine = fullParts[1];
            }
            String cleaned = traceBlock;
            if (cleaned.contains(StringDecoder.decode(""))) {
                if (cleaned.contains(StringDecoder.decode(""))) {
                    fallback = cleaned.split(StringDecoder.decode(""))[0];
                    // Indexing [1] throws when the marker ends the string; the catch then returns
                    // fallback.
                    cleaned = fallback
                            + cleaned.split(StringDecoder.decode(""))[1];
                }
            }
            if (cleaned.contains(StringDecoder.decode(""))) {
                String[] parts = cleaned.split(StringDecoder.decode(""));
                if (parts.length > 1) {
                    cleaned = parts[0];
                }
            }
            if (cleaned.contains(StringDecoder.decode(""))
                    && cleaned.contains(StringDecoder.decode(""))) {
                if (!cleaned.endsWith(StringDecoder.decode(""))) {
                    String[] parts = cleaned.split(StringDecoder.decode(""));
                    if (parts.length > 1) {
                        cleaned = parts[1];
                    }
                    cleaned = cleaned.replace(StringDecoder.decode(""), "");
                }
            }
            if (cleaned.startsWith(" ")) {
                // replace removes every space, not just the leading ones.
                cleaned = cleaned.replace(" ", "");
            }
            traceBlock = cleaned;
            traceBlock = traceBlock + traceLine;
        } catch (Throwable ignored) {
            traceBlock = fallback;
        }
        return traceBlock;
    }
}
