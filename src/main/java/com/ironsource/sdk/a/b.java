/*
 * Builds one shared map of device and app properties that the tracker reads through a(). The
 * constructor takes a context and three strings from the nested parameter holder. It pulls device
 * fields from a helper built on that context and puts each value, mostly passed through
 * SDKUtils.encodeString, into the static map. a(String) adds one more encoded entry later.
 */
package com.ironsource.sdk.a;

import android.content.Context;

import com.ironsource.sdk.utils.SDKUtils;

import java.util.HashMap;
import java.util.Map;

import static app.strings.ReflectHelper.decodeString;

public final class b implements com.ironsource.a.c {
    /**
     * Because this map is static, every instance and the static setter share it. Putting an
     * existing key replaces its value, so constructing again overwrites entries instead of adding
     * new ones.
     */
    public static HashMap rZnThwbhzn = new HashMap();

    public b(a deviceInfoParams, byte flag) {
        Context context = deviceInfoParams.c;
        com.ironsource.sdk.utils.a deviceData = com.ironsource.sdk.utils.a.a(context);
        rZnThwbhzn.put(decodeString(""), SDKUtils.encodeString(deviceData.c));
        rZnThwbhzn.put(decodeString(""), SDKUtils.encodeString(deviceData.d));
        rZnThwbhzn.put(decodeString(""), deviceData.e);
        rZnThwbhzn.put(decodeString(""), SDKUtils.encodeString(deviceData.a));
        rZnThwbhzn.put(decodeString(""), SDKUtils.encodeString(deviceData.b));
        rZnThwbhzn.put(decodeString(""), SDKUtils.encodeString(context.getPackageName()));
        rZnThwbhzn.put(decodeString(""), SDKUtils.encodeString(deviceInfoParams.b));
        rZnThwbhzn.put(decodeString(""), SDKUtils.encodeString(deviceInfoParams.a));
        rZnThwbhzn.put(decodeString(""), SDKUtils.encodeString(SDKUtils.getSDKVersion()));
        rZnThwbhzn.put(decodeString(""), SDKUtils.encodeString(deviceInfoParams.d));
        rZnThwbhzn.put(decodeString(""), decodeString(""));
        rZnThwbhzn.put(decodeString(""), decodeString(""));
        rZnThwbhzn.put(decodeString(""), com.ironsource.d.a.a(deviceInfoParams.c));

    }

    /**
     * Writes straight into the shared map, so the value shows up in every instance's a() result,
     * whether it is called before or after construction.
     */
    public static void a(String v) {
        rZnThwbhzn.put(decodeString(""), SDKUtils.encodeString(v));
    }

    @Override
    public final Map<String, Object> a() {
        return rZnThwbhzn;
    }

    public static final class a {
        public Context c;
        public String b;
        public String a;
        public String d;
    }
}
