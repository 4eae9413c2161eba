/*
 * Adapts CallbackListener for subclasses: each final handle method forwards to one abstract
 * on-method and catches any Exception it throws, so a failing subclass never passes an exception
 * back to the caller. When ExpressConstants.enableFeature is set, the caught exception's message
 * is read.
 */
package com.anythink.expressad.event.cache;

import com.anythink.expressad.ExpressConstants;

import app.strings.ReflectHelper;

public abstract class AbstractCallbackHandler implements CallbackListener {
    private static final String TAG = ReflectHelper.decodeString("");

    /**
     * Called by handleComplete; an Exception thrown here stops at that wrapper.
     */
    public abstract void onComplete();

    @Override
    public final void handleComplete() {
        try {
            onComplete();
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.getMessage();
            }
        }
    }

    public abstract void onEvent(int code, String msg, String data);

    @Override
    public final void handleEvent(int code, String msg, String data) {
        try {
            onEvent(code, msg, data);
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.getMessage();
            }
        }
    }

    public abstract void onMessage(String msg);

    @Override
    public final void handleMessage(String msg) {
        try {
            onMessage(msg);
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.getMessage();
            }
        }
    }

    /**
     * Failures reach subclasses through onEvent with the same code, message and data, so a
     * subclass tells failures from events only by those arguments.
     */
    @Override
    public final void handleFailure(int code, String msg, String data) {
        try {
            onEvent(code, msg, data);
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.getMessage();
            }
        }
    }
}
