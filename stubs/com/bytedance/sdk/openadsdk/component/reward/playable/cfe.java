// Stand-in for an obfuscated class of the Pangle SDK's rewarded and full-screen ads: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.component.reward.playable;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import com.bytedance.sdk.openadsdk.component.reward.top.TopProxyLayout;
import com.bytedance.sdk.openadsdk.core.model.CS;
import org.json.JSONObject;

public class cfe {
    public View IM;
    public String JHs;
    public boolean LtI;
    public cfe.NV NV;
    public TopProxyLayout Nn;
    public Activity Pq;
    public VP VP;
    public boolean cL;
    public cfe.MPP mPP;
    public Context oxt;
    public CS rMN;
    public boolean rcW;
    public String ul;
    public cfe.Uw uw;
    public cfe.Oy Oy;

    public static void cfe(boolean p0) {
    }

    public static Object rMN(JSONObject p0) {
        return null;
    }

    public JSONObject VP() {
        return null;
    }







    public static class Uw {
        public void set(boolean p0) {
        }
    }

    public static class IM {
    }

    public static class NV {
        public boolean get() {
            return false;
        }
    }

    public static class Oy {
        public boolean uK() {
            return false;
        }

        public long Hv() {
            return 0L;
        }

        public void eQG(boolean p0) {
        }

        public void cfe(long p0) {
        }

        public boolean JHs;

        public boolean rMN() {
            return false;
        }

        public void oLK() {
        }

        public void cfe(com.bytedance.sdk.openadsdk.component.reward.rMN.rMN p0) {
        }

        public boolean jiP() {
            return false;
        }

        public void VfJ() {
        }
    }

    public static class MPP {
        public void cfe(int p0, boolean p1) {
        }
    }

    public static class Pq {
    }
}
