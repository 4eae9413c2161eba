// Stand-in for an obfuscated class of the Pangle SDK's VAST parser (its XML helpers): reads a tag's text, skips a tag.
package com.bytedance.sdk.openadsdk.core.Hv.cfe.cfe;

import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class JHs {
    public static String Hv;

    public static String rMN(XmlPullParser parser, String tag) throws IOException, XmlPullParserException {
        return null;
    }

    public static void cfe(XmlPullParser parser) throws IOException, XmlPullParserException {
    }
}
