/*
 * Background task that, for one unit id, first forwards six groups of stored report rows to the
 * report class, then runs three ad cleanup calls and a cache call for the unit. Unless the boolean
 * read through ah is true, it then rebuilds the download cache for that unit from its cached
 * campaigns with type 94. Reading the report rows has its own catch, so a database failure still
 * lets the later steps run.
 */
package com.mbridge.msdk.reward.b;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.db.g;
import com.mbridge.msdk.foundation.db.o;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.n;
import com.mbridge.msdk.foundation.same.b.e;
import com.mbridge.msdk.foundation.tools.ad;
import com.mbridge.msdk.foundation.tools.af;
import com.mbridge.msdk.foundation.tools.ah;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.strings.ReflectHelper;

public final class c implements Runnable {
   private final Context a_4;
   private final String b_3;

   public c(Context context, String unitId) {
      this.a_4 = context;
      this.b_3 = unitId;
   }

   /**
    * Does nothing for a null context or an empty unit id; every Exception inside is caught and
    * logged only in debug builds, so run never throws one to its executor.
    */
   public final void run() {
      if (this.a_4 != null && !TextUtils.isEmpty(this.b_3)) {
         try {
            Context context = this.a_4;
            String unitId = this.b_3;
            if (context != null) {
               try {
                  // Database errors are caught here separately, so the cleanup and cache steps
                  // below still run when reading report rows fails.
                  o dao = o.a(g.a(context));
                  // Rows are read only when the dao's a() count is positive.
                  if (!TextUtils.isEmpty(unitId) && dao != null && dao.a() > 0) {
                     List<n> firstReports = dao.a(ReflectHelper.decodeString(""));
                     List<n> secondReports = dao.a(ReflectHelper.decodeString(""));
                     List<n> thirdReports = dao.a(ReflectHelper.decodeString(""));
                     List<n> fourthReports = dao.a(ReflectHelper.decodeString(""));
                     List<n> fifthReports = dao.a(ReflectHelper.decodeString(""));
                     List<n> sixthReports = dao.a(ReflectHelper.decodeString(""));
                     // All six lists are read before any is handed on, and each list goes to its
                     // own n method.
                     com.mbridge.msdk.foundation.same.report.n.e(secondReports);
                     com.mbridge.msdk.foundation.same.report.n.a(firstReports);
                     com.mbridge.msdk.foundation.same.report.n.c(thirdReports);
                     com.mbridge.msdk.foundation.same.report.n.b(fourthReports);
                     com.mbridge.msdk.foundation.same.report.n.f(fifthReports);
                     com.mbridge.msdk.foundation.same.report.n.d(sixthReports);
                  }
               } catch (Exception dbException) {
                  af.b(ReflectHelper.decodeString(""), dbException.getMessage());
               }
            }

            ad.a();
            ad.a(e.a(com.mbridge.msdk.foundation.same.b.c.e));
            ad.a(e.a(com.mbridge.msdk.foundation.same.b.c.g));
            // Runs for the unit even when the campaign step below is skipped.
            com.mbridge.msdk.videocommon.d.b.a().c(this.b_3);
            if (ah.a().a(ReflectHelper.decodeString(""), false) || TextUtils.isEmpty(this.b_3)) {
               return;
            }

            CopyOnWriteArrayList<CampaignEx> campaigns = com.mbridge.msdk.videocommon.cache.CampaignCacheManager.getInstance().getCampaigns(this.b_3, 1);
            // A null or empty campaign list for type 1 leaves the download cache untouched.
            if (campaigns == null || campaigns.size() <= 0) {
               return;
            }

            // Type 94 matches the report type the handler uses outside interstitial mode.
            com.mbridge.msdk.videocommon.download.b.getInstance().createUnitCache(this.a_4, this.b_3, campaigns, 94, null);
            return;
         } catch (Exception exception) {
            if (MBridgeConstans.DEBUG) {
               af.b(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), exception);
            }
         }

      }
   }
}
