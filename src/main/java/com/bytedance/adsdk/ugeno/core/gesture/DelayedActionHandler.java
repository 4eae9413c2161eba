/*
 * Runs one action after a delay taken from the request's params, posting message 1001 to a
 * main-looper SafeHandler. start reads the delay and resolves it as a template; handleMessage
 * later either drives an action on a component found by key from the root, or hands the request to
 * the listener. The listener is read only when the delay elapses, so it can be set after start.
 */
package com.bytedance.adsdk.ugeno.core.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.component.ComponentHost;
import com.bytedance.adsdk.ugeno.core.ActionExecutor;
import com.bytedance.adsdk.ugeno.core.ChainRequest;
import com.bytedance.adsdk.ugeno.core.ChainRunner;
import com.bytedance.adsdk.ugeno.core.Host;
import com.bytedance.adsdk.ugeno.text.TemplateResolver;
import com.bytedance.adsdk.ugeno.util.SafeHandler;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class DelayedActionHandler implements SafeHandler.Callback {
    private Context context;
    private ChainRequest request;
    private Host listener;
    private Handler handler = new SafeHandler(Looper.getMainLooper(), this);
    private int delay;
    private ComponentHost host;

    public DelayedActionHandler(Context context, ChainRequest request, ComponentHost host) {
        this.context = context;
        this.request = request;
        this.host = host;
    }

    public void start() {
        if (request == null) {
            return;
        }
        JSONObject data = request.getParams();
        // The delay string may be a template filled from the host's data; if the result does not
        // parse as an int, no message is posted and nothing runs.
        String delayStr = data.optString(ReflectHelper.decode(""));
        String resolve = TemplateResolver.resolve(delayStr, host.getData());
        try {
            delay = Integer.parseInt(resolve);
            handler.sendEmptyMessageDelayed(1001, delay);
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            JSONObject data = request.getParams();
            String action = data.optString(ReflectHelper.decode(""));
            // When the action matches the fixed value, a component is looked up by key under the
            // root, and its view runs a ChainRunner built from a nested JSON object; otherwise the
            // listener gets the request, with the host passed as both response and callback.
            if (TextUtils.equals(action, ReflectHelper.decode(""))) {
                // 控件操作
                String key = data.optString(ReflectHelper.decode(""));
                ComponentHost hostRoot = host.findRoot(host);
                ComponentHost hostCurComponent = hostRoot.findComponent(key);
                ChainRunner runner = ChainRunner.create(
                        data.optJSONObject(ReflectHelper.decode("")),
                        hostCurComponent);
                ActionExecutor executor = new ActionExecutor(hostCurComponent.getView(), runner);
                executor.execute();
            } else if (listener != null) {
                listener.handle(request, host, host);
            }
            handler.removeMessages(1001);
        }
    }

    public void setListener(Host listener) {
        this.listener = listener;
    }
}
