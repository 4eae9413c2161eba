/*
 * Builds JSON payloads for ad and video events and passes them, with the CS model, to the eQG_2
 * methods in the rMN package; event names and keys all come from StringDecoder.decode. Each public
 * method creates a fresh JSONObject and fills it inside a try block. On JSONException it logs
 * through VP.cfe or ignores the error, then still sends the partly filled object. Several methods
 * first call the private helper, which adds a 1/0 flag from CS.FeR() and catches its own errors.
 */
package com.bytedance.sdk.openadsdk.component.jiP;

import com.bytedance.sdk.component.utils.VP;
import com.bytedance.sdk.openadsdk.core.model.CS;
import com.bytedance.sdk.openadsdk.core.model.QG;
import com.bytedance.sdk.openadsdk.utils.RU;
import com.bytedance.sdk.openadsdk.stats.eQG;
import com.bytedance.sdk.openadsdk.stats.jiP;
import com.bytedance.sdk.openadsdk.uw.eQG_2;
import com.bytedance.sdk.openadsdk.uw.rMN_2;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class cfe {



  /**
   * Unlike the other methods, this one builds no JSON up front: the payload is assembled only when
   * eQG_2 calls getLogStats. It captures eventCode and eventValue as finals.
   */
  public static void cfe(final int eventCode, final int eventValue) {

    eQG_2.cfe(StringDecoder.decode(""), false, new rMN_2() {
      @Override
      public eQG getLogStats() throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(""), eventCode);
        jsonObject.put(StringDecoder.decode(""), eventValue);
        // Any JSONException from the puts above escapes through getLogStats' throws clause instead
        // of being caught here.
        return jiP.rMN().cfe(StringDecoder.decode(""))
                .rMN(jsonObject.toString());
      }
    });
  }

  /**
   * Sends the event with a null payload, so no keys are attached.
   */
  public static void cfe(CS adModel) {
    com.bytedance.sdk.openadsdk.rMN.eQG_2.jiP(adModel, StringDecoder.decode(""), null);
  }

  public static void cfe(CS adModel,
          final int currentPlayTimeSeconds,
          final int totalPlaySeconds,
          final float percent) {
    JSONObject jsonObject = new JSONObject();
    try {
      // The helper catches its own exception, so a failure there does not skip the puts that
      // follow.
      cfe( jsonObject, adModel );
      jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(
              CS.JHs(adModel) ? "" : ""));
      jsonObject.put(StringDecoder.decode(""), currentPlayTimeSeconds);
      jsonObject.put(StringDecoder.decode(""), totalPlaySeconds);
      jsonObject.put(StringDecoder.decode(""), percent);
    } catch (JSONException e) {
      VP.cfe(StringDecoder.decode(""),
              StringDecoder.decode(""), e);
    }
    // The int currentPlayTimeSeconds is widened to fill the long argument that other methods use
    // for a duration or timestamp.
    com.bytedance.sdk.openadsdk.rMN.eQG_2.cfe(adModel, StringDecoder.decode(""),
            currentPlayTimeSeconds, jsonObject);
  }

  public static void cfe(CS adModel, int interactionType,
          QG videoPlayInfo) {
    // Stays 0 when videoPlayInfo is null; the payload then holds only the first two keys.
    long duration = 0;
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(StringDecoder.decode(""),
              StringDecoder.decode(CS.JHs(adModel) ? "" : ""));
      jsonObject.put(StringDecoder.decode(""), interactionType);
      if (videoPlayInfo != null) {
        // videoPlayInfo is updated with RU.cfe() before any of its values are read, so the getters
        // below see that update.
        videoPlayInfo.rMN(RU.cfe());
        cfe( jsonObject, adModel );

        jsonObject.put(StringDecoder.decode(""), videoPlayInfo.rMN());
        jsonObject.put(StringDecoder.decode(""), videoPlayInfo.jiP());
        jsonObject.put(StringDecoder.decode(""), videoPlayInfo.eQG());
        jsonObject.put(StringDecoder.decode(""), videoPlayInfo.JHs());
        jsonObject.put(StringDecoder.decode(""), videoPlayInfo.Hv());
        jsonObject.put(StringDecoder.decode(""), videoPlayInfo.SY());
        jsonObject.put(StringDecoder.decode(""), videoPlayInfo.cfe ? 1 : 0);
        // The extra key is written only when the flag is true; the flag itself is always sent as 1
        // or 0.
        if (videoPlayInfo.cfe) {
          jsonObject.put(StringDecoder.decode(""), videoPlayInfo.rMN);
        }
        // If a put above throws, this line is skipped and duration is sent as 0.
        duration = videoPlayInfo.ymc();
      }
    } catch (JSONException e) {
      VP.cfe(StringDecoder.decode(""),
              StringDecoder.decode(""), e);
    }
    com.bytedance.sdk.openadsdk.rMN.eQG_2.cfe(adModel,
            StringDecoder.decode(""), duration, jsonObject);
  }

  public static void cfe(CS adModel,long duration) {
    JSONObject jsonObject = new JSONObject();
    try {
      cfe( jsonObject, adModel );
      jsonObject.put(StringDecoder.decode(""),
              StringDecoder.decode(CS.JHs(adModel) ? "" : ""));
    } catch (JSONException e) {
      // This catch logs without passing the exception object.
      VP.cfe(StringDecoder.decode(""),
              StringDecoder.decode(""));
    }
    com.bytedance.sdk.openadsdk.rMN.eQG_2.cfe(adModel,
            StringDecoder.decode(""), duration, jsonObject);
  }

  public static void cfe(CS adModel,long eventTs, float duration,boolean noMute) {
    JSONObject jsonObject = new JSONObject();
    try {
      cfe( jsonObject, adModel );
      jsonObject.put(StringDecoder.decode(""),
              StringDecoder.decode(CS.JHs(adModel) ? "" : ""));
      if (noMute) {
        jsonObject.put( StringDecoder.decode(""), (double)duration);
        // The ratio is eventTs divided by 10 and then by duration, done in double and truncated.
        // For example, 5000 and 25.0 give 500 / 25 = 20. With a duration of 0 and a positive
        // eventTs, the quotient is infinite and the int cast clamps to Integer.MAX_VALUE.
        jsonObject.put(StringDecoder.decode(""), (int)(eventTs * 1.0D / 10L / duration));
      } else {
        jsonObject.put(StringDecoder.decode(""), duration);
      }
    } catch (JSONException e) {
      VP.cfe(StringDecoder.decode(""),
              StringDecoder.decode(""), e);
    }
    // eventTs is used only in the ratio above; it is not passed on to jiP.
    com.bytedance.sdk.openadsdk.rMN.eQG_2.jiP(adModel, StringDecoder.decode(""), jsonObject);
  }

  public static void cfe(CS adModel, long eventTs, boolean resultCode) {
    JSONObject jsonObject = new JSONObject();
    try {
      // true maps to 1 and false to 2.
      jsonObject.put(StringDecoder.decode(""), resultCode ? 1 : 2);
    } catch (JSONException e) {
      // ignore
    }
    // If the put fails, an empty object is sent.
    com.bytedance.sdk.openadsdk.rMN.eQG_2.cfe(adModel, StringDecoder.decode(""), eventTs, jsonObject);
  }

  // Adds a 1/0 flag taken from CS.FeR(); a null model counts as 0.
  private static void cfe(JSONObject jsonObject, CS adModel) {
    try {
      jsonObject.put(StringDecoder.decode(""), adModel != null && adModel.FeR() ? 1 : 0);
    } catch (JSONException e) {
      VP.cfe(StringDecoder.decode(""), e.getMessage());
    }
  }

  public static void rMN(CS adModel){
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(StringDecoder.decode(""),
              StringDecoder.decode(CS.JHs(adModel) ? "" : ""));
    } catch (JSONException e) {
      VP.cfe(StringDecoder.decode(""),
              StringDecoder.decode(""), e);
    }
    com.bytedance.sdk.openadsdk.rMN.eQG_2.jiP(adModel, StringDecoder.decode(""), jsonObject);
  }

  public static void rMN(CS adModel, long eventTs, boolean resultCode){
    JSONObject jsonObject = new JSONObject();
    try {
      // adModel is dereferenced directly. A null model therefore throws NullPointerException,
      // which the JSONException catch does not handle.
      jsonObject.put(StringDecoder.decode(""), adModel.yty().JHs());
      jsonObject.put(StringDecoder.decode(""), adModel.yty().ymc());
      jsonObject.put(StringDecoder.decode(""), resultCode ? 1 : 2);
   }catch (JSONException e){}
    com.bytedance.sdk.openadsdk.rMN.eQG_2.cfe(adModel, StringDecoder.decode(""), eventTs, jsonObject);
  }
}
