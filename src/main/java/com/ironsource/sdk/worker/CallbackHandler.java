package com.ironsource.sdk.worker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ironsource.environment.a_2$1;
import com.ironsource.sdk.model.e;
import com.ironsource.sdk.storage.c;
import com.ironsource.sdk.worker.f;
import com.ironsource.sdk.utils.Logger;

import strings.StringDecoder;

public final class CallbackHandler extends Handler {

    public f callback;

    public CallbackHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {

        if (callback != null) {
            try {
                // any code other than 1016 is passed on together with an error
                if (1016 != message.what) {
                    final e error = new e(message.what,
                            a_2$1.a(message.what));
                    callback.a((c) message.obj, error);
                } else {
                    callback.a((c) message.obj);
                }
            } catch (Throwable throwable) {
                Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + throwable.getMessage());
                throwable.printStackTrace();
            }
        } else {
            Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + message.toString());
        }
    }
}
