// Stand-in for an obfuscated class of the Pangle SDK's VAST parser (its XML helpers): reads nothing, skips tags.
package com.bytedance.sdk.openadsdk.core.Hv.cfe.cfe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class JHs {
    public static String Hv;

    public static String rMN(XmlPullParser parser, String tag) throws IOException, XmlPullParserException {
        return null;
    }

    public static int rMN(String value) {
        return 0;
    }

    public static void cfe(XmlPullParser parser) throws IOException, XmlPullParserException {
    }

    public static void cfe(XmlPullParser parser, String tag, int eventType) throws IOException, XmlPullParserException {
    }

    public static List<com.bytedance.sdk.openadsdk.core.Hv.rMN.eQG> cfe(XmlPullParser parser, String tag) throws IOException, XmlPullParserException {
        return new ArrayList<>();
    }

    public static class cfe {
        public final String rMN;
        public final com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.rMN eQG;
        public final com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.cfe_2 cfe;

        public cfe(String value, com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.cfe_2 mode, com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.rMN kind) {
            this.rMN = value;
            this.cfe = mode;
            this.eQG = kind;
        }
    }
}
