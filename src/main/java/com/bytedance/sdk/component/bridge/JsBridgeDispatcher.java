/*
 * Routes a BridgeRequest to whatever is registered under its method name. Entries in handlers
 * (synchronous BridgeHandler or NavigationHandler) are tried first, then factories that create a
 * fresh ResponseTask for each call. Each route first asks checkPolicy for an ExecutionMode: null
 * means denied and raises ErrorResult(-1), while an InterceptException queues the request in
 * pendingRequests and returns a pending result. Payloads are decoded by JsonConverter into the
 * handler's first generic type argument, and responses are encoded through BridgeUtils. Async
 * tasks stay in runningCalls until they answer or release recycles them.
 */
package com.bytedance.sdk.component.bridge;

import androidx.annotation.MainThread;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import strings.StringDecoder;

class JsBridgeDispatcher implements HandlerRegistry.Listener {
    /**
     * Keyed by method name; registering the same name again replaces the earlier handler.
     */
    private final Map<String, BridgeBase> handlers = new HashMap<>();

    private final Map<String, ResponseTask.TaskFactory> factories = new HashMap<>();
    private final JsBridge2 hostCallback;
    /**
     * Requests whose policy check threw InterceptException.
     */
    private final List<BridgeRequest> pendingRequests = new ArrayList<>();
    private final JsonConverter jsonConverter;
    private final UrlPermissionChecker urlPolicy;
    private final Host executor;
    /**
     * Async tasks that have been started and have not yet answered.
     */
    private final Set<ResponseTask> runningCalls = new HashSet<>();
    private final boolean singleMode;
    private final boolean alwaysAllow;

    public JsBridgeDispatcher(JsBridgeBuilder config, JsBridge2 callback, Listener listener) {
        this.hostCallback = callback;
        this.jsonConverter = config.converter;
        this.urlPolicy = new UrlPermissionChecker(listener, config.allowedHosts, config.trustedHosts);
        urlPolicy.setGlobalListener(this);
        urlPolicy.setUrlFilter(config.urlFilter);
        this.executor = config.executor;
        this.singleMode = config.singleInstance;
        this.alwaysAllow = config.alwaysAllow;
    }

    @MainThread
    private Result invokeSyncHandler(final BridgeRequest request, BridgeHandler handler, CallContext ctx) throws Exception {
        Object arg = parseArgs(request.payload, handler);
        Object response = handler.process(arg, ctx);
        return new Result(true, BridgeUtils.wrap(jsonConverter.toJson(response)));
    }

    @MainThread
    private Result invokeAsyncHandler(final BridgeRequest request, final ResponseTask task, CallContext ctx) throws Exception {
        // Added before parsing, so a task whose payload fails to parse stays tracked until
        // release.
        runningCalls.add(task);

        Object arg = parseArgs(request.payload, task);
        task.start(arg, ctx, new ResponseTask.Responder() {
            @Override
            public void onSuccess(Object data) {
                // With no host callback the answer is dropped and the task stays in runningCalls.
                if (hostCallback == null) return;
                hostCallback.dispatchResponse(BridgeUtils.wrap(jsonConverter.toJson(data)), request);
                runningCalls.remove(task);
            }

            @Override
            public void onFailure(Throwable error) {
                if (hostCallback == null) return;
                hostCallback.dispatchResponse(BridgeUtils.describeError(error), request);
                runningCalls.remove(task);
            }

        });

        // success=false tells the caller that the answer arrives later through dispatchResponse.
        return new Result(false, BridgeUtils.empty());
    }

    /**
     * The first parameter is the JSON payload. For a handler class declared as extends
     * BridgeHandler<Req, Resp>, the payload is decoded into Req.
     */
    private Object parseArgs(String name, BridgeBase handler) throws JSONException {
        Type[] types = getTypeArguments(handler);
        return jsonConverter.fromJson(name, types[0]);
    }

    /**
     * Reads the generic arguments of the handler's direct superclass; if that superclass is raw,
     * the cast throws ClassCastException.
     */
    private static Type[] getTypeArguments(Object object) {
        Type superType = object.getClass().getGenericSuperclass();
        if (superType == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return ((ParameterizedType) superType).getActualTypeArguments();
    }

    private ExecutionMode checkPolicy(String url, BridgeBase handler) throws Listener.InterceptException {
        // alwaysAllow skips every URL check and grants TRUSTED.
        if (alwaysAllow) {
            return ExecutionMode.TRUSTED;
        }
        return urlPolicy.checkUrl(singleMode, url, handler);
    }

    @MainThread
    public Result dispatch(BridgeRequest request, CallContext ctx) throws Exception {
        // When nothing is found here, or the entry is neither handler type, control falls through
        // to the factories.
        BridgeBase handler = handlers.get(request.methodName);
        try {
            if (handler != null) {
                // The mode is stored on ctx before the null check, so a denied call leaves null in
                // the context.
                ExecutionMode tryRoute = checkPolicy(ctx.url, handler);
                ctx.mode = tryRoute;
                if (tryRoute == null) {
                    StringDecoder.decode("");
                    request.toString();
                    throw new ErrorResult(-1);
                }
                if (handler instanceof BridgeHandler) {
                    StringDecoder.decode("");
                    request.toString();
                    return invokeSyncHandler(request, (BridgeHandler) handler, ctx);
                } else if (handler instanceof NavigationHandler) {
                    StringDecoder.decode("");
                    request.toString();
                    return handleNavigation(request, (NavigationHandler) handler, tryRoute);
                }
            }

            ResponseTask.TaskFactory taskFactory = factories.get(request.methodName);
            if (taskFactory != null) {
                // A new task for each call; if the policy denies it, the task is released before
                // the error is thrown.
                ResponseTask task = taskFactory.create();
                task.setName(request.methodName);
                ExecutionMode tryRoute = checkPolicy(ctx.url, task);
                ctx.mode = tryRoute;
                if (tryRoute == null) {
                    StringDecoder.decode("");
                    request.toString();
                    task.release();
                    throw new ErrorResult(-1);
                }
                StringDecoder.decode("");
                request.toString();
                return invokeAsyncHandler(request, task, ctx);
            }
        } catch (Listener.InterceptException e) {
            StringDecoder.decode("");
            request.toString();
            pendingRequests.add(request);
            return new Result(false, BridgeUtils.empty());
        }
        // With no handler and no factory the method returns null rather than a Result, so callers
        // must check for null.
        StringDecoder.decode("");
        request.toString();
        StringDecoder.decode("");
        return null;
    }

    @MainThread
    private Result handleNavigation(BridgeRequest request, NavigationHandler handler, ExecutionMode rule) throws Exception {
        new JsCallback(request.methodName, rule, new JsCallback.Callback() {
        });
        // Returns success=false, so no answer is delivered at this point.
        return new Result(false, BridgeUtils.empty());
    }

    /**
     * Recycles each running task, then empties the task set and both registries and detaches from
     * the checker. Later dispatches find nothing until names are registered again.
     */
    public void release() {
        for (ResponseTask task : runningCalls) {
            task.recycle();
        }
        runningCalls.clear();
        handlers.clear();
        factories.clear();
        urlPolicy.clearGlobalListener(this);
    }

    public void registerHandler(String name, BridgeHandler<?, ?> handler) {
        // The name is stored on the handler so the policy checks (injected-name match,
        // urlFilter.blocks) can read it.
        handler.setName(name);
        handlers.put(name, handler);
    }

    /**
     * Factory tasks receive their name at dispatch time instead.
     */
    public void registerFactory(String name, ResponseTask.TaskFactory taskFactory) {
        factories.put(name, taskFactory);
    }

    /**
     * success=true means message holds the final answer; false means the answer comes later or
     * there is none to give now.
     */
    public static final class Result {
        public String message;
        public boolean success;

        private Result(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
    }
}
