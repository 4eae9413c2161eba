/*
 * Acts as an uncaught exception handler that records crashes whose stack contains a frame accepted
 * by CrashUtils.isSdkFrame, then passes every crash on to the handler it wraps. uncaughtException
 * walks the cause chain and, on a match, logs the throwable through AnalyticsApi and builds an
 * InstrumentData record from it. CrashLogSender works separately: it reads stored crash files from
 * the crash directory, keeps those that pass InstrumentData's check, sorts them and uploads up to
 * five.
 */
package crashreport;

import analytics.AnalyticsApi;

import com.facebook.internal.BbBsTwMcvnGkn_2;
import com.facebook.internal.instrument.InstrumentData;

import crashutil.CrashFileFilter;
import crashutil.CrashUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;

import kotlin.ranges.RangesKt;

import reportcallback.CrashComparator;

import sorting.ResultItemComparator;

import app.strings.ReflectHelper;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    public static final String TAG = CrashReporter.class.getCanonicalName();

    public static CrashReporter instance;
    /**
     * Previous handler, possibly null; it runs after this one for every crash, so normal crash
     * handling still takes place.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter(final Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    public static final class CrashLogSender {

        /**
         * Does nothing when the static check on BbBsTwMcvnGkn_2 returns true.
         */
        public final void sendCrashLogs() {
            final boolean restricted = BbBsTwMcvnGkn_2.HGTGhMsnGrjxMt();
            if (restricted) {
                return;
            }

            final File dir = CrashUtils.getCrashDir();
            // A missing directory and a failed listFiles both become an empty array, so the loops
            // run zero times and an empty array is uploaded.
            File[] files = dir == null ? new File[0]
                    : dir.listFiles(CrashFileFilter.FILTER);
            if (files == null) {
                files = new File[0];
            }

            final ArrayList<InstrumentData> crashData = new ArrayList<>(files.length);
            for (File file : files) {
                // Each matching file becomes one InstrumentData before filtering.
                crashData.add(InstrumentData.rZnThwbhzn.rZnThwbhzn(file));
            }

            final ArrayList<InstrumentData> validReports = new ArrayList<>();
            for (InstrumentData data : crashData) {
                if (data.HhNEnHBkMQxkvhrYHMMMcEY()) {
                    validReports.add(data);
                }
            }
            // Sorted with ResultItemComparator so that the first five after sorting are the ones
            // sent.
            final List<InstrumentData> sorted = CollectionsKt
                    .sortedWith(validReports, ResultItemComparator.INSTANCE);

            // Only the first five sorted reports are sent
            final JSONArray reports = new JSONArray();
            // Example: eight valid reports give indices 0 to 4; two give 0 and 1.
            for (int i : RangesKt.until(0, Math.min(sorted.size(), 5))) {
                final InstrumentData report = sorted.get(i);
                reports.put(report);
            }
            // The full sorted list, not only the five sent, goes to the CrashComparator passed
            // with the upload.
            CrashUtils.upload(
                    ReflectHelper.decodeString(""),
                    reports,
                    new CrashComparator(sorted, 1)
            );
        }
    }

    @Override
    public final void uncaughtException(final Thread thread, final Throwable throwable) {
        // Walk the cause chain and check every stack frame
        boolean shouldCatch = false;
        Throwable previous = null;
        Throwable current = throwable;
        causes:
        while (current != null && current != previous) {
            for (StackTraceElement element : current.getStackTrace()) {
                if (CrashUtils.isSdkFrame(element)) {
                    shouldCatch = true;
                    // One matching frame anywhere in the chain is enough, so the labelled break
                    // leaves both loops.
                    break causes;
                }
            }
            previous = current;
            current = current.getCause();
        }
        if (shouldCatch) {
            // The original throwable is logged and recorded, not the cause that matched.
            AnalyticsApi.logException(throwable);
            final InstrumentData d2 = new InstrumentData(
                    throwable,
                    InstrumentData.Type.kxnNrBtEwGkjkhx
            );
            d2.rnYMwrGh();
        }
        // Runs whether or not the crash matched, so this handler only observes and never swallows
        // a crash.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    public static final CrashLogSender sender = new CrashLogSender();

}
