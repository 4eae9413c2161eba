// Stand-in for the Pangle SDK's network request (its builder takes the request headers).
package com.bytedance.sdk.component.rMN.cfe;

public class uwx {
    public static class cfe {
        public cfe rMN(String name, String value) {
            return this;
        }
    }
}
