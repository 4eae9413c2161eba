/*
 * Reads an attribute and the text content of the current element, in that order; AdConfig checks
 * the end tag right after constructing it, so readText must leave the parser there.
 */
package com.anythink.basead.entity;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.strings.ReflectHelper;

public final class NamedText extends BaseXmlParser {

    private String name;
    private String text;

    public NamedText(XmlPullParser xmlPullParser) throws IOException,
            XmlPullParserException {
        name = xmlPullParser
                .getAttributeValue(null, ReflectHelper.decodeString(""));
        text = readText(xmlPullParser);
    }

    private String getName() {
        return name;
    }

    private String getText() {
        return text;
    }

}
