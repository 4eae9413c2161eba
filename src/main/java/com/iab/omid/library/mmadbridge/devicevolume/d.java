/*
 * Tracks the music stream volume as a value computed by calculator c from the current and maximum
 * volume, and reports it to listener d. c() computes and reports the first value, then registers
 * this observer under the system settings URI. Each onChange recomputes and reports only when the
 * value differs from the one stored in e. d() unregisters the observer.
 */
package com.iab.omid.library.mmadbridge.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import app.strings.ReflectHelper;

public final class d extends ContentObserver {
    private final AudioManager b;
    private final a c;
    private final c d;
    private final Context a;
    /**
     * Last value reported to d; it stays 0 until c() runs.
     */
    private float e;

    public d(Handler handler, Context context, a volumeCalculator, c volumeListener) {
        super(handler);
        a = context;
        b = (AudioManager) context.getSystemService(ReflectHelper.decodeString(""));
        c = volumeCalculator;
        d = volumeListener;
    }

    private float a() {
        return c.a(b.getStreamVolume(AudioManager.STREAM_MUSIC), b.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    private boolean a(float volume) {
        return volume != e;
    }

    private void b() {
        d.a(e);
    }

    public void c() {
        e = a();
        b();
        a.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void d() {
        a.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float currentVolume = a();
        // Settings changes that leave the computed volume unchanged report nothing.
        if (a(currentVolume)) {
            e = currentVolume;
            b();
        }
    }
}
