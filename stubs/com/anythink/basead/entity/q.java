// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.entity;

public class q {
    public q(org.xmlpull.v1.XmlPullParser a0) throws java.io.IOException, org.xmlpull.v1.XmlPullParserException {
    }
}
