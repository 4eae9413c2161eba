/*
 * Serves JSON payloads to a web-based ad view and handles its click, exception and close callbacks
 * for one current campaign, optionally backed by a campaign list. The payload builders assemble
 * device info, the serialised campaign or campaigns, unit settings, stored app settings and video
 * config into one JSON object. Clicks may switch the current campaign by an index from the click
 * JSON, merge the click parameters into a rebuilt campaign, read one query parameter of its URL,
 * and pass the result to the inherited s_3 object and a lazily created a_2 instance. i() caches
 * its payload in w, so q() must clear it before a rebuild picks up later changes.
 */
package com.anythink.expressad.video.signal.a;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.anythink.core.common.config.s;
import com.anythink.expressad.config.b_2;
import com.anythink.expressad.foundation.model.t;
import com.anythink.expressad.foundation.constants.a_2;
import com.anythink.expressad.foundation.util.v;
import com.anythink.expressad.foundation.util.x;
import com.anythink.expressad.video.signal.handler.c;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class j extends c {
   /**
    * Key looked up in click JSON; its integer value is used as an index into B to choose the
    * current campaign.
    */
   private static final String z = StringDecoder.decodeString("");
   private static final String u;
   /**
    * Position stored by j(int) and returned by r(); nothing else in this class reads it.
    */
   private int C;
   /**
    * Set by b(String) only for non-empty input, so an empty or null value keeps the previous one;
    * returned by o().
    */
   private String x_2;
   /**
    * Extra data from c(String), written into the payloads built by t() and B().
    */
   private String D = "";
   /**
    * Referrer from d(String); only t() writes it into a payload.
    */
   private String E = "";
   /**
    * Turned on by p() and never turned off here; t() writes its value into the nested info object.
    */
   private boolean F = false;
   /**
    * Set by b(boolean); at the end of t() it selects which of two encoded strings is sent.
    */
   private boolean G = false;
   private boolean H = true;
   /**
    * Cached payload returned by i(); built by t() on the first call and emptied by q().
    */
   private String w;
   private Context y;
   /**
    * Activity used for the unit conversion in a(String, d), for network info in a(int, String),
    * and finished by j().
    */
   private Activity v_2;
   /**
    * Current campaign; click() may replace it with an entry of B, and t() and v() serialise it.
    */
   private com.anythink.expressad.foundation.d.d A;
   /**
    * Optional campaign list; when it is non-empty t() serialises each entry instead of A.
    */
   private List<com.anythink.expressad.foundation.d.d> B;

   static {
      u = "";
   }

   /**
    * With this constructor B stays null, so neither the index switch in click() nor its fallback
    * to the first list entry can happen until a(List) is called.
    */
   public j(Activity activity, com.anythink.expressad.foundation.d.d campaign) {
      this.v_2 = activity;
      this.A = campaign;
   }

   public j(Activity activity, com.anythink.expressad.foundation.d.d campaign, List<com.anythink.expressad.foundation.d.d> campaigns) {
      this.v_2 = activity;
      this.A = campaign;
      this.B = campaigns;
   }

   /**
    * Returns the device info from a new c built on s.a().f(), under one key; a JSONException
    * leaves the object empty.
    */
   private static JSONObject A() {
      JSONObject result = new JSONObject();

      try {
         com.anythink.expressad.foundation.h.c deviceInfo = new com.anythink.expressad.foundation.h.c(s.a().f());
         result.put(StringDecoder.decodeString(""), deviceInfo.a());
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return result;
   }

   /**
    * Nests the inherited field t and the extra data D inside one object under a single key.
    */
   private JSONObject B() {
      JSONObject result = new JSONObject();

      try {
         JSONObject info = new JSONObject();
         info.put(StringDecoder.decodeString(""), this.t);
         info.put(StringDecoder.decodeString(""), this.D);
         result.put(StringDecoder.decodeString(""), info);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return result;
   }

   /**
    * Returns the object produced by p.R(), or a new empty object when p is null.
    */
   private JSONObject C() {
      JSONObject result = new JSONObject();
      if(this.p != null) {
         result = this.p.R();
      }

      return result;
   }

   /**
    * Returns the j() object of the current video config, or an empty object when no config is
    * available.
    */
   private static JSONObject D() {
      JSONObject result = new JSONObject();
      com.anythink.expressad.videocommon.e.a videoConfig = com.anythink.expressad.videocommon.e.c.a().b();
      if(videoConfig != null) {
         result = videoConfig.j();
      }

      return result;
   }

   private static boolean E() {
      return false;
   }

   /**
    * Rebuilds a campaign with data from click JSON. Empty JSON returns the given campaign
    * unchanged. If the JSON contains a marker substring, every JSON key is merged into the
    * serialised campaign; otherwise the campaign is rebuilt and the optional a_2.ci object is
    * appended to its URL as a query string. Any JSONException, and in the second path any
    * Throwable, makes the method return the original campaign.
    */
   private com.anythink.expressad.foundation.d.d a(String json, com.anythink.expressad.foundation.d.d campaign) {
      if(TextUtils.isEmpty(json)) {
         return campaign;
      } else if(!TextUtils.isEmpty(json) || campaign != null) {
         com.anythink.expressad.foundation.d.d result;
         if(json.contains(StringDecoder.decodeString(""))) {
            // merges the click parameters into the campaign's JSON
            JSONException error;
            merge: {
               JSONObject campaignJson;
               JSONObject params;
               try {
                  campaignJson = com.anythink.expressad.foundation.d.d.a(campaign);
                  params = new JSONObject(json);
                  // Guarantees that this key is present in the parameters, as an empty string when
                  // absent, so the copy loop below always writes it into the campaign JSON.
                  if(params.opt(StringDecoder.decodeString("")) == null) {
                     params.put(StringDecoder.decodeString(""), "");
                  }
               } catch (JSONException e) {
                  error = e;
                  break merge;
               }

               try {
                  // When the parameters lack this key the campaign JSON gets it as an empty
                  // string; a failure here is ignored so the merge still runs.
                  if(!params.has(StringDecoder.decodeString(""))) {
                     campaignJson.put(StringDecoder.decodeString(""), "");
                  }
               } catch (Exception e) {
               }

               try {
                  Iterator<String> keys = params.keys();

                  // Each parameter overwrites any campaign field of the same name, and its value
                  // is stored as a string, so a number such as 5 becomes the text "5".
                  while(keys.hasNext()) {
                     String key = keys.next();
                     campaignJson.put(key, params.getString(key));
                  }

                  // The merged JSON is turned back into a campaign, and one string field is copied
                  // onto it through a(JSONObject, d).
                  result = com.anythink.expressad.foundation.d.d.b(campaignJson);
                  a(campaignJson, result);
               } catch (JSONException e) {
                  error = e;
                  break merge;
               }

               campaign = result;
               return campaign;
            }

            error.printStackTrace();
            return campaign;
         } else {
            try {
               JSONObject campaignJson = com.anythink.expressad.foundation.d.d.a(campaign);
               result = com.anythink.expressad.foundation.d.d.b(campaignJson);
               // If the rebuild yields null, the original object is used, so the setters below
               // then change the caller's campaign.
               if(result == null) {
                  result = campaign;
               }

               if(!TextUtils.isEmpty(json)) {
                  a(campaignJson, result);
                  // optJSONObject returns null when the key is missing or its value is not an
                  // object, and then the URL is left unchanged.
                  JSONObject extraParams = (new JSONObject(json)).optJSONObject(a_2.ci);
                  if(extraParams != null) {
                     // The results are discarded, but a missing value makes getString throw, and a
                     // non-integer value makes Integer.valueOf throw; either is caught below and
                     // the original campaign is returned.
                     String.valueOf(v.b(this.v_2, Integer.valueOf(extraParams.getString(a_2.cg)).intValue()));
                     String.valueOf(v.b(this.v_2, Integer.valueOf(extraParams.getString(a_2.ch)).intValue()));
                  }

                  result.p(result.af());
                  String url = result.aj();
                  if(extraParams != null) {
                     // appends the extra parameters to the campaign's URL, converting the cg/ch values
                     Iterator<String> keys = extraParams.keys();
                     StringBuilder query = new StringBuilder();

                     // Every pair is appended as separator, key, another separator and value, in
                     // the iteration order of the keys, and nothing is URL-encoded. For example,
                     // {"cg":"100","k":"v"} adds the cg pair with 100 converted through v.b
                     // against the activity, then the k pair with v unchanged.
                     while(keys.hasNext()) {
                        query.append(StringDecoder.decodeString(""));
                        String key = keys.next();
                        String value = extraParams.optString(key);
                        if(a_2.cg.equals(key) || a_2.ch.equals(key)) {
                           value = String.valueOf(v.b(this.v_2, Integer.valueOf(value).intValue()));
                        }

                        query.append(key);
                        query.append(StringDecoder.decodeString(""));
                        query.append(value);
                     }

                     result.r(url + query);
                  }
               }
            } catch (JSONException e) {
               e.printStackTrace();
               return campaign;
            } catch (Throwable e) {
               e.printStackTrace();
               return campaign;
            }
         }

         campaign = result;
         return campaign;
      } else {
         campaign = null;
         return campaign;
      }
   }

   /**
    * Adds up to four values, read from storage with the unit id o appended to each key, into the
    * app settings. Empty values are skipped and the fourth value is put twice. Any exception stops
    * the filling partway and is only printed.
    */
   private void a(JSONObject settings) {
      try {
         Context context = com.anythink.expressad.foundation.b.a.c().e();
         String firstValue = x.b(context, (new StringBuilder(StringDecoder.decodeString(""))).append(this.o).toString(), "").toString();
         String secondValue = x.b(context, (new StringBuilder(StringDecoder.decodeString(""))).append(this.o).toString(), "").toString();
         String thirdValue = x.b(context, (new StringBuilder(StringDecoder.decodeString(""))).append(this.o).toString(), "").toString();
         String fourthValue = x.b(context, (new StringBuilder(StringDecoder.decodeString(""))).append(this.o).toString(), "").toString();
         if(!TextUtils.isEmpty(firstValue)) {
            settings.put(StringDecoder.decodeString(""), firstValue);
         }

         if(!TextUtils.isEmpty(secondValue)) {
            settings.put(StringDecoder.decodeString(""), secondValue);
         }

         if(!TextUtils.isEmpty(thirdValue)) {
            settings.put(StringDecoder.decodeString(""), thirdValue);
         }

         if(!TextUtils.isEmpty(fourthValue)) {
            settings.put(StringDecoder.decodeString(""), fourthValue);
         }

         if(!TextUtils.isEmpty(fourthValue)) {
            settings.put(StringDecoder.decodeString(""), fourthValue);
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Copies one string field from the campaign JSON onto the campaign; an empty or missing value
    * leaves the campaign as it was.
    */
   private static void a(JSONObject campaignJson, com.anythink.expressad.foundation.d.d campaign) {
      try {
         String value = campaignJson.optString(StringDecoder.decodeString(""));
         if(!TextUtils.isEmpty(value)) {
            campaign.l(value);
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   private void b(com.anythink.expressad.foundation.d.d campaign) {
      String url = campaign.aj();
      boolean matched = false;
      int parseInt;

      try {
         String queryParameter = Uri.parse(url).getQueryParameter(a_2.cj);
         if(!TextUtils.isEmpty(queryParameter)) {
            parseInt = Integer.parseInt(queryParameter);
         } else {
            parseInt = 0;
         }
      } catch (Throwable e) {
         parseInt = 0;
      }

      this.s_3.a(campaign, parseInt == 2 ? true : matched);
      this.u().a(this.s_3);
      this.u();
   }

   private void c(boolean enabled) {
      this.H = enabled;
   }

   /**
    * Gets two durations and lets the campaign decide with them. The app value is only read when
    * the app id is non-empty and an app config exists; it is config l() times 1000, so l() of 30
    * gives 30000. The video value is the video config's c(), or 0. A null campaign or any
    * exception returns false.
    */
   private static boolean c(com.anythink.expressad.foundation.d.d campaign) {
      try {
         boolean empty = TextUtils.isEmpty(com.anythink.expressad.foundation.b.a.c().f());
         long videoTime = 0L;
         long appTime;
         if(!empty) {
            b_2.a();
            com.anythink.expressad.f.a_2 appConfig = b_2.b();
            if(appConfig != null) {
               appTime = appConfig.l() * 1000L;
            } else {
               appTime = 0L;
            }
         } else {
            appTime = 0L;
         }

         com.anythink.expressad.videocommon.e.a videoConfig = com.anythink.expressad.videocommon.e.c.a().b();
         if(videoConfig != null) {
            videoTime = videoConfig.c();
         }

         if(campaign != null) {
            return campaign.a(videoTime, appTime);
         }
      } catch (Exception e) {
      }

      return false;
   }

   // picks the campaign at the index given in the JSON
   private void e(String json) {
      if(this.A != null) {
         if(this.B != null) {
            if(this.B.size() != 0) {
               try {
                  JSONObject params = new JSONObject(json);
                  if(params.has(z)) {
                     int index = params.getInt(z);
                     this.A = this.B.get(index);
                  }
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }

         }
      }
   }

   private boolean s() {
      return this.H;
   }

   /**
    * Builds the full payload returned by i(). When B is non-empty, each entry is serialised with
    * its av() value and the result of c(campaign), so three entries give a three-element array;
    * otherwise only A is serialised. Settings are added only when the stored app settings string
    * is non-empty, with the unit config nested as a parsed object. Any Throwable ends the
    * building, and the partly filled object is still returned as text.
    */
   private String t() {
      JSONObject request = new JSONObject();
      com.anythink.expressad.foundation.h.c deviceInfo = new com.anythink.expressad.foundation.h.c(s.a().f());

      try {
         request.put(StringDecoder.decodeString(""), this.o);
         JSONObject info = new JSONObject();
         info.put(StringDecoder.decodeString(""), this.D);
         info.put(StringDecoder.decodeString(""), this.E);
         info.put(StringDecoder.decodeString(""), this.F);
         String version = com.anythink.expressad.out.b.a + StringDecoder.decodeString("");
         request.put(StringDecoder.decodeString(""), version);
         info.put(StringDecoder.decodeString(""), this.t);
         request.put(StringDecoder.decodeString(""), info);
         request.put(StringDecoder.decodeString(""), deviceInfo.a());
         JSONArray campaigns = new JSONArray();
         if(this.B != null && this.B.size() > 0) {
            for(com.anythink.expressad.foundation.d.d campaign : this.B) {
               campaigns.put(com.anythink.expressad.foundation.d.d.a(campaign, campaign.av(), c(campaign)));
            }
         } else {
            campaigns.put(com.anythink.expressad.foundation.d.d.a(this.A));
         }

         request.put(StringDecoder.decodeString(""), campaigns);
         JSONObject unitSettings = this.C();
         request.put(StringDecoder.decodeString(""), unitSettings);
         String appId = com.anythink.expressad.foundation.b.a.c().f();
         b_2.a();
         String appSettings = b_2.a(appId);
         if(!TextUtils.isEmpty(appSettings)) {
            JSONObject settings = new JSONObject(appSettings);
            this.a(settings);
            b_2.a();
            String unitConfig = b_2.b(this.o);
            if(!TextUtils.isEmpty(unitConfig)) {
               JSONObject unitConfigJson = new JSONObject(unitConfig);
               settings.put(StringDecoder.decodeString(""), unitConfigJson);
            }

            request.put(StringDecoder.decodeString(""), settings);
         }

         // The video config object goes in even when it is empty, because D() never returns null.
         request.put(StringDecoder.decodeString(""), D());
         if(!TextUtils.isEmpty(this.o)) {
            request.put(StringDecoder.decodeString(""), this.o);
         }

         request.put(StringDecoder.decodeString(""), StringDecoder.decodeString(this.G ? "" : ""));
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return request.toString();
   }

   /**
    * Creates r on first use from the app id and unit id o and reuses it afterwards, so a later
    * change to o does not reach an r that already exists.
    */
   private com.anythink.expressad.b.a_2 u() {
      if(this.r == null) {
         this.r = new com.anythink.expressad.b.a_2(s.a().f(), this.o);
      }

      return this.r;
   }

   /**
    * Default payload of h(): like t() but with only A serialised, without D, E, F, the version or
    * the unit id, and with both the unit config and the whole settings object stored as strings.
    */
   private JSONObject v() {
      JSONObject result = new JSONObject();
      com.anythink.expressad.foundation.h.c deviceInfo = new com.anythink.expressad.foundation.h.c(s.a().f());

      try {
         JSONObject info = new JSONObject();
         info.put(StringDecoder.decodeString(""), this.t);
         result.put(StringDecoder.decodeString(""), info);
         result.put(StringDecoder.decodeString(""), deviceInfo.a());
         JSONArray campaigns = new JSONArray();
         campaigns.put(com.anythink.expressad.foundation.d.d.a(this.A));
         result.put(StringDecoder.decodeString(""), campaigns);
         JSONObject unitSettings = this.C();
         result.put(StringDecoder.decodeString(""), unitSettings);
         String appId = com.anythink.expressad.foundation.b.a.c().f();
         b_2.a();
         String appSettings = b_2.a(appId);
         if(!TextUtils.isEmpty(appSettings)) {
            JSONObject settings = new JSONObject(appSettings);
            this.a(settings);
            b_2.a();
            String unitConfig = b_2.b(this.o);
            if(!TextUtils.isEmpty(unitConfig)) {
               settings.put(StringDecoder.decodeString(""), unitConfig);
            }

            result.put(StringDecoder.decodeString(""), settings.toString());
         }

         result.put(StringDecoder.decodeString(""), D());
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return result;
   }

   /**
    * Returns the value of com.anythink.expressad.out.b.a joined with an encoded suffix, under one
    * key.
    */
   private static JSONObject w() {
      JSONObject result = new JSONObject();

      try {
         result.put(StringDecoder.decodeString(""), com.anythink.expressad.out.b.a + StringDecoder.decodeString(""));
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return result;
   }

   /**
    * Returns the unit id o under one key, or an empty object when o is empty.
    */
   private JSONObject x() {
      JSONObject result = new JSONObject();

      try {
         if(!TextUtils.isEmpty(this.o)) {
            result.put(StringDecoder.decodeString(""), this.o);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return result;
   }

   /**
    * Returns the stored app settings parsed as JSON; when they are empty or cannot be parsed, the
    * result is an empty object.
    */
   private static JSONObject y() {
      JSONObject result = new JSONObject();

      try {
         String appId = com.anythink.expressad.foundation.b.a.c().f();
         b_2.a();
         String appSettings = b_2.a(appId);
         if(!TextUtils.isEmpty(appSettings)) {
            result.put(StringDecoder.decodeString(""), new JSONObject(appSettings));
         }
      } catch (JSONException e) {
         e.printStackTrace();
      } catch (Throwable e) {
      }

      return result;
   }

   /**
    * Like C(), but nests p.R() under a key, and leaves the object empty when p is null.
    */
   private JSONObject z() {
      JSONObject result = new JSONObject();

      try {
         if(this.p != null) {
            result.put(StringDecoder.decodeString(""), this.p.R());
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return result;
   }

   @Override
   public final void a(int type, String json) {
      super.a(type, json);
      if(type == 2) {
         try {
            JSONObject params = new JSONObject(json);
            String firstValue = params.optString(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            String secondValue = params.optString(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            String thirdValue = params.optString(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            String idValue = params.optString(StringDecoder.decodeString(""), this.o);
            this.v_2.getApplication();
            int networkType = com.anythink.expressad.foundation.h.n.b();
            new t(StringDecoder.decodeString(""), firstValue, secondValue, thirdValue, idValue, this.A.bh(), networkType, com.anythink.expressad.foundation.h.n.a(this.v_2.getApplication(), networkType));
         } catch (Throwable e) {
            e.getMessage();
         }
      }

   }

   @Override
   public final void a(Activity activity) {
      this.v_2 = activity;
   }

   @Override
   public final void a(Context context) {
      this.y = context;
   }

   public final void a(com.anythink.expressad.foundation.d.d campaign) {
      this.A = campaign;
   }

   public final void a(List<com.anythink.expressad.foundation.d.d> campaigns) {
      this.B = campaigns;
   }

   @Override
   public final void b(String value) {
      if(!TextUtils.isEmpty(value)) {
         this.x_2 = value;
      }

   }

   public final void b(boolean muted) {
      this.G = muted;
   }

   public final void c(String extraData) {
      this.D = extraData;
   }

   @Override
   public void click(int type, String json) {
      super.click(type, json);
      if(this.A != null && this.A.k() == 5 && this.A != null && this.B != null && this.B.size() != 0) {
         try {
            JSONObject params = new JSONObject(json);
            if(params.has(z)) {
               int index = params.getInt(z);
               this.A = this.B.get(index);
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      boolean matched = true;

      try {
         if(type != 1) {
            // type 3 resolves the mode first, then is handled as type 1
            if(type == 3) {
               int mode;
               // The mode comes from the campaign when f() is above -2, else from p, else it is 1.
               // For example, f() of -2 with p null gives mode 1, so no wrapper is installed
               // before the type 1 handling.
               if(this.A != null && this.A.f() > -2) {
                  mode = this.A.f();
               } else if(this.p != null) {
                  mode = this.p.p();
               } else {
                  mode = 1;
               }

               if(mode == -1) {
                  this.a(new c.b(this, this.s_3));
               }

               this.click(1, json);
            }

            return;
         }

         // Without a current campaign, the first list entry is used; with neither, the click is
         // dropped.
         if(this.A == null && this.B != null && this.B.size() > 0) {
            this.A = this.B.get(0);
         }

         if(this.A == null) {
            return;
         }

         com.anythink.expressad.foundation.d.d campaign = this.a(json, this.A);
         if(campaign != null) {
            // When a cached entry exists for the merged campaign, it is flagged and stored again
            // together with that campaign.
            com.anythink.expressad.e.a.c entry = com.anythink.expressad.e.a.a.a().a(campaign);
            if(entry != null) {
               entry.a(true);
               com.anythink.expressad.e.a.a.a().a(entry, campaign);
            }
         }

         String url = campaign.aj();
         int parseInt;

         // The flag is true only when the query parameter named by a_2.cj parses to 2. A missing,
         // empty or non-numeric value counts as 0, and so does a URL that cannot be parsed.
         try {
            String queryParameter = Uri.parse(url).getQueryParameter(a_2.cj);
            if(!TextUtils.isEmpty(queryParameter)) {
               parseInt = Integer.parseInt(queryParameter);
            } else {
               parseInt = 0;
            }
         } catch (Throwable e) {
            parseInt = 0;
         }

         this.s_3.a(campaign, parseInt != 2 ? false : matched);
         // s_3 is handed to the lazily created a_2 instance only after s_3 has received the
         // campaign.
         this.u().a(this.s_3);
         this.u();
      } catch (Throwable e) {
         e.getMessage();
      }
   }

   public final void d(String referrer) {
      this.E = referrer;
   }

   @Override
   public final String h(int type) {
      String result;
      switch(type) {
      case 1:
         result = w().toString();
         break;
      case 2:
         result = this.x().toString();
         break;
      case 3:
         result = y().toString();
         break;
      case 4:
         result = this.z().toString();
         break;
      case 5:
         result = A().toString();
         break;
      case 6:
         result = this.B().toString();
         break;
      default:
         result = this.v().toString();
      }

      return result;
   }

   @Override
   public void handlerH5Exception(int code, String message) {
      super.handlerH5Exception(code, message);

      try {
         // Forwards the code and message to s_3 after the superclass has handled them; errors from
         // s_3 are swallowed.
         this.s_3.a(code, message);
      } catch (Throwable e) {
         e.getMessage();
      }
   }

   @Override
   public final String i() {
      this.s_3.a();
      this.f = true;
      if(TextUtils.isEmpty(this.w)) {
         this.w = this.t();
      } else {
         this.w = v.b(this.w, StringDecoder.decodeString(""), "" + com.anythink.expressad.foundation.h.n.k());
      }

      return this.w;
   }

   @Override
   public final void j() {
      super.j();

      try {
         if(this.v_2 != null) {
            this.v_2.finish();
         }
      } catch (Throwable e) {
         e.getMessage();
      }

   }

   public final void j(int position) {
      this.C = position;
   }

   @Override
   public final void l() {
      super.l();
      if(this.s_3 != null) {
         this.s_3.d();
      }

   }

   @Override
   public final String o() {
      return this.x_2;
   }

   public final void p() {
      // Only reaches the payload when t() runs, which happens on the next i() call while w is
      // empty.
      this.F = true;
   }

   public final void q() {
      // Emptying the cache makes the next i() call rebuild the full payload with t().
      this.w = "";
   }

   public final int r() {
      return this.C;
   }
}
