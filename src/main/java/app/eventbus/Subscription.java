/*
 * Pairs a subscriber object with a handler and a thread mode, giving the pair value equality so it
 * can be compared and hashed, for example when it is kept in a collection. The handler takes a
 * continuation, so it runs as a suspendable call. The default bitmask constructor lets callers
 * leave out the subscriber and the thread mode.
 */
package app.eventbus;

import app.strings.ReflectHelper;
import app.text.MiscUtils;

import com.telvatro.phoneclean.utils.task.ThreadMode;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Subscription<T> {
    public final Object subscriber;
    public final Function1<Continuation<? super T>, Object> handler;
    public final ThreadMode threadMode;

    /**
     * Example: i = 5 sets both bits, giving a null subscriber and ThreadMode.DEFAULT whatever was
     * passed; no bit affects the handler, which is always stored as given.
     */
    public Subscription(Object obj, Function1 function1, ThreadMode threadMode, int i) {
        // bits of i mark the arguments that fall back to their defaults
        ThreadMode threadMode2 = (i & 4) != 0 ? ThreadMode.DEFAULT : threadMode;
        Object obj2 = (i & 1) != 0 ? null : obj;
        this.subscriber = obj2;
        this.handler = function1;
        this.threadMode = threadMode2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Subscription)) {
            return false;
        }
        Subscription subscription = (Subscription) obj;
        // All three fields must match; a null subscriber equals only another null subscriber.
        return Intrinsics.areEqual(this.subscriber, subscription.subscriber) && Intrinsics.areEqual(this.handler, subscription.handler) && this.threadMode == subscription.threadMode;
    }

    @Override
    public final int hashCode() {
        Object obj = this.subscriber;
        // Evaluates as (subscriberHash * 31 + handlerHash) * 31 + modeHash, with a null subscriber
        // counting as 0, so equal subscriptions hash alike; for example 0, 7 and 3 give 7 * 31 + 3
        // = 220.
        return this.threadMode.hashCode() + ((this.handler.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        MiscUtils.appendObject(sb, this.subscriber, "");
        sb.append(this.handler);
        sb.append(ReflectHelper.decodeString(""));
        sb.append(this.threadMode);
        // The closing parenthesis ends the text built from the subscriber, handler and thread
        // mode.
        sb.append(')');
        return sb.toString();
    }
}
