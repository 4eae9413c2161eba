/*
 * Routes each message that arrives on this handler's looper to the callback. A message with what
 * equal to 1016 hands its FileInfo to storeAndForward. Any other code goes to forwardFailure with
 * a CodedMessage built from that code and a_2$1.a of it.
 */
package com.ironsource.sdk.worker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ironsource.environment.a_2$1;
import com.ironsource.sdk.model.CodedMessage;
import com.ironsource.sdk.storage.FileInfo;
import com.ironsource.sdk.utils.Logger;

import strings.StringDecoder;

public final class CallbackHandler extends Handler {

    /**
     * Receiver of results. It stays null until assigned, and RequestWorker.release() sets it back
     * to null, after which incoming messages are only logged.
     */
    public DeviceInfo callback;

    public CallbackHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {

        if (callback != null) {
            try {
                // any code other than 1016 is passed on together with an error
                if (1016 != message.what) {
                    final CodedMessage error = new CodedMessage(message.what,
                            a_2$1.a(message.what));
                    callback.forwardFailure((FileInfo) message.obj, error);
                } else {
                    callback.storeAndForward((FileInfo) message.obj);
                }
            } catch (Throwable throwable) {
                // Any Throwable is caught here, including a ClassCastException from a wrong obj or
                // an exception thrown by the callback, so a failure is logged and does not
                // propagate out of handleMessage on the looper thread.
                Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + throwable.getMessage());
                throwable.printStackTrace();
            }
        } else {
            Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + message.toString());
        }
    }
}
