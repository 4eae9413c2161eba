/*
 * Builds a view component from a JSON template on the main thread, binds data into it and reports
 * the outcome to a LoadListener. The loader registers itself with the bridge config as both chain
 * handler and touch listener. Touches are relayed to an optional touch listener. Chain requests of
 * type 1 or 4 reach an optional Callback before any result goes back through the responder. Both
 * the touch listener and the callback are read when each event arrives, so events that arrive
 * before they are set are dropped.
 */
package com.bytedance.sdk.openadsdk.core.ugen.loader;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.adsdk.ugeno.component.ComponentHost;
import com.bytedance.adsdk.ugeno.core.BridgeConfig;
import com.bytedance.adsdk.ugeno.core.ChainHandler;
import com.bytedance.adsdk.ugeno.core.ChainRequest;
import com.bytedance.adsdk.ugeno.core.ComponentTouchListener;
import com.bytedance.sdk.openadsdk.core.GeckoConfig;
import com.bytedance.sdk.openadsdk.core.ugen.listener.LoadListener;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class ComponentLoader implements ComponentTouchListener, ChainHandler {
    private ComponentHost<View> component;
    private final Context context;
    private ComponentTouchListener touchListener;
    private Callback callback;

    public interface Callback {
        void onResult(ChainRequest request);
    }

    public ComponentLoader(Context context) {
        this.context = context;
    }

    /**
     * The component field is assigned even when build returns null; in that case error 3000 is
     * reported and nothing is bound. Any exception during build or binding also reports 3000 with
     * its message appended, and onLoaded is called only when binding finished without one.
     */
    private void createComponent(JSONObject template, JSONObject data, LoadListener loadListener) {
        try {
            BridgeConfig bridgeConfig = new BridgeConfig(context);
            ComponentHost<View> componentHost = bridgeConfig.build(template);
            component = componentHost;
            if (componentHost == null) {
                if (loadListener != null) {
                    loadListener.onError(3000, StringDecoder.decode(""));
                }
                return;
            }
            View view = componentHost.getView();
            if (view != null) {
                // Swallows clicks on the root view.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
            // Registered before bindData so chain and touch events raised while binding already
            // reach this loader.
            bridgeConfig.setListener((ChainHandler) this);
            bridgeConfig.setListener((ComponentTouchListener) this);
            // Two entries are written into the caller's own data object before binding; a
            // JSONException there is ignored and binding goes on.
            if (data != null) {
                try {
                    data.put(StringDecoder.decode(""), GeckoConfig.getValue());
                    data.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } catch (JSONException ignored) {
                }
            }
            bridgeConfig.bindData(data);
        } catch (Exception e) {
            if (loadListener != null) {
                loadListener.onError(3000, StringDecoder.decode("") + e.getMessage());
                return;
            }
            return;
        }
        if (loadListener != null) {
            loadListener.onLoaded(component);
        }
    }

    @Override
    public void onTouch(ComponentHost componentHost, MotionEvent motionEvent) {
        // Read once into a local so the null check and the call see the same listener.
        ComponentTouchListener listener = touchListener;
        if (listener != null) {
            listener.onTouch(componentHost, motionEvent);
        }
    }

    public void setTouchListener(ComponentTouchListener listener) {
        touchListener = listener;
    }

    @Override
    public void handle(ChainRequest chainRequest, ChainHandler.Responder responder, ChainHandler.Chain chain) {
        if (chainRequest == null) {
            return;
        }
        // Only types 1 and 4 go to the callback; other types skip it but can still get a response
        // below.
        if (chainRequest.getType() == 1 || chainRequest.getType() == 4) {
            Callback callback = this.callback;
            if (callback != null) {
                callback.onResult(chainRequest);
            }
        }
        // The result is read after the callback has run, so whatever result the request holds at
        // that point is sent; with no responder or no result nothing is sent.
        if (responder != null && chainRequest.getResult() != null) {
            responder.respond(chainRequest.getResult());
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    // Builds on the main thread, posting there when called from another thread.
    public void load(final JSONObject template, final JSONObject data, final LoadListener loadListener) {
        // Threads without a looper get null from myLooper and so also take the posting path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            createComponent(template, data, loadListener);
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    createComponent(template, data, loadListener);
                }
            });
        }
    }
}
