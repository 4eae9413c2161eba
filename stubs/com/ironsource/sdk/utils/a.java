// Stand-in for the IronSource SDK's device data: no device values are collected.
package com.ironsource.sdk.utils;

import android.content.Context;

public class a {
    private static final a instance = new a();
    public String a = "";
    public String b = "";
    public String c = "";
    public String d = "";
    public int e;

    public static a a(Context context) {
        return instance;
    }

    public static void a() {
    }
}
