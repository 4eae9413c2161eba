// Stand-in for the ad SDK's network request base (not in this source): members its subclasses override, no logic.
package com.anythink.core.common.request;

public class a_2 {
    public String p;

    public int a() {
        return 0;
    }

    public Object a(Object response) {
        return null;
    }

    public void a(com.anythink.core.api.AdError error) {
    }

    public boolean a(int statusCode) {
        return false;
    }

    public String b() {
        return null;
    }

    public void b(com.anythink.core.api.AdError error) {
    }

    public void b(int statusCode) {
    }

    public java.util.Map<String, String> c() {
        return null;
    }

    public byte[] d() {
        return null;
    }

    public static byte[] b(String body) {
        return null;
    }

    public String g() {
        return null;
    }

    public String h() {
        return null;
    }

    public android.content.Context i() {
        return null;
    }

    public String j() {
        return null;
    }

    public java.util.Map<String, Object> k() {
        return null;
    }

    public void a(int requestId, Object response) {
    }

    public org.json.JSONObject e() {
        return null;
    }

    public org.json.JSONObject f() {
        return null;
    }

    public int l() {
        return 0;
    }
}
