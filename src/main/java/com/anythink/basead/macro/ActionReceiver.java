/*
 * Turns install-progress broadcasts into calls on the shared ActionReceiverRegistry. Each
 * broadcast carries two string extras, a package name and an offer id. The action string picks one
 * of four registry calls: install start, install finish, install fail, or removal of the offer
 * with an opened-after-install report. The registry registers and unregisters this receiver
 * itself.
 */
package com.anythink.basead.macro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import strings.StringDecoder;

/**
 * Broadcast receiver for offer install actions
 */
public final class ActionReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // Broadcasts with a null action are ignored entirely.
    String action = intent.getAction();
    if (action != null) {
      String pkName = intent.getStringExtra(StringDecoder.decodeString(""));
      String offerId = intent.getStringExtra(StringDecoder.decodeString(""));
      // The action is matched by hash code and the decoded action string
      int index = -1;
      switch (action.hashCode()) {
        case 1353050231:
          if (action.equals(StringDecoder.decodeString(""))) {
            index = 0;
          }
          break;
        case 1353050232:
          if (action.equals(StringDecoder.decodeString(""))) {
            index = 1;
          }
          break;
        case 1353050233:
          if (action.equals(StringDecoder.decodeString(""))) {
            index = 3;
          }
          break;
        case 1353050234:
          if (action.equals(StringDecoder.decodeString(""))) {
            index = 2;
          }
          break;
        default:
          break;
      }
      // Each branch passes the application context, so if the registry singleton is first created
      // here it keeps that context rather than the receiver's.
      switch (index) {
        case 0:
          ActionReceiverRegistry.getInstance(context.getApplicationContext()).dispatchInstallStart(
              pkName, offerId);
          break;
        case 1:
          ActionReceiverRegistry.getInstance(context.getApplicationContext()).dispatchInstallFinish(
              pkName, offerId);
          break;
        case 2:
          // Only this branch removes the offer from the registry, and that removal can unregister
          // this receiver once no offers remain.
          ActionReceiverRegistry.getInstance(context.getApplicationContext()).removeOfferAndDispatch(
              pkName, offerId);
          break;
        case 3:
          ActionReceiverRegistry.getInstance(context.getApplicationContext()).dispatchInstallFail(
              pkName, offerId);
          break;
        default:
          break;
      }
    }
  }
}
