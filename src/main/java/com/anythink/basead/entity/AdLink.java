/*
 * Reads one XML element into a single attribute value and its text, from a parser on the element's
 * start tag.
 */
package com.anythink.basead.entity;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import strings.StringDecoder;

public final class AdLink extends BaseXmlParser {

    private String href;
    private String text;

    public AdLink(XmlPullParser parser) throws IOException, XmlPullParserException {
        href = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        // The href attribute must be read first, since this call leaves the parser on the end tag.
        text = readText(parser);
    }

    private String getHref() {
        return href;
    }

    public final String getText() {
        return text;
    }
}
