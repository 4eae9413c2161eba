/*
 * Pairs an attribute with the element's text content, both read in that order from the parser's
 * current start tag; only the text value is exposed, and unlike its sibling classes this one is
 * not final.
 */
package com.anythink.basead.entity;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.strings.ReflectHelper;

public class TextValue extends BaseXmlParser {

    private String name;

    private String value;

    public TextValue(XmlPullParser xmlPullParser) throws IOException,
            XmlPullParserException {
        name = xmlPullParser
                .getAttributeValue(null, ReflectHelper.decodeString("4rc="));
        value = readText(xmlPullParser);
    }

    private String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

}
