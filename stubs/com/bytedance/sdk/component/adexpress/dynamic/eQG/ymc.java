// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer (an element's layout style): members its callers use, no values.
package com.bytedance.sdk.component.adexpress.dynamic.eQG;

public class ymc {
    public String LtI() {
        return null;
    }

    public float yVH() {
        return 0f;
    }

    public float MA() {
        return 0f;
    }

    public float Lhm() {
        return 0f;
    }

    public float Ujs() {
        return 0f;
    }

    public boolean zoo() {
        return false;
    }

    public boolean iIi() {
        return false;
    }

    public boolean vN() {
        return false;
    }

    public boolean gw() {
        return false;
    }

    public float Sg() {
        return 0f;
    }

    public float VuF() {
        return 0f;
    }

    public float VfJ() {
        return 0f;
    }

    public float oLK() {
        return 0f;
    }

    public float VP() {
        return 0f;
    }

    public String yty() {
        return null;
    }

    public String oxt() {
        return null;
    }

    public String My() {
        return null;
    }

    public int cL() {
        return 0;
    }

    public float ul() {
        return 0f;
    }

    public float lK() {
        return 0f;
    }

    public float rcW() {
        return 0f;
    }

    public float Nz() {
        return 0f;
    }

    public String Sj() {
        return null;
    }

    public String BV() {
        return null;
    }
}
