// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class n {
    public java.lang.String A;
    public java.lang.String B;
    public java.lang.String C;
    public java.lang.String D;
    public java.lang.String E;
    public java.lang.String F;
    public org.json.JSONObject G;
    public java.lang.String H;
    public java.lang.String I;
    public java.lang.String J;
    public int K;
    public org.json.JSONObject L;
    public java.lang.String a;
    public java.lang.String b;
    public java.lang.String c;
    public java.lang.String d;
    public java.lang.String e;
    public java.lang.String f;
    public java.lang.String g;
    public java.lang.String i;
    public java.lang.String j;
    public java.lang.String k;
    public java.lang.String l;
    public java.lang.String m;
    public java.lang.String n;
    public java.lang.String o;
    public java.lang.String p;
    public java.lang.String q;
    public java.lang.String r;
    public java.lang.String s;
    public java.lang.String t;
    public java.lang.String u;
    public java.lang.String v;
    public java.lang.String w;
    public java.lang.String x;
    public java.lang.String y;
    public java.lang.String z;
    public n(java.lang.Object a0, java.lang.Object a1) {
    }
    public n(java.lang.Object a0, java.lang.String a1) {
    }
    public n(java.lang.String a0, java.lang.String a1) {
    }
    public n(java.lang.String a0, java.lang.Object a1) {
    }
    public n() {
    }
    public static <T> T a(java.lang.String a0) {
        return null;
    }
}
