/*
 * Acts as one link in a chain of Host handlers: once fully configured it starts an event chain
 * action built from the request's params and the stored chain data, and otherwise it passes the
 * request to the next Host. The request, response and callback of the current run are kept on one
 * lazily created ChainCallbacks object reused across calls, so each run overwrites the previous
 * one. The setters must supply a chain name and chain data before isReady lets handle run the
 * chain.
 */
package com.bytedance.adsdk.ugeno.core.chain;

import com.bytedance.adsdk.ugeno.core.ChainRequest;
import com.bytedance.adsdk.ugeno.core.Host;
import com.bytedance.adsdk.ugeno.core.Host.Callback;
import com.bytedance.adsdk.ugeno.core.Host.Response;
import com.bytedance.sdk.component.uchain.action.EventChainAction;
import com.bytedance.sdk.component.uchain.listener.ICustomRouter;
import com.bytedance.sdk.component.uchain.listener.IEventChainLifeCycleListener;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class EventChainRouter implements Host {

    private JSONObject chainData;
    private String chainName;
    private boolean enabled = true;
    private Host next;
    private boolean interrupted = false;

    private volatile ChainCallbacks router;

    public EventChainRouter(Host next) {
        this.next = next;
    }

    /**
     * The callbacks are stored before the params are read, so a request without params still
     * updates them but runs nothing. The chain name used here comes from the params, not from the
     * chainName field.
     */
    private void runChain(ChainRequest request, Response response, Callback callback) {
        if (router == null) {
            router = getRouter();
        }
        router.setRequest(request);
        router.setResponse(response);
        router.setCallback(callback);
        JSONObject data = request.getParams();
        if (data == null) return;
        String chainName = data.optString(ReflectHelper.decode(""));
        EventChainAction eventChainAction = new EventChainAction.Builder(chainName)
                .setChainData(chainData)
                .setEventChainLifeCycleListener(new IEventChainLifeCycleListener() {
                }).build();
        eventChainAction.run();
    }

    /**
     * Double-checked creation: the volatile field is read both before and inside the lock on the
     * ChainCallbacks class, so concurrent callers share one instance.
     */
    private ChainCallbacks getRouter() {
        if (router != null) return router;
        synchronized (ChainCallbacks.class) {
            if (router != null) return router;
            router = new ChainCallbacks();
        }
        return router;
    }

    private void forward(ChainRequest request, Response response, Callback callback) {
        if (next == null) return;
        next.handle(request, response, callback);
    }

    @Override
    public void handle(ChainRequest request, Response rsp, Callback cb) {
        if (isReady()) {
            runChain(request, rsp, cb);
        } else {
            forward(request, rsp, cb);
        }
    }

    public class ChainCallbacks implements ICustomRouter {

        private ChainRequest request;
        private Response response;
        public Callback callback;

        public void setRequest(ChainRequest request) {
            this.request = request;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setResponse(Response response) {
            this.response = response;
        }
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public void setChainData(JSONObject chainData) {
        this.chainData = chainData;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * All four conditions must hold, and the name must also sort at or after a fixed string;
     * enabled starts as true, so only a missing name or missing data blocks a new router.
     */
    public boolean isReady() {
        return enabled && chainName != null && (ReflectHelper.decode("").compareTo(chainName) <= 0) && chainData != null;
    }

    public void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
