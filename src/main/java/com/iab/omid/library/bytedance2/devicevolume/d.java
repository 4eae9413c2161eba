/*
 * Watches system settings and reports the media stream volume, computed by this.c.a from the
 * current and maximum levels, to this.d.a, but only when it differs from the last reported value.
 * c() must run first: it reads and reports the starting volume, then registers for changes under
 * Settings.System, including descendant URIs, and d() unregisters.
 */
package com.iab.omid.library.bytedance2.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import app.strings.ReflectHelper;

public final class d extends ContentObserver {
   /**
    * Last volume handed to this.d.a; onChange compares against it so settings edits that leave the
    * volume unchanged report nothing.
    */
   private float e;
   private final Context a;
   private final AudioManager b;
   private final a c;
   private final c d;

   public d(Handler handler, Context context, a volumeCalculator, c listener) {
      super(handler);
      this.a = context;
      this.b = (AudioManager)context.getSystemService(ReflectHelper.decodeString(""));
      this.c = volumeCalculator;
      this.d = listener;
   }

   private float a() {
      // stream 3 is AudioManager.STREAM_MUSIC
      int current = this.b.getStreamVolume(3);
      int max = this.b.getStreamMaxVolume(3);
      return this.c.a(current, max);
   }

   private boolean a(float volume) {
      return volume != this.e;
   }

   private void b() {
      this.d.a(this.e);
   }

   public void c() {
      this.e = this.a();
      this.b();
      this.a.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
   }

   public void d() {
      this.a.getContentResolver().unregisterContentObserver(this);
   }

   @Override
   public void onChange(boolean selfChange) {
      super.onChange(selfChange);
      float nextVolume = this.a();
      if (this.a(nextVolume)) {
         this.e = nextVolume;
         this.b();
      }

   }
}
