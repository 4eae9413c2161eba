// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.click.a;

public class b {
    public static int a;
    public static int b;
    public b(java.lang.String a0, java.lang.String a1) {
    }
    public b() {
    }
    public <T> T a() {
        return null;
    }
    public void a(boolean a0) {
    }
    public void a(com.mbridge.msdk.foundation.entity.CampaignEx a0) {
    }
    public void a(int a0) {
    }
    public void a(java.lang.String a0) {
    }
    public <T> T b() {
        return null;
    }
    public void b(boolean a0) {
    }
    public void b(int a0) {
    }
    public void b(java.lang.String a0) {
    }
    public int c() {
        return 0;
    }
    public <T> T d() {
        return null;
    }
    public <T> T e() {
        return null;
    }
    public <T> T f() {
        return null;
    }
    public <T> T g() {
        return null;
    }
    public int h() {
        return 0;
    }
    public <T> T i() {
        return null;
    }
    public long j() {
        return 0;
    }
}
