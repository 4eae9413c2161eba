/*
 * Tracks which audio encodings the device reports through a broadcast and tells a listener when
 * that set changes. refreshCapabilities registers the receiver, parses the intent returned at
 * registration into SupportedEncodings and stores it in capabilities. After that, the receiver
 * parses each later broadcast, replaces capabilities when the value differs and calls the
 * listener. unregisterReceiver detaches the receiver again.
 */
package com.anythink.basead.exoplayer.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.anythink.basead.exoplayer.k.af;

import app.strings.ReflectHelper;

public final class CapabilitiesMonitor {
    /**
     * Written by both refreshCapabilities and the receiver; stays null until one of them runs.
     */
    public SupportedEncodings capabilities;
    private final Context context;
    private final Listener listener;
    private final BroadcastReceiver receiver;

    public interface Listener {
        void onCapabilitiesChanged();
    }

    public final class CapabilitiesReceiver extends BroadcastReceiver {
        private CapabilitiesReceiver() {
        }

        public CapabilitiesReceiver(byte ignored) {
            this();
        }

        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            SupportedEncodings fromIntent;
            // The sticky broadcast delivered at registration is skipped because
            // refreshCapabilities already parsed that intent. Later broadcasts notify only when
            // equals says the parsed value differs.
            if (!isInitialStickyBroadcast() && !(fromIntent = SupportedEncodings.fromIntent(intent)).equals(CapabilitiesMonitor.this.capabilities)) {
                CapabilitiesMonitor capabilitiesMonitor = CapabilitiesMonitor.this;
                capabilitiesMonitor.capabilities = fromIntent;
                CapabilitiesMonitor.getListener(capabilitiesMonitor).onCapabilitiesChanged();
            }
        }
    }

    private CapabilitiesMonitor(Context context, Listener listener) {
        this.context = com.anythink.basead.exoplayer.k.a.a(context);
        this.listener = com.anythink.basead.exoplayer.k.a.a(listener);
        // When af.a_4 is below 21 no receiver exists, so refresh passes a null intent and gets
        // DEFAULT, and unregistering does nothing.
        this.receiver = af.a_4 >= 21 ? new CapabilitiesReceiver((byte) 0) : null;
    }

    private SupportedEncodings refreshCapabilities() {
        Intent intent;
        BroadcastReceiver broadcastReceiver = this.receiver;
        if (broadcastReceiver == null) {
            intent = null;
        } else {
            // registerReceiver returns the current sticky intent for the filter, or null if there
            // is none.
            intent = this.context.registerReceiver(broadcastReceiver, new IntentFilter(ReflectHelper.decodeString("")));
        }
        // A null intent yields DEFAULT.
        SupportedEncodings fromIntent = SupportedEncodings.fromIntent(intent);
        this.capabilities = fromIntent;
        return fromIntent;
    }

    /**
     * Static accessor that lets the inner receiver reach the listener.
     */
    public static Listener getListener(CapabilitiesMonitor capabilitiesMonitor) {
        return capabilitiesMonitor.listener;
    }

    private void unregisterReceiver() {
        BroadcastReceiver broadcastReceiver = this.receiver;
        if (broadcastReceiver != null) {
            this.context.unregisterReceiver(broadcastReceiver);
        }
    }
}
