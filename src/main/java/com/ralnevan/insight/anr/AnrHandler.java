/*
 * Builds and saves application-not-responding reports. onAnrDetected records a detection, and
 * reportAnr, called directly or through triggerDump's dumpTask, fetches the current stack text and
 * either reuses a dump taken within the last 20 seconds or runs dumpAnrData, which fills the
 * cached fields with thread lines, logs, message events, app state and memory info. splitStacks
 * groups the dumped lines by thread and picks the state block and the top frames, ranked by counts
 * from parseMemoryCounts. reportAnr then wraps the cached data in a CrashData record and fills its
 * filter object, including labels that parseAnrTrace and putStatistics derive from the stack text.
 * It then either writes a file or records, saves and broadcasts the report, while start, stop and
 * resume manage the watcher that holds this handler.
 */
package com.ralnevan.insight.anr;

import app.text.CommonUtils;
import app.text.MiscUtils;

import app.log.TextBuilders;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ExtendedCrashCallback;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.AppHolder;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.entity.CommonInfo;
import com.ralnevan.insight.entity.CrashData;
import com.ralnevan.insight.entity.ReportWriter;
import com.ralnevan.insight.filestore.AdCacheChecker;
import com.ralnevan.insight.filestore.CrashFileUtils;
import com.ralnevan.insight.filestore.CrashFiles;
import com.ralnevan.insight.filestore.DateFormatHolder;
import com.ralnevan.insight.filestore.JsonUtils;
import com.ralnevan.insight.filestore.JsonUtils2;
import com.ralnevan.insight.filestore.MemoryInfoCollector;
import com.ralnevan.insight.filestore.PathUtils;
import com.ralnevan.insight.filestore.SystemInfoUtils;
import com.ralnevan.insight.nativecrash.NativeCrashFile;
import com.ralnevan.insight.nativecrash.NativeCrashReader;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.recorder.ExceptionRecorder;
import com.ralnevan.insight.runtime.Codec;
import com.ralnevan.insight.runtime.CrashController;
import com.ralnevan.insight.runtime.NetworkState;
import com.ralnevan.insight.runtime.RuntimeInfo;
import com.ralnevan.insight.runtime.SessionUtils;
import com.ralnevan.insight.runtime.crash.CrashConfig;
import com.ralnevan.insight.runtime.crash.CrashReporter;
import com.ralnevan.insight.upload.CrashFileWriter;
import com.ralnevan.insight.upload.CrashTransport;
import com.ralnevan.insight.cache.StartupMarker;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;
import app.logging.LogUtils;

/**
 * Instance state is passed between dumpAnrData, splitStacks and reportAnr through the cached
 * fields; apart from the volatile flags and the isDump assignment under lock, these fields are
 * read and written without synchronization.
 */
public class AnrHandler {
    /**
     * Passed to AnrStateCollector.collectState when reportAnr has no state from the caches;
     * static, so one setting applies to every handler.
     */
    public static volatile boolean anrEnabled = true;
    private final Context context;
    /**
     * Watcher created by start and handed this handler; stop pauses and drops it, after which
     * resume does nothing until start runs again.
     */
    private AnrWatcher monitor;
    /**
     * Guards start and stop so repeated calls are ignored; volatile so a change made on one thread
     * is seen by others.
     */
    private volatile boolean running;
    /**
     * Set by onAnrDetected and cleared by tryHandlePending or reportAnr; true means a detection
     * has not yet been turned into a dump.
     */
    private volatile boolean pending;
    /**
     * Wall-clock time of the latest dump, seeded by start with the app start time; reportAnr
     * compares the current time against it to reuse cached data within 20 s and to expire it after
     * that.
     */
    private long lastTime = -1;
    /**
     * Report file saved by the pending-only path of reportAnr; deleted when a full report is
     * recorded or when cached data expires.
     */
    private File lastFile = null;
    /**
     * Captured in dumpAnrData as the inverse of Npth.hasCrash and passed to
     * CrashFileWriter.saveAnr through isNoCrash.
     */
    private boolean noCrash = true;
    /**
     * Titles of the thread groups with the largest first, second and combined counts from
     * parseMemoryCounts; filled by splitStacks and reset after each report.
     */
    private String topFrame = StringDecoder.decode("");
    private String secondFrame = StringDecoder.decode("");
    private String thirdFrame = StringDecoder.decode("");
    /**
     * Static, so it is shared by every handler; triggerDump does nothing while it is true.
     */
    private static volatile boolean initialized;
    /**
     * Replaced by element 0 of the configured stack filters in isFiltered and written into the
     * report filters; keeps its initial value when no configuration is returned.
     */
    private String processName = StringDecoder.decode("");
    /**
     * Counts groups whose line arrays JsonUtils.trimJsonArray shortened; reset for each split and
     * each report, and written to filters only when positive.
     */
    private int errorCount = 0;
    /**
     * The cached fields hold the results of the last dumpAnrData until reportAnr copies and clears
     * them; cachedState is the block built from the group with the special title, or a state from
     * AnrStateCollector when no such group was found.
     */
    private JSONObject cachedState;
    private JSONArray cachedThreads;
    private JSONArray cachedEvents;
    private JSONObject cachedAppState;
    private JSONArray cachedLogs;
    /**
     * Memory information put into a fresh JSONObject at dump time; reportAnr does not clear it, so
     * the next full dump replaces it.
     */
    private JSONObject cachedHeader;
    /**
     * Result of shouldReport taken at dump time and stored in the crash record.
     */
    private boolean cachedAsync;
    /**
     * Thread count and condensed thread list from splitStacks; null when no thread group was
     * found, in which case reportAnr substitutes a default object.
     */
    private JSONObject cachedOverview;
    /**
     * Wall-clock time of the last full snapshot; reportAnr reports it as the ANR time.
     */
    private long dumpTime = -1;
    private final Object lock = new Object();
    /**
     * Uptime in ms of the last onAnrDetected call, or -1 once dumpAnrData has consumed it.
     */
    private long anrStartTime = -1;
    /**
     * The anrStartTime consumed by the previous dump, or -2 when that dump had none; dumpAnrData
     * compares the two to choose between a full and a reduced snapshot.
     */
    private long lastAnrTime = 0;
    /**
     * Runs one report for triggerDump; any failure is logged rather than thrown, so the exception
     * does not reach the caller.
     */
    private final Runnable dumpTask = new Runnable() {

        @Override
        public void run() {
            try {
                reportAnr(200, 25);
            } catch (Throwable e) {
                ErrorLogger.getInstance().log(StringDecoder.decode(""), e);
            }
        }
    };
    /**
     * Value read from the counter file by loadDumpCount; onAnrDetected writes this value plus one
     * back to the file.
     */
    private int dumpCount = 0;
    /**
     * Built lazily by isFiltered, from configuration or from four built-in patterns, and kept for
     * the handler's lifetime.
     */
    private List<Pattern> filterPatterns = null;
    /**
     * Compiled on first use in parseMemoryCounts and reused; public, so a pattern set from outside
     * is used instead.
     */
    public Pattern splitPattern = null;
    /**
     * Resolved once by getCacheFile and used as a single text file that holds the dump counter.
     */
    private File cacheDir = null;


    /**
     * Only stores the context; nothing is monitored until start runs.
     */
    public AnrHandler(Context context) {
        this.context = context;
    }

    /**
     * Maps a fraction to one of six labels by upper bound: at most 0, 0.1, 0.3, 0.6, 0.9, or
     * above. For 0.25 the checks for 0 and 0.1 fail and the 0.3 check passes, giving the third
     * label. NaN fails every comparison and gets the last label.
     */
    private static String ratioLevelForData(float value){
        if(value <= 0) return StringDecoder.decode("");
        if(value <= 0.1f) return StringDecoder.decode("");
        if(value <= 0.3f) return StringDecoder.decode("");
        if(value <= 0.6f) return StringDecoder.decode("");
        if(value <= 0.9f) return StringDecoder.decode("");
        return StringDecoder.decode("");
    }

    /**
     * Buckets numerator over denominator; with a zero or negative denominator it picks one of two
     * labels by whether the numerator is positive. Example: 3 of 12 gives 0.25, the third bucket.
     */
    private static String formatRatio(float numerator, float denominator){
        if(denominator > 0){
            return ratioLevelForData(numerator / denominator);
        }
        return StringDecoder.decode(numerator > 0 ? "" : "");
    }


    /**
     * Wraps one thread's lines with its name after JsonUtils.trimJsonArray(256, 128, ...) may
     * shorten them; a shortened result increments errorCount. A JSON error returns null, which
     * splitStacks adds to its list as is.
     */
    private JSONObject condenseThreadTrace(String threadName, JSONArray rawLog) {
        JSONObject jsonObject = new JSONObject();
        JSONArray stackArray = JsonUtils.trimJsonArray(256, 128, rawLog);
        if (stackArray.length() != rawLog.length()) {
            this.errorCount += 1;
        }
        try {
            jsonObject.put(StringDecoder.decode(""), threadName);
            jsonObject.put(StringDecoder.decode(""), stackArray);
            return jsonObject;
        } catch (JSONException e) {
        }
        return null;
    }


    /**
     * Walks the ANR text through a small state machine: find the thread name, classify the main
     * thread's status, read a three-number process line, then collect per-row CPU and memory
     * values into five maps until stepEnd or stepStop. Results go into output under keys from
     * StringDecoder; only JSONException is declared, and other parsing exceptions propagate to
     * reportAnr, which logs them.
     */
    private void parseAnrTrace(String source, JSONObject output) throws JSONException {
        SystemClock.uptimeMillis();

        final String[] trace = source.split("\n");
        // stepStop (10) is above stepEnd (4), so the single step >= stepEnd test at the bottom of
        // the loop ends the scan in both cases.
        final int stepMain = 0;
        final int stepThread = 1;
        final int stepProcessState = 2;
        final int stepCpu = 3;
        final int stepEnd = 4;
        final int stepStop = 10;

        String threadName = StringDecoder.decode("");
        String mainThreadStatus = StringDecoder.decode("");
        // Filled only when the process line splits into exactly three parts; otherwise all three
        // entries stay -1.
        float[] cpuMetric = new float[]{-1, -1, -1};

        // Each map collects one category keyed by an optional prefix plus a field name; an empty
        // map means that category has not been seen yet, which drives both row assignment and
        // termination in stepCpu.
        HashMap<String, Float> cpuSummary = new HashMap<>();
        HashMap<String, Float> nativeHeapSummary = new HashMap<>();
        HashMap<String, Float> threadCpuSummary = new HashMap<>();
        HashMap<String, Float> processMemSummary = new HashMap<>();
        HashMap<String, Float> dMemSummary = new HashMap<>();

        int step = stepMain;
        boolean mainThreadInBinder = false;

        for (String line : trace) {
            if (TextUtils.isEmpty(line)) {
                continue;
            }
            switch (step) {
                // Lines before the header prefix are ignored; the trimmed text after the prefix
                // becomes the thread name.
                case stepMain: {
                    line = line.trim();
                    if (line.startsWith(StringDecoder.decode(""))) {
                        threadName = line.replace(StringDecoder.decode(""), "").trim();
                        step = stepThread;
                    }
                    break;
                }
                // Only lines starting with one of two prefixes are classified: the second sets
                // isContained and moves on to the process line, the first falls through so the
                // same line is also tested as a process line. Any other line containing the stop
                // marker records a status and ends parsing.
                case stepThread: {
                    line = line.trim();
                    String lowLine = line.toLowerCase();
                    boolean isContained;
                    if (lowLine.startsWith(StringDecoder.decode(""))) {
                        line.substring(line.indexOf(':'));
                        isContained = false;
                    } else if (lowLine.startsWith(StringDecoder.decode(""))) {
                        line.substring(line.indexOf(':'));
                        isContained = true;
                    } else {
                        if (lowLine.contains(StringDecoder.decode(""))) {
                            mainThreadStatus = StringDecoder.decode("");
                            step = stepStop;
                        }
                        break;
                    }
                    // The first matching marker decides the status; the last two branches split
                    // the remaining lines by whether one final marker is present.
                    if (lowLine.contains(StringDecoder.decode(""))) {
                        mainThreadStatus = StringDecoder.decode("");
                    } else if (lowLine.contains(StringDecoder.decode(""))) {
                        mainThreadStatus = StringDecoder.decode("");
                    } else if (lowLine.contains(StringDecoder.decode(""))) {
                        mainThreadStatus = StringDecoder.decode("");
                        // When the name so far equals the default name, it is replaced by the
                        // trimmed text after the marker, since the start index plus the marker
                        // length skips the marker itself.
                        if (StringDecoder.decode("").equalsIgnoreCase(threadName)) {
                            int startIndex = line.indexOf(StringDecoder.decode(""));
                            threadName = line.substring(StringDecoder.decode("").length() + startIndex).trim();
                        }
                    } else if (!lowLine.contains(StringDecoder.decode(""))) {
                        mainThreadStatus = StringDecoder.decode("");
                    } else {
                        mainThreadStatus = StringDecoder.decode("");
                    }

                    if (isContained) {
                        step = stepProcessState;
                        break;
                    }
                    // otherwise the same line is also checked for the process state
                }
                case stepProcessState: {
                    line = line.trim();
                    // Any number of parts advances to stepCpu, but values are stored only for an
                    // exact three-part split; a part that is not a float throws out of the method.
                    if (line.startsWith(StringDecoder.decode(""))) {
                        final String[] processState = line.replace(StringDecoder.decode(""), "").trim()
                                .split(StringDecoder.decode(""));
                        if (3 == processState.length) {
                            for (int index = 0; index < processState.length; index++) {
                                cpuMetric[index] = Float.valueOf(processState[index]);
                            }
                        }
                        step = stepCpu;
                    }
                    break;
                }
                // Columns are split without trimming, and a row with fewer than two columns is
                // skipped.
                case stepCpu: {
                    String[] columns = line.split(StringDecoder.decode(""));
                    if (columns.length >= 2) {
                        // A row whose first two columns match the header values can set
                        // mainThreadInBinder and ends collection once any map holds data, so a
                        // header before the first data row does not stop the scan.
                        if (StringDecoder.decode("").equalsIgnoreCase(columns[0])
                                && StringDecoder.decode("").equalsIgnoreCase(columns[1])) {
                            if (line.contains(StringDecoder.decode(""))) {
                                mainThreadInBinder = true;
                            }
                            if (!cpuSummary.isEmpty() || !nativeHeapSummary.isEmpty() || !threadCpuSummary.isEmpty()
                                    || !dMemSummary.isEmpty() || !processMemSummary.isEmpty()) {
                                step = stepEnd;
                            }
                        } else if (cpuSummary.isEmpty() || nativeHeapSummary.isEmpty() || threadCpuSummary.isEmpty()
                                || dMemSummary.isEmpty() || processMemSummary.isEmpty()) {
                            HashMap<String, Float> target;
                            String prefix;
                            if (cpuSummary.isEmpty() && columns[1].equalsIgnoreCase(StringDecoder.decode(""))) {
                                prefix = "";
                                target = cpuSummary;
                            } else if (line.contains(context.getPackageName())) {
                                prefix = "";
                                for (int i = 0; i < columns.length; i++) {
                                    if (columns[i].contains(context.getPackageName())) {
                                        prefix = columns[i].substring(columns[i].indexOf('/') + 1,
                                                columns[i].length() - 1) + "_";
                                    }
                                }
                                target = threadCpuSummary;
                            } else if (nativeHeapSummary.isEmpty() && line.contains(StringDecoder.decode(""))) {
                                prefix = "";
                                target = nativeHeapSummary;
                            } else if (dMemSummary.isEmpty() && line.contains(StringDecoder.decode(""))) {
                                prefix = "";
                                target = dMemSummary;
                            } else if (processMemSummary.isEmpty() && line.contains(StringDecoder.decode(""))) {
                                prefix = "";
                                target = processMemSummary;
                            } else {
                                target = null;
                                prefix = "";
                            }
                            // The first column containing the marker holds the row's headline
                            // value; if no column has it, index reaches columns.length, the lookup
                            // throws and the catch stores -1 for the row.
                            if (target != null) {
                                int index = 0;
                                while (!columns[index].contains(StringDecoder.decode(""))) {
                                    index++;
                                    if (index >= columns.length) {
                                        break;
                                    }
                                }
                                try {
                                    float value = Float.valueOf(columns[index].replace(StringDecoder.decode(""), ""));
                                    String key = new StringBuilder().append(prefix)
                                            .append(StringDecoder.decode("")).toString();
                                    // Every category except overall CPU is divided by the core
                                    // count, so 80 on 4 cores is stored as 20.
                                    if (target != cpuSummary) {
                                        value /= (float) SystemInfoUtils.getCoreCount();
                                    }
                                    target.put(key, value);
                                } catch (Throwable e) {
                                    target.put(CommonUtils.appendDecoded("", TextBuilders.newBuilder(prefix)), -1.0F);
                                }
                                // Named fields follow at a stride of three with each value one
                                // column before its name: with the headline at column 0, names are
                                // read from columns 3, 6, 9 and values from 2, 5, 8.
                                index += 3;
                                int field = 0;
                                for (; index < columns.length; index += 3) {
                                    String name = null;
                                    // a column is compared with the expected field name and, failing that, with the later ones
                                    switch (field) {
                                        case 0:
                                            if (StringDecoder.decode("").equalsIgnoreCase(columns[index])) {
                                                name = StringDecoder.decode("");
                                                field = 1;
                                                break;
                                            }
                                        case 1:
                                            if (StringDecoder.decode("").equalsIgnoreCase(columns[index])) {
                                                name = StringDecoder.decode("");
                                                field = 2;
                                                break;
                                            }
                                        case 2:
                                            if (StringDecoder.decode("").equalsIgnoreCase(columns[index])) {
                                                name = StringDecoder.decode("");
                                                field = 3;
                                                break;
                                            }
                                        case 3:
                                            if (StringDecoder.decode("").equalsIgnoreCase(columns[index])) {
                                                name = StringDecoder.decode("");
                                                field = 4;
                                                break;
                                            }
                                        case 4:
                                            if (StringDecoder.decode("").equalsIgnoreCase(columns[index])) {
                                                name = StringDecoder.decode("");
                                                field = 5;
                                                break;
                                            }
                                        case 5:
                                            if (StringDecoder.decode("").equalsIgnoreCase(columns[index])) {
                                                name = StringDecoder.decode("");
                                                field = 6;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    // A matched name stores its value under prefix plus name; an
                                    // unparsable value stores -1 under a key joined from prefix
                                    // and name, so the entry still appears.
                                    if (name != null) {
                                        int valueIndex = index - 1;
                                        try {
                                            float value = Float.valueOf(columns[valueIndex]
                                                    .replace(StringDecoder.decode(""), ""));
                                            String key = prefix + name;
                                            if (target != cpuSummary) {
                                                value /= (float) SystemInfoUtils.getCoreCount();
                                            }
                                            target.put(key, value);
                                        } catch (Throwable e) {
                                            target.put(MiscUtils.joinKey(prefix, name), -1.0F);
                                        }
                                    }
                                    // Reading stops after the sixth field; field never decreases,
                                    // so a later name matched first makes the earlier ones
                                    // unreachable for this row.
                                    if (field >= 6) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            // All five maps already hold data, so any further row ends the scan.
                            step = stepEnd;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            if (step >= stepEnd) {
                break;
            }
        }
        // Results are written even when parsing stopped early; categories that stayed empty write
        // placeholder values instead of leaving keys out.
        output.put(StringDecoder.decode(""), threadName);
        output.put(StringDecoder.decode(""), String.valueOf(mainThreadInBinder));
        output.put(StringDecoder.decode(""), mainThreadStatus);
        putStatistics(threadCpuSummary, output, StringDecoder.decode(""));
        putStatistics(cpuSummary, output, StringDecoder.decode(""));
        // For the three single-value categories both the key and the value depend on whether data
        // was found; the value is JsonUtils2.extractValue of the map passed through formatPercent,
        // so 45 becomes 0.45 and the fourth label.
        String nativeHeapRatioLevel = nativeHeapSummary.isEmpty() ? StringDecoder.decode("") : StringDecoder.decode("");
        String nativeHeapRangeValue = nativeHeapSummary.isEmpty() ? StringDecoder.decode("") : formatPercent(JsonUtils2.extractValue(nativeHeapSummary).floatValue());

        output.put(nativeHeapRatioLevel, nativeHeapRangeValue);
        String keyForP = dMemSummary.isEmpty() ? StringDecoder.decode("") : StringDecoder.decode("");
        String valForP = dMemSummary.isEmpty() ? StringDecoder.decode("") : formatPercent(JsonUtils2.extractValue(dMemSummary).floatValue());

        output.put(keyForP, valForP);

        String keyForQ = processMemSummary.isEmpty() ? StringDecoder.decode("") : StringDecoder.decode("");
        String valForQ = processMemSummary.isEmpty() ? StringDecoder.decode("") : formatPercent(JsonUtils2.extractValue(processMemSummary).floatValue());

        output.put(keyForQ, valForQ);
    }

    /**
     * Sums the map's values into five groups by key suffix, ignoring keys that match none, then
     * writes the total as a percent label and the run and sleep shares of that total. Example: run
     * 30, sleep 10, rest 0 give total 40 (0.4, fourth label), run share 0.75 (fifth) and sleep
     * share 0.25 (third). Entries stored as -1 after parse failures are summed too and lower the
     * total; an empty map writes one placeholder entry instead.
     */
    private static void putStatistics(HashMap<String, Float> stats, JSONObject json, String prefix) throws JSONException {
        prefix = LogUtils.appendThree("", new StringBuilder(), prefix);

        if (stats.isEmpty()) {
            json.put(CommonUtils.appendDecoded("", TextBuilders.newBuilder(prefix)), StringDecoder.decode(""));
        } else {
            float sum = 0, run = 0, sleep = 0, block = 0, hang = 0;
            for (Map.Entry<String, Float> entry : stats.entrySet()) {
                String key = entry.getKey();
                if (key.endsWith(StringDecoder.decode(""))) {
                    sum += entry.getValue();
                } else if (key.endsWith(StringDecoder.decode(""))) {
                    run += entry.getValue();
                } else if (key.endsWith(StringDecoder.decode(""))) {
                    sleep += entry.getValue();
                } else if (key.endsWith(StringDecoder.decode(""))) {
                    block += entry.getValue();
                } else if (key.endsWith(StringDecoder.decode(""))) {
                    hang += entry.getValue();
                }
            }
            float total = sum + run + sleep + block + hang;
            json.put(CommonUtils.appendDecoded("", TextBuilders.newBuilder(prefix)), formatPercent(total));
            json.put(CommonUtils.appendDecoded("", new StringBuilder().append(prefix)), formatRatio(run, total));
            json.put(CommonUtils.appendDecoded("", new StringBuilder().append(prefix)), formatRatio(sleep, total));
        }
    }

    /**
     * Splits a line-per-element dump into thread groups. Lines before the first line with one of
     * three start prefixes are kept as unthreaded; after it, a line containing the header marker
     * opens a group titled by its first quoted text, a blank line closes the group, and lines
     * outside any group stay unthreaded. Each closed group becomes the state block or a
     * thread-list entry, and unfiltered groups compete for the three top frames.
     */
    private void splitStacks(JSONArray stacks) {
        if (stacks == null) {
            return;
        }
        String lastTitle = null;
        // Outputs are reset first so a dump without groups keeps no state or overview from the
        // previous dump.
        cachedState = null;
        cachedOverview = null;
        errorCount = 0;
        JSONArray threadsArray = new JSONArray();
        JSONArray noThreadStacks = new JSONArray();
        JSONArray lastGroup = new JSONArray();
        topFrame = StringDecoder.decode("");
        secondFrame = StringDecoder.decode("");
        thirdFrame = StringDecoder.decode("");
        // Maxima start at 0, so a group wins only with a strictly larger positive count and ties
        // keep the earlier group; with no winner the frame titles keep their reset value.
        int topSize = 0, secondSize = 0, thirdSize = 0;
        final int PREV = 0, CONTINUE = 1;
        int prev = PREV;
        for (int i = 0; i < stacks.length(); i++) {
            String line = stacks.optString(i);
            if (TextUtils.isEmpty(line)) {
                // A group is recorded only when it has lines and a title, and only when a blank
                // line or the next header closes it, so a group still open at the end of the array
                // is not recorded.
                if (lastGroup.length() > 0 && !TextUtils.isEmpty(lastTitle)) {

                    // Only the first group with the special title becomes cachedState; later
                    // groups with that title go to the thread list.
                    if (cachedState == null && StringDecoder.decode("").equals(lastTitle)) {
                        cachedState = buildStackBlock(lastGroup);
                    } else {
                        JSONObject threadDump = condenseThreadTrace(lastTitle, lastGroup);
                        threadsArray.put(threadDump);
                    }
                    // Other titles are cut before the first '('; a title without '(' makes
                    // substring throw, which is swallowed, so the full title is used for filtering
                    // and ranking.
                    try {
                        if (!StringDecoder.decode("").equals(lastTitle)) {
                            lastTitle = lastTitle.substring(0, lastTitle.indexOf('(')).trim();
                        }
                    } catch (Throwable e) {
                    }
                    // Filtered titles stay in the thread list but never become top frames; a group
                    // whose counts cannot be read is logged and skipped.
                    boolean filtered = isFiltered(lastTitle);
                    if (!filtered) {
                        int[] sizes = null;
                        try {
                            sizes = parseMemoryCounts(lastGroup);
                        } catch (IllegalArgumentException e) {
                            ErrorLogger.getInstance().log(StringDecoder.decode(""), e);
                        } catch (Throwable e) {
                        }

                        if (sizes != null) {
                            if (sizes[0] > topSize) {
                                topSize = sizes[0];
                                topFrame = lastTitle;
                            }
                            if (sizes[1] > secondSize) {
                                secondSize = sizes[1];
                                secondFrame = lastTitle;
                            }
                            if (sizes[2] > thirdSize) {
                                thirdSize = sizes[2];
                                thirdFrame = lastTitle;
                            }
                        }
                    }
                }
                if (lastGroup.length() > 0) {
                    lastGroup = new JSONArray();
                }
                lastTitle = null;
                continue;
            }
            switch (prev) {
                case PREV: {
                    // The line matching a start prefix is itself kept with the unthreaded lines;
                    // every later line is handled as part of the thread section.
                    if (line.startsWith(StringDecoder.decode("")) ||
                            line.startsWith(StringDecoder.decode("")) ||
                            line.startsWith(StringDecoder.decode(""))) {
                        prev = CONTINUE;
                    }
                    noThreadStacks.put(line);
                    break;
                }
                case CONTINUE: {
                    // A new header first closes and records the open group exactly as a blank line
                    // does.
                    if (line.contains(StringDecoder.decode(""))) {
                        if (lastGroup.length() > 0 && !TextUtils.isEmpty(lastTitle)) {
                            if (cachedState == null && StringDecoder.decode("").equals(lastTitle)) {
                                cachedState = buildStackBlock(lastGroup);
                            } else {
                                JSONObject threadDump = condenseThreadTrace(lastTitle, lastGroup);
                                threadsArray.put(threadDump);
                            }
                            try {
                                if (!StringDecoder.decode("").equals(lastTitle)) {
                                    lastTitle = lastTitle.substring(0, lastTitle.indexOf('(')).trim();
                                }
                            } catch (Throwable e) {
                            }
                            boolean filtered = isFiltered(lastTitle);
                            if (!filtered) {
                                int[] sizes = null;
                                try {
                                    sizes = parseMemoryCounts(lastGroup);
                                } catch (IllegalArgumentException e) {
                                    ErrorLogger.getInstance().log(StringDecoder.decode(""), e);
                                } catch (Throwable e) {
                                }
                                if (sizes != null) {
                                    if (sizes[0] > topSize) {
                                        topSize = sizes[0];
                                        topFrame = lastTitle;
                                    }
                                    if (sizes[1] > secondSize) {
                                        secondSize = sizes[1];
                                        secondFrame = lastTitle;
                                    }
                                    if (sizes[2] > thirdSize) {
                                        thirdSize = sizes[2];
                                        thirdFrame = lastTitle;
                                    }
                                }
                            }
                        }
                        // The title is the text between the quote at index 0 and the next quote;
                        // for "main" prio=5 it is main, and the text after the closing quote, "
                        // prio=5", is appended between two fixed pieces. A header without a
                        // closing quote makes substring throw, which ends the split and is logged
                        // by dumpAnrData.
                        lastTitle = line.substring(1, line.indexOf('"', 1));
                        if (!StringDecoder.decode("").equals(lastTitle)) {
                            lastTitle = TextBuilders.newBuilder(lastTitle)
                                    .append(StringDecoder.decode(""))
                                    .append(line.substring(line.indexOf('"', 2) + 1))
                                    .append(StringDecoder.decode("")).toString();
                        }
                        if (lastGroup.length() > 0) {
                            lastGroup = new JSONArray();
                        }
                        // The header line itself becomes the first line of the new group.
                        lastGroup.put(line);
                    } else if (!TextUtils.isEmpty(lastTitle)) {
                        lastGroup.put(line);
                    } else {
                        noThreadStacks.put(line);
                    }
                }
            }
        }
        // When groups were found, cachedThreads is narrowed to the unthreaded lines, while the
        // grouped ones are carried by the overview; otherwise it stays the full dump read by
        // dumpAnrData and cachedOverview stays null.
        if (threadsArray.length() > 0) {
            cachedThreads = noThreadStacks;
            try {
                cachedOverview = new JSONObject();
                cachedOverview.put(StringDecoder.decode(""), threadsArray.length());
                cachedOverview.put(StringDecoder.decode(""), threadsArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns a pending detection into a dump before new stack text is fetched; returns false
     * whether or not it dumped.
     */
    private boolean tryHandlePending(final long now) {
        if (pending) {
            pending = false;
            dumpAnrData(now);
        }
        return false;
    }

    //<editor-fold desc="patterns">
    public static boolean isNoCrash(AnrHandler handler) {
        return handler.noCrash;
    }

    /**
     * Patterns are loaded once: element 0 of the configured array becomes processName, the rest
     * are compiled as regexes and any that fails to compile is dropped; without configuration four
     * built-in patterns apply. A title is filtered only on a full match, and a configuration
     * holding just element 0 filters nothing.
     */
    private boolean isFiltered(String frame) {
        if (filterPatterns == null) {
            JSONArray configPatterns = CrashController.getStackFilters();
            if (configPatterns != null) {
                filterPatterns = new LinkedList<>();
                processName = configPatterns.optString(0);
                for (int i = 1; i < configPatterns.length(); i++) {
                    try {
                        filterPatterns.add(Pattern.compile(configPatterns.optString(i)));
                    } catch (Throwable e) {
                        //ignore single pattern
                    }
                }
            }
            if (filterPatterns == null) {
                filterPatterns = new LinkedList<>();
                filterPatterns.add(Pattern.compile(StringDecoder.decode("")));
                filterPatterns.add(Pattern.compile(StringDecoder.decode("")));
                filterPatterns.add(Pattern.compile(StringDecoder.decode("")));
                filterPatterns.add(Pattern.compile(StringDecoder.decode("")));
            }
        }
        for (Pattern pattern : filterPatterns) {
            if (pattern.matcher(frame).matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats the value as a percentage: 45 becomes 0.45 and the fourth label, 100 becomes 1.0 and
     * the last label.
     */
    private static String formatPercent(float value) {
        return ratioLevelForData(value / 100);
    }

    //</editor-fold>

    //<editor-fold desc="anr writing">

    private void dumpAnrData(long now) {
        if (lastAnrTime != anrStartTime) {
            try {
                dumpTime = System.currentTimeMillis();
                cachedLogs = MonitorHub.getInstance().collectLogs();
                cachedEvents = MessageQueues.collectMessages(100, now);
                cachedAppState = MonitorHub.getInstance().collectState(now).toJson();
                cachedHeader = new JSONObject();
                MemoryInfoCollector.putMemoryInfo(context, cachedHeader);
                // A failure anywhere in this snapshot is swallowed and leaves the remaining fields
                // at their previous values.
                cachedAsync = shouldReport();
                noCrash = !Npth.hasCrash();
            } catch (Throwable e) {
            }
            try {
                lastTime = dumpTime;
                String version = PathUtils.getVersionSuffix();
                File tombRootDir = PathUtils.getNativeRootDir(context);
                File nativeDir = new File(tombRootDir, version);
                // The file name contains the process name with ':' replaced by '_', so a process
                // named app:remote yields app_remote in the name.
                File nativeFile = new File(nativeDir, StringDecoder.decode("") + MemoryInfoCollector.getProcessName(context).replace(':', '_') + StringDecoder.decode(""));
                nativeFile.getParentFile().mkdirs();
                // Appending is off, so the file is overwritten and holds only the timestamp line
                // when NativeImpl.initNativeFile receives its path.
                CrashFileUtils.writeText(nativeFile, DateFormatHolder.getFormat().format(new Date(System.currentTimeMillis())) + "\n", false);
                SessionUtils.saveSession(StringDecoder.decode(""), version);

                NativeImpl.initNativeFile(nativeFile.getAbsolutePath());
                try {
                    // The file is read after initNativeFile returns; an IOException is ignored and
                    // leaves cachedThreads as it was, any other failure is logged.
                    cachedThreads = CrashFileUtils.readLinesAsJsonArrayByPath(nativeFile.getAbsolutePath());
                    splitStacks(cachedThreads);
                } catch (IOException e) {
                } catch (Throwable e) {
                    ErrorLogger.getInstance().log(StringDecoder.decode(""), e);
                }
                // Without a group carrying the special title, a state from
                // AnrStateCollector.collectState(true) is used instead.
                if (cachedState == null) {
                    cachedState = AnrStateCollector.collectState(true);
                }
            } catch (Throwable e) {
                ErrorLogger.getInstance().log(StringDecoder.decode(""), e);
            }
            // Log collection runs only in the full branch, after the thread dump.
            CrashFiles.collectLogs();
        } else {
            try {
                // dumpTime is not refreshed in this branch, so lastTime takes the time of the
                // earlier full dump and the 20 s reuse window in reportAnr is measured from it.
                lastTime = dumpTime;
                String version = PathUtils.getVersionSuffix();
                File tombRootDir = PathUtils.getNativeRootDir(context);
                File nativeDir = new File(tombRootDir, version);
                File nativeFile = new File(nativeDir, StringDecoder.decode("") + MemoryInfoCollector.getProcessName(context).replace(':', '_') + StringDecoder.decode(""));
                nativeFile.getParentFile().mkdirs();
                CrashFileUtils.writeText(nativeFile, DateFormatHolder.getFormat().format(new Date(System.currentTimeMillis())) + "\n", false);
                SessionUtils.saveSession(StringDecoder.decode(""), version);
                NativeImpl.initNativeFile(nativeFile.getAbsolutePath());
                try {
                    cachedThreads = CrashFileUtils.readLinesAsJsonArrayByPath(nativeFile.getAbsolutePath());
                    splitStacks(cachedThreads);
                } catch (IOException e) {
                } catch (Throwable e) {
                    ErrorLogger.getInstance().log(StringDecoder.decode(""), e);
                }
                if (cachedState == null) {
                    cachedState = AnrStateCollector.collectState(true);
                }
            } catch (Throwable e) {
                ErrorLogger.getInstance().log(StringDecoder.decode(""), e);
            }
        }
        // Marks the detection as consumed: lastAnrTime keeps its uptime and anrStartTime returns
        // to -1. When there was none, lastAnrTime becomes -2 so a later -1 never equals it and the
        // next dump without a detection still takes the full branch.
        long anrStartTime = this.lastAnrTime = this.anrStartTime;
        this.anrStartTime = -1;

        if (anrStartTime == -1) {
            this.lastAnrTime = -1 - 1;
        }
    }


    /**
     * Informs each registered callback, and extended callbacks also receive the split stacks; each
     * call is isolated, so a failing callback is logged and the rest still run.
     */
    private static void notifyCallbacks(String stacks, JSONArray splitStacks) {
        for (ICrashCallback callback : NetworkState.getInstance().getCallbacks()) {
            try {
                if (callback instanceof ExtendedCrashCallback) {
                    ((ExtendedCrashCallback) callback).onCrashWithStacks(CrashType.ANR, stacks, null, splitStacks);
                } else {
                    callback.onCrash(CrashType.ANR, stacks, null);
                }
            } catch (Throwable e) {
                ErrorLogger.getInstance().log(StringDecoder.decode(""), e);
            }
        }
    }

    /**
     * Reads two counts from the first frame containing the marker after index 0; frames without
     * it, or with it at index 0, are skipped, and later frames are never examined. The text from
     * the marker is split with splitPattern and parts 1 and 2 go through Integer.decode, so 0x1F
     * reads as 31 and a leading 0 means octal. Returns {a, b, a + b}, so 12 and 30 give {12, 30,
     * 42}; fewer than two parts return null, and a missing third part or a non-number throws
     * IllegalArgumentException carrying the frame.
     */
    private @Nullable
    int[] parseMemoryCounts(@NonNull JSONArray stackFrames) {
        for (int index = 0; index < stackFrames.length(); index++) {
            String frame = stackFrames.optString(index);
            int startIndex = frame == null || frame.isEmpty() ? -1 : frame.indexOf(StringDecoder.decode(""));
            if (startIndex <= 0) {
                continue;
            }
            if (this.splitPattern == null) {
                this.splitPattern = Pattern.compile(StringDecoder.decode(""));
            }
            String[] parsedFrames = this.splitPattern.split(frame.substring(startIndex));
            if (parsedFrames != null && parsedFrames.length >= 2) {
                try {
                    int count1 = Integer.decode(parsedFrames[1]);
                    int count2 = Integer.decode(parsedFrames[2]);
                    return new int[]{count1, count2, count1 + count2};
                } catch (Throwable e) {
                    throw new IllegalArgumentException(LogUtils.appendThree("", new StringBuilder(), frame));
                }
            } else {
                return null;
            }
        }
        return null;
    }


    /**
     * Buckets the time since app start into eight labels with bounds at 30 s and 1, 2, 5, 10, 30
     * and 60 minutes; now must use the same clock as AppHolder.getStartTime, and reportAnr passes
     * the wall-clock ANR time. A gap of 90,000 ms fails the 30 s and 60 s checks and gets the 120
     * s label; a negative gap gets the first.
     */
    private String formatTimeGap(long now) {
        final long gap = now - AppHolder.getStartTime();
        if (gap < 30 * 1000) {
            return StringDecoder.decode("");
        } else if (gap < 60 * 1000) {
            return StringDecoder.decode("");
        } else if (gap < 120 * 1000) {
            return StringDecoder.decode("");
        } else if (gap < 300 * 1000) {
            return StringDecoder.decode("");
        } else if (gap < 600 * 1000) {
            return StringDecoder.decode("");
        } else if (gap < 30 * 60 * 1000) {
            return StringDecoder.decode("");
        } else if (gap < 60 * 60 * 1000) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    /**
     * Turns one group into the state object: one key set to 1 and the trimmed lines joined with a
     * newline after each, so [a, b] becomes a\nb\n. Trimming that shortens the group increments
     * errorCount; a JSON error returns null, which leaves cachedState open for a later group or
     * for the fallback in dumpAnrData.
     */
    private JSONObject buildStackBlock(@NonNull JSONArray lastGroup) {
        JSONObject state = new JSONObject();
        JSONArray stackArray = JsonUtils.trimJsonArray(256, 128, lastGroup);
        if (stackArray.length() != lastGroup.length()) {
            errorCount++;
        }
        try {
            state.put(StringDecoder.decode(""), 1);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < stackArray.length(); i++) {
                sb.append(stackArray.getString(i));
                sb.append('\n');
            }
            state.put(StringDecoder.decode(""), sb.toString());
            return state;
        } catch (JSONException e) {
        }
        return null;
    }

    //</editor-fold>

    //<editor-fold desc="control">
    private boolean shouldReport() {
        boolean isDebugger = !MemoryInfoCollector.isDebuggable(context);
        if (isDebugger && CrashConfig.getInstance().getTimeout() <= 2000) {
            return false;
        }
        return isDebugger;
    }

    /**
     * Resolved once in the app's files directory from a prefix and the process name after a
     * replaceAll; onAnrDetected writes the counter to it, loadDumpCount reads it and reportAnr
     * deletes it.
     */
    private File getCacheFile() {
        if (cacheDir == null) {
            cacheDir = new File(context.getFilesDir(), StringDecoder.decode("") + MemoryInfoCollector.getProcessName(context).replaceAll(StringDecoder.decode(""), StringDecoder.decode("")));
        }
        return cacheDir;
    }
    //</editor-fold>

    private boolean isEnabled() {
        return CrashController.isAnrEnabled();
    }
    //<editor-fold desc="methods">

    public void start() {
        if (running) return;
        monitor = new AnrWatcher(this);
        lastTime = AppHolder.getStartTime();
        running = true;
    }

    /**
     * Produces one ANR report. It flushes a pending detection and fetches the current stack text;
     * with text present it reuses data dumped within 20 s or dumps now, then empties the caches it
     * took, while with no text it only expires old caches and returns false. A non-empty state is
     * wrapped in a CrashData record, its filters are filled, and the record is either saved as a
     * file or recorded, saved through CrashFileWriter and passed to callbacks. The result is
     * isDump.
     */
    public boolean reportAnr(int businessCall, int upValue) {
        boolean isForeground = DeviceInfo.isForeground();
        long now = SystemClock.uptimeMillis();
        // A detection still pending is dumped first, so the caches read below include it.
        boolean beforePending = tryHandlePending(now);
        String stacks = AnrStateCollector.getStackText(context, 1);
        long anrTime = System.currentTimeMillis();
        String reason = StringDecoder.decode("");
        // justThis selects the pending-only report, which needs empty stack text together with a
        // true beforePending.
        boolean justThis = TextUtils.isEmpty(stacks) && beforePending;
        String topFrameName = StringDecoder.decode("");
        String secondFrameName = StringDecoder.decode("");
        String thirdFrameName = StringDecoder.decode("");

        JSONArray events;
        boolean async;
        JSONArray threads;
        boolean isDump;
        JSONObject appState;
        JSONObject state;
        JSONArray logs;
        JSONObject header;
        // With no pending flag and no stack text the locals stay empty and the method ends in the
        // expiry checks further down.
        if (!beforePending && TextUtils.isEmpty(stacks)) {
            threads = null;
            header = null;
            events = null;
            state = null;
            appState = null;
            logs = null;
            async = false;
            isDump = false;
        } else {
            synchronized (lock) {
                isDump = !justThis;
            }
            //reuse the cached state when session in 20 seconds
            if (cachedState != null && System.currentTimeMillis() - lastTime <= 20000L) {
                // Within the window the cached data is reused and reason records which path reused
                // it.
                reason = StringDecoder.decode(justThis ? "" : "");
            } else {
                // For a missing or stale cache, a pending flag still set is cleared and noted in
                // reason before a fresh dump.
                if (pending) {
                    pending = false;
                    reason = StringDecoder.decode("");
                }
                dumpAnrData(now);
            }
            // Cached values move into locals and, except on the pending-only path, the fields are
            // cleared so the next call dumps afresh; cachedOverview and cachedHeader are kept, and
            // cachedOverview is read again when the record is built.
            state = cachedState;
            topFrameName = topFrame;
            secondFrameName = secondFrame;
            thirdFrameName = thirdFrame;
            threads = cachedThreads;
            logs = cachedLogs;
            events = cachedEvents;
            header = cachedHeader;
            appState = cachedAppState;
            async = cachedAsync;
            // The report carries the dump time, not the time this method started.
            anrTime = dumpTime;
            if (!justThis) {
                cachedState = null;
                cachedThreads = null;
                cachedEvents = null;
                cachedAppState = null;
                cachedLogs = null;
                topFrame = StringDecoder.decode("");
                secondFrame = StringDecoder.decode("");
                thirdFrame = StringDecoder.decode("");
                errorCount = 0;
            }
        }
        // With no stack text, cached data older than 20 s is dropped together with lastFile, while
        // data between 2 and 20 s old only removes the counter file when native support is ready;
        // every branch here returns false.
        if (!justThis && TextUtils.isEmpty(stacks)) {
            if (cachedState != null && System.currentTimeMillis() - lastTime > 20000L) {
                cachedState = null;
                cachedThreads = null;
                cachedEvents = null;
                cachedAppState = null;
                cachedLogs = null;
                topFrame = StringDecoder.decode("");
                secondFrame = StringDecoder.decode("");
                thirdFrame = StringDecoder.decode("");
                errorCount = 0;
                if (lastFile != null) {
                    CrashFileUtils.deleteRecursively(lastFile);
                }
                lastFile = null;
                return false;
            }
            if (cachedState != null && System.currentTimeMillis() - lastTime > 2000L) {
                if (NativeImpl.isNativeReady()) {
                    CrashFileUtils.deleteRecursively(getCacheFile());
                }
                return false;
            }
            return false;
        }
        // When no state came from the caches it is collected directly, along with logs, events,
        // app state and header unless events already came from the cache; a failure leaves state
        // null and nothing is reported.
        if (state == null) {
            try {
                if (events == null) {
                    logs = MonitorHub.getInstance().collectLogs();
                    events = MessageQueues.collectMessages(100, now);
                    appState = MonitorHub.getInstance().collectState(now).toJson();
                    header = new JSONObject();
                    MemoryInfoCollector.putMemoryInfo(context, header);
                }
                state = AnrStateCollector.collectState(anrEnabled);
            } catch (Throwable e) {
            }
        }

        // Only a non-empty state produces a report. The labeled block lets any failing stage jump
        // to the single log call after it, while the success paths return from inside.
        if (state != null && state.length() > 0) {
            Throwable error;
            report:
            {
                CrashData crash;
                JSONObject filters;
                try {
                    // The state is stamped with the pid, the package name and two fixed numbers,
                    // then stored in the record as a string.
                    state.put(StringDecoder.decode(""), android.os.Process.myPid());
                    state.put(StringDecoder.decode(""), context.getPackageName());
                    state.put(StringDecoder.decode(""), 0);
                    state.put(StringDecoder.decode(""), 10);
                    CrashData result = new CrashData(new JSONObject());
                    result.put(StringDecoder.decode(""), (Object) state.toString());
                    result.put(StringDecoder.decode(""), Integer.valueOf(1));
                    result.put(StringDecoder.decode(""), (Object) reason);
                    result.put(StringDecoder.decode(""), (Object) logs);
                    result.put(StringDecoder.decode(""), appState);
                    result.put(StringDecoder.decode(""), (Object) events);
                    result.put(StringDecoder.decode(""), Long.valueOf(System.currentTimeMillis()));
                    result.put(StringDecoder.decode(""), Long.valueOf(anrTime));
                    StartupMarker.createMarkerFile();
                    result.setHeader(header);
                    result.put(StringDecoder.decode(""), (Object) (justThis ? StringDecoder.decode("") : stacks));
                    if (threads != null) {
                        result.put(StringDecoder.decode(""), (Object) threads);
                    }
                    // Outside the pending-only path a missing or empty overview is replaced by
                    // AdCacheChecker.createCacheJson(null); the pending-only path passes
                    // cachedOverview unchanged, null included.
                    String overviewKey = StringDecoder.decode("");
                    JSONObject overview;
                    if (!justThis) {
                        overview = (cachedOverview == null || cachedOverview.length() == 0) ? AdCacheChecker.createCacheJson((String) null) : cachedOverview;
                    } else {
                        overview = cachedOverview;
                    }
                    result.put(overviewKey, overview);

                    // The added entries and the write through ReportWriter happen before the
                    // filters are filled; a failure anywhere up to this point skips the rest of
                    // the report.
                    crash = CrashReporter.getInstance().report(CrashType.ANR, result);
                    crash.put(StringDecoder.decode(""), Boolean.valueOf(async));
                    crash.put(StringDecoder.decode(""), (Object) Codec.getAppInfo(AppHolder.getContext()));
                    crash.put(StringDecoder.decode(""), (Object) StringDecoder.decode(""));
                    crash.put(StringDecoder.decode(""), (Object) AppHolder.buildFileName(anrTime, CrashType.ANR, false, false));
                    crash.put(StringDecoder.decode(""), Long.valueOf(RuntimeInfo.clock.elapsed()));
                    filters = crash.toJson().optJSONObject(StringDecoder.decode(""));
                    ReportWriter.write(crash.toJson());
                } catch (Throwable t) {
                    error = t;
                    break report;
                }
                try {
                    // Filters are created and attached when the record has none; any failure while
                    // filling them is ignored, so the report is still saved.
                    if (filters == null) {
                        filters = new JSONObject();
                        crash.put(StringDecoder.decode(""), filters);
                    }

                    filters.put(StringDecoder.decode(""), reason);
                    filters.put(StringDecoder.decode(""), topFrameName);
                    filters.put(StringDecoder.decode(""), secondFrameName);
                    filters.put(StringDecoder.decode(""), thirdFrameName);
                    filters.put(StringDecoder.decode(""), processName);
                    filters.put(StringDecoder.decode(""), formatTimeGap(anrTime));
                    filters.put(StringDecoder.decode(""), String.valueOf(CrashController.getAppVersion()));
                    filters.put(StringDecoder.decode(""), String.valueOf(StartupMarker.createMarkerFile()));
                    filters.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    filters.put(StringDecoder.decode(""), String.valueOf(crash.getCount()));
                    filters.put(StringDecoder.decode(""), String.valueOf(crash.getForegroundCount()));
                    filters.put(StringDecoder.decode(""), String.valueOf(crash.getSessionCount()));
                    filters.put(StringDecoder.decode(""), String.valueOf(crash.getLaunchCount()));
                    filters.put(StringDecoder.decode(""), String.valueOf(Header.getMemoryFlag()));
                    filters.put(StringDecoder.decode(""), String.valueOf(NativeImpl.getNativeState()));
                    filters.put(StringDecoder.decode(""), String.valueOf(Header.getSessionFlag()));
                    filters.put(StringDecoder.decode(""), String.valueOf(crash.getErrorCount()));
                    filters.put(StringDecoder.decode(""), StringDecoder.decode(NativeCrashFile.isAvailable() ? "" : ""));
                    filters.put(StringDecoder.decode(""), String.valueOf(!pending));
                    filters.put(StringDecoder.decode(""), String.valueOf(isForeground));
                    filters.put(StringDecoder.decode(""), StringDecoder.decode(Npth.hasCrash() ? "" : ""));
                    filters.put(StringDecoder.decode(""), String.valueOf(AnrStateCollector.getFlag()));
                    filters.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    filters.put(StringDecoder.decode(""), String.valueOf(justThis));
                    filters.put(StringDecoder.decode(""), CrashConfig.getInstance().getConfigJson());
                    if (errorCount > 0) {
                        filters.put(StringDecoder.decode(""), String.valueOf(errorCount));
                    }
                    // On the pending-only path with ANR reporting disabled, the payload's current
                    // value for one key is copied into filters before it is set to 2010; otherwise
                    // the stack text is parsed into filters and parse errors are logged.
                    if (justThis) {
                        if (!isEnabled()) {
                            filters.put(StringDecoder.decode(""), String.valueOf(crash.getPayload().getJson().opt(StringDecoder.decode(""))));
                            crash.getPayload().getJson().put(StringDecoder.decode(""), 2010);
                        }
                    } else {
                        try {
                            parseAnrTrace(stacks, filters);
                        } catch (Throwable t) {
                            ErrorLogger.getInstance().log(StringDecoder.decode(""), t);
                        }
                    }
                } catch (Throwable ignored) {
                }
                if (justThis) {
                    // pending report: only the file is written
                    try {
                        // The record is saved in the files root under the name AppHolder builds
                        // from the ANR time and kept as lastFile, so a later full report or expiry
                        // deletes it.
                        String cacheDir = CrashTransport.getEndpoint();
                        File ensureDir = new File(PathUtils.getFilesRootDir(context), AppHolder.buildFileName(anrTime, CrashType.ANR, false, false));
                        lastFile = ensureDir;
                        CrashFileUtils.saveJsonRecordWithoutExtra(ensureDir, ensureDir.getName(), cacheDir, crash.toJson(), CrashTransport.isCompressed());
                        return isDump;
                    } catch (Throwable t) {
                        error = t;
                    }
                } else {
                    // A full report removes any earlier pending-only file before it is recorded
                    // with ExceptionRecorder; a failure there skips the save.
                    try {
                        if (lastFile != null) {
                            CrashFileUtils.deleteRecursively(lastFile);
                            lastFile = null;
                        }
                        ExceptionRecorder.getInstance().record(CrashType.ANR, anrTime, AppHolder.getSessionId());
                    } catch (Throwable t) {
                        error = t;
                        break report;
                    }

                    try {
                        // The record gets an extra entry when the copied log is longer than 1024;
                        // failures are ignored.
                        if (CrashFiles.copyLogFile().length() > 1024L) {
                            crash.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    } catch (Throwable e) {
                    }
                    try {
                        // Native crash records for this version are counted into filters and, when
                        // there are any, written to the tomb directory; errors here are ignored.
                        JSONArray nativeCrashes = NativeCrashReader.readNativeCrashes(PathUtils.getOrCreateVersionDir(AppHolder.getContext()), PathUtils.getNativeRootDir(AppHolder.getContext()));
                        filters.put(StringDecoder.decode(""), String.valueOf(nativeCrashes.length()));
                        if (nativeCrashes.length() > 0) {
                            CrashFileUtils.writeJsonArray(PathUtils.getTombRootDir(AppHolder.getContext()), nativeCrashes, false);
                        }
                    } catch (Throwable ignored) {
                    }

                    try {
                        String content = state.optString(StringDecoder.decode(""));
                        JSONArray splitStack = CommonInfo.parseInfo(content);
                        JSONObject crashJson = crash.toJson();
                        // anrTime is reassigned above, so the anonymous callback needs this final
                        // copy.
                        final long crashTime = anrTime;
                        // attachInfo receives the parsed state text and calls back with the JSON
                        // to save, which is stored together with the crash flag captured at dump
                        // time.
                        CommonInfo.attachInfo(crashJson, splitStack, new CommonInfo.Callback() {
                            @Override
                            public void onInfo(JSONObject json) {
                                CrashFileWriter.getInstance().saveAnr(json, crashTime, isNoCrash(AnrHandler.this));
                            }
                        });
                        // Callbacks receive the raw state text and its parsed form after the save
                        // has been requested.
                        notifyCallbacks(content, splitStack);
                        return isDump;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
            }
            // Reached after any failure that leaves the block; the method still returns isDump.
            ErrorLogger.getInstance().log(StringDecoder.decode(""), error);
        }
        return isDump;
    }

    /**
     * Ignored unless running; the watcher is paused and dropped, so resume has no effect until
     * start creates a new one.
     */
    public void stop() {
        if (!running) return;
        running = false;
        if (monitor != null) {
            monitor.pause();
        }
        monitor = null;
    }

    /**
     * Does nothing when start has not run or stop has dropped the watcher.
     */
    public void resume() {
        if (monitor != null) {
            monitor.resume();
        }
    }

    /**
     * Runs one report now unless the static initialized flag is set; the flag is checked again
     * under lock, but the report itself runs after the lock is released.
     */
    public void triggerDump() {
        if (!initialized) {
            synchronized (lock) {
                if (initialized) return;
            }
            dumpTask.run();
        }
    }

    /**
     * When native support is ready, the counter plus one is written to the counter file first. The
     * start time is stored before pending is set: pending is volatile, so a thread that reads it
     * as true also sees the new anrStartTime.
     */
    public void onAnrDetected() {
        if (NativeImpl.isNativeReady()) {
            try {
                CrashFileUtils.writeText(getCacheFile(), String.valueOf(dumpCount + 1), false);
            } catch (Throwable t) {
                ErrorLogger.getInstance().log(StringDecoder.decode(""), t);
            }
        }
        anrStartTime = SystemClock.uptimeMillis();
        pending = true;
    }

    /**
     * Reads the counter written by onAnrDetected and disables native dumping once it reaches 2, so
     * 1 keeps it enabled and 2 or 3 disables it. An IOException enables native dumping; any other
     * failure, such as text Integer.decode rejects, deletes the file and leaves the native setting
     * unchanged.
     */
    public void loadDumpCount() {
        final File file = getCacheFile();
        try {
            String countStr = CrashFileUtils.readTextByPathLines(file.getAbsolutePath());
            dumpCount = Integer.decode(countStr);
            if (dumpCount >= 2) {
                NativeImpl.setNativeDumpEnabled(false);
            } else {
                NativeImpl.setNativeDumpEnabled(true);
            }
        } catch (IOException e) {
            NativeImpl.setNativeDumpEnabled(true);
        } catch (Throwable e) {
            CrashFileUtils.deleteRecursively(file);
        }
    }
    //</editor-fold>
}
