// Stand-in for the Pangle SDK's message handler (utilities class): a handler that passes its messages to a callback.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {
    private final Callback callback;

    public MessageHandler(Looper looper, Callback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }

    public interface Callback {
        void handleMessage(Message p0);
    }
}
