// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.video.module.a.a;

public class k {
    public boolean a_4;
    public com.mbridge.msdk.foundation.entity.CampaignEx b_3;
    public java.lang.String g_3;
    public k(com.mbridge.msdk.foundation.entity.CampaignEx a0, com.mbridge.msdk.videocommon.download.a a1, com.mbridge.msdk.videocommon.b.c a2, java.lang.String a3, java.lang.String a4, com.mbridge.msdk.video.module.a.a_2 a5, int a6, boolean a7) {
    }
    public k() {
    }
    public void a() {
    }
    public void a(int a0) {
    }
    public void a(int a0, java.lang.Object a1) {
    }
    public void a(java.lang.Object a0) {
    }
    public void b(int a0) {
    }
    public void b(java.lang.String a0) {
    }
}
