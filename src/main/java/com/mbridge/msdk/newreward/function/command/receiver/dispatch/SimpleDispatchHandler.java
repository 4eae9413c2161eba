/*
 * Sends one REQUEST command through the router, with no retry, between a start report and an end
 * report. execute reports the start, builds command data carrying the reward context and executor,
 * calls prepareRequest, then dispatches. The router callback reports the end and forwards the
 * result to the caller. reported becomes true after a failure and is read by DispatchManager.
 * startTime is set on the first report and never reset, so every end-report duration is measured
 * from the first request this handler ran.
 */
package com.mbridge.msdk.newreward.function.command.receiver.dispatch;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.newreward.function.command.CommandData;
import com.mbridge.msdk.newreward.function.command.CommandExecutor;
import com.mbridge.msdk.newreward.function.command.CommandType;
import com.mbridge.msdk.newreward.function.command.router.RewardCommandRouter;
import com.mbridge.msdk.newreward.queue.RewardContext;
import com.mbridge.msdk.newreward.request.RequestCallback;

import java.util.HashMap;
import java.util.Map;

import strings.StringDecoder;

public final class SimpleDispatchHandler {
    private RewardCommandRouter router;

    public SimpleDispatchHandler(RewardCommandRouter router) {
        this.router = router;
    }

    /**
     * Volatile because it is written in the router callback and read by DispatchManager on
     * whatever thread handles the result.
     */
    private volatile boolean reported = false;

    /**
     * startTime is set before the executor and context checks, so even a report that is then
     * skipped fixes the start point. The extra data holds fixed values, unlike the retry handler's
     * attempt count. An end report adds the elapsed time, the message on failure, and a result
     * flag of 2 for failure or 1 for success. Exceptions are swallowed.
     */
    private void reportState(CommandType commandType, DispatchReceiver commandReceiver, String exptMsg, boolean isSuccess) {
        if (commandReceiver == null) {
            return;
        }
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        CommandExecutor commandExecutor = commandReceiver.getCommandExecutor();
        RewardContext rewardContext = commandReceiver.getRewardContext();
        if (null == commandExecutor || rewardContext == null) {
            return;
        }
        try {
            Object[] ext = new Object[]{
                    StringDecoder.decodeString(""), 1,
                    StringDecoder.decodeString(""), 2};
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
     * A null receiver skips the report and the request, and the callback is never called. The null
     * message is harmless because only end reports use it.
     */
    public final void execute(final DispatchReceiver commandReceiver, final RequestCallback callback) {
        reportState(CommandType.REPORT_REQUEST_START, commandReceiver, null, false);
        if (commandReceiver != null) {
            CommandData commandData = new CommandData();
            commandData.setType(CommandType.REQUEST);
            //构建请求所需参数
            HashMap params = new HashMap<>();
            RewardContext rewardContext = commandReceiver.getRewardContext();
            params.put(StringDecoder.decodeString(""), rewardContext);
            params.put(StringDecoder.decodeString(""), commandReceiver.getCommandExecutor());
            commandData.setParams(params);

            // Resets the context for this request before the router sees it.
            rewardContext.prepareRequest();
            router.dispatchCallback(commandData, new RequestCallback() {
                final DispatchReceiver receiver = commandReceiver;

                @Override
                public void reqFailed(ErrorInfo info) {
                    reportState(CommandType.REPORT_REQUEST_END, receiver, info != null ? info.getMessage(): "", false);
                    // Set after the end report but before forwarding, so DispatchManager's
                    // callback sees this handler as reported when it checks an error code 1
                    // failure.
                    reported = true;
                    callback.reqFailed(info);
                }

                @Override
                public void reqSuccessful(Object o) {
                    // A success leaves reported unchanged, so it stays false unless an earlier
                    // request on this handler failed.
                    reportState(CommandType.REPORT_REQUEST_END, receiver, "", true);
                    callback.reqSuccessful(o);
                }
            });
        }
    }

    public final boolean isReported() {
        return this.reported;
    }

    private int count = 0;
    private long startTime = 0L;
}
