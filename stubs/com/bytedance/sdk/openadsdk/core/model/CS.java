// Stand-in for an obfuscated class of the Pangle SDK's ad model: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

import org.json.JSONObject;

public class CS {
    public int da() {
        return 0;
    }

    public boolean yBv() {
        return false;
    }

    public com.bykv.vk.openvk.component.video.api.eQG.rMN yty() {
        return null;
    }

    public int tGz() {
        return 0;
    }

    public Object CS() {
        return null;
    }

    public boolean syZ() {
        return false;
    }

    public boolean QvK() {
        return false;
    }

    public int fMS() {
        return 0;
    }

    public static boolean JHs(CS p0) {
        return false;
    }

    public boolean FeR() {
        return false;
    }

    public CS.cfe IM() {
        return null;
    }

    public Object iIi() {
        return null;
    }

    public CS.Nz Nz() {
        return null;
    }

    public java.util.List<oLK> xQh() {
        return null;
    }

    public int kEc() {
        return 0;
    }

    public int WT() {
        return 0;
    }

    public int QG() {
        return 0;
    }

    public void JHs(boolean p0) {
    }

    public boolean JHs() {
        return false;
    }

    public void DRM() {
    }

    public boolean ymc() {
        return false;
    }

    public void cfe(boolean p0) {
    }

    public void rMN(boolean p0) {
    }

    public String bIa() {
        return null;
    }

    public int ZFv() {
        return 0;
    }

    public void bYb(int p0) {
    }

    public int qqS() {
        return 0;
    }

    public CS.CgT CgT() {
        return null;
    }

    public String qEY() {
        return null;
    }

    public String IR() {
        return null;
    }

    public int Pq() {
        return 0;
    }

    public boolean mj() {
        return false;
    }

    public boolean Upu() {
        return false;
    }

    public void Hv(boolean p0) {
    }

    public JSONObject II() {
        return null;
    }

    public boolean rMN() {
        return false;
    }

    public String ZK() {
        return null;
    }

    public String uF() {
        return null;
    }

    public String vN() {
        return null;
    }

    public Object LtI() {
        return null;
    }

    public Object zoo() {
        return null;
    }

    public Object oxt() {
        return null;
    }

    public CS.SV sV() {
        return null;
    }

    public void cfe(Object p0, int p1) {
    }


    public static class CgT {
        public void JHs(String p0) {
        }

        public CgT.Item rMN() {
            return null;
        }

        public CgT.Item eQG() {
            return null;
        }

        public CgT.Item cfe() {
            return null;
        }

        public static class Item {
            public void cfe(long p0) {
            }

            public void Hv(long p0) {
            }
        }
    }

    public static class Nz {
        public CharSequence cfe() {
            return null;
        }
    }

    public static class SV {
        public Object JHs() {
            return null;
        }

        public Object jiP() {
            return null;
        }

        public Object ymc() {
            return null;
        }

        public Object SY() {
            return null;
        }
    }



    public static class cfe {
        public String HEx() {
            return null;
        }

        public String SY() {
            return null;
        }

        public String JHs() {
            return null;
        }

        public String NV() {
            return null;
        }
    }
}
