/*
 * Takes a one-time snapshot of device, locale, screen and app values when it is built, and turns
 * it into a JSON object on demand. The constructor reads most values from helper classes and the
 * given Context and stores them in public mutable fields. a() writes those fields out under
 * decoded keys, adding some entries read from the shared config singleton at call time rather than
 * at construction. Any exception during the build is swallowed, so a() may return a partly filled
 * object.
 */
package com.anythink.expressad.advanced.a;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.anythink.core.common.config.r;
import com.anythink.core.common.config.s;
import com.anythink.core.common.cache2.bp;
import com.anythink.core.common.util.e;
import com.anythink.core.common.util.f;
import com.anythink.expressad.foundation.util.n;
import com.anythink.expressad.foundation.util.v;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Collects device information and builds it as JSON.
 */
public class b {
    public static final String a_4 = StringDecoder.decodeString("");
    public int t;
    public int u;
    public String d_3 = StringDecoder.decodeString("");
    public String b = n.c();
    public String c = n.d();
    public String f_3;
    public String g;
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public String n_3;
    public String o;
    public String q;
    public String p;
    public String e_3;
    public String h;
    public String r;
    public String s_3;

    public b(Context context) {

        this.f_3 = f.d(context);
        this.g = f.f();
        // The value is read once and used both for field i and as the argument to n.a, so the two
        // fields always come from the same reading.
        int i = n.b();
        this.i = String.valueOf(i);

        this.j = n.a(context, i);

        this.k = f.h();
        this.l = com.anythink.expressad.foundation.b.a.c().g();
        this.m = com.anythink.expressad.foundation.b.a.c().f();
        this.n_3 = String.valueOf(v.f(context));
        this.o = String.valueOf(v.e(context));
        this.q = String.valueOf(v.c(context));
        // Any orientation other than landscape, including portrait and undefined, takes the second
        // branch.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.p = StringDecoder.decodeString("");
        } else {
            this.p = StringDecoder.decodeString("");
        }

        String cDataKey = StringDecoder.decodeString("");
        // The handler may be null; fillCDataParam then stays empty, and the else branch sets both
        // e_3 and h to empty strings.
        r placementClickHandler = s.a().b();
        String fillCDataParam = "";
        if (placementClickHandler != null) {
            fillCDataParam = placementClickHandler.fillCDataParam(cDataKey);
        }

        if (!TextUtils.isEmpty(fillCDataParam)) {
            // A non-empty string made only of separators splits into an empty array, so even index
            // 0 can fail; the try blocks keep such failures from aborting the constructor.
            String[] split = fillCDataParam.split(StringDecoder.decodeString(""));
            try {
                this.e_3 = split[0];
            } catch (Throwable ignored) {
            }

            try {
                // Index 2 needs at least three parts; with only two parts h is left null rather
                // than empty.
                this.h = split[2];
            } catch (Throwable ignored) {
            }
        } else {
            this.e_3 = "";
            this.h = "";
        }
        this.r = n.f();
        this.s_3 = com.anythink.expressad.foundation.h.d.a();
    }

    /**
     * Each call builds a new object, so changes to the public fields after construction show up in
     * the output.
     */
    public final JSONObject a() {
        JSONObject param = new JSONObject();
        try {

            param.put(StringDecoder.decodeString(""), this.b);
            param.put(StringDecoder.decodeString(""), this.c);
            param.put(StringDecoder.decodeString(""), this.i);
            param.put(StringDecoder.decodeString(""), this.j);
            param.put(StringDecoder.decodeString(""), this.k);

            // When the device parameters are null, all four of their entries are left out; the
            // last two are turned into strings by concatenation.
            bp cCDeviceParams = s.a().L();

            if (cCDeviceParams != null) {
                param.put(StringDecoder.decodeString(""), cCDeviceParams.a());
                param.put(StringDecoder.decodeString(""), cCDeviceParams.b());
                param.put(StringDecoder.decodeString(""), "" + cCDeviceParams.c());
                param.put(StringDecoder.decodeString(""), "" + cCDeviceParams.d());
            }

            // These two entries are computed from config at each call, not captured in the
            // constructor.
            param.put(StringDecoder.decodeString(""), f.c(s.a().f()));
            param.put(StringDecoder.decodeString(""), f.b(s.a().f()));

            param.put(StringDecoder.decodeString(""), this.d_3);
            // Unlike the other keys, this key is passed through e.b before use.
            param.put(e.b(StringDecoder.decodeString("")), this.e_3);
            param.put(StringDecoder.decodeString(""), this.f_3);
            param.put(StringDecoder.decodeString(""), this.g);
            param.put(StringDecoder.decodeString(""), this.h);
            param.put(StringDecoder.decodeString(""), this.l);
            param.put(StringDecoder.decodeString(""), this.m);
            param.put(StringDecoder.decodeString(""), this.n_3);
            param.put(StringDecoder.decodeString(""), this.o);
            param.put(StringDecoder.decodeString(""), this.p);
            param.put(StringDecoder.decodeString(""), this.q);

            // n.k() is called twice; an entry is added only when the value is non-zero, so a zero
            // result leaves no key.
            if(n.k() != 0){
                param.put(StringDecoder.decodeString(""), n.k());
            }
            param.put(StringDecoder.decodeString(""), this.r);
            /**
             * 判断SDK 是否是 CN SDK
             */
            if(!ATSDK.isCnSDK()){
                param.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            }
        } catch (Throwable t) {
            // The message is discarded; entries already put before the failure stay in the
            // returned object.
            t.getMessage();
        }
        return param;
    }
}
