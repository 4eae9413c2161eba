/*
 * Tracks whether the device is locked or the screen is off and tells each session from c.c().b()
 * when the combined state flips. a(Context) keeps a weak context reference and registers a
 * receiver for two broadcast actions. a() reads the keyguard state through that reference, so it
 * must follow a(Context). c_3 holds the keyguard result and b holds the last screen flag set by
 * the receiver.
 */
package com.iab.omid.library.mmadbridge.internal;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.lang.ref.WeakReference;

import app.strings.ReflectHelper;

public class j {
    @SuppressLint({"StaticFieldLeak"})
    private static j d = new j();
    private WeakReference<Context> a;
    private boolean b = false;
    private boolean c_3 = false;

    public static boolean a(j monitor) {
        return monitor.c_3;
    }

    public static boolean a(j monitor, boolean state) {
        monitor.b = state;
        return state;
    }

    public static j b() {
        return d;
    }

    public void a() {
        Context context = a.get();
        if (context == null) {
            return;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(ReflectHelper.decodeString(""));
        // API 22 and later ask whether the device is locked; older versions use keyguard
        // restricted input mode.
        boolean isDeviceLocked = Build.VERSION.SDK_INT >= 22
                ? keyguardManager.isDeviceLocked()
                : keyguardManager.inKeyguardRestrictedInputMode();
        // Sessions are compared against the old c_3 before it is overwritten, so a change is
        // detected.
        a(b, isDeviceLocked);
        c_3 = isDeviceLocked;
    }

    public void a(Context context) {
        if (context == null) {
            return;
        }
        a = new WeakReference<>(context);
        IntentFilter intentFilter = new IntentFilter(ReflectHelper.decodeString(""));
        intentFilter.addAction(ReflectHelper.decodeString(""));
        context.registerReceiver(new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context, Intent intent) {
                boolean isLocked;
                boolean isScreenLocked;
                if (intent.getAction().equals(ReflectHelper.decodeString(""))) {
                    // The first action sets the screen flag true and the second sets it false; any
                    // other action is ignored.
                    isLocked = j.a(j.this);
                    isScreenLocked = true;
                } else if (!intent.getAction().equals(ReflectHelper.decodeString(""))) {
                    return;
                } else {
                    isLocked = j.a(j.this);
                    isScreenLocked = false;
                }
                // Sessions are told first and b is updated afterwards, because the comparison
                // reads the old b.
                j.this.a(isScreenLocked, isLocked);
                j screenLockMonitor = j.this;
                j.a(screenLockMonitor, isScreenLocked);
            }
        }, intentFilter);
    }

    // Notifies the sessions only when the combined state differs from the stored one.
    public void a(boolean notifiedState, boolean screenLocked) {
        boolean isActive;
        boolean wasActive = true;
        if (screenLocked || notifiedState) {
            isActive = true;
        } else {
            isActive = false;
        }
        // The stored state counts as active if c_3 or b is set. For example, with c_3 false and b
        // true, new inputs of both false give false against true, so every session receives false.
        if (!c_3 && !b) {
            wasActive = false;
        }
        if (isActive != wasActive) {
            for (com.iab.omid.library.mmadbridge.adsession.a adSession : c.c().b()) {
                adSession.getAdSessionStatePublisher().b(screenLocked || notifiedState);
            }
        }
    }
}
