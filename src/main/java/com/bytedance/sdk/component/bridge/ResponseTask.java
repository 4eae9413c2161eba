/*
 * A one-shot bridge task: start stores the call context and responder, then calls the subclass's
 * process. The subclass later reports once through succeed, fail or failEmpty. Each of these calls
 * release, which clears active. Any later report is logged as an IllegalStateException and
 * ignored.
 */
package com.bytedance.sdk.component.bridge;

import androidx.annotation.CallSuper;

import app.strings.ReflectHelper;

public abstract class ResponseTask<P, R> extends BridgeBase<P, R> {
    private CallContext responseHandler;
    private boolean active = true;
    private Responder responder;

    public interface Responder {
        void onSuccess(Object obj);

        void onFailure(Throwable th);
    }

    public interface TaskFactory {
        ResponseTask create();
    }

    /**
     * When inactive, reports an exception with the task name and hash code and returns false.
     */
    private boolean checkActive() {
        if (!this.active) {
            TemplateHelper.report(new IllegalStateException(ReflectHelper.decodeString("") + getName() + ReflectHelper.decodeString("") + hashCode()));
            return false;
        }
        return true;
    }

    public void recycle() {
        release();
    }

    /**
     * start must come first; otherwise responder is null.
     */
    public final void succeed(R r) {
        if (checkActive()) {
            this.responder.onSuccess(r);
            release();
        }
    }

    public abstract void process(P p, CallContext callContext) throws Exception;

    public void start(P p, CallContext callContext, Responder responder) throws Exception {
        this.responseHandler = callContext;
        this.responder = responder;
        process(p, callContext);
    }

    public final void fail(Throwable th) {
        if (checkActive()) {
            this.responder.onFailure(th);
            release();
        }
    }

    /**
     * onFailure receives null as the throwable.
     */
    public final void failEmpty() {
        fail((Throwable) null);
    }

    /**
     * Overrides must call super so that active is cleared. responder is kept.
     */
    @CallSuper
    public void release() {
        this.active = false;
        this.responseHandler = null;
    }
}
