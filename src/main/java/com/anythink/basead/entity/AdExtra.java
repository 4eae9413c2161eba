/*
 * Captures one XML element as two attribute values and its text content, all read once at
 * construction from a parser positioned on that element's start tag.
 */
package com.anythink.basead.entity;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import strings.StringDecoder;

public final class AdExtra extends BaseXmlParser {

    private String key;
    private String value;
    private String text;

    public AdExtra(XmlPullParser parser) throws IOException, XmlPullParserException {
        key = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        value = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        // Runs after the attribute reads, because callers check for the element's end tag right
        // after construction, so the parser must finish there.
        text = readText(parser);
    }

    private String getKey() {
        return key;
    }

    private String getValue() {
        return value;
    }

    private String getText() {
        return text;
    }
}
