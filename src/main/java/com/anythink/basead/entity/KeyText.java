/*
 * Reads an attribute and the text content of the element the parser is currently on; the attribute
 * is taken first, while the parser is still on the start tag, and the text content second.
 */
package com.anythink.basead.entity;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.strings.ReflectHelper;

public final class KeyText extends BaseXmlParser {

    private final String key;

    private String text;

    public KeyText(XmlPullParser xmlPullParser) throws IOException,
            XmlPullParserException {
        key = xmlPullParser
                .getAttributeValue(null, ReflectHelper.decodeString(""));
        text = readText(xmlPullParser);
    }

    private String getKey() {
        return key;
    }

    private String getText() {
        return text;
    }

}
