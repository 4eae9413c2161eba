// Stand-in for an obfuscated class of the Pangle SDK's rewarded and full-screen ads: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.component.reward.cfe;

import com.bytedance.sdk.openadsdk.core.model.NV;

public class cfe {
    public Object Ak;
    public cfe.IM IM;
    public Object JHs;
    public NV NV;
    public Object Pq;
    public cfe.QG QG;
    public cfe.TPX TPX;
    public cfe.BYb bYb;
    public int iIi;
    public boolean jiP;
    public boolean kEc;
    public Object mPP;
    public Object rMN;
    public cfe.SyZ syZ;
    public cfe.UK uK;
    public cfe.UQ uQ;
    public cfe.Uwx uwx;
    public cfe.Yty yty;

    public cfe(int p0) {
    }

    public cfe(Object p0) {
    }

    public cfe.Ymc ymc(float p0) {
        return null;
    }











    public static class UK {
        public Object eQG() {
            return null;
        }
    }

    public static class Ak {
    }

    public static class BYb {
    }

    public static class IM {
    }

    public static class Oy {
    }

    public static class Pq {
    }

    public static class QG {
    }

    public static class SyZ {
    }

    public static class TPX {
    }

    public static class UQ {
    }

    public static class Uwx {
    }

    public static class VfJ {
    }

    public static class Ymc {
    }

    public static class Yty {
    }
}
