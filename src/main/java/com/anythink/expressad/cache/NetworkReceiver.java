/*
 * A broadcast receiver that, when an intent with the expected action arrives, posts message 2 to
 * the PreloadManager's main-looper handler, which then re-dispatches every cached entry.
 */
package com.anythink.expressad.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.strings.StringDecoder;

final class NetworkReceiver extends BroadcastReceiver {
   public final PreloadManager manager;

   public NetworkReceiver(PreloadManager manager) {
      this.manager = manager;
   }

   // re-dispatches the cached entries when the registered broadcast arrives
   @Override
   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      // Calling equals on the constant lets a null action fall through without an exception.
      if (StringDecoder.decodeString("").equals(action)) {
         PreloadManager.getHandler(this.manager).sendEmptyMessage(2);
      }

   }
}
