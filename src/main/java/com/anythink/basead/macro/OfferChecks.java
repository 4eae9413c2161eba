/*
 * Predicates and small lookups that decide how an offer may be shown or clicked for a placement.
 * Several methods turn the numeric placement type, or the config's load total, into a string. They
 * match it through a hash-code switch confirmed by equals and map the result to an index that
 * picks the rule; a miss at either step leaves the index at -1 and gives false. isRetargetOffer
 * and canHandleClick build on isSupportedOffer, so changing its rules changes theirs. The
 * remaining methods read flags and URLs from the offer and its placement config.
 */
package com.anythink.basead.macro;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.preload.AdCacheManager;
import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.AdSettings2;
import com.anythink.core.common.cache2.AdUnit;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.JsonUtils;
import com.anythink.core.express.sensor.SensorHub;

import strings.StringDecoder;

public final class OfferChecks {

  public static boolean isExpressEnabled(PlacementInfo placementInfo) {
    if (placementInfo == null) {
      return false;
    }

    // Needs both an accelerometer on the device and a config priority of 1; placementInfo.config
    // must be non-null.
    return SensorHub.getInstance().hasAccelerometer() && placementInfo.config.getPriority() == 1;
  }

  public static boolean isSupportedOffer(AdInfo2 adInfo, PlacementInfo placementInfo) {
    if (adInfo == null || placementInfo == null) {
      return false;
    }
    // String.valueOf gives the decimal text of the type, so the hash codes 48 to 52 below are
    // those of the one-character strings for types 0 to 4.
    String type = String.valueOf(placementInfo.type);
    // The placement type is matched by hash code and the decoded type string
    int index = -1;
    switch (type.hashCode()) {
      case 48:
        if (type.equals(StringDecoder.decodeString(""))) {
          index = 3;
        }
        break;
      case 49:
        if (type.equals(StringDecoder.decodeString(""))) {
          index = 0;
        }
        break;
      case 50:
        if (type.equals(StringDecoder.decodeString(""))) {
          index = 4;
        }
        break;
      case 51:
        if (type.equals(StringDecoder.decodeString(""))) {
          index = 1;
        }
        break;
      case 52:
        if (type.equals(StringDecoder.decodeString(""))) {
          index = 2;
        }
        break;
      default:
        break;
    }
    // Index 0 accepts any offer. Index 1 needs status 1 and a clickable offer. Indexes 2 to 4 need
    // no ready end card, a clickable offer and a successful material cache call, and that call
    // runs only when the first two checks pass.
    switch (index) {
      case 0:
        return true;
      case 1:
        return adInfo.getStatus() == 1 && adInfo.isClickable();
      case 2:
      case 3:
      case 4:
        return !adInfo.isEndCardReady() && adInfo.isClickable() && AdCacheManager.cacheMaterial(adInfo, placementInfo.config);
      default:
        return false;
    }
  }

  /**
   * True only for the type matched under hash 51 and only when isSupportedOffer rejects the offer,
   * so for that one type it is the opposite of that check.
   */
  public static boolean isRetargetOffer(AdInfo2 adInfo, PlacementInfo placementInfo) {
    if (adInfo == null || placementInfo == null) {
      return false;
    }
    String type = String.valueOf(placementInfo.type);
    if (!(type.hashCode() == 51 && type.equals(StringDecoder.decodeString("")))) {
      return false;
    }
    return !isSupportedOffer(adInfo, placementInfo);
  }

  /**
   * A null placement gives 1. Type 4 with a config returns the config's end time, and every other
   * case returns the device orientation.
   */
  public static int getNetworkType(PlacementInfo placementInfo, Context context) {
    if (placementInfo != null) {
      if (placementInfo.config != null && placementInfo.type == 4) {
        return placementInfo.config.getEndTime();
      } else {
        return DeviceInfo.getOrientation(context);
      }
    }
    return 1;
  }

  /**
   * AdSettings2 offers with a non-empty elapsed value return 0 before the null checks; instanceof
   * is false for null, so a null adInfo falls through to the next check.
   */
  public static int getOfferState(AdInfo2 adInfo, PlacementInfo placementInfo) {
    if ((adInfo instanceof AdSettings2) && !TextUtils.isEmpty(((AdSettings2) adInfo).getElapsed())) {
      return 0;
    }
    if (adInfo == null || placementInfo == null) {
      return 0;
    }
    boolean clickable = adInfo.isClickable();
    boolean isTrackUrl = !TextUtils.isEmpty(adInfo.getTrackingUrl()) || !TextUtils.isEmpty(adInfo.getUrlFor(adInfo.getConfig()));

    // End card ready gives 6 if clickable, else 5. Without it, clickable with a tracking or config
    // URL gives 3, clickable alone 2, a URL alone 1, and nothing gives 0. Example: not clickable,
    // no end card, tracking URL present returns 1.
    if (adInfo.isEndCardReady()) {
      return clickable ? 6 : 5;
    } else if (clickable && isTrackUrl) {
      return 3;
    } else if (clickable) {
      return 2;
    } else if (isTrackUrl) {
      return 1;
    }

    return 0;
  }

  public static boolean isEndCardShown(AdInfo2 adInfo) {
    return adInfo != null && adInfo.isEndCardReady();
  }

  /**
   * adInfo must be non-null; any one of the three URLs is enough.
   */
  public static boolean hasAppInfo(AdInfo2 adInfo) {
    return !TextUtils.isEmpty(adInfo.getAppUrl())
        || !TextUtils.isEmpty(adInfo.getStoreUrl())
        || !TextUtils.isEmpty(adInfo.getDownloadUrl());
  }

  public static boolean hasTrackingUrl(AdInfo2 adInfo, PlacementInfo placementInfo) {
    if (adInfo == null || placementInfo == null) {
      return false;
    }
    String type = String.valueOf(placementInfo.type);
    if (!(type.hashCode() == 52 && type.equals(StringDecoder.decodeString("")))) {
      return false;
    }
    // A last click time above zero counts as clicked; the offer then also needs a tracking URL or
    // an app URL.
    boolean isClicked = placementInfo.config.getLastClickTime() > 0L;
    return isClicked && (!TextUtils.isEmpty(adInfo.getTrackingUrl())
        || !TextUtils.isEmpty(adInfo.getAppUrl()));
  }

  public static boolean isCompleteOffer(AdInfo2 adInfo, PlacementInfo placementInfo) {
    if (placementInfo == null || placementInfo.config == null) {
      return false;
    }
    // Example: a load total of 4 becomes the text "4" with hash 52 and is then compared, under
    // that case, with the decoded string.
    String loadTotal = String.valueOf(placementInfo.config.getLoadTotal());
    int index = -1;
    switch (loadTotal.hashCode()) {
      case 48:
        if (loadTotal.equals(StringDecoder.decodeString(""))) {
          index = 1;
        }
        break;
      case 50:
        if (loadTotal.equals(StringDecoder.decodeString(""))) {
          index = 2;
        }
        break;
      case 52:
        if (loadTotal.equals(StringDecoder.decodeString(""))) {
          index = 0;
        }
        break;
      default:
        break;
    }
    // Only the three matched cases go on, and which one matched does not change the result; it
    // then depends only on the offer being clickable.
    if (index != 0 && index != 1 && index != 2) {
      return false;
    }
    return adInfo != null && adInfo.isClickable();
  }

  /**
   * Offer types 1 and 4 take the second lookup and all other types the first; both call
   * JsonUtils.getResourceId with different decoded arguments.
   */
  public static int getLaunchMode(Context context, AdInfo2 adInfo) {
    int offerType = adInfo.getOfferType();
    if (offerType != 1 && offerType != 4) {
      return JsonUtils.getResourceId(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""));
    }
    return JsonUtils.getResourceId(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""));
  }

  /**
   * The type under hash 49 needs a non-empty click URL, the type under hash 51 defers to
   * isSupportedOffer, and every other type gives false.
   */
  private static boolean canHandleClick(AdInfo2 adInfo, PlacementInfo placementInfo) {
    if (placementInfo != null && adInfo != null) {
      String type = String.valueOf(placementInfo.type);
      int index = -1;
      switch (type.hashCode()) {
        case 49:
          if (type.equals(StringDecoder.decodeString(""))) {
            index = 0;
          }
          break;
        case 51:
          if (type.equals(StringDecoder.decodeString(""))) {
            index = 1;
          }
          break;
        default:
          break;
      }
      if (index == 0) {
        return !TextUtils.isEmpty(adInfo.getClickUrl());
      }
      if (index == 1) {
        return isSupportedOffer(adInfo, placementInfo);
      }
    }
    return false;
  }

  private static boolean isClickModeMatched(AdInfo2 adInfo, PlacementInfo placementInfo) {
    if (adInfo != null && placementInfo != null) {
      String type = String.valueOf(placementInfo.type);
      if (!(type.hashCode() == 52 && type.equals(StringDecoder.decodeString("")))) {
        return false;
      }
      // Casts to AdUnit, so once the type matches, an offer of any other kind throws here.
      boolean matchesMaterial = 1 == ((AdUnit) adInfo).getMaterialType();
      // Needs an end time of 1. It then checks the material click mode when the material type is 1
      // and the general click mode otherwise, and the chosen mode must equal 2. Example: material
      // type 1, material click mode 2 and click mode 0 return true.
      return placementInfo.config.getEndTime() == 1
          && (!matchesMaterial && placementInfo.config.getClickMode() == 2
          || matchesMaterial && placementInfo.config.getMaterialClickMode() == 2);
    }
    return false;
  }
}
