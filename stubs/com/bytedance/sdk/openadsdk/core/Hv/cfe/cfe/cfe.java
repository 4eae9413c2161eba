// Stand-in for an obfuscated class of the Pangle SDK's VAST parser (the companion ad it reads): reads nothing.
package com.bytedance.sdk.openadsdk.core.Hv.cfe.cfe;

import android.content.Context;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class cfe {
    public static cfe cfe(Context context, XmlPullParser parser) throws IOException, XmlPullParserException {
        return null;
    }
}
