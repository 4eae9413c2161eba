/*
 * Serves as a dynamic proxy handler. Each call is first run on the wrapped target, then handed to
 * a ReportHandler for reporting, and the target's result is returned to the caller. If the
 * ReportHandler cannot be built, calls are only forwarded. The logged duration covers
 * postInvocation.
 */
package com.mbridge.msdk.newreward.function.report;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.newreward.function.command.CommandExecutor;
import com.mbridge.msdk.newreward.queue.RewardContext;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import strings.StringDecoder;

// Forwards every call to the target and hands the invocation to the reporter
public final class ReportProxy implements InvocationHandler {
    private Object target;
    public ReportHandler reporter;

    public ReportProxy(Object target, RewardContext unitInfo, CommandExecutor commandSink) {
        this.target = target;
        
        try {
            // If construction fails, reporter stays null and invoke only forwards calls. The
            // context's handler thread is stopped so it does not linger.
            reporter = new ReportHandler(target, unitInfo, commandSink);
        } catch (Exception exception) {
            if (unitInfo.getHandlerThread() != null) {
                unitInfo.getHandlerThread().quitSafely();
            }
        }
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result = null;
        
        try {
            // Exceptions from the target are swallowed. The call then returns null and is still
            // reported with that null result.
            result = method.invoke(target, args);
        } catch (Exception exception) {
            if (MBridgeConstans.DEBUG) {
                exception.printStackTrace();
            }
        }
        
        // The timing covers only postInvocation, which includes the synchronous active-OM command
        // but not the posted report.
        long startTime = System.currentTimeMillis();
        
        if (reporter == null) {
            return result;
        }
        
        reporter.postInvocation(result, method, args);
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        SdkLog.log(StringDecoder.decodeString(""), 
            StringDecoder.decodeString("") + method.getName() + 
            StringDecoder.decodeString("") + String.valueOf(duration));
        
        return result;
    }
}
