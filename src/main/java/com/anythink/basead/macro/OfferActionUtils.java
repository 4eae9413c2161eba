/*
 * Central handler for ad action events and for offer click setup. handleAction posts each event to
 * a ThreadDispatcher task. There, URL-config offers are reported through OfferActionTask, plus an
 * impression report for the open-app type, and all other offers go through TrackingUrlHelper. The
 * open-installed type then checks whether the app is now present. handleOfferClick passes a click
 * to the SDK's debug handler along with a runnable that registers the offer with
 * ActionReceiverRegistry, so install broadcasts can reach handleAction later. The other static
 * methods are allow checks and install probes.
 */
package com.anythink.basead.macro;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.anythink.basead.support.ClickParams;
import com.anythink.basead.support.ClickSetting;
import com.anythink.basead.report.OfferActionTask;
import com.anythink.basead.report.OfferReport;
import com.anythink.core.basead.deeplink.DeepLinkHandler;
import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.AdSettings2;
import com.anythink.core.common.cache2.AdUnit;
import com.anythink.core.common.cache2.AdUrlConfig;
import com.anythink.core.common.cache2.BaseConfig;
import com.anythink.core.common.cache2.PlacementConfig;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.callback.OfferCallback;
import com.anythink.core.common.config.OfferClickHandler;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.entity.PlacementDispatcher;
import com.anythink.core.common.request.LoadListener;
import com.anythink.core.common.util.JsonUtils;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import strings.StringDecoder;

public final class OfferActionUtils {
  /**
   * Action type codes passed to handleAction and isActionAllowed; ActionReceiverRegistry sends
   * codes 18 to 21 for install events.
   */
  public static final int TYPE_SHOW = 1;
  public static final int TYPE_CLICK = 2;
  public static final int TYPE_DOWNLOAD = 3;
  public static final int TYPE_OPEN_LINK = 4;
  public static final int TYPE_DEEP_LINK = 5;
  public static final int TYPE_INSTALL = 6;
  public static final int TYPE_CLOSE = 7;
  public static final int TYPE_OPEN_APP = 8;
  public static final int TYPE_PLAY_END = 9;
  public static final int TYPE_REWARD = 10;
  public static final int TYPE_IMPRESSION = 11;
  public static final int TYPE_PAUSE = 12;
  public static final int TYPE_SCHEDULE = 13;
  public static final int TYPE_RESUME = 14;
  public static final int TYPE_SKIP = 15;
  public static final int TYPE_MUTE = 16;
  public static final int TYPE_UNMUTE = 17;
  public static final int TYPE_START_INSTALL = 18;
  public static final int TYPE_FINISH_INSTALL = 19;
  public static final int TYPE_FAIL_INSTALL = 20;
  public static final int TYPE_OPEN_INSTALLED = 21;
  public static final int TYPE_VIDEO_START = 22;
  public static final int TYPE_VIDEO_END = 23;
  public static final int TYPE_ENDCARD_SHOW = 24;
  public static final int TYPE_ENDCARD_CLOSE = 25;
  public static final int TYPE_CLOSE_AD = 26;
  public static final int TYPE_STATE_27 = 27;
  public static final int TYPE_STATE_28 = 28;
  public static final int TYPE_STATE_29 = 29;
  public static final int TYPE_STATE_30 = 30;
  public static final int TYPE_STATE_31 = 31;
  public static final int TYPE_STATE_32 = 32;
  public static final int TYPE_STATE_33 = 33;
  public static final int TYPE_STATE_34 = 34;
  public static final int TYPE_STATE_35 = 35;
  public static final int TYPE_STATE_36 = 36;

  public static void handleAction(final int actionType, final AdInfo2 adInfo, @NonNull final ClickParams clickParams) {
    // Invalid offers are dropped before any work is queued; adInfo must be non-null here.
    if (adInfo.isInvalid()) {
      return;
    }

    // Everything inside runs later on the dispatcher, so handleAction returns before any report is
    // sent.
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        if (adInfo instanceof AdUrlConfig) {
          AdUrlConfig urlConfig = (AdUrlConfig) adInfo;

          // isAllow is false when the offer has no config, and it is used only by the impression
          // report below.
          boolean isAllow = (adInfo.getConfig() != null) && OfferActionUtils.isActionAllowed(actionType, adInfo.getConfig());

          // 上报impress数据
          if (actionType == OfferActionUtils.TYPE_OPEN_APP) {
            OfferReport report = new OfferReport(urlConfig.getImpressUrl(), clickParams.requestId, isAllow);
            // Example: actionType 8 sends two reports, this impression report and the
            // OfferActionTask below; every other type sends only the task.
            report.load(0, (LoadListener) null);
          }

          OfferActionTask task = new OfferActionTask(actionType, urlConfig, clickParams.requestId);
          task.setClickSetting(clickParams.clickSetting);
          task.load(0, (LoadListener) null);
        } else {
          // Offers that are not URL configs are cast to AdUnit here, so any other kind throws
          // inside the posted task.
          TrackingUrlHelper.sendTrackingUrls(actionType, (AdUnit) adInfo, clickParams);
        }
        // Runs after the reports for both offer kinds, but handleInstalledApp acts only on
        // AdSettings2 offers.
        if (actionType == OfferActionUtils.TYPE_OPEN_INSTALLED) {
          handleInstalledApp(adInfo);
        }
      }
    };
    ThreadDispatcher.getInstance().postOn(runnable, 13);
  }

  private static void handleInstalledApp(AdInfo2 adInfo) {
    if (adInfo instanceof AdSettings2) {
      AdSettings2 fsi = (AdSettings2) adInfo;
      // Only offers whose getLoadTime returns 1 are checked; recordEvent is called only when the
      // package turns out to be installed.
      if (fsi.getLoadTime() == 1) {

        boolean isInstalled = JsonUtils.isAppInstalled(SdkCore.getInstance().getAppContext().getApplicationContext(),
            fsi.getPackageName());
        if (isInstalled) {
          StringDecoder.decodeString("");
          fsi.getTrackingId();
          StringDecoder.decodeString("");
          fsi.getPackageName();

          PlacementDispatcher.getInstance().recordEvent(fsi);
        } else {
          StringDecoder.decodeString("");
          fsi.getTrackingId();
          StringDecoder.decodeString("");
          fsi.getPackageName();
        }
      }
    }
  }

  /**
   * Returns true only for the listed types, and only when the matching config value is 1. For
   * example, actionType 2 with getCacheTtl() == 1 gives true, actionType 9 needs getRetryCount()
   * == 1, and actionType 11 gives false whatever the config.
   */
  public static boolean isActionAllowed(int actionType, BaseConfig baseConfig) {
    // Read before the switch, even for types that do not use it.
    int cacheTtl = baseConfig.getCacheTtl();
    switch (actionType) {
      case TYPE_SHOW:
      case TYPE_CLICK:
      case TYPE_DOWNLOAD:
      case TYPE_OPEN_LINK:
      case TYPE_DEEP_LINK:
      case TYPE_OPEN_APP:
      case TYPE_STATE_35:
        return cacheTtl == 1;
      case TYPE_PLAY_END:
        return baseConfig.getRetryCount() == 1;
      default:
        return false;
    }
  }

  /**
   * Tries the deep link first and counts a successful open as success; otherwise it falls back to
   * whether the package is installed. With neither a deep link nor a package name the answer is
   * false.
   */
  public static boolean canOpenOffer(Context context, AdInfo2 adInfo) {
    if (!TextUtils.isEmpty(adInfo.getDeeplinkUrl()) && DeepLinkHandler.tryOpenUrl(context, adInfo.getDeeplinkUrl(), false)) {
      return true;
    }
    if (!TextUtils.isEmpty(adInfo.getPackageName())) {
      return PackageInstallChecker.isInstalled(context, adInfo.getPackageName());
    }
    return false;
  }


  /**
   * For AdSettings2 offers the answer depends only on a PlacementConfig whose fetch mode is 1;
   * other offers pass only as AdUrlConfig with slot type 1.
   */
  private static boolean isRewardEligible(AdInfo2 adInfo, BaseConfig config) {
    if (adInfo instanceof AdSettings2) {
      return config instanceof PlacementConfig && ((PlacementConfig) config).getFetchMode() == 1;
    }

    return (adInfo instanceof AdUrlConfig) && ((AdUrlConfig) adInfo).getSlotType() == 1;

  }

  /**
   * Returns true only when a debug handler exists, is enabled and accepted the click. Any
   * Throwable, including one from a null context, gives false.
   */
  public static boolean handleOfferClick(final Context context, PlacementInfo placementInfo, final AdInfo2 adInfo, ClickSetting clickSetting, String placementId, OfferCallback callback) {
    try {
      OfferClickHandler offerClickHandler = SdkCore.getInstance().getDebugHandler();
      // keyword stays empty unless clickSetting carries a non-empty one.
      String keyword = "";
      if (clickSetting != null) {
        if (!TextUtils.isEmpty(clickSetting.keyword)) {
          keyword = clickSetting.keyword;
        }
      }
      if (offerClickHandler != null && offerClickHandler.isEnabled()) {
        final Context appContext = context.getApplicationContext();
        // The handler decides when to run this; only then is the receiver registered and the offer
        // stored, keyed by the offer id.
        Runnable requestRunnable = new Runnable() {
          @Override
          public void run() {
            if (adInfo instanceof AdUnit) {
              ActionReceiverRegistry regsitry = ActionReceiverRegistry.getInstance(appContext);
              regsitry.registerReceiver();
              regsitry.putOffer(adInfo.getId(), adInfo);
            }
          }
        };
        offerClickHandler.handleOfferClick(appContext, placementInfo, adInfo, placementId, keyword, requestRunnable, callback);
        return true;
      }
    } catch (Throwable e) {
    }
    return false;
  }

  /**
   * GET_UNINSTALLED_PACKAGES also finds apps removed with their data kept; an absent package
   * throws NameNotFoundException, which the catch turns into false.
   */
  public static boolean isPackageInstalled(Context context, String pkName) {
    if (context == null || TextUtils.isEmpty(pkName)) {
      return false;
    }
    try {
      context.getPackageManager().getApplicationInfo(pkName,
          PackageManager.GET_UNINSTALLED_PACKAGES);
      return true;
    } catch (Throwable e) {
      return false;
    }
  }
}
