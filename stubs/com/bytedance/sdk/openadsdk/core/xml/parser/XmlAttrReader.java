// Stand-in for the Pangle SDK's xml attr reader (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.xml.parser;

import org.xmlpull.v1.XmlPullParser;

public class XmlAttrReader {
    public static String namespace;

    public static void skipElement(XmlPullParser p0) {
    }

    public static int parseSize(String p0) {
        return 0;
    }

    public static String readText(XmlPullParser p0, String p1) {
        return null;
    }

    public static void skipToEnd(XmlPullParser p0, String p1, int p2) {
    }

    public static class SizeCandidate {
        public Object anchorMode;
        public boolean currentScore;
        public Object description;
        public Object scaleMode;
        public Object title;
        public Object trackingUrls;
        public Object url;

        public void set(String p0, Object p1, Object p2) {
        }

        public void addTrackingUrl(String p0) {
        }

        public void setDescription(String p0) {
        }
    }
}
