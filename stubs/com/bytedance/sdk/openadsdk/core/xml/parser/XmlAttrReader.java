// Stand-in for the Pangle SDK's XML attribute reader (sizes, text, skipping elements) and its size candidate.
package com.bytedance.sdk.openadsdk.core.xml.parser;

import com.bytedance.sdk.openadsdk.core.url.macro.AdSizeCalculator;
import java.util.ArrayList;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;

/**
 * Parsers here return 0 or null and skip nothing; SizeCandidate just stores its setter arguments
 * and appends tracking URLs.
 */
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
        public AdSizeCalculator.AnchorMode anchorMode;
        public float currentScore;
        public String description;
        public AdSizeCalculator.ScaleMode scaleMode;
        public String title;
        public List<String> trackingUrls = new ArrayList<>();
        public String url;

        public void set(String url, AdSizeCalculator.ScaleMode scaleMode, AdSizeCalculator.AnchorMode anchorMode) {
            this.url = url;
            this.scaleMode = scaleMode;
            this.anchorMode = anchorMode;
        }

        public void addTrackingUrl(String url) {
            trackingUrls.add(url);
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
