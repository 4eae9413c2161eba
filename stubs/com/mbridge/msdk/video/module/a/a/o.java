// Stand-in for the ad SDK's video event listener base of the container listeners (types from the callers).
package com.mbridge.msdk.video.module.a.a;

public class o {
    public boolean a_4;
    public com.mbridge.msdk.foundation.entity.CampaignEx b_3;
    public java.lang.String g_3;
    public o(com.mbridge.msdk.foundation.entity.CampaignEx a0, com.mbridge.msdk.videocommon.b.c a1, com.mbridge.msdk.videocommon.download.a a2, java.lang.String a3, java.lang.String a4, com.mbridge.msdk.video.module.a.a_2 a5, int a6, boolean a7) {
    }
    public void a(com.mbridge.msdk.foundation.entity.CampaignEx a0) {
    }
    public void a(int a0, java.lang.Object a1) {
    }
    public void e() {
    }
    public void f() {
    }
    public void g() {
    }
    public void h() {
    }
}
