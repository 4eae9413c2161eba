/*
 * Abstract JSON request callback that turns a campaign response into calls on its abstract hooks.
 * The b_3 mode decides the path: 0 parses a campaign unit on a worker executor and delivers it
 * through a(trackers, unit), while 1 parses in place and delivers frames through a(frames). A
 * response code other than 1, an empty result or a network error from onError ends in b(code,
 * message, report). The report from a(report) and the unit id from a(String) should be set before
 * a response or error arrives, since onError calls the report directly and the parsers receive the
 * unit id.
 */
package com.mbridge.msdk.reward.d;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.net.c_2;
import com.mbridge.msdk.foundation.same.net.d_2;
import com.mbridge.msdk.foundation.tools.af;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.tracker.network.h;

import java.util.List;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public abstract class c extends c_2<JSONObject> {
   /**
    * Log tag used by onError.
    */
   private static final String a_4;
   /**
    * Response mode: 0 for campaign units, 1 for frames; any other value makes onSuccess stop after
    * the parent call.
    */
   private int b_3;
   private com.mbridge.msdk.foundation.same.report.d.c d;
   private String c_3;

   static {
      a_4 = "";
   }

   /**
    * Handles a response code other than 1. A tracker key match whose value equals a fixed string
    * gives error 880018 with report.b(true); otherwise code -1 gives 880017 and any other code
    * gives 880003, both with report.b(false). For example, code 0 with no matching tracker ends as
    * 880003.
    */
   private void a(List<h> trackers, JSONObject json, int code, com.mbridge.msdk.foundation.same.report.d.c report) {
      String matchedValue = "";

      if (trackers != null && trackers.size() > 0) {
         // Later matches overwrite earlier ones, so the last matching tracker decides.
         for (h tracker : trackers) {
            if (tracker != null) {
               String key = tracker.a();
               if (!TextUtils.isEmpty(key) && key.equals(ReflectHelper.decodeString(""))) {
                  matchedValue = tracker.b();
               }
            }
         }
      }

      String msg = ReflectHelper.decodeString("") + json.optString(ReflectHelper.decodeString(""));
      com.mbridge.msdk.foundation.c.b errorInfo;

      if (!TextUtils.isEmpty(matchedValue) && matchedValue.equals(ReflectHelper.decodeString(""))) {
         errorInfo = com.mbridge.msdk.foundation.c.a.b(880018, msg);
         if (report != null) {
            report.a(errorInfo);
            report.b(true);
            // An empty msg is replaced by the error's own text only when a report exists.
            if (TextUtils.isEmpty(msg)) {
               msg = errorInfo.b();
            }
         }

         this.b(code, msg, report);
      } else {
         if (code == -1) {
            errorInfo = com.mbridge.msdk.foundation.c.a.b(880017, msg);
         } else {
            errorInfo = com.mbridge.msdk.foundation.c.a.b(880003, msg);
         }

         if (report != null) {
            report.a(errorInfo);
            report.b(false);
            if (TextUtils.isEmpty(msg)) {
               msg = errorInfo.b();
            }
         }

         this.b(code, msg, report);
      }

   }

   public final void a(com.mbridge.msdk.foundation.same.report.d.c report) {
      this.d = report;
   }

   /**
    * Stored unit id handed to both campaign parsers.
    */
   public final void a(String unitId) {
      this.c_3 = unitId;
   }

   /**
    * Receives the frames of a mode-1 response, only when the list is non-empty.
    */
   public abstract void a(List<Frame> frames);

   /**
    * Single failure sink for network errors and bad responses; the report may be null on the
    * response path if none was set.
    */
   public abstract void b(int code, String message, com.mbridge.msdk.foundation.same.report.d.c report);

   /**
    * Receives the trackers and a unit holding at least one ad, after the stored report has been
    * attached as metrics.
    */
   public abstract void a(List<h> trackers, CampaignUnit unit);

   /**
    * Records the error code, the text derived from the error, the error object and its b field on
    * the stored report, then fails with the same code and text.
    */
   public void onError(com.mbridge.msdk.foundation.same.net.a.a error) {
      af.b(a_4, ReflectHelper.decodeString("") + error.a);
      int code = error.a;
      String message = com.mbridge.msdk.foundation.same.net.e.a.a(error);
      com.mbridge.msdk.foundation.c.b errorInfo = new com.mbridge.msdk.foundation.c.b(code, message);
      errorInfo.a(ReflectHelper.decodeString(""), error);
      errorInfo.f(error.b);
      this.d.a(errorInfo);
      this.b(error.a, com.mbridge.msdk.foundation.same.net.e.a.a(error), this.d);
   }

   public void onPreExecute() {
      super.onPreExecute();
   }

   /**
    * The parent's handling runs first; a null response or null response info ends processing with
    * no callback.
    */
   public void onSuccess(d_2<JSONObject> response) {
      super.onSuccess(response);
      if (response != null) {
         com.mbridge.msdk.foundation.same.net.d.a responseInfo = response.b;
         if (responseInfo != null) {
            if (this.b_3 == 0) {
               // the campaign unit is parsed on a worker thread and handed back on the main thread
               final List<h> trackers = responseInfo.b;
               final JSONObject json = response.c;
               final int code = json.optInt(ReflectHelper.decodeString(""));
               // Only code 1 counts as success; request time is measured on arrival, before
               // parsing, and saved with the ad count only after delivery.
               if (1 == code) {
                  this.calcRequestTime(System.currentTimeMillis());
                  final String action = json.optString(ReflectHelper.decodeString(""));
                  com.mbridge.msdk.foundation.same.f.a.b().execute(new Runnable() {
                     public final void run() {
                        CampaignUnit unit;
                        // The action field picks the V5 parser or the plain parser; the unit id
                        // reaches the worker through the static accessor.
                        if (ReflectHelper.decodeString("").equals(action)) {
                           unit = com.mbridge.msdk.foundation.entity.b.parseV5CampaignUnit(json.optJSONObject(ReflectHelper.decodeString("")), c.a(c.this));
                        } else {
                           unit = com.mbridge.msdk.foundation.entity.b.parseCampaignUnit(json.optJSONObject(ReflectHelper.decodeString("")), c.a(c.this));
                        }

                        com.mbridge.msdk.foundation.same.f.a.c().post(new Runnable() {
                           public final void run() {
                              // A unit with no ads fails even though the code was 1: its message,
                              // or else a JSON field, becomes the text, and code 1 itself is
                              // passed to b.
                              if (unit != null && unit.getAds() != null && unit.getAds().size() > 0) {
                                 unit.setMetricsData(c.b(c.this));
                                 c.this.a(trackers, unit);
                                 c.this.saveRequestTime(unit.getAds().size());
                              } else {
                                 String str = null;
                                 if (unit != null) {
                                    str = unit.getMsg();
                                 }

                                 if (TextUtils.isEmpty(str)) {
                                    str = json.optString(ReflectHelper.decodeString("5sa9"));
                                 }

                                 c.this.b(code, str, c.b(c.this));
                              }

                           }
                        });
                     }
                  });
               } else {
                  this.a(trackers, json, code, this.d);
               }
            } else if (this.b_3 == 1) {
               List<h> trackers2 = responseInfo.b;
               JSONObject frameJson = response.c;
               int frameCode = frameJson.optInt(ReflectHelper.decodeString(""));
               // Unlike mode 0, frames are parsed and delivered on the calling thread with no
               // hand-off.
               if (1 == frameCode) {
                  this.calcRequestTime(System.currentTimeMillis());
                  String action = frameJson.optString(ReflectHelper.decodeString(""));
                  com.mbridge.msdk.foundation.entity.b cu;
                  if (ReflectHelper.decodeString("").equals(action)) {
                     cu = com.mbridge.msdk.foundation.entity.b.parseV5CampaignUnit(frameJson.optJSONObject(ReflectHelper.decodeString("")), this.c_3);
                  } else {
                     cu = com.mbridge.msdk.foundation.entity.b.parseCampaignUnit(frameJson.optJSONObject(ReflectHelper.decodeString("")), this.c_3);
                  }

                  // A missing unit or an empty frame list is treated as a failure, with the unit's
                  // message or else a JSON field as the text.
                  if (cu != null && cu.getListFrames() != null && cu.getListFrames().size() > 0) {
                     List<Frame> frames = cu.getListFrames();
                     this.a(frames);
                     this.saveRequestTime(frames.size());
                  } else {
                     String message = null;
                     if (cu != null) {
                        message = cu.getMsg();
                     }

                     if (TextUtils.isEmpty(message)) {
                        message = frameJson.optString(ReflectHelper.decodeString(""));
                     }

                     this.b(frameCode, message, this.d);
                  }
               } else {
                  this.a(trackers2, frameJson, frameCode, this.d);
               }
            }
         }
      }
   }

   /**
    * Static accessors give the anonymous runnables in onSuccess the unit id and the report.
    */
   public static String a(c request) {
      return request.c_3;
   }

   public static com.mbridge.msdk.foundation.same.report.d.c b(c request) {
      return request.d;
   }
}
