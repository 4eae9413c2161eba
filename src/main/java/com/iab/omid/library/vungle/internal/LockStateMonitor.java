/*
 * Singleton that tracks whether the device is locked and pushes one combined lock flag to every
 * registered ad session's state publisher. Two sources feed it: refreshLockState asks the
 * KeyguardManager and stores the answer in locked, while the broadcast receiver registered by
 * startMonitoring sets lastNotifiedState from two intent actions. notifySessions ORs a new pair of
 * values and publishes only when that result differs from the OR of the current fields. For that
 * reason each caller invokes it before overwriting its own field. startMonitoring must run before
 * refreshLockState, because contextRef is null until then.
 */
package com.iab.omid.library.vungle.internal;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.iab.omid.library.vungle.adsession.AdSession2;

import java.lang.ref.WeakReference;

import strings.StringDecoder;

public class LockStateMonitor {
    @SuppressLint({"StaticFieldLeak"})
    private static LockStateMonitor instance = new LockStateMonitor();
    /**
     * Weak reference, so the singleton does not keep the context strongly reachable;
     * refreshLockState does nothing once it has been cleared.
     */
    private WeakReference<Context> contextRef;
    private boolean lastNotifiedState = false;
    private boolean locked = false;

    public static LockStateMonitor getInstance() {
        return instance;
    }

    public void refreshLockState() {
        boolean inKeyguardRestrictedInputMode;
        Context context = this.contextRef.get();
        if (context != null) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(StringDecoder.decodeString(""));
            // API 22 and later use isDeviceLocked; older releases fall back to
            // inKeyguardRestrictedInputMode.
            if (Build.VERSION.SDK_INT >= 22) {
                inKeyguardRestrictedInputMode = keyguardManager.isDeviceLocked();
            } else {
                inKeyguardRestrictedInputMode = keyguardManager.inKeyguardRestrictedInputMode();
            }
            // Runs before locked is updated, so the comparison inside still sees the old locked
            // value.
            notifySessions(this.lastNotifiedState, inKeyguardRestrictedInputMode);
            this.locked = inKeyguardRestrictedInputMode;
        }
    }

    public void startMonitoring(Context context) {
        if (context != null) {
            this.contextRef = new WeakReference<>(context);
            IntentFilter intentFilter = new IntentFilter(StringDecoder.decodeString(""));
            intentFilter.addAction(StringDecoder.decodeString(""));
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    boolean z;
                    if (intent.getAction().equals(StringDecoder.decodeString(""))) {
                        z = true;
                    } else if (intent.getAction().equals(StringDecoder.decodeString(""))) {
                        z = false;
                    } else {
                        return;
                    }
                    // Pairs the broadcast state with the current locked value, and runs before
                    // lastNotifiedState is overwritten so the old value takes part in the
                    // comparison.
                    LockStateMonitor.this.notifySessions(z, LockStateMonitor.this.locked);
                    LockStateMonitor.this.lastNotifiedState = z;
                }
            }, intentFilter);
        }
    }

    public void notifySessions(boolean z, boolean z2) {
        // Example: both fields false, then a broadcast gives z true, so true != false and every
        // session gets true. A later refresh that reports locked true compares true with (false ||
        // true), finds them equal, and publishes nothing.
        if ((z2 || z) != (this.locked || this.lastNotifiedState)) {
            for (AdSession2 adSessionStatePublisher : AdSessionRegistry.getInstance().getAdSessions()) {
                adSessionStatePublisher.getAdSessionStatePublisher().setDeviceLockState(z2 || z);
            }
        }
    }
}
