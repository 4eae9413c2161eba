/*
 * Parses one XML element into four attribute strings and up to three child results: an aj, a list
 * of l objects built through m, and an an. The constructor starts on the element's start tag,
 * reads the attributes, then walks the direct children until this element's END_TAG. One named
 * child and every unknown child go to ay.b. Public getters expose the three child results; the
 * attribute getters and the list setter are private.
 */
package com.anythink.basead.entity;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import strings.StringDecoder;

public final class p extends ay {
    private static final String a = StringDecoder.decodeString("");
    private static final String b = StringDecoder.decodeString("");
    private static final String c = StringDecoder.decodeString("");
    private static final String d = StringDecoder.decodeString("");
    private static final String e = StringDecoder.decodeString("");
    private ArrayList<q> j;
    private String f;
    private String g;
    private String h;
    private String i;
    private aj k;
    private ArrayList<l> l;
    private an m;

    /**
     * Attributes are read while the parser is still on the start tag, before next() moves past it.
     * Missing attributes give null.
     */
    public p(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        xmlPullParser.require(2, null, StringDecoder.decodeString(""));
        this.f = xmlPullParser.getAttributeValue(null, StringDecoder.decodeString(""));
        this.g = xmlPullParser.getAttributeValue(null, StringDecoder.decodeString(""));
        this.h = xmlPullParser.getAttributeValue(null, StringDecoder.decodeString(""));
        this.i = xmlPullParser.getAttributeValue(null, StringDecoder.decodeString(""));
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                String name = xmlPullParser.getName();
                if (name != null && name.equals(StringDecoder.decodeString(""))) {
                    // this element is skipped without being parsed
                    ay.b(xmlPullParser);
                } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                    xmlPullParser.require(2, null, StringDecoder.decodeString(""));
                    // A repeated child of this name replaces the earlier aj, and a missing one
                    // leaves a() returning null.
                    this.k = new aj(xmlPullParser);
                    xmlPullParser.require(3, null, StringDecoder.decodeString(""));
                } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                    xmlPullParser.require(2, null, StringDecoder.decodeString(""));
                    // Stores the list from m's a(), which is m's own field. It holds one l per
                    // matching grandchild and is empty, not null, when this child exists but has
                    // none.
                    this.l = new m(xmlPullParser).a();
                    xmlPullParser.require(3, null, StringDecoder.decodeString(""));
                } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                    xmlPullParser.require(2, null, StringDecoder.decodeString(""));
                    this.m = new an(xmlPullParser);
                    xmlPullParser.require(3, null, StringDecoder.decodeString(""));
                } else {
                    ay.b(xmlPullParser);
                }
            }
        }
    }

    /**
     * Replaces the list reference outright; the shown code makes no copy.
     */
    private void a(ArrayList<l> arrayList) {
        this.l = arrayList;
    }

    private String d() {
        return this.f;
    }

    private String e() {
        return this.g;
    }

    private String f() {
        return this.h;
    }

    private String g() {
        return this.i;
    }

    public final aj a() {
        return this.k;
    }

    /**
     * Returns null when the list child never appeared. It returns an empty list when the child
     * appeared with no matching entries.
     */
    public final ArrayList<l> b() {
        return this.l;
    }

    public final an c() {
        return this.m;
    }
}
