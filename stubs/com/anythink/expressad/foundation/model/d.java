// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.model;

public class d {
    public boolean I() {
        return false;
    }
    public java.lang.String L() {
        return null;
    }
    public Extra M() {
        return null;
    }
    public boolean W() {
        return false;
    }
    public boolean X() {
        return false;
    }
    public void Y() {
    }
    public int a() {
        return 0;
    }
    public static <T> T a(com.anythink.expressad.foundation.model.d a0) {
        return null;
    }
    public boolean aA() {
        return false;
    }
    public int aB() {
        return 0;
    }
    public <T> T aL() {
        return null;
    }
    public <T> T ac() {
        return null;
    }
    public java.lang.String ai() {
        return null;
    }
    public java.lang.String ak() {
        return null;
    }
    public int am() {
        return 0;
    }
    public java.util.List<java.lang.String> an() {
        return null;
    }
    public boolean ao() {
        return false;
    }
    public void ap() {
    }
    public static <T> T b(java.lang.Object a0) {
        return null;
    }
    public <T> T bh() {
        return null;
    }
    public java.lang.String bm() {
        return null;
    }
    public void c(boolean a0) {
    }
    public <T> T d() {
        return null;
    }
    public void l(java.lang.String a0) {
    }
    public int n() {
        return 0;
    }
    public java.lang.String p() {
        return null;
    }
    public void p(java.lang.String a0) {
    }
    public java.lang.String q() {
        return null;
    }
    public boolean t() {
        return false;
    }
    public static class Extra {
        public java.lang.String o() {
            return null;
        }
        public java.lang.String[] d() {
            return null;
        }
        public java.lang.String[] e() {
            return null;
        }
        public java.lang.String[] f() {
            return null;
        }
        public java.lang.String[] g() {
            return null;
        }
        public java.lang.String[] h() {
            return null;
        }
        public java.lang.String[] j() {
            return null;
        }
        public java.lang.String[] k() {
            return null;
        }
        public java.lang.String[] l() {
            return null;
        }
        public java.lang.String[] m() {
            return null;
        }
        public java.lang.String[] q() {
            return null;
        }
        public java.lang.String[] p() {
            return null;
        }
        public java.util.List<java.util.Map<java.lang.Integer, java.lang.String>> i() {
            return null;
        }
    }
}
