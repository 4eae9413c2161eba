/*
 * Calls the listener after an interval read from the request's params, and again every interval
 * when a repeat flag is set, using message 1001 on a main-looper SafeHandler.
 */
package com.bytedance.adsdk.ugeno.core.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.adsdk.ugeno.component.ComponentHost;
import com.bytedance.adsdk.ugeno.core.ChainRequest;
import com.bytedance.adsdk.ugeno.core.Host;
import com.bytedance.adsdk.ugeno.text.TemplateResolver;
import com.bytedance.adsdk.ugeno.util.SafeHandler;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class RepeatTimer implements SafeHandler.Callback {
    private Context context;
    private ChainRequest request;
    private Host listener;
    private Handler handler = new SafeHandler(Looper.getMainLooper(), this);
    private int interval;
    private boolean repeat;
    private ComponentHost host;

    public RepeatTimer(Context context, ChainRequest request, ComponentHost host) {
        this.context = context;
        this.request = request;
        this.host = host;
    }

    public void start() {
        if (request == null) {
            return;
        }
        JSONObject data = request.getParams();
        // The interval falls back to a fixed default string and may be a template resolved against
        // the host's data; a value that is not an int leaves the timer unstarted and the repeat
        // flag unread.
        String time = data.optString(ReflectHelper.decode(""), ReflectHelper.decode(""));

        String resolve = TemplateResolver.resolve(time, host.getData());
        try {
            interval = Integer.parseInt(resolve);
            repeat = data.optBoolean(ReflectHelper.decode(""));
            handler.sendEmptyMessageDelayed(1001, interval);
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            if (listener != null) {
                listener.handle(request, host, host);
            }
            // Each delivery reposts itself, so a repeating timer keeps firing until its messages
            // are removed; with repeat false, pending 1001 messages are cleared after the single
            // call.
            if (repeat) {
                handler.sendEmptyMessageDelayed(1001, interval);
            } else {
                handler.removeMessages(1001);
            }
        }
    }

    public void setListener(Host listener) {
        this.listener = listener;
    }
}
