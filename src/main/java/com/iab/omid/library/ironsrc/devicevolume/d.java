/*
 * A ContentObserver that reports the music-stream volume, converted by the supplied calculator, to
 * a listener. c() stores an initial reading, reports it, then registers for all system-settings
 * changes. onChange recomputes the volume and reports only when it differs from the stored value
 * in e. d() unregisters the observer.
 */
package com.iab.omid.library.ironsrc.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import app.strings.ReflectHelper;

public final class d extends ContentObserver {
    private final AudioManager b;
    private final Context a;
    private final a c;
    private float e;
    private final c d;

    public d(Handler handler, Context context, a volumeCalculator, c volumeListener) {
        super(handler);
        this.a = context;
        this.b = (AudioManager) context.getSystemService(ReflectHelper.decodeString(""));
        this.c = volumeCalculator;
        this.d = volumeListener;
    }

    private float a() {
        // Stream 3 is AudioManager.STREAM_MUSIC. The calculator receives the current and maximum
        // levels, for example 5 and 15.
        return this.c.a(this.b.getStreamVolume(3), this.b.getStreamMaxVolume(3));
    }

    private boolean a(float f) {
        return f != this.e;
    }

    private void b() {
        this.d.a(this.e);
    }

    public final void c() {
        // Reading before registering means the listener gets a value even if no setting ever
        // changes.
        this.e = a();
        b();
        this.a.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public final void d() {
        this.a.getContentResolver().unregisterContentObserver(this);
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        super.onChange(z);
        float currentVolume = a();
        // Every settings change fires onChange, not only volume changes, so this exact float
        // comparison suppresses repeated reports of the same value.
        if (a(currentVolume)) {
            this.e = currentVolume;
            b();
        }
    }
}
