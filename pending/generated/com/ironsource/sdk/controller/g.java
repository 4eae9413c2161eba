// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.controller;

public class g {
    public void a(android.app.Activity a0) {
    }
    public void a(com.ironsource.sdk.g.c a0) {
    }
    public void a(com.ironsource.sdk.g.c a0, java.util.Map a1, com.ironsource.sdk.j.a.b a2) {
    }
    public void a(com.ironsource.sdk.g.c a0, java.util.Map a1, com.ironsource.sdk.j.a.c a2) {
    }
    public void a(java.lang.Runnable a0) {
    }
    public void a(java.lang.String a0, com.ironsource.sdk.d.b a1) {
    }
    public void a(java.lang.String a0, java.lang.String a1, com.ironsource.sdk.g.c a2, com.ironsource.sdk.j.a.b a3) {
    }
    public void a(java.lang.String a0, java.lang.String a1, com.ironsource.sdk.g.c a2, com.ironsource.sdk.j.a.c a3) {
    }
    public void a(java.lang.String a0, java.lang.String a1, com.ironsource.sdk.g.c a2, com.ironsource.sdk.j.a.d a3) {
    }
    public void a(java.lang.String a0, java.lang.String a1, com.ironsource.sdk.j.e a2) {
    }
    public void a(java.lang.String a0, java.lang.String a1, java.util.Map a2, com.ironsource.sdk.j.e a3) {
    }
    public void a(java.util.Map a0, com.ironsource.sdk.j.e a1) {
    }
    public void a(org.json.JSONObject a0) {
    }
    public void a(org.json.JSONObject a0, com.ironsource.sdk.j.a.c a1) {
    }
    public void a(org.json.JSONObject a0, com.ironsource.sdk.j.a.d a1) {
    }
    public void b(android.app.Activity a0) {
    }
    public void b(com.ironsource.sdk.g.c a0, java.util.Map a1, com.ironsource.sdk.d.b a2) {
    }
    public <T> T c(java.lang.String a0) {
        return null;
    }
    public void d() {
    }
    public void destroy() {
    }
    public void e() {
    }
}
