package com.mbridge.msdk.c;

import android.text.TextUtils;

import app.strings.ReflectHelper;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.tools.af;

import java.util.ArrayList;

import org.json.JSONObject;

public final class k extends c {

    /**
     * Builds a configuration with a small set of preset values.
     * @param unitId ad unit id
     */
    public static k c(String unitId) {
        k config = y();
        try {
            config.b(unitId);
            config.p(1);
            config.n(1);
            config.o(5);
            config.c(1);
            config.d(1);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                af.b(ReflectHelper.decodeString(""), e.getMessage());
            }
        }
        return config;
    }

    /**
     * Builds a configuration with the full set of preset values.
     * @param unitId ad unit id
     */
    public static k d(String unitId) {
        k config = k.y();
        ArrayList<Integer> allowed = new ArrayList<>();
        allowed.add(1);

        ArrayList<Integer> blocked = new ArrayList<>();
        blocked.add(8);
        blocked.add(8);

        config.p(1);
        config.b(unitId);
        config.a(allowed);
        config.b(blocked);
        config.n(1);
        config.c(-2);
        config.d(-2);
        config.o(5);
        config.a(3600L);
        config.h(2);
        config.a(1);
        config.l(100);
        config.e(0);
        config.f(1);
        config.i(0);
        config.m(60);
        config.j(10);
        config.k(60);
        return config;
    }
    
    /**
     * Builds a configuration with a medium set of preset values.
     * @param unitId ad unit id
     */
    public static k e(String unitId) {
        k config = y();
        try {
            ArrayList<Integer> allowedAdTypeArr = new ArrayList<>();
            allowedAdTypeArr.add(1);
            config.a(allowedAdTypeArr);

            ArrayList<Integer> blockAdTypeArr = new ArrayList<>();
            blockAdTypeArr.add(30);
            config.b(blockAdTypeArr);
            
            config.b(unitId);
            config.p(1);
            config.n(1);
            config.c(-2);
            config.d(-2);
            config.o(5);
            config.a(3600L);
            config.h(2);
            config.a(3);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                af.b(ReflectHelper.decodeString(""), e.getMessage());
            }
        }
        return config;
    }
    
    /**
     * Builds an empty configuration; the unit id is not used.
     * @param unitId ad unit id
     */
    public static k f(String unitId) {
        k config = k.y();
        config.a(0);
        return config;
    }
    
    /**
     * Parses a configuration from a JSON string.
     * @param jsonString JSON string
     * @return the configuration, or null if the string is empty or cannot be parsed
     */
    public static k g(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return c.a(new JSONObject(jsonString));
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                af.b(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
            }
        }
        return null;
    }

    public static k y() {
        return new k();
    }
}
