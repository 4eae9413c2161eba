// Stand-in for an obfuscated class of the Pangle SDK's ad model: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

import android.util.SparseArray;

public class NV {
    public boolean get() {
        return false;
    }

    public static class cfe {
        public cfe ymc(float p0) {
            return this;
        }

        public cfe JHs(float p0) {
            return this;
        }

        public cfe jiP(float p0) {
            return this;
        }

        public cfe eQG(float p0) {
            return this;
        }

        public cfe cfe(float p0) {
            return this;
        }

        public cfe rMN(float p0) {
            return this;
        }

        public cfe rMN(long p0) {
            return this;
        }

        public cfe cfe(long p0) {
            return this;
        }

        public cfe cfe(int[] p0) {
            return this;
        }

        public cfe rMN(int[] p0) {
            return this;
        }

        public cfe eQG(int[] p0) {
            return this;
        }

        public cfe jiP(int[] p0) {
            return this;
        }

        public cfe ymc(int p0) {
            return this;
        }

        public cfe JHs(int p0) {
            return this;
        }

        public cfe jiP(int p0) {
            return this;
        }

        public cfe rMN(int p0) {
            return this;
        }

        public cfe eQG(int p0) {
            return this;
        }

        public cfe cfe(SparseArray<com.bytedance.sdk.openadsdk.core.rMN.eQG.cfe> p0) {
            return this;
        }

        public NV cfe() {
            return new NV();
        }
    }
}
