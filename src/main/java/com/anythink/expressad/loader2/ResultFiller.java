/*
 * Decides whether a resolved redirect result is reported directly or must first be loaded as a web
 * page, and classifies URLs as market (1), web (2) or deep link (3). fillResult reports
 * immediately in the direct case. In the page case it starts a WebPageLoader and blocks the
 * calling thread on the given semaphore until the page callback releases a permit. applyUrlType
 * holds the classification rule that RedirectResolver2's page callbacks also use.
 */
package com.anythink.expressad.loader2;

import static app.strings.ReflectHelper.decodeString;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.util.CacheFileUtils;
import com.anythink.expressad.info.AdInfo2;
import com.anythink.expressad.info.TrackingInfo;

import java.util.concurrent.Semaphore;

public final class ResultFiller {

    /**
     * Falls back to the input text when the campaign's decrypt throws.
     */
    private static String decryptValue(Campaign2 campaign, String encryptedValue) {
        try {
            return campaign.decrypt(encryptedValue);
        } catch (Exception e) {
            return encryptedValue;
        }
    }

    public static void fillResult(TrackingInfo trackingInfo, AdInfo2 adInfo, String appId, String placementId,
                                  Context context, WebPageLoader.PageCallback pageCallback, ForegroundCallback foregroundCallback, Semaphore semaphore) {
        String url = trackingInfo.getCurrentUrl();
        // Reports directly for a deep or market link, a non-200 status, an empty scene, or a scene
        // containing the marker; only a 200 result with a usable scene goes to page loading.
        if (isDeepLink(url)
                || CacheFileUtils.DeepLinkHelper.isMarketLink(url)
                || 200 != adInfo.type
                || TextUtils.isEmpty(trackingInfo.getScene())
                || trackingInfo.getScene().contains(decodeString(""))) {
            if (adInfo != null) {
                // Load type 1 marks a direct report; the response's details replace those in the
                // result.
                trackingInfo.setLoadType(1);
                trackingInfo.setExtraInfo(adInfo.extraInfo);
                trackingInfo.setStatusCode(adInfo.type);
                trackingInfo.setKey(adInfo.buildKey());
                trackingInfo.setScene(adInfo.scene);
            }
            String deepLink = trackingInfo.getCurrentUrl();
            // Market links become type 1 and deep links type 3, both resolved; anything else is
            // type 2 and left unresolved.
            if (CacheFileUtils.DeepLinkHelper.isMarketLink(deepLink)) {
                trackingInfo.setUrlType(1);
                trackingInfo.setUrl(deepLink);
                trackingInfo.setResolved(true);
            } else if (isDeepLink(deepLink)) {
                trackingInfo.setUrlType(3);
                trackingInfo.setUrl(deepLink);
                trackingInfo.setResolved(true);
            } else {
                trackingInfo.setUrlType(2);
                trackingInfo.setUrl(deepLink);
            }
            if (foregroundCallback != null) {
                foregroundCallback.onResolved(trackingInfo);
                return;
            }
            return;
        }
        // Load type 2 marks a page load: the page is built from the scene when one is present,
        // otherwise fetched from the URL; an exception from that fetch is ignored.
        trackingInfo.setLoadType(2);
        if (!TextUtils.isEmpty(trackingInfo.getScene())) {
            WebPageLoader loader = new WebPageLoader();
            loader.loadWithData(appId, placementId, context, trackingInfo.getCurrentUrl(), trackingInfo.getScene(), pageCallback);
        } else {
            try {
                WebPageLoader loader = new WebPageLoader();
                loader.load(appId, placementId, context, trackingInfo.getCurrentUrl(), pageCallback);
            } catch (Exception e) {
            }
        }
        // Waits here until a page callback releases a permit, so the task thread returns only
        // after the page result is reported.
        semaphore.acquireUninterruptibly();
    }

    private static boolean isDeepLink(String str) {
        // Empty input is not a deep link; otherwise it is one when it contains either of the two
        // markers.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (str.contains(decodeString("")) || str.contains(decodeString(""))) {
            return true;
        }
        return false;
    }

    public static boolean applyUrlType(String str, TrackingInfo trackingInfo) {
        // The market-link test reads the result's current URL, while the deep-link test reads str;
        // str is stored in all three cases, and true means the URL is final.
        String deepLink = trackingInfo.getCurrentUrl();
        if (CacheFileUtils.DeepLinkHelper.isMarketLink(deepLink)) {
            trackingInfo.setUrlType(1);
            trackingInfo.setUrl(str);
            trackingInfo.setResolved(true);
            return true;
        } else if (isDeepLink(str)) {
            trackingInfo.setUrlType(3);
            trackingInfo.setUrl(str);
            trackingInfo.setResolved(true);
            return true;
        } else {
            trackingInfo.setUrlType(2);
            trackingInfo.setUrl(str);
            return false;
        }
    }
}
