/*
 * Records uncaught exceptions as JSON entries in a private SharedPreferences store and sends them
 * to the event reporter on a later run. install() first sends and clears every stored entry, then
 * makes this object the process-wide default handler and keeps any earlier handler that is not a
 * CrashReporter. When a crash arrives, uncaughtException turns the stack trace into text and
 * filters it with shouldReport, using the loaded ad configuration or matchKeyword. It then builds
 * a summary with extractExceptionType, a tag with resolveTag and a thread and memory snapshot, and
 * stores the entry under a time-based key before handing the crash to the earlier handler. The
 * preferences file is the state shared between crash time and the next install.
 */
package com.anythink.core.common.config;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;
import android.text.TextUtils;

import app.strings.ReflectHelper;
import app.text.MiscUtils;

import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.config.AdConfig;
import com.anythink.core.config.ConfigLoader;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single instance per process, held in instance; it only acts as the default uncaught exception
 * handler once install() has run.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Context from the first getInstance call; contexts passed to later calls are ignored.
     */
    private Context context;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile CrashReporter instance = null;

    /**
     * Field names inside each stored JSON entry; the saving code and both reading loops must use
     * these same four keys.
     */
    private final String summaryKey = ReflectHelper.decodeString("");
    private final String detailKey = ReflectHelper.decodeString("");
    private final String sessionKey = ReflectHelper.decodeString("");
    private final String tagKey = ReflectHelper.decodeString("");
    /**
     * Holds one string value per saved crash; reading takes all values and then clears the whole
     * file.
     */
    private SharedPreferences prefs;


    /**
     * Substring searched for in the trace: shouldReport uses it when no config loads, and
     * resolveTag always uses it.
     */
    public String matchKeyword = ReflectHelper.decodeString("");

    /**
     * Highest piece index, within a matching line split by resolveTag, at which a keyword hit
     * still gives matchedTag.
     */
    private static final int MAX_STACK_INDEX = 4;
    private static final String fallbackTag = ReflectHelper.decodeString("");
    private static final String matchedTag = ReflectHelper.decodeString("");
    /**
     * Handler that was the default before install(); crashes are passed on to it after recording.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    private CrashReporter(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(ReflectHelper.decodeString(""), Context.MODE_PRIVATE);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static CrashReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter(context);
                }
            }
        }
        return instance;
    }

    /**
     * Same build-and-store steps as uncaughtException, but it returns without storing when the
     * JSON cannot be built and calls no other handler.
     */
    private void saveCrashReport(final Throwable ex) {
        try {
            String crashDetail = getStackTraceString(ex);

            if (shouldReport(crashDetail)) {
                String summary = extractExceptionType(crashDetail);
                String customTag = resolveTag(crashDetail);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject();
                    // Summary and detail are URL-encoded with the platform default charset; the
                    // session id and tag are stored as they are.
                    jsonObject.put(summaryKey, URLEncoder.encode(summary));
                    // Detail is the JSON snapshot from collectThreadAndMemoryInfo, a newline, then
                    // the full trace.
                    String infoAndDetail = collectThreadAndMemoryInfo() + "\n" + crashDetail;
                    jsonObject.put(detailKey, URLEncoder.encode(infoAndDetail));
                    jsonObject.put(sessionKey, SdkManager.getInstance().getSessionId());
                    jsonObject.put(tagKey, customTag);
                } catch (Exception e) {
                    return;
                }
                SharedPreferences.Editor edit = prefs.edit();
                try {
                    try {
                        // Key is the current time in milliseconds plus a fixed suffix, so two
                        // crashes saved in the same millisecond share one key and the later one
                        // replaces the earlier.
                        edit.putString(System.currentTimeMillis() + ReflectHelper.decodeString(""), jsonObject.toString());
                        // commit() writes synchronously, so the entry reaches storage before the
                        // handler moves on.
                        edit.commit();
                    } catch (Exception e2) {

                    }
                } catch (Error error) {

                }
            }
        } catch (Throwable th) {

        }
    }

    /**
     * Ad mode 0 blocks every report. With a config, an empty placement tag allows every crash;
     * otherwise the trace must contain one string from that JSON array, e.g. ["x.y","p.q"] passes
     * a trace containing "p.q". A tag that fails to parse as a JSON array gives false. Without a
     * config, only traces containing matchKeyword pass.
     */
    private boolean shouldReport(String crashDetail) {
        AdConfig adConfig = MiscUtils.resolveSettings(ConfigLoader.load(context));
        if (adConfig != null) {
            if (adConfig.getAdMode() == 0) {
                return false;
            }
            String placementList = adConfig.getPlacementTag();
            try {
                if (TextUtils.isEmpty(placementList)) {
                    return true;
                }
                JSONArray jsonArray = new JSONArray(placementList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String itemVal = jsonArray.optString(i);
                    if (crashDetail.contains(itemVal)) {
                        return true;
                    }
                }
            } catch (Throwable e) {
            }
        } else {

            if (crashDetail.contains(matchKeyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts live threads whose names start with a fixed prefix, then adds process and device
     * memory figures; a failure while building the counts returns the exception message instead,
     * and a failed memory lookup only leaves those fields out.
     */
    private String collectThreadAndMemoryInfo() {
        try {
            JSONObject stackInfoJson;
            Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            HashMap<String, Integer> threadMap = new HashMap<>(4);
            int threadCount = 0;
            for (Map.Entry<Thread, StackTraceElement[]> entry : allStackTraces.entrySet()) {
                Thread t = entry.getKey();
                if (t.getName().startsWith(ReflectHelper.decodeString(""))) {
                    // Grouping key is name, a fixed separator and thread state, so two same-named
                    // RUNNABLE threads give one key with value 2, while threadCount counts each
                    // matched thread.
                    String threadKey = t.getName() + ReflectHelper.decodeString("") + t.getState();
                    if (threadMap.containsKey(threadKey)) {

                        threadMap.put(threadKey, threadMap.get(threadKey) + 1);
                    } else {
                        threadMap.put(threadKey, 1);

                    }
                    ++threadCount;
                }
            }
            try {
                stackInfoJson = new JSONObject(threadMap);
                // The total of matched threads goes under its own key next to the per-group
                // counts.
                stackInfoJson.put(ReflectHelper.decodeString(""), threadCount);
            } catch (Throwable th) {
                return th.getMessage();
            }
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(ReflectHelper.decodeString(""));
                int pid = android.os.Process.myPid();
                Debug.MemoryInfo[] pssArray = am.getProcessMemoryInfo(new int[]{pid});
                if (pssArray.length > 0) {
                    // getTotalPss is in kilobytes; integer division gives whole megabytes, e.g.
                    // 150000 becomes 146.
                    int pss = pssArray[0].getTotalPss();
                    stackInfoJson.put(ReflectHelper.decodeString(""), pss / 1024 + ReflectHelper.decodeString(""));
                }
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                // totalMem and availMem are in bytes; dividing by 1048576 gives whole megabytes,
                // e.g. 3221225472 becomes 3072.
                stackInfoJson.put(ReflectHelper.decodeString(""), mi.totalMem / 1048576L + ReflectHelper.decodeString(""));
                stackInfoJson.put(ReflectHelper.decodeString(""), mi.availMem / 1048576L + ReflectHelper.decodeString(""));

            } catch (Throwable th) {

            }
            try {
                return stackInfoJson.toString();
            } catch (Throwable e3) {
                return e3.getMessage();
            }
        } catch (Throwable th2) {
            return th2.getMessage();
        }
    }

    /**
     * Returns the first case-insensitive match of a fixed pattern in the trace, with the matches
     * of a second fixed pattern and all spaces removed; no match, or a pattern error, gives the
     * empty string.
     */
    private static String extractExceptionType(String fullStackTrace) {
        String exceptionStr = "";
        try {
            final Pattern p = Pattern.compile(ReflectHelper.decodeString(""),
                    Pattern.CASE_INSENSITIVE);
            final Matcher m = p.matcher(fullStackTrace);
            if (m.find()) {
                exceptionStr = m.group(0);
            } else {
                exceptionStr = "";
            }
            if (!TextUtils.isEmpty(exceptionStr)) {
                return exceptionStr.replaceAll(ReflectHelper.decodeString(""), "")
                        .replaceAll(" ", "");
            }
            return exceptionStr;
        } catch (Exception e) {
            return exceptionStr;
        }
    }

    /**
     * Renders th's full printStackTrace output to a string; null gives the empty string, and so
     * does any cause chain containing an UnknownHostException.
     */
    private static String getStackTraceString(Throwable th) {
        if (th == null) {
            return "";
        }
        PrintWriter printWriter = null;
        String stackTrace = "";
        StringWriter sw = null;
        try {
            // The wrapper is only the start of the cause walk, so th and every cause below it get
            // checked; only th itself is printed.
            Throwable tempTh = new Throwable(AdUtils.getDefaultString(), th);
            Throwable cause = tempTh;

            // Network lookup failures are not reported.
            while (cause != null) {
                if (cause instanceof UnknownHostException) {
                    return "";
                }
                cause = cause.getCause();
            }
            sw = new StringWriter();
            printWriter = new PrintWriter(sw);
            th.printStackTrace(printWriter);
            printWriter.flush();
            printWriter.close();
            sw.close();
            stackTrace = sw.toString();
        } catch (Exception e) {

        } finally {
            try {
                if (sw != null) {
                    sw.close();
                }
                if (printWriter != null) {
                    sw.close();
                }
            } catch (Throwable e1) {
            }
        }
        return stackTrace;
    }

    /**
     * Splits the trace into lines, and each line containing matchKeyword into pieces on a second
     * fixed separator. It returns matchedTag as soon as a piece at index 0 to MAX_STACK_INDEX
     * contains the keyword, else fallbackTag. A hit in piece 2 gives matchedTag; a hit only in
     * piece 5 does not.
     */
    private String resolveTag(String crashDetail) {
        String tag = fallbackTag;
        String tempKeyword = matchKeyword;
        if (!TextUtils.isEmpty(crashDetail) && crashDetail.contains(tempKeyword)) {
            try {
                String[] lineSplitStr = crashDetail.split(ReflectHelper.decodeString(""));
                for (String content : lineSplitStr) {
                    if (content.contains(tempKeyword)) {
                        String[] splitStr = content.split(ReflectHelper.decodeString(""));
                        for (int position = 0; position < splitStr.length; position++) {
                            String tempContent = splitStr[position];
                            if (tempContent.contains(tempKeyword) && position <= MAX_STACK_INDEX) {
                                tag = matchedTag;
                                return tag;
                            }
                        }

                    }
                }
            } catch (Exception e) {
            }
        }

        return tag;
    }

    /**
     * Sends every stored entry's four fields to the event reporter; values that are not valid JSON
     * are skipped.
     */
    private void reportSavedCrashes() {
        Map<String, ?> crashMap = prefs.getAll();
        for (Object val : crashMap.values()) {
            String valStr = val != null ? val.toString() : "";
            if (!TextUtils.isEmpty(valStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(valStr);
                    String summary = jsonObject.optString(summaryKey);
                    String detail = jsonObject.optString(detailKey);
                    String sessionId = jsonObject.optString(sessionKey);
                    String temTag = jsonObject.optString(tagKey);
                    EventReporter.reportMessageQuad(summary, detail, sessionId, temTag);
                } catch (Exception e) {

                }
            }
        }
        // Clearing happens after the loop, so skipped or failed entries are removed too; install()
        // runs the same steps inline.
        if (crashMap.size() > 0) {
            prefs.edit().clear().commit();
        }
    }

    /**
     * Installation stops only when a config loads with ad mode 0; a missing config still installs.
     */
    public final void install() {
        AdConfig adConfig = MiscUtils.resolveSettings(ConfigLoader.load(context));

        if (adConfig != null && adConfig.getAdMode() == 0) {
            return;
        }
        try {
            Map<String, ?> map = prefs.getAll();
            for (Object val : map.values()) {
                String valStr = val != null ? val.toString() : "";
                if (!TextUtils.isEmpty(valStr)) {
                    try {
                        JSONObject jsonObject = new JSONObject(valStr);
                        String summary = jsonObject.optString(summaryKey);
                        String detail = jsonObject.optString(detailKey);
                        String sessionId = jsonObject.optString(sessionKey);
                        String temTag = jsonObject.optString(tagKey);
                        EventReporter.reportMessageQuad(summary, detail, sessionId, temTag);
                    } catch (Exception e) {

                    }
                }
            }
            if (map.size() > 0) {
                prefs.edit().clear().commit();
            }

            // The earlier handler is kept only when it is not a CrashReporter, so a second
            // install() does not make this object its own delegate.
            if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter)) {
                previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            }
            Thread.setDefaultUncaughtExceptionHandler(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A null throwable returns at once, and the earlier handler is not called either.
        if (ex == null) {
            return;
        }
        try {
            String crashDetail = getStackTraceString(ex);

            if (shouldReport(crashDetail)) {
                String summary = extractExceptionType(crashDetail);
                String customTag = resolveTag(crashDetail);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject();
                    jsonObject.put(summaryKey, URLEncoder.encode(summary));
                    String infoAndDetail = collectThreadAndMemoryInfo() + "\n" + crashDetail;
                    jsonObject.put(detailKey, URLEncoder.encode(infoAndDetail));
                    jsonObject.put(sessionKey, SdkManager.getInstance().getSessionId());
                    jsonObject.put(tagKey, customTag);
                } catch (Exception e) {
                    jsonObject = null;
                }
                // A report that cannot be built is skipped, the previous handler still runs.
                if (jsonObject != null) {
                    SharedPreferences.Editor edit = prefs.edit();
                    try {
                        try {
                            edit.putString(System.currentTimeMillis() + ReflectHelper.decodeString(""), jsonObject.toString());
                            edit.commit();
                        } catch (Exception e2) {

                        }
                    } catch (Error error) {

                    }
                }
            }
        } catch (Throwable e) {

        }
        try {
            // Delegating to this object or another CrashReporter would call back into recording,
            // so those are excluded.
            if (previousHandler != null
                    && previousHandler != this
                    && !(previousHandler instanceof CrashReporter)) {
                previousHandler.uncaughtException(thread, ex);
            }
        } catch (Exception exception) {

        }
    }
}
