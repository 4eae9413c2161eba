// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.entity;

public class BaseXmlParser {
    public <T> T getChildren() {
        return null;
    }
    public <T> T readText(org.xmlpull.v1.XmlPullParser a0) {
        return null;
    }
    public void skip(org.xmlpull.v1.XmlPullParser a0) {
    }
}
