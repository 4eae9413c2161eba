/*
 * Main-thread handler that turns numbered messages into calls on the controller passed to its
 * constructor, that controller's show dispatcher and the outward video listener. Each message
 * first reads the controller's state through its getters, then the message code picks a branch.
 * Code 8 asks the adapter to accept the cached campaigns and dispatches either a show or error
 * 880010. Codes 9 and 17 report load success, 16 and 18 report load failure, and 1001001 sends
 * report params to the controller. Code 1001002 asks the adapter which of two flagged states is
 * ready before dispatching a show.
 */
package com.mbridge.msdk.reward.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.cache.d;
import com.mbridge.msdk.foundation.same.report.cache.e;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.videocommon.a_2;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.strings.ReflectHelper;

/**
 * Bound to the main looper in the constructor, so handleMessage runs on the UI thread whichever
 * thread sends the message.
 */
public final class b extends Handler {
   /**
    * Source of every value the handler uses; the handler keeps no state of its own between
    * messages.
    */
   private final a a_4;

   public b(a controller) {
      super(Looper.getMainLooper());
      this.a_4 = controller;
   }

   /**
    * All getters are read once per message before the switch, even though most branches use only a
    * few of them; codes not listed in the switch do nothing.
    */
   public final void handleMessage(Message msg) {
      int what = msg.what;
      Object obj = msg.obj;
      // The report built from the message travels with every callback; it may be null, and every
      // branch that calls a method on it checks for that first.
      com.mbridge.msdk.foundation.same.report.d.c report = this.a_4.a(msg);
      CopyOnWriteArrayList<CampaignEx> campaignCache = this.a_4.e();
      List<CampaignEx> allCampaigns = this.a_4.f();
      com.mbridge.msdk.reward.adapter.c adapterInstance = this.a_4.g();
      boolean loadFinished = this.a_4.h();
      String unitKey = this.a_4.j();
      String placementKey = this.a_4.i();
      a.c showDispatcher = this.a_4.k();
      InterVideoOutListener outListenerInstance = this.a_4.l();
      boolean isBidding = this.a_4.m();
      MBridgeIds mBridgeIds = this.a_4.n();
      boolean isInterstitialMode = this.a_4.o();
      switch (what) {
         case 8:
            // With a null or empty cache, code 8 fires no callback at all.
            if (campaignCache != null && campaignCache.size() > 0) {
               boolean z2;
               // z2 is true only when the first campaign of the full list has a non-empty CMPT
               // entry URL; a null or empty list gives false.
               if (allCampaigns != null && allCampaigns.size() > 0) {
                  if (!TextUtils.isEmpty(allCampaigns.get(0).getCMPTEntryUrl())) {
                     z2 = true;
                  } else {
                     z2= false;
                  }
               } else {
                  z2 = false;
               }

               // Safe to index here because the cache was just checked to be non-empty.
               int nscpt = campaignCache.get(0).getNscpt();
               // A missing adapter is handled like a rejection from adapter.a, so both lead to the
               // error path when the dispatcher exists and the h() flag is true.
               if (adapterInstance == null || !adapterInstance.a(campaignCache, z2, nscpt)) {
                  if (showDispatcher != null && loadFinished) {
                     a_2.c(placementKey);
                     a_2.a();
                     // The error is recorded on the report before being dispatched, so the
                     // dispatcher sees a report that already carries it.
                     com.mbridge.msdk.foundation.c.b errorMessage = com.mbridge.msdk.foundation.c.a.b(880010, ReflectHelper.decodeString(""));
                     if (report != null) {
                        report.a(errorMessage);
                     }

                     showDispatcher.a(errorMessage, report);
                  }
               } else if (showDispatcher != null && loadFinished) {
                  showDispatcher.a(unitKey, placementKey, report);
               }
            }
            break;
         case 9:
            if (outListenerInstance != null && loadFinished) {
               // In bidding mode controller.c() runs before the listener is told; codes 9, 16, 17
               // and 18 all keep this order.
               if (isBidding) {
                  this.a_4.c();
               }

               outListenerInstance.onVideoLoadSuccess(mBridgeIds);
            }
            break;
         case 16:
         case 18:
            if (outListenerInstance != null && loadFinished) {
               // Error text priority: an error stored on the report beats a String in msg.obj,
               // which beats the empty default; for example, obj "timeout" plus a report holding
               // an error yields the report's text.
               String errorText = "";
               if (obj instanceof String) {
                  errorText = obj.toString();
               }

               if (report != null && report.o() != null) {
                  errorText = report.o().b();
               }

               a_2.c(placementKey);
               a_2.a();
               if (isBidding) {
                  this.a_4.c();
               }

               outListenerInstance.onVideoLoadFail(mBridgeIds, errorText);
            }
            break;
         case 17:
            if (outListenerInstance != null && loadFinished) {
               if (isBidding) {
                  this.a_4.c();
               }

               outListenerInstance.onLoadSuccess(mBridgeIds);
            }
            break;
         case 1001001:
            // Report type is 287 in interstitial mode and 94 otherwise; the params go to the
            // controller with false as the first argument.
            e reportParams2 = d.a().a(0, isInterstitialMode ? 287 : 94, placementKey, true, 1);
            this.a_4.a(false, reportParams2);
            break;
         case 1001002:
            // each branch takes the adapter's first campaign list, falling back to the second one when it is empty
            if (adapterInstance != null) {
               // Checks run in order: if b() is already true the show goes out at once; otherwise
               // h(false) is tried, then h(true), and a flag that h accepts but for which b()
               // stays false gets g with that same flag.
               if (adapterInstance.b()) {
                  if (showDispatcher != null) {
                     List showCampaigns = adapterInstance.d();
                     // Only an empty non-null list falls back to e(); a null list from d() is
                     // passed on unchanged.
                     if (showCampaigns != null && showCampaigns.size() == 0) {
                        showCampaigns = adapterInstance.e();
                     }

                     this.a_4.a(showCampaigns);
                     // The report params come from the chosen list and the message's report, and
                     // the list is attached to them before the dispatcher receives them.
                     com.mbridge.msdk.foundation.same.report.d.c reportParams = this.a_4.a(showCampaigns, report);
                     if (reportParams != null) {
                        reportParams.b(showCampaigns);
                     }

                     showDispatcher.b(unitKey, placementKey, reportParams);
                  }
               } else if (adapterInstance.h(false)) {
                  if (adapterInstance.b()) {
                     if (showDispatcher != null) {
                        // f is called with the same flag that h accepted, before the list is read
                        // from d().
                        adapterInstance.f(false);
                        List showCampaigns = adapterInstance.d();
                        if (showCampaigns != null && showCampaigns.size() == 0) {
                           showCampaigns = adapterInstance.e();
                        }

                        this.a_4.a(showCampaigns);
                        com.mbridge.msdk.foundation.same.report.d.c reportParams = this.a_4.a(showCampaigns, report);
                        if (reportParams != null) {
                           reportParams.b(showCampaigns);
                        }

                        showDispatcher.b(unitKey, placementKey, reportParams);
                     }
                  } else {
                     // When h(false) holds but b() is still false, g(false) runs and the true flag
                     // is then tried as a second chance.
                     adapterInstance.g(false);
                     if (adapterInstance.h(true)) {
                        if (adapterInstance.b()) {
                           if (showDispatcher != null) {
                              adapterInstance.f(true);
                              List showCampaigns = adapterInstance.d();
                              if (showCampaigns != null && showCampaigns.size() == 0) {
                                 showCampaigns = adapterInstance.e();
                              }

                              this.a_4.a(showCampaigns);
                              com.mbridge.msdk.foundation.same.report.d.c reportParams = this.a_4.a(showCampaigns, report);
                              if (reportParams != null) {
                                 reportParams.b(showCampaigns);
                              }

                              showDispatcher.b(unitKey, placementKey, reportParams);
                           }
                        } else {
                           adapterInstance.g(true);
                        }
                     }
                  }
               } else if (adapterInstance.h(true)) {
                  if (adapterInstance.b()) {
                     if (showDispatcher != null) {
                        adapterInstance.f(true);
                        List showCampaigns = adapterInstance.d();
                        if (showCampaigns != null && showCampaigns.size() == 0) {
                           showCampaigns = adapterInstance.e();
                        }

                        this.a_4.a(showCampaigns);
                        com.mbridge.msdk.foundation.same.report.d.c reportParams = this.a_4.a(showCampaigns, report);
                        if (reportParams != null) {
                           reportParams.b(showCampaigns);
                        }

                        showDispatcher.b(unitKey, placementKey, reportParams);
                     }
                  } else {
                     adapterInstance.g(true);
                  }
               }
            }
      }

   }
}
