// Stand-in for the Pangle SDK's callback handler: a Handler that hands each message to its callback.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ResultFactory extends Handler {
    private Callback callback;

    public ResultFactory(Looper looper, Callback callback) {
        super(looper);
        this.callback = callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }

    public interface Callback {
        void handleMessage(Message msg);
    }

    public interface MessageHandler extends Callback {
    }
}
