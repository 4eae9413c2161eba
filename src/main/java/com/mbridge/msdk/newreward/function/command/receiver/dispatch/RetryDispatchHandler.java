/*
 * Sends a REQUEST command through the router after a delay and, on failure, decides from stored
 * settings and the reward context's time budget whether to try again. execute reports a request
 * start, then schedule hands a runnable to MBridgeTaskManager with the current interval. The
 * runnable's callback either schedules another try when shouldRetry allows it, or reports a
 * request end and forwards the result. attempts, startTime and interval are handler-wide, so one
 * count spans every request this handler runs. reported becomes true once a failure is given up,
 * and DispatchManager reads it.
 */
package com.mbridge.msdk.newreward.function.command.receiver.dispatch;

import android.os.SystemClock;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.SpUtils;
import com.mbridge.msdk.newreward.function.command.CommandData;
import com.mbridge.msdk.newreward.function.command.CommandExecutor;
import com.mbridge.msdk.newreward.function.command.CommandType;
import com.mbridge.msdk.newreward.function.command.router.RewardCommandRouter;
import com.mbridge.msdk.newreward.function.common.MBridgeTaskManager;
import com.mbridge.msdk.newreward.queue.RewardContext;
import com.mbridge.msdk.newreward.request.RequestCallback;

import java.util.HashMap;
import java.util.Map;

import strings.StringDecoder;

public final class RetryDispatchHandler {
    private RewardCommandRouter router;


    public RetryDispatchHandler(RewardCommandRouter router) {
        this.router = router;
    }

    /**
     * Volatile because it is written on the request callback's thread and read by DispatchManager.
     */
    private volatile boolean reported = false;

    /**
     * Does nothing if the receiver, its executor or its context is missing. The extra data carries
     * the current attempt count. An end report also adds the time elapsed since startTime, the
     * error message on failure, and a result flag of 2 for failure or 1 for success. Other command
     * types do nothing. Exceptions are swallowed and printed only in debug builds.
     */
    private void reportState(CommandType commandType, DispatchReceiver commandReceiver, String exptMsg, boolean isSuccess) {
        if (commandReceiver == null) {
            return;
        }
        CommandExecutor commandExecutor = commandReceiver.getCommandExecutor();
        RewardContext rewardContext = commandReceiver.getRewardContext();
        if (null == commandExecutor || rewardContext == null) {
            return;
        }
        try {
            Object[] ext = new Object[]{
                    StringDecoder.decodeString(""), attempts,
                    StringDecoder.decodeString(""), 1};
            Map extMap = commandExecutor.buildExtMap(ext);
            switch (commandType) {
                case REPORT_REQUEST_START:
                    commandExecutor.execute(rewardContext, CommandType.REPORT_REQUEST_START, extMap);
                    break;
                case REPORT_REQUEST_END:
                    extMap.put(StringDecoder.decodeString(""), System.currentTimeMillis() - startTime);
                    if (!isSuccess) {
                        extMap.put(StringDecoder.decodeString(""), exptMsg);
                    }
                    extMap.put(StringDecoder.decodeString(""), !isSuccess ? 2 : 1);
                    commandExecutor.execute(rewardContext, CommandType.REPORT_REQUEST_END, extMap);
                    break;
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) e.printStackTrace();
        }
    }

    /**
     * The delay is interval, which stays 0 until shouldRetry has read the setting. On a handler
     * where shouldRetry has not yet run, the first request is therefore posted with no delay.
     */
    public final void execute(DispatchReceiver commandReceiver, RequestCallback callback) {
        reportState(CommandType.REPORT_REQUEST_START, commandReceiver, "", false);
        schedule(commandReceiver, callback);
    }

    public final boolean isReported() {
        return this.reported;
    }

    private int attempts = 0;
    private long startTime = 0L;

    /**
     * Returns false for null inputs, error code 2, a non-positive interval or count setting, or a
     * retry flag in the error extras that is false or not a boolean; a missing flag allows a
     * retry. Every call that gets past these checks increments attempts, even when it then returns
     * false. For example, with count 2, interval 3000 and timeout 30000, ten seconds in: the first
     * call gives 10000 < 27000 and 1 <= 2, so true; the third call gives attempts 3, so false.
     */
    public final boolean shouldRetry(ErrorInfo info, DispatchReceiver receiver, RewardContext rewardContext) {
        if (rewardContext == null) {
            return false;
        }
        if (info == null) {
            return false;
        }
        if (receiver == null) {
            return false;
        }
        if (info.getErrorCode() == 2) {
            return false;
        }

        //获取配置项
        interval = SpUtils.getInstance().getInt(StringDecoder.decodeString(""),
                StringDecoder.decodeString(""), 3000);
        // A default count of 0 turns retries off unless a value has been stored. The interval
        // defaults to 3000.
        int count = SpUtils.getInstance().getInt(StringDecoder.decodeString(""),
                StringDecoder.decodeString(""), 0);
        SdkLog.log(StringDecoder.decodeString(""),
                StringDecoder.decodeString("") + interval);

        if (interval <= 0 || count <= 0) {
            return false;
        }

        Object retry = info.getExtra(StringDecoder.decodeString(""));
        if (retry != null) {
            try {
                // Unboxes a Boolean. Any other type throws ClassCastException, which is caught and
                // ends retrying.
                boolean isRetryError = (boolean) retry;
                if (!isRetryError) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }

        // startTime marks the first counted attempt and is later used for the elapsed time in end
        // reports.
        if (attempts == 0) {
            startTime = System.currentTimeMillis();
        }
        attempts++;
        long elapsed = rewardContext.getStartTime();
        long timeOut = rewardContext.getTimeout();
        // A retry is allowed only if the remaining time budget is larger than one interval. The
        // context's start time is compared with SystemClock.elapsedRealtime, so it must come from
        // that clock.
        boolean shouldRetry = (SystemClock.elapsedRealtime() -
                elapsed < timeOut - interval) && (attempts <= count);
        return shouldRetry;
    }

    private long interval;


    /**
     * A null receiver does nothing and the callback is never called. Each retry calls this method
     * again, posting a new delayed runnable rather than looping.
     */
    public final void schedule(final DispatchReceiver commandReceiver, final RequestCallback callback) {
        if (commandReceiver == null) {
            return;
        }

        Runnable runnable = new Runnable() {
            final DispatchReceiver receiver = commandReceiver;

            @Override
            public void run() {
                CommandData retryData = new CommandData();
                retryData.setType(CommandType.REQUEST);
                //构建请求所需参数
                HashMap params = new HashMap<>();
                RewardContext rewardContext = receiver.getRewardContext();
                params.put(StringDecoder.decodeString(""), rewardContext);
                params.put(StringDecoder.decodeString(""), receiver.getCommandExecutor());
                retryData.setParams(params);

                // Called before every attempt, retries included, so the context is reset for each
                // request.
                rewardContext.prepareRequest();
                router.dispatchCallback(retryData, new RequestCallback() {
                    final DispatchReceiver receiver = commandReceiver;

                    @Override
                    public void reqFailed(ErrorInfo info) {
                        SdkLog.log(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
                        // The error is stored on the receiver so that DispatchManager.canDispatch
                        // can later pass it back into shouldRetry.
                        boolean shouldRetry = shouldRetry(info, receiver, rewardContext);
                        if (shouldRetry) {
                            receiver.setErrorInfo(info);
                            schedule(receiver, callback
                            );
                        } else {
                            // Set before forwarding so that DispatchManager's callback already
                            // sees this handler as reported when it handles the failure.
                            reported = true;
                            reportState(CommandType.REPORT_REQUEST_END, receiver, info != null ? info.getMessage() : "", false);
                            callback.reqFailed(info);
                        }
                    }

                    @Override
                    public void reqSuccessful(Object o) {
                        reportState(CommandType.REPORT_REQUEST_END, receiver, "", true);
                        callback.reqSuccessful(o);
                    }
                });
            }
        };
        SdkLog.log(StringDecoder.decodeString(""), StringDecoder.decodeString("") + interval);
        // interval is in milliseconds, the same unit as the time budget checked in shouldRetry.
        MBridgeTaskManager.directorExecute(runnable, interval);
    }
}
