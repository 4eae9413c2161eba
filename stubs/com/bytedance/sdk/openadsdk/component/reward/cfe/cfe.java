// Stand-in for an obfuscated class of the Pangle SDK's rewarded and full-screen ads (the reward page's shared state): the parts its users read, none set up.
package com.bytedance.sdk.openadsdk.component.reward.cfe;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.CS;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class cfe {
    public Activity Pq;
    public CS rMN;
    public String JHs;
    public boolean jiP;
    public boolean kEc;
    public long iIi;
    public View IM;
    public final AtomicBoolean uwx = new AtomicBoolean(false);
    public final AtomicBoolean VfJ = new AtomicBoolean(false);
    public final AtomicBoolean NV = new AtomicBoolean(false);
    public cfe.Ak Ak;
    public cfe.Oy Oy;
    public cfe.Yty yty;
    public cfe.MPP mPP;
    public cfe.TPX TPX;
    public cfe.BYb bYb;
    public cfe.QG QG;
    public jiP uK;
    public cfe.UQ uQ;
    public cfe.SyZ syZ;

    public static class Ak {
        public int HEx;
    }

    public static class Oy {
        public long VuF() {
            return 0L;
        }

        public int Sg() {
            return 0;
        }

        public long Hv() {
            return 0L;
        }

        public void TPX() {
        }

        public JSONObject cfe() {
            return null;
        }
    }

    public static class Yty {
        public void ymc() {
        }

        public void c_() {
        }
    }

    public static class MPP {
        public int HEx() {
            return -1;
        }

        public void cfe(JSONObject p0) {
        }
    }

    public static class TPX {
        public String EuP() {
            return null;
        }

        public String Ut() {
            return null;
        }

        public boolean eQG() {
            return false;
        }

        public boolean jiP() {
            return false;
        }
    }

    public static class BYb {
        public boolean jiP() {
            return false;
        }
    }

    public static class QG {
        public void cfe(com.bytedance.sdk.openadsdk.core.click.JHs p0) {
        }

        public void cfe(JSONObject p0) {
        }
    }

    public static class UQ {
        public View uw() {
            return null;
        }

        public void cfe(com.bytedance.sdk.openadsdk.core.click.JHs p0, com.bytedance.sdk.openadsdk.core.click.JHs p1,
                com.bytedance.sdk.openadsdk.core.rMN.rMN p2) {
        }
    }

    public static class SyZ {
        public void cfe(com.bytedance.sdk.openadsdk.core.click.JHs p0) {
        }
    }
}
