// Stand-in for the Pangle SDK's network request (its builder takes the tag, URL, headers, user agent and timeout).
package com.bytedance.sdk.component.rMN.cfe;

public class uwx {
    public static class cfe {
        public cfe cfe(Object tag) {
            return this;
        }

        public cfe rMN(String url) {
            return this;
        }

        public cfe rMN(String name, String value) {
            return this;
        }

        public cfe cfe(String userAgent) {
            return this;
        }

        public cfe cfe(int timeout) {
            return this;
        }

        public cfe cfe() {
            return this;
        }

        public uwx rMN() {
            return new uwx();
        }
    }
}
