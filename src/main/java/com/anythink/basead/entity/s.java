/*
 * Collects each direct child with one tag name into a list of p objects, parsed by p's
 * constructor. Other start tags go to ay.b. It must begin on this element's start tag and returns
 * once next() yields this element's END_TAG.
 */
package com.anythink.basead.entity;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import strings.StringDecoder;

public final class s extends ay {
    private static final String a = StringDecoder.decodeString("");
    private static final String b = StringDecoder.decodeString("");
    /**
     * Starts empty, so a() gives an empty list when no child matches.
     */
    private ArrayList<p> c = new ArrayList<>();

    public s(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        xmlPullParser.require(2, null, StringDecoder.decodeString(""));
        while (true) {
            int next = xmlPullParser.next();
            if (next != 3) {
                if (xmlPullParser.getEventType() == 2) {
                    String name = xmlPullParser.getName();
                    if (name == null || !name.equals(StringDecoder.decodeString(""))) {
                        ay.b(xmlPullParser);
                    } else {
                        // next still holds the last next() result, which the getEventType check
                        // just showed is START_TAG (2). So this makes the same start-tag check the
                        // other parsers make with a literal 2.
                        xmlPullParser.require(next, null, StringDecoder.decodeString(""));
                        this.c.add(new p(xmlPullParser));
                        xmlPullParser.require(3, null, StringDecoder.decodeString(""));
                    }
                }
            } else {
                return;
            }
        }
    }

    public final ArrayList<p> a() {
        return this.c;
    }
}
