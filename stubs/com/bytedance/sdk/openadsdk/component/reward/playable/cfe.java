// Stand-in for an obfuscated class of the Pangle SDK's rewarded and full-screen ads: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.component.reward.playable;

import android.app.Activity;
import org.json.JSONObject;

public class cfe {
    public cfe.IM IM;
    public String JHs;
    public Object LtI;
    public cfe.NV NV;
    public Object Nn;
    public Activity Pq;
    public VP VP;
    public Object cL;
    public Object mPP;
    public Object oxt;
    public Object rMN;
    public Object rcW;
    public Object ul;
    public cfe.Uw uw;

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
    }

    public static class Oy {
    }

    public static class Pq {
    }
}
