/*
 * Detects and reports long main-thread stalls. startMonitor reads a stored on/off flag and
 * threshold, then configures and starts the MainThreadWatchdog singleton with a
 * BlockTraceCallback. When the watchdog sees a stall, the callback keeps only stacks whose text
 * contains one of the groups CrashHandler returns for the app key. It then builds a report off the
 * watchdog thread: device info plus the stack text, and a message chosen by the first relevant
 * frame, sent through the ReportManager tracker. All filtering is substring matching against those
 * groups.
 */
package com.mbridge.msdk.foundation.same.report.block;

import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.report.ReportManager;
import com.mbridge.msdk.foundation.same.report.ReportUtils;
import com.mbridge.msdk.foundation.same.threads2.ThreadPools;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.SpUtils;
import com.mbridge.msdk.tracker.EventPayload;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.TextBuilders;
import app.strings.QtznbGn6NEvnBYr_2;

public final class BlockTraceReporter {
    private static long lastReportTime;
    /**
     * Set each time a block passes the filter, or through setLastTriggerTime; it is not read
     * within this class.
     */
    private static long lastTriggerTime;

    /**
     * Given to the watchdog by startMonitor; its methods run on the watchdog thread, not the main
     * thread.
     */
    public final static class BlockTraceCallback implements BlockListener {
        @Override
        public final void onIdle() {
        }

        @Override
        public final void onBlock(final String stack, final StackTraceElement[] elements) {
            if (MBridgeConstans.DEBUG) {
                String suffix = QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
                TextBuilders.appendStringPair("", new StringBuilder(), stack, suffix);
            }

            // A stack that contains none of the configured groups is only logged and dropped, so
            // stalls in unrelated code are never reported.
            if (!isFilteredStack(stack)) {
                SdkLog.logInfo(
                        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
                );
                return;
            }

            BlockTraceReporter.lastTriggerTime = System.currentTimeMillis();
            // Report building collects device info and JSON, so it runs on the medium thread pool.
            // This lets the watchdog thread return to monitoring at once.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        BlockTraceReporter.reportBlock(stack, elements);
                    } catch (Exception e) {
                        SdkLog.logError(
                                QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                                QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                                e
                        );
                    }
                }
            };

            ThreadPools.getMediumPool().execute(runnable);
        }
    }

    /**
     * Picks one of two fixed messages, depending on whether the first frame left after excluding
     * marker frames matches a configured group.
     */
    public static String buildStackMessage(StackTraceElement[] stackTraceElements) {
        String message;
        if (shouldReport(stackTraceElements)) {
            message = QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
        } else {
            message = QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
        }
        return message;
    }

    /**
     * Returns its argument unchanged, so callers can assign and use the time in one expression.
     */
    public static long setLastTriggerTime(long now) {
        lastTriggerTime = now;
        return now;
    }

    public static boolean isFilteredStack(String str) {
        return matchesFilter(str);
    }

    /**
     * Produces one frame per line with CRLF endings and skips null frames. A null or empty array,
     * or any exception, gives an empty string rather than null.
     */
    public static String stackTraceToString(StackTraceElement[] stack) {
        if (stack == null || stack.length == 0) {
            return "";
        }

        try {
            StringBuilder situation = new StringBuilder();
            for (StackTraceElement element : stack) {
                if (element != null) {
                    situation.append(element.toString());
                    situation.append("\r\n");
                }
            }
            return situation.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Unlike isFilteredStack, which searches the whole stack text, this looks only at the top
     * relevant frame. With frames [A containing a marker, B, C], the list becomes [B, C] and only
     * B is tested.
     */
    private static boolean shouldReport(StackTraceElement[] stack) {
        if (stack == null || stack.length == 0) {
            return false;
        }

        try {
            // Keep frames that contain none of the excluded markers; the first one decides
            List<String> filtered = new ArrayList<>();
            for (StackTraceElement element : stack) {
                if (element != null && !TextUtils.isEmpty(element.toString())) {
                    String elementStr = element.toString();
                    if (TextUtils.isEmpty(elementStr)
                            || (!elementStr.contains(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))
                            && !elementStr.contains(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))
                            && !elementStr.contains(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))
                            && !elementStr.contains(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))
                            && !elementStr.contains(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))))
                    {
                        filtered.add(elementStr);
                    }
                }
            }

            // If every frame is excluded by a marker or is null, the stack counts as not
            // reportable.
            if (filtered.size() == 0) {
                return false;
            }
            return matchesFilter(filtered.get(0));
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.logError(
                        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                        e
                );
            }
            return false;
        }
    }

    /**
     * Returns true as soon as any non-empty group is a substring of str. An empty input, an empty
     * group list or any exception while fetching the groups gives false.
     */
    private static boolean matchesFilter(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        try {
            List<String> filters = CrashHandler.matchGroups(CrashHandler.getAppKey());
            for (String filter : filters) {
                if (!TextUtils.isEmpty(filter) && str.contains(filter)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Reads the stored threshold, defaulting to 5000 ms. A zero or negative value is replaced by
     * 5000 because the watchdog's wait loop would then skip waiting and re-check continuously.
     */
    private static int getBlockThresholdMillis() {
        try {
            SpUtils sp = SpUtils.getInstance();
            int value = sp.getInt(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), 5000);
            if (value <= 0) {
                value = 5000;
            }
            return value;
        } catch (Exception e) {
            SdkLog.logError(
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    e
            );
            return 5000;
        }
    }

    /**
     * Monitoring stays off unless the stored flag is true; a read failure also counts as off.
     */
    private static boolean isMonitorEnabled() {
        try {
            return SpUtils.getInstance().getBoolean(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), false);
        } catch (Exception e) {
            SdkLog.logError(
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    e
            );
            return false;
        }
    }

    /**
     * The watchdog must be configured before start, because run reads the threshold and listener
     * from the start. A second call reaches Thread.start on an already started thread, which
     * throws IllegalThreadStateException; the catch logs it.
     */
    public static void startMonitor() {
        if (!isMonitorEnabled()) {
            SdkLog.logInfo(
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
            );
            return;
        }

        try {
            int blockThresholdMillis = getBlockThresholdMillis();
            MainThreadWatchdog watchdog = MainThreadWatchdog.getInstance();
            watchdog.configure(blockThresholdMillis, new BlockTraceCallback());
            watchdog.start();
        } catch (Exception e) {
            SdkLog.logError(
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    e
            );
        }
    }

    /**
     * Only JSONException is handled here; any other exception propagates to the Runnable in
     * onBlock, which logs it.
     */
    public static void reportBlock(String stackSignature, StackTraceElement[] stackTraceElements)
            throws JSONException {
        try {
            String time = new SimpleDateFormat(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))
                    .format(new Date(System.currentTimeMillis()));

            CrashHandler handler = CrashHandler.getInstance(SdkController.getInstance().getContext());
            // Device details come from CrashHandler, stamped with the formatted time; the stack
            // signature is then added to the same object.
            JSONObject deviceInfo = handler.collectDeviceInfo(time);
            deviceInfo.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), stackSignature);

            JSONObject payloadData = new JSONObject();
            // The device info is stored as a JSON string, not a nested object.
            payloadData.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), deviceInfo.toString());
            payloadData.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), buildStackMessage(stackTraceElements));

            EventPayload payload = new EventPayload(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
            payload.setData(payloadData);
            payload.setCommonInfo(ReportUtils.getCommonInfo());
            // Sent with category 1, which keeps block reports apart from EventReporter's category
            // 0 events.
            payload.setPriority(0);
            payload.setCategory(1);
            ReportManager.getInstance().getTracker().track(payload);
        } catch (JSONException e) {
            SdkLog.logError(
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    e
            );
        }
    }
}
