// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer (the flex measurer of the obfuscated layout pass): measures nothing.
package com.bytedance.sdk.component.adexpress.dynamic.jiP;

import com.bytedance.sdk.component.adexpress.dynamic.data.SY;
import com.bytedance.sdk.component.adexpress.flow.uwx;

import java.util.List;

public class rMN {
    public rMN(double density, int paddingH, double paddingV, String pkgName, uwx context) {
    }

    public void cfe() {
    }

    public void eQG(SY element, float width, float height) {
    }

    public rMN.eQG cfe(SY element) {
        return null;
    }

    public rMN.eQG cfe(List<SY> row) {
        return null;
    }

    public static class eQG {
        public float cfe;
        public float rMN;

        public eQG() {
        }

        public eQG(float width, float height) {
            this.cfe = width;
            this.rMN = height;
        }
    }
}
