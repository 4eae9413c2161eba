// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.entity;

public class ay {
    public static void b(org.xmlpull.v1.XmlPullParser a0) {
    }
}
