/*
 * Watches system settings and passes the normalized volume of one audio stream to a sink, but only
 * when the value differs from the last one sent. register() must be called first: it records the
 * current volume and sends it once before subscribing, so the sink always gets a starting value
 * even if no setting ever changes. Each onChange rereads the stream's level and maximum,
 * normalizes them, and compares the result with the stored value.
 */
package com.iab.omid.library.vungle.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import strings.StringDecoder;

public final class VolumeObserver extends ContentObserver {
    private final AudioManager audioManager;
    private final Context context;
    private float currentVolume;
    private final VolumeSink listener;
    private final VolumeNormalizer volumeNormalizer;

    public VolumeObserver(Handler handler, Context context2, VolumeNormalizer volumeNormalizer2, VolumeSink sink) {
        super(handler);
        this.context = context2;
        this.audioManager = (AudioManager) context2.getSystemService(StringDecoder.decodeString(""));
        this.volumeNormalizer = volumeNormalizer2;
        this.listener = sink;
    }

    private float readVolume() {
        // Reads both the current level and the stream's maximum, so the normalizer can scale the
        // level against this device's own range.
        int streamVolume = this.audioManager.getStreamVolume(3);
        return this.volumeNormalizer.normalize(streamVolume, this.audioManager.getStreamMaxVolume(3));
    }

    private boolean hasChanged(float f) {
        // Exact float comparison with the last reported value, so any difference at all counts as
        // a change.
        return f != this.currentVolume;
    }

    private void notifyListener() {
        this.listener.onVolumeChanged(this.currentVolume);
    }

    public void register() {
        this.currentVolume = readVolume();
        notifyListener();
        // Descendants flag is true, so a change to any system setting triggers onChange, not just
        // volume; the comparison there filters out the unrelated ones.
        this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        this.context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean z) {
        super.onChange(z);
        float readVolume = readVolume();
        // The field is updated before the sink is called, so the value the sink receives and the
        // stored value always agree.
        if (hasChanged(readVolume)) {
            this.currentVolume = readVolume;
            notifyListener();
        }
    }
}
