/*
 * Decides whether an offer can be opened and reports the answer through a ShowCallback. With
 * supportOpen the check runs at once. Otherwise the config's strategy value picks one of three
 * paths: a delayed check run by a pausable timer, a confirmation dialog registered as a listener,
 * or an immediate false. The delayed path links the timer to Activity lifecycle callbacks, so the
 * timer pauses and restarts with the app's activities.
 */
package com.anythink.basead.macro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.anythink.basead.ActivityLifecycleListener;
import com.anythink.basead.support.ConfirmDialog;
import com.anythink.core.common.ListenerRegistry;
import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.BaseConfig;
import com.anythink.core.common.callback.OfferCallback;
import com.anythink.core.common.callback.ShowCallback;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.schedule.PausableTask;

import strings.StringDecoder;

public final class OfferShowCallback implements OfferCallback {

  /**
   * The SDK's application context; the delayed path casts it to Application, so it must be one.
   */
  public Context context;
  /**
   * Holds only the timer of the most recent delayed check; each check's listener uses its own
   * timer array instead.
   */
  public PausableTask delayTimer;

  public OfferShowCallback() {
    context = SdkCore.getInstance().getAppContext();
  }

  @Override
  public void checkAvailability(final AdInfo2 adInfo, final String placementId, final String requestId, boolean supportOpen, final ShowCallback callback) {
    if (supportOpen) {
      boolean canOpen = OfferActionUtils.canOpenOffer(context, adInfo);
      if (callback != null) {
        callback.onResult(canOpen);
      }
      return;
    }

    BaseConfig baseConfig = adInfo.getConfig();
    if (baseConfig == null) {
      if (callback != null) {
        callback.onResult(false);
      }
      return;
    }

    // getBidTimeout picks the strategy and getSourceMode gives the delay passed to PausableTask.
    int strategy = baseConfig.getBidTimeout();
    int delay = baseConfig.getSourceMode();

    switch (strategy) {
      case 1:
        // each check keeps its own timer: a later check must not take over this one's
        final PausableTask[] timer = new PausableTask[1];
        final ActivityLifecycleListener listener = new ActivityLifecycleListener() {
          @Override
          public void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);

            if (timer[0] != null) {
              timer[0].pause();
            }
          }

          @Override
          public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);

            if (timer[0] != null) {
              timer[0].start();
            }
          }
        };

        // When it fires, the task first unregisters the listener so later pauses and resumes leave
        // it alone. It then reports event 6 only if the offer can be opened, and passes the result
        // to the callback.
        delayTimer = timer[0] = new PausableTask(delay, new Runnable() {
          @Override
          public void run() {
            ((Application) context).unregisterActivityLifecycleCallbacks(listener);

            boolean canOpen = OfferActionUtils.canOpenOffer(context, adInfo);
            if (canOpen) {
              EventReporter.reportAdEvent(placementId, adInfo.getId(), requestId, 6, null, 0L, 0L);
            }
            if (callback != null) {
              callback.onResult(canOpen);
            }
          }
        });

        // A failed registration is reported as an error event and is not passed to the callback.
        try {
          ((Application) context).registerActivityLifecycleCallbacks(listener);
        } catch (Exception e) {
          EventReporter.reportError(StringDecoder.decodeString(""),
              StringDecoder.decodeString(""),
              SdkCore.getInstance().getSessionId());
        }
        break;
      case 3:
        // The callback is handed to ConfirmDialog, so this method does not call it on this path.
        ListenerRegistry.getInstance().addListener(StringDecoder.decodeString(""),
            new ConfirmDialog(adInfo, requestId, placementId, callback));
        break;
      default:
        // Any strategy other than 1 and 3 answers false at once.
        if (callback != null) {
          callback.onResult(false);
        }
        break;
    }
  }
}
