/*
 * Request parameter builder that lets its parent add its fields and then appends device, system
 * and network values read from ab, f and k. It ends by handing the request to four f helpers from
 * the net package. A flag from e.b.a() decides whether one extra field is added.
 */
package com.mbridge.msdk.reward.d;

import android.content.Context;
import android.os.Build;

import com.mbridge.msdk.foundation.same.net.callback2.e;
import com.mbridge.msdk.foundation.tools.ab;
import com.mbridge.msdk.foundation.tools.f;
import com.mbridge.msdk.foundation.tools.k;

import app.log.Keys.TextBuilders;
import app.strings.ReflectHelper;

public final class b extends com.mbridge.msdk.foundation.same.net.f.b {
   public b(Context context) {
      super(context);
   }

   /**
    * Parent fields are added first, so the fields set here follow them; url is used only by the
    * parent call.
    */
   public final void addExtraParams(String url, e requestParams) {
      super.addExtraParams(url, requestParams);
      // The key for the OS release value is built through TextBuilders.sendParam, which also
      // receives the request itself.
      requestParams.a(TextBuilders.sendParam("", requestParams, ReflectHelper.decodeString(""), ""), Build.VERSION.RELEASE);
      requestParams.a(ReflectHelper.decodeString(""), ab.f(this.mContext));
      requestParams.a(ReflectHelper.decodeString(""), ab.q(this.mContext));
      requestParams.a(ReflectHelper.decodeString(""), "" + ab.r(this.mContext));
      requestParams.a(ReflectHelper.decodeString(""), "" + ab.s(this.mContext));
      requestParams.a(ReflectHelper.decodeString(""), ab.h());
      requestParams.a(ReflectHelper.decodeString(""), ab.x());
      requestParams.a(ReflectHelper.decodeString(""), "");
      requestParams.a(ReflectHelper.decodeString(""), f.b());
      // The network type is read once and used both as its own field and as input to ab.a, so both
      // fields come from the same reading.
      int networkType = ab.m(this.mContext);
      requestParams.a(ReflectHelper.decodeString(""), "" + networkType);
      requestParams.a(ReflectHelper.decodeString(""), "" + ab.a(this.mContext, networkType));
      requestParams.a(ReflectHelper.decodeString(""), ab.t(this.mContext));
      requestParams.a(ReflectHelper.decodeString(""), ab.y());
      requestParams.a(ReflectHelper.decodeString(""), ab.g());
      // The value joins the results of ab.j and ab.h with a separator string between them.
      requestParams.a(TextBuilders.sendParam("", requestParams, ReflectHelper.decodeString(""), ""), ab.j(this.mContext) + ReflectHelper.decodeString("") + ab.h(this.mContext));
      // When e.b.a() is false this field is left out entirely rather than sent empty.
      if (com.mbridge.msdk.e.b.a()) {
         requestParams.a(ReflectHelper.decodeString(""), k.d(this.mContext));
      }

      requestParams.a(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
      // These helpers run last, after every field above is set; only the first one also receives
      // the context.
      com.mbridge.msdk.foundation.same.net.f.f.a(requestParams, this.mContext);
      com.mbridge.msdk.foundation.same.net.f.f.a(requestParams);
      com.mbridge.msdk.foundation.same.net.f.f.c(requestParams);
      com.mbridge.msdk.foundation.same.net.f.f.e(requestParams);
   }
}
