/*
 * Reports changes to the music stream's volume as a percentage to one listener. register installs
 * a VolumeReceiver for a decoded broadcast action. The receiver holds its monitor only weakly, and
 * on a music-stream event it recomputes the percentage through measureVolumePercent and passes it
 * to the listener. Callers set the listener, then call register, and later call unregister, which
 * also drops the listener.
 */
package com.anythink.core.express.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

import app.strings.StringDecoder;

public final class VolumeMonitor {

    private static final String volumeAction = StringDecoder.decodeString("");
    private static final String streamExtraKey = StringDecoder.decodeString("");

    /**
     * Static, so the last percentage measured by any instance is shared by all of them, and it
     * stays -1 until the first measurement.
     */
    public static double lastVolumePercent = -1;
    private Context context;
    private AudioManager audioManager;
    private VolumeReceiver receiver;
    private VolumeListener listener;
    private boolean registered = false;

    public VolumeMonitor(Context context) {
        this.context = context;
        // The audio service is taken from the application context rather than the passed context.
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(StringDecoder.decodeString(""));
    }

    public final double measureVolumePercent() {
        int maxVolume = audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : -1;
        int currentVolume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;

        // For example, a current volume of 7 out of a maximum of 15 gives 7 * 100.0 / 15 = 46.67.
        double folume = currentVolume * 100.0 / maxVolume;
        lastVolumePercent = folume;
        return folume;
    }

    public final void setListener(VolumeListener volumeListener) {
        this.listener = volumeListener;
    }

    public final VolumeListener getListener() {
        return listener;
    }

    public final void register() {
        // Without a context nothing is registered and registered stays false, so unregister later
        // does nothing.
        if (context != null) {
            receiver = new VolumeReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(volumeAction);
            context.registerReceiver(receiver, intentFilter);
            registered = true;
        }
    }

    public final void unregister() {
        if (registered && context != null) {
            // If unregisterReceiver throws, the listener and the registered flag are left
            // unchanged.
            try {
                context.unregisterReceiver(receiver);
                listener = null;
                registered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final class VolumeReceiver extends BroadcastReceiver {
        /**
         * The weak reference stops a receiver that is still registered from keeping the monitor
         * alive.
         */
        private WeakReference<VolumeMonitor> monitorRef;

        public VolumeReceiver(VolumeMonitor volumeMonitor) {
            this.monitorRef = new WeakReference<>(volumeMonitor);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (StringDecoder.decodeString("").equals(intent.getAction())) {
                // A missing extra defaults to -1, which never equals STREAM_MUSIC, so such
                // broadcasts are ignored.
                int streamType = intent.getIntExtra(StringDecoder.decodeString(""), -1);
                if (streamType == AudioManager.STREAM_MUSIC) {
                    VolumeMonitor monitor = monitorRef.get();
                    if (monitor != null) {
                        VolumeListener listener = monitor.getListener();
                        if (listener != null) {
                            double percent = monitor.measureVolumePercent();
                            // Negative percentages are not delivered, so the listener only ever
                            // receives values from 0 upward.
                            if (percent >= 0) {
                                listener.onVolumeChanged(percent);
                            }
                        }
                    }
                }
            }
        }
    }

    public interface VolumeListener {
        void onVolumeChanged(double d);
    }
}
