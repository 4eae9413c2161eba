/*
 * Process-wide singleton that holds offers waiting for install events and owns the ActionReceiver
 * that delivers those events. A click path calls registerReceiver and putOffer. Later broadcasts
 * come back through ActionReceiver into the dispatch methods. Each one looks the offer up by
 * package name, puts the tracking id into fresh ClickParams and hands them to
 * OfferActionUtils.handleAction with the matching action type. Only removeOfferAndDispatch forgets
 * an offer, and when the map becomes empty it unregisters the receiver, so a later
 * registerReceiver creates a new one.
 */
package com.anythink.basead.macro;

import android.content.Context;
import android.content.IntentFilter;

import com.anythink.basead.support.ClickInfo;
import com.anythink.basead.support.ClickParams;
import com.anythink.core.common.LocalBroadcastDispatcher;
import com.anythink.core.common.cache2.AdInfo2;

import java.util.concurrent.ConcurrentHashMap;

import strings.StringDecoder;

/**
 * A common registry management class that achieve dynamic registry and destroy ActionReceiver
 */
public class ActionReceiverRegistry {

  /**
   * Non-null exactly while registered with the LocalBroadcastDispatcher; registerReceiver and
   * unregisterReceiver keep the two in step.
   */
  public ActionReceiver actionReceiver;
  private Context context;
  /**
   * volatile lets the double-checked lock in getInstance hand a fully built instance to other
   * threads.
   */
  private static volatile ActionReceiverRegistry instance;
  /**
   * A concurrent map, because puts come from click handling while reads and removals come from
   * broadcast delivery.
   */
  private ConcurrentHashMap<String, AdInfo2> pendingOffers;

  private ActionReceiverRegistry(Context context) {
    this.context = context;
    pendingOffers = new ConcurrentHashMap<>();
  }

  /**
   * The context from the first call is kept for the life of the instance; contexts passed to later
   * calls are ignored.
   */
  public static ActionReceiverRegistry getInstance(Context context) {
    if (instance == null) {
      synchronized (ActionReceiverRegistry.class) {
        if (instance == null) {
          instance = new ActionReceiverRegistry(context);
        }
      }
    }
    return instance;
  }

  private void unregisterReceiver() {
    if (actionReceiver != null) {
      LocalBroadcastDispatcher.getInstance(context).unregisterReceiver(actionReceiver);
      actionReceiver = null;
    }
  }

  /**
   * Repeated calls register only one receiver, because nothing happens while actionReceiver is
   * non-null.
   */
  public void registerReceiver() {
    if (context == null) {
      return;
    }

    if (actionReceiver == null) {
      actionReceiver = new ActionReceiver();
      IntentFilter installFilter = new IntentFilter();
      installFilter.addAction(StringDecoder.decodeString(""));
      installFilter.addAction(StringDecoder.decodeString(""));
      installFilter.addAction(StringDecoder.decodeString(""));
      installFilter.addAction(StringDecoder.decodeString(""));
      LocalBroadcastDispatcher.getInstance(context).registerReceiver(actionReceiver, installFilter);
    }
  }

  public void putOffer(String packageName, AdInfo2 adInfo) {
    // A second offer under the same key replaces the first, so only the latest one receives
    // install events.
    pendingOffers.put(packageName, adInfo);
  }

  /**
   * An unknown package name is dropped silently; a known offer stays pending for later events.
   */
  public void dispatchInstallStart(String pkName, String trackingId) {
    AdInfo2 adInfo = pendingOffers.get(pkName);
    if (adInfo != null) {
      ClickParams params = new ClickParams("", "", "");
      params.clickInfo = new ClickInfo();
      // The tracking id travels in the packageName field of ClickInfo, and the ClickParams
      // constructor gets empty strings.
      params.clickInfo.packageName = trackingId;
      OfferActionUtils.handleAction(OfferActionUtils.TYPE_START_INSTALL, adInfo, params);
    }
  }

  public void dispatchInstallFinish(String pkName, String trackingId) {
    AdInfo2 adInfo = pendingOffers.get(pkName);
    if (adInfo != null) {
      ClickParams params = new ClickParams("", "", "");
      params.clickInfo = new ClickInfo();
      params.clickInfo.packageName = trackingId;
      OfferActionUtils.handleAction(OfferActionUtils.TYPE_FINISH_INSTALL, adInfo, params);
    }

  }

  public void dispatchInstallFail(String pkName, String trackingId) {
    AdInfo2 adInfo = pendingOffers.get(pkName);
    if (adInfo != null) {
      ClickParams params = new ClickParams("", "", "");
      params.clickInfo = new ClickInfo();
      params.clickInfo.packageName = trackingId;
      OfferActionUtils.handleAction(OfferActionUtils.TYPE_FAIL_INSTALL, adInfo, params);
    }

  }

  public void removeOfferAndDispatch(String pkName, String trackingId) {
    AdInfo2 adInfo = pendingOffers.remove(pkName);
    if (adInfo != null) {
      ClickParams params = new ClickParams("", "", "");
      params.clickInfo = new ClickInfo();
      params.clickInfo.packageName = trackingId;
      OfferActionUtils.handleAction(OfferActionUtils.TYPE_OPEN_INSTALLED, adInfo, params);
    }
    // Checked even when nothing was removed, so an event for an unknown package still unregisters
    // a receiver that has no offers left.
    if (pendingOffers.size() == 0 && actionReceiver != null) {
      unregisterReceiver();
    }

  }
}
