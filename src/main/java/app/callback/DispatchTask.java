package app.callback;

import android.content.Context;
import android.os.Bundle;

import app.tasks.TaskCompletionHelper;

import com.applovin.impl.gc;
import com.applovin.impl.x1;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runnable that performs one of several deferred calls, chosen by {@code kind}.
 * The target, boolean and object payloads are stored untyped and cast per kind in run().
 */
public final class DispatchTask implements Runnable {
    /** 0 = ScrollEventListener, 1 = MaxAdRevenueListener via gc, 2 = x1 callback, other = TaskCompletionSource */
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object payload;

    public DispatchTask(Object target, boolean flag, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    // Convenience ctor for the ad revenue callback (kind 1).
    public DispatchTask(boolean flag, MaxAdRevenueListener listener, MaxAd ad) {
        // Fixes kind at 1; note flag comes first here, unlike the general constructor.
        this.kind = 1;
        this.flag = flag;
        this.target = listener;
        this.payload = ad;
    }

    @Override
    public final void run() {
        // Payloads are cast only here, so a kind paired with the wrong types throws
        // ClassCastException when run, not when constructed.
        switch (kind) {
            case 0:
                ((ScrollEventListener) target).onVerticalScrollEvent(flag, (Bundle) payload);
                return;
            case 1:
                gc.sYMYNjZsjrNBYEcTsvs6(flag, (MaxAdRevenueListener) target, (MaxAd) payload);
                return;
            case 2:
                x1.rZnThwbhzn((x1) target, flag, (Runnable) payload);
                return;
            // Any kind other than 0 to 2 lands here, so an out-of-range kind is treated as task
            // completion.
            default:
                TaskCompletionHelper.completeTask((Context) target, flag, (TaskCompletionSource) payload);
        }
    }
}
