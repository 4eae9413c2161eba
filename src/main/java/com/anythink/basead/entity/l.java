/*
 * Builds one object from an XML element read with XmlPullParser. The constructor starts on the
 * element's start tag and copies nine attribute values into string fields. It then walks the
 * direct children: each recognised child tag is passed to its own constructor (ar, aa, z, b, g, n,
 * o), or, for one tag, to au, whose a() list is kept. Any other start tag goes to ay.b. When the
 * constructor returns, the parser is on this element's END_TAG, and the getters only read the
 * stored fields.
 */
package com.anythink.basead.entity;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import strings.StringDecoder;

public final class l extends ay {
    private static final String a = StringDecoder.decodeString("");
    private static final String b = StringDecoder.decodeString("");
    private static final String c = StringDecoder.decodeString("");
    private static final String d = StringDecoder.decodeString("");
    private static final String e = StringDecoder.decodeString("");
    private static final String f = StringDecoder.decodeString("");
    private static final String g = StringDecoder.decodeString("");
    private static final String h = StringDecoder.decodeString("");
    private static final String i = StringDecoder.decodeString("");
    private String j;
    private String k;
    private String l;
    private String m;
    private String n;
    private String o;
    private String p;
    private String q;
    private String r;
    private ar s;
    private aa t;
    private z u;
    private b v;
    private g w;
    private n x;
    private o y;
    private ArrayList<at> z;

    /**
     * Precondition: the current event is START_TAG (2) with the expected name, or require throws
     * XmlPullParserException. getAttributeValue returns null for any attribute the element lacks,
     * so each of j through r may be null.
     */
    public l(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        xmlPullParser.require(2, null, StringDecoder.decodeString(""));
        this.j = xmlPullParser.getAttributeValue(null, StringDecoder.decodeString(""));
        this.k = xmlPullParser.getAttributeValue(null, StringDecoder.decodeString(""));
        this.l = xmlPullParser.getAttributeValue(null, StringDecoder.decodeString(""));
        this.m = xmlPullParser.getAttributeValue(null, StringDecoder.decodeString(""));
        this.n = xmlPullParser.getAttributeValue(null, StringDecoder.decodeString(""));
        this.o = xmlPullParser.getAttributeValue(null, StringDecoder.decodeString(""));
        this.p = xmlPullParser.getAttributeValue(null, StringDecoder.decodeString(""));
        this.q = xmlPullParser.getAttributeValue(null, StringDecoder.decodeString(""));
        this.r = xmlPullParser.getAttributeValue(null, StringDecoder.decodeString(""));
        // The loop ends on the first END_TAG (3) that next() returns. That is this element's close
        // only if every branch leaves the parser on its child's own end tag. TEXT and other
        // non-start events fail the getEventType check and are ignored.
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                String name = xmlPullParser.getName();
                // Branches are tried in order and the first name match wins. A child tag that
                // appears twice overwrites the earlier field, so only the last is kept. A missing
                // child leaves its field null.
                if (name != null && name.equals(StringDecoder.decodeString(""))) {
                    // Checking START_TAG before the child constructor and END_TAG after it makes a
                    // child parse that stops early or reads past its element raise
                    // XmlPullParserException. Without these checks the loop above would go on out
                    // of step with the document.
                    xmlPullParser.require(2, null, StringDecoder.decodeString(""));
                    this.s = new ar(xmlPullParser);
                    xmlPullParser.require(3, null, StringDecoder.decodeString(""));
                } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                    xmlPullParser.require(2, null, StringDecoder.decodeString(""));
                    this.t = new aa(xmlPullParser);
                    xmlPullParser.require(3, null, StringDecoder.decodeString(""));
                } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                    xmlPullParser.require(2, null, StringDecoder.decodeString(""));
                    this.u = new z(xmlPullParser);
                    xmlPullParser.require(3, null, StringDecoder.decodeString(""));
                } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                    xmlPullParser.require(2, null, StringDecoder.decodeString(""));
                    this.v = new b(xmlPullParser);
                    xmlPullParser.require(3, null, StringDecoder.decodeString(""));
                } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                    xmlPullParser.require(2, null, StringDecoder.decodeString(""));
                    this.w = new g(xmlPullParser);
                    xmlPullParser.require(3, null, StringDecoder.decodeString(""));
                } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                    xmlPullParser.require(2, null, StringDecoder.decodeString(""));
                    this.x = new n(xmlPullParser);
                    xmlPullParser.require(3, null, StringDecoder.decodeString(""));
                } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                    xmlPullParser.require(2, null, StringDecoder.decodeString(""));
                    this.y = new o(xmlPullParser);
                    xmlPullParser.require(3, null, StringDecoder.decodeString(""));
                } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                    xmlPullParser.require(2, null, StringDecoder.decodeString(""));
                    // This branch keeps only the list returned by au's a(), not the au itself.
                    // Without this child, z stays null rather than empty.
                    this.z = new au(xmlPullParser).a();
                    xmlPullParser.require(3, null, StringDecoder.decodeString(""));
                } else {
                    // Start tags with no matching name, including a null name, go to ay.b. The
                    // END_TAG exit test above needs the parser to be on that tag's end when ay.b
                    // returns.
                    ay.b(xmlPullParser);
                }
            }
        }
    }

    private String i() {
        return this.j;
    }

    private String j() {
        return this.m;
    }

    private String k() {
        return this.n;
    }

    private String l() {
        return this.o;
    }

    private String m() {
        return this.p;
    }

    private String n() {
        return this.q;
    }

    private String o() {
        return this.r;
    }

    private b p() {
        return this.v;
    }

    private g q() {
        return this.w;
    }

    /**
     * The public getters return the stored references directly. Each returns null when its
     * attribute or child element was missing from the XML.
     */
    public final String a() {
        return this.k;
    }

    public final String b() {
        return this.l;
    }

    public final ar c() {
        return this.s;
    }

    public final aa d() {
        return this.t;
    }

    public final z e() {
        return this.u;
    }

    public final n f() {
        return this.x;
    }

    public final o g() {
        return this.y;
    }

    /**
     * Returns the field's own list object, so a caller's changes to it show here. It is null if
     * the list child was absent.
     */
    public final ArrayList<at> h() {
        return this.z;
    }
}
