// Stand-in for an obfuscated class of the Pangle SDK's network layer (a response): members its callers use, no logic.
package com.bytedance.sdk.component.rMN.cfe;

import java.io.InputStream;

public class oLK {
    public boolean jiP() {
        return false;
    }

    public int eQG() {
        return 0;
    }

    public String JHs() {
        return null;
    }

    public ymc Hv() {
        return null;
    }

    public long rMN() {
        return 0L;
    }

    public long cfe() {
        return 0L;
    }

    public Body ymc() {
        return null;
    }

    public static class Body {
        public long cfe() {
            return 0L;
        }

        public InputStream eQG() {
            return null;
        }
    }
}
