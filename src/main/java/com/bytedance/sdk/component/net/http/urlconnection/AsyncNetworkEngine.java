/*
 * Network engine that turns a Request into an HttpCall bound to one of two dispatchers. Both
 * dispatchers run on the same executor, because the shared one is built from the thread pool's
 * executor. newCall picks the shared dispatcher only when its global config is present and
 * enabled, it reports itself available and the request method is not the excluded one. Otherwise
 * the call goes to the thread-pool dispatcher.
 */
package com.bytedance.sdk.component.net.http.urlconnection;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.http.BaseEngine;
import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.Dispatcher;
import com.bytedance.sdk.component.net.http.Request;

import app.strings.ReflectHelper;

public class AsyncNetworkEngine extends BaseEngine {
    public ThreadPoolDispatcher asyncDispatcher;
    public SharedDispatcher syncDispatcher;

    public AsyncNetworkEngine(EngineConfig engineConfig) {
        super(engineConfig);
        // Order matters: the pool must exist before the shared dispatcher borrows its executor.
        asyncDispatcher = new ThreadPoolDispatcher();
        syncDispatcher = new SharedDispatcher(asyncDispatcher.getExecutorService());
    }

    @Override
    public Dispatcher dispatcher() {
        return asyncDispatcher;
    }

    @Override
    public Call newCall(Request request) {
        // The engine is attached to the request even when the URL check below then rejects it.
        request.setEngine(this);

        if (request.httpUrl() == null || request.httpUrl().url() == null ||
                TextUtils.isEmpty(request.httpUrl().url().toString())) {
            // Requests without a usable URL get no call, so callers must handle null.
            return null;
        }
        Call call;
        if (SharedDispatcher.config != null
            && SharedDispatcher.config.isEnabled()
            && syncDispatcher.isAvailable()
            && !(ReflectHelper.decodeString("").equals(request.getMethod()))) {
            call = new HttpCall(request, syncDispatcher);
            // Each new call is registered as running when it is created, before it is executed.
            syncDispatcher.getRunningCalls().add(call);
        } else {
            call = new HttpCall(request, asyncDispatcher);
            asyncDispatcher.getRunningCalls().add(call);
        }
        return call;
    }
}
