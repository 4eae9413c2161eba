// Stand-in for an obfuscated class of the Pangle SDK's ad core: its net holder hands out post requests of the download client.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.component.Hv.rMN.jiP;
import com.bytedance.sdk.component.rMN.cfe.uw;

public class VfJ {
    public static class eQG {
        private static final eQG INSTANCE = new eQG();

        public static eQG cfe() {
            return INSTANCE;
        }

        public Client rMN() {
            return new Client();
        }
    }

    public static class Client {
        public jiP rMN() {
            return new jiP(new uw());
        }
    }
}
