/*
 * Builds and submits network requests for a caller-chosen type code: 0 makes a StringRequest, 1 a
 * JsonTask and 2 a StreamTask, and any other code submits nothing. Before sending, shared
 * parameters are filled in by fillCommonParams, and a timestamp plus an MD5 signature of one
 * parameter's value joined with that timestamp are added. sendRequest appends the parameters to
 * the URL and uses method code 0. dispatchRequest sends them as a body with method code 1 and one
 * header. Both hand the finished request to ResourceLoader's queue.
 */
package com.anythink.expressad.foundation.request.send;

import android.content.Context;
import android.text.TextUtils;

import app.log.TextBuilders;
import strings.StringDecoder;

import com.anythink.expressad.foundation.constants.AdConstants;
import com.anythink.expressad.foundation.network.request.JsonTask;
import com.anythink.expressad.foundation.network.request.StreamTask;
import com.anythink.expressad.foundation.network.request.StringRequest;
import com.anythink.expressad.foundation.request.ByteBodyHandler;
import com.anythink.expressad.foundation.common.request.DeviceInfo;
import com.anythink.expressad.foundation.request.Listener;
import com.anythink.expressad.foundation.request.Request;
import com.anythink.expressad.foundation.request.RequestConfig;
import com.anythink.expressad.foundation.request.ResourceLoader;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.foundation.util.Md5Utils;
import com.anythink.expressad.out.UrlRewriter;

import java.io.File;

public class RequestSender {
   public Context context;
   private static final String TAG = "";

   /**
    * A null context falls back to the SDK-wide context; otherwise only the application context is
    * kept, which lives as long as the process rather than one screen.
    */
   public RequestSender(Context appContext) {
      if (null == appContext) {
         this.context = SdkInfo.getInstance().getContext();
      } else {
         this.context = appContext.getApplicationContext();
      }

   }

   public static void uploadFile(File file, String url, Listener listener) {
      ResourceLoader.getInstance().upload(file, url, listener);
   }

   /**
    * Reads one parameter, with a missing value treated as empty, and stores the current time in
    * milliseconds under another key. It then stores the lowercase MD5 of the value followed by
    * that time: value "ab" at time 1000 hashes "ab1000". Unlike sendRequest, this reads the value
    * before fillCommonParams runs, because that call happens later inside dispatchRequest.
    */
   private void sendWithDefaults(int type, String url, RequestParams params, Listener listener) {
      String value = (String)params.getParams().get(StringDecoder.decodeString(""));
      String base;
      if (value == null) {
         base = "";
      } else {
         base = value;
      }

      long now = System.currentTimeMillis();
      params.put(StringDecoder.decodeString(""), String.valueOf(now));
      base = Md5Utils.md5Lower(base + now);
      params.put(StringDecoder.decodeString(""), base);
      this.dispatchRequest(type, url, params, new ByteBodyHandler(), listener);
   }

   /**
    * A null params object is replaced before use, and failures from fillCommonParams are swallowed
    * so the request is still sent with whatever parameters were set.
    */
   private void dispatchRequest(int type, String url, RequestParams params, RequestConfig config, Listener listener) {
      try {
         if (params == null) {
            params = new RequestParams();
         }

         this.fillCommonParams(url, params);
      } catch (Exception e) {
         e.getMessage();
      }

      Request request = null;
      // Each known type uses method code 1 with the serialized parameters as the body and sets one
      // fixed header.
      if (type != 0) {
         if (type != 1) {
            if (type == 2) {
               request = new StreamTask(1, url, params.toString(), listener);
               request.addHeader(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            } 
         } else {
            request = new JsonTask(1, url, params.toString(), listener);
            request.addHeader(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
         }
      } else {
         request = new StringRequest(1, url, params.toString(), listener);
         request.addHeader(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
      }

      // An unknown type leaves request null, so nothing is submitted and the listener is never
      // called.
      if (request != null) {
         request.setRetryPolicy(config);
         ResourceLoader.submit(request);
      }

   }

   private void sendWithoutTime(int type, String url, RequestParams params, Listener listener) {
      this.dispatchRequest(type, url, params, new ByteBodyHandler(), listener);
   }

   public void send(int type, String url, RequestParams params, Listener listener) {
      this.sendRequest(type, url, params, new ByteBodyHandler(), listener);
   }

   /**
    * The signing here runs after fillCommonParams, so the signed value may already be the
    * rewritten one. Because params is replaced before anything else in the try block, it is
    * non-null by the time it is serialized, even if later steps throw.
    */
   public final void sendRequest(int type, String url, RequestParams params, RequestConfig config, Listener listener) {
      Request request = null;

      String value;
      try {
         if (params == null) {
            params = new RequestParams();
         }

         this.fillCommonParams(url, params);
         value = (String)params.getParams().get(StringDecoder.decodeString(""));
         String base;
         if (value == null) {
            base = "";
         } else {
            base = value;
         }

         long now = System.currentTimeMillis();
         params.put(StringDecoder.decodeString(""), String.valueOf(now));
         value = Md5Utils.md5Lower(base + now);
         params.put(StringDecoder.decodeString(""), value);
      } catch (Exception e) {
         e.getMessage();
      }

      // The URL, a fixed separator and the serialized parameters form the full address, so the
      // request carries a null body with method code 0.
      StringBuilder builder = TextBuilders.newBuilder(url).append(StringDecoder.decodeString(""));
      builder.append(params.toString());
      value = builder.toString();
      if (type != 0) {
         if (type != 1) {
            if (type == 2) {
               request = new StreamTask(0, value, (String)null, listener);
            } 
         } else {
            request = new JsonTask(0, value, (String)null, listener);
         }
      } else {
         request = new StringRequest(0, value, (String)null, listener);
      }

      if (request != null) {
         request.setRetryPolicy(config);
         ResourceLoader.submit(request);
      }

   }

   /**
    * Does nothing for null params. DeviceInfo.init runs before the device id is read, so the id
    * reflects initialized state.
    */
   public void fillCommonParams(String url, RequestParams params) {
      if (params != null) {
         params.put(StringDecoder.decodeString(""), AdConstants.COMMON_PARAM_VALUE);
         String deviceKey = StringDecoder.decodeString("");
         DeviceInfo.init();
         params.put(deviceKey, "" + DeviceInfo.getDeviceId());
         String value = (String)params.getParams().get(StringDecoder.decodeString(""));
         if (value != null) {
            // The rewritten value replaces the original only when it is non-empty, so an empty
            // rewrite leaves the existing parameter in place.
            value = UrlRewriter.getInstance().rewrite(value, url);
            if (!TextUtils.isEmpty(value)) {
               params.put(StringDecoder.decodeString(""), value);
            }
         }

      }
   }

}
