// Stand-in for an obfuscated class of the Pangle SDK's ad model (a click's info, made by its builder): no logic.
package com.bytedance.sdk.openadsdk.core.model;

import android.util.SparseArray;

public class VfJ {
    public static class cfe {
        public cfe jiP(float v) {
            return this;
        }

        public cfe eQG(float v) {
            return this;
        }

        public cfe rMN(float v) {
            return this;
        }

        public cfe cfe(float v) {
            return this;
        }

        public cfe rMN(long v) {
            return this;
        }

        public cfe cfe(long v) {
            return this;
        }

        public cfe eQG(int v) {
            return this;
        }

        public cfe jiP(int v) {
            return this;
        }

        public cfe JHs(int v) {
            return this;
        }

        public cfe ymc(int v) {
            return this;
        }

        public cfe cfe(SparseArray<?> v) {
            return this;
        }

        public cfe cfe(boolean v) {
            return this;
        }

        public cfe cfe(String v) {
            return this;
        }

        public VfJ cfe() {
            return new VfJ();
        }
    }
}
