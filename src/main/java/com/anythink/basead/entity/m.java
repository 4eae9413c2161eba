/*
 * Collects every direct child element with one tag name into a list of l objects, each parsed by
 * l's constructor. Other start tags go to ay.b. The constructor must start on this element's start
 * tag and ends on its END_TAG.
 */
package com.anythink.basead.entity;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import strings.StringDecoder;

public final class m extends ay {
    private static final String a = StringDecoder.decodeString("");
    private static final String b = StringDecoder.decodeString("");
    /**
     * Starts empty, so a() returns an empty list, not null, when no matching child appears.
     * Repeated children are all appended in document order.
     */
    private ArrayList<l> c = new ArrayList<>();

    public m(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        xmlPullParser.require(2, null, StringDecoder.decodeString(""));
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                String name = xmlPullParser.getName();
                if (name == null || !name.equals(StringDecoder.decodeString(""))) {
                    ay.b(xmlPullParser);
                } else {
                    xmlPullParser.require(2, null, StringDecoder.decodeString(""));
                    this.c.add(new l(xmlPullParser));
                    xmlPullParser.require(3, null, StringDecoder.decodeString(""));
                }
            }
        }
    }

    public final ArrayList<l> a() {
        return this.c;
    }
}
