/*
 * Reads one attribute and keeps at most one child from an XML element. The child with the matching
 * name is parsed by e's constructor, and other start tags go to ay.b. The loop returns when next()
 * reaches this element's END_TAG.
 */
package com.anythink.basead.entity;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import strings.StringDecoder;

public final class x extends ay {
    private static final String c = StringDecoder.decodeString("");
    private static final String d = StringDecoder.decodeString("");
    private String a;
    private e b;

    public x(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // The attribute is read before the START_TAG require, so this relies on the parser already
        // being on the element's start tag. The value is null if the attribute is absent.
        this.a = xmlPullParser.getAttributeValue(null, StringDecoder.decodeString(""));
        xmlPullParser.require(2, null, StringDecoder.decodeString(""));
        while (true) {
            int next = xmlPullParser.next();
            if (next != 3) {
                if (xmlPullParser.getEventType() == 2) {
                    String name = xmlPullParser.getName();
                    if (name == null || !name.equals(StringDecoder.decodeString(""))) {
                        ay.b(xmlPullParser);
                    } else {
                        xmlPullParser.require(next, null, StringDecoder.decodeString(""));
                        // If the matching child repeats, each copy is parsed but only the last e
                        // is kept. If there is none, a() returns null.
                        this.b = new e(xmlPullParser);
                        xmlPullParser.require(3, null, StringDecoder.decodeString(""));
                    }
                }
            } else {
                return;
            }
        }
    }

    private String b() {
        return this.a;
    }

    public final e a() {
        return this.b;
    }
}
