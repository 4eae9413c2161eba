/*
 * Turns calls that a dynamic proxy intercepts into report commands sent through a CommandExecutor.
 * postInvocation posts report onto a background Handler, so reporting does not block the caller.
 * It then, on the calling thread, sends one more command when the context's first campaign has
 * isActiveOm set. report reads the method's ReportAnnotation.MethodInfo and picks one of three
 * report types by comparing reportType with decoded strings. One type uses collectParams, which
 * reads @BridgeParameter keys off the host's matching method. One matches the annotation's class
 * and method names against the RewardConfig entries. One takes a target type from the first
 * argument.
 */
package com.mbridge.msdk.newreward.function.report;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams2;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.newreward.function.command.CommandExecutor;
import com.mbridge.msdk.newreward.function.command.retention.BridgeParameter;
import com.mbridge.msdk.newreward.function.command.retention.ReportAnnotation;
import com.mbridge.msdk.newreward.queue.RewardContext;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import strings.StringDecoder;

public final class ReportHandler {
    /**
     * Held weakly so the handler does not keep the host alive. Parameter collection is skipped
     * once the host has been collected.
     */
    private WeakReference<Object> hostRef;
    /**
     * All report calls are posted here and run one at a time on the thread's looper.
     */
    public Handler handler;
    private CommandExecutor commandSink;
    private RewardContext unitInfo;

    public ReportHandler(Object host, RewardContext unitInfo, CommandExecutor commandSink) {
        hostRef = new WeakReference<>(host);
        this.unitInfo = unitInfo;
        this.commandSink = commandSink;
        HandlerThread thread;
        // Reuse the context's handler thread, creating and storing one if missing
        if (unitInfo != null) {
            // The thread is stored on the context and started once, so later handlers for the same
            // context share it and their reports stay in one queue.
            if (unitInfo.getHandlerThread() == null) {
                thread = new HandlerThread(StringDecoder.decodeString(""));
                unitInfo.setHandlerThread(thread);
                thread.start();
            } else {
                thread = unitInfo.getHandlerThread();
            }
        } else {
            // Without a context, each handler starts its own thread, which nothing here stores or
            // quits.
            thread = new HandlerThread(StringDecoder.decodeString(""));
            thread.start();
        }
        handler = new Handler(thread.getLooper());
    }

    // Maps the keys of @BridgeParameter-annotated parameters to the passed arguments
    private Map collectParams(Object host, String methodName, Object[] args) {
        Map<String, Object> params = new HashMap<>();
        
        try {
            // getMethod needs exact parameter types, so they are rebuilt from the runtime classes
            // of the arguments. Integer becomes int, so args {5, "x"} look up (int, String). A
            // null argument, or another boxed primitive meeting a primitive parameter, makes the
            // lookup fail, and the catch returns an empty map.
            Class<?>[] paramTypes = new Class[args.length];
            for (int i = 0; i < paramTypes.length; ++i) {
                if (args[i] instanceof Integer) {
                    paramTypes[i] = Integer.TYPE;
                } else {
                    paramTypes[i] = args[i].getClass();
                }
            }
            
            // getMethod finds only public methods, including inherited ones, on the host's runtime
            // class.
            Method method = host.getClass().getMethod(methodName, paramTypes);
            Annotation[][] paramAnnotations = method.getParameterAnnotations();
            
            // Index i matches both the parameter and args[i]. Two parameters with the same key
            // keep the later argument.
            for (int i = 0; i < paramAnnotations.length; ++i) {
                for (int j = 0; j < paramAnnotations[i].length; ++j) {
                    if (paramAnnotations[i][j] instanceof BridgeParameter) {
                        String key = ((BridgeParameter) paramAnnotations[i][j]).key();
                        Object value = args[i];
                        
                        SdkLog.log(StringDecoder.decodeString(""), 
                            StringDecoder.decodeString("") + (i + 1) + 
                            StringDecoder.decodeString("") + (j + 1) + 
                            StringDecoder.decodeString("") + key + 
                            StringDecoder.decodeString("") + method.getName());
                        SdkLog.log(StringDecoder.decodeString(""), 
                            StringDecoder.decodeString("") + (i + 1) + 
                            StringDecoder.decodeString("") + (j + 1) + 
                            StringDecoder.decodeString("") + value);
                        
                        params.put(key, value);
                    }
                }
            }
            
        } catch (Exception exception) {
            // Any failure is logged and the map built so far is returned, usually empty.
            SdkLog.log(StringDecoder.decodeString(""), exception.getMessage());
        }
        
        return params;
    }

    /**
     * Runs on the handler thread through postInvocation. result, method and args are those of the
     * intercepted call.
     */
    public static void report(ReportHandler handler, Object result, Method method, Object[] args) 
            throws NoSuchMethodException {
        if (handler.commandSink == null || !method.isAnnotationPresent(ReportAnnotation.MethodInfo.class)) {
            return;
        }
        
        // Only a Boolean true result suppresses reporting. For example, false, null or a
        // non-Boolean result such as a String all go on to be reported.
        if (result instanceof Boolean && (Boolean) result) {
            return;
        }
        
        ReportAnnotation.MethodInfo methodInfo = method.getAnnotation(ReportAnnotation.MethodInfo.class);
        if (methodInfo == null) {
            return;
        }
        
        String key = methodInfo.key();
        String reportType = methodInfo.reportType();
        
        Map<String, String> params;
        String targetType;
        
        // A reportType that matches none of the three branches sends nothing.
        if (reportType.equals(StringDecoder.decodeString(""))) {
            boolean isParameter = methodInfo.isParameter();
            
            // Params stay null unless the annotation asks for them and the host is still
            // reachable. The null is still passed to buildParams.
            if (isParameter && handler.hostRef.get() != null) {
                params = handler.collectParams(handler.hostRef.get(), method.getName(), args);
            } else {
                params = null;
            }
            
            SdkLog.log(StringDecoder.decodeString(""), 
                StringDecoder.decodeString("") + method.getName() + 
                StringDecoder.decodeString("") + isParameter + 
                StringDecoder.decodeString("") + StringDecoder.decodeString(""));
            
            handler.commandSink.execute(handler.commandSink.buildParams(StringDecoder.decodeString(""), 
                handler.unitInfo, StringDecoder.decodeString(""), params, StringDecoder.decodeString(""), key),
                StringDecoder.decodeString(""));
        } else if (reportType.equals(StringDecoder.decodeString(""))) {
            try {
                String className = methodInfo.className();
                String methodName = methodInfo.methodName();
                
                // Every entry whose class and method names both match sends its own command, so
                // duplicate entries send duplicate reports. Any exception here, such as from a
                // null context or config, is logged and ends this branch.
                ConfigEntry[] configEntries = handler.unitInfo.getRewardConfig().getEntries();
                
                if (!TextUtils.isEmpty(className) && !TextUtils.isEmpty(methodName) && 
                    configEntries != null && configEntries.length != 0) {
                    
                    for (ConfigEntry entry : configEntries) {
                        if (entry.getClassName().equals(className) && entry.getMethodName().equals(methodName)) {
                            String entryKey = entry.getValue();
                            if (!TextUtils.isEmpty(entryKey)) {
                                handler.commandSink.execute(handler.commandSink.buildParams(StringDecoder.decodeString(""), 
                                    handler.unitInfo, StringDecoder.decodeString(""), entryKey),
                                    StringDecoder.decodeString(""));
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                SdkLog.log(StringDecoder.decodeString(""), exception.getMessage());
            }
        } else if (reportType.equals(StringDecoder.decodeString(""))) {
            SdkLog.log(StringDecoder.decodeString(""), 
                StringDecoder.decodeString("") + method.getName() + 
                StringDecoder.decodeString("") + StringDecoder.decodeString(""));
            
            // This branch expects the first argument to be a String naming the target type. A
            // different type throws a ClassCastException from the posted task.
            targetType = (String) args[0];
            
            // Two sequential remaps. The second test sees the result of the first, so a value
            // changed by the first can be changed again.
            if (targetType.equals(StringDecoder.decodeString(""))) {
                targetType = StringDecoder.decodeString("");
            }
            if (targetType.equals(StringDecoder.decodeString(""))) {
                targetType = StringDecoder.decodeString("");
            }
            
            params = null;
            
            try {
                boolean isParam = methodInfo.isParameter();
                
                // Params come only from a second argument of type ReportParams2. The command is
                // still sent with null params otherwise.
                if (isParam && handler.hostRef.get() != null && args.length > 1) {
                    Object paramArg = args[1];
                    if (paramArg instanceof ReportParams2) {
                        params = ((ReportParams2) paramArg).toMap();
                    }
                }
            } catch (Exception exception) {
                if (MBridgeConstans.DEBUG) {
                    exception.printStackTrace();
                }
            }
            
            handler.commandSink.execute(handler.commandSink.buildParams(StringDecoder.decodeString(""), 
                handler.unitInfo, StringDecoder.decodeString(""), params, 
                StringDecoder.decodeString(""), targetType),
                StringDecoder.decodeString(""));
        }
    }

    public final void postInvocation(Object result, Method method, Object[] args) {
        if (handler == null) {
            return;
        }
        
        // Posting means report runs later on the handler thread, after this method has already
        // returned.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    report(ReportHandler.this, result, method, args);
                } catch (NoSuchMethodException noSuchMethodException) {
                    SdkLog.log(StringDecoder.decodeString(""), noSuchMethodException.getMessage());
                }
            }
        });
        
        try {
            if (unitInfo != null && unitInfo.getCampaignResult() != null && unitInfo.getCampaignResult().getCampaigns() != null && 
                !unitInfo.getCampaignResult().getCampaigns().isEmpty()) {
                
                List<CampaignEx> camapignExList = unitInfo.getCampaignResult().getCampaigns();
                
                if (camapignExList.isEmpty()) {
                    return;
                }
                
                // Only the first campaign is checked. When it has isActiveOm set, the intercepted
                // method, its result, its arguments and the host are sent in one command on the
                // calling thread.
                CampaignEx camapignEx = camapignExList.get(0);
                if (camapignEx != null && camapignEx.isActiveOm()) {
                    commandSink.execute(commandSink.buildParams(StringDecoder.decodeString(""), 
                        unitInfo, StringDecoder.decodeString(""), method, 
                        StringDecoder.decodeString(""), result, 
                        StringDecoder.decodeString(""), args, 
                        StringDecoder.decodeString(""), 
                        hostRef == null ? null : hostRef.get()), 
                        StringDecoder.decodeString(""));
                }
            }
        } catch (Exception exception) {
            if (MBridgeConstans.DEBUG) {
                exception.printStackTrace();
            }
        }
    }
}
