/*
 * Reads one XML element into an id attribute and its text, from a parser on the element's start
 * tag.
 */
package com.anythink.basead.entity;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import strings.StringDecoder;

public final class AdText extends BaseXmlParser {

    private String id;
    private String text;

    public AdText(XmlPullParser parser) throws IOException, XmlPullParserException {
        // The id is null if the attribute is missing. It must be read before readText moves the
        // parser to the end tag.
        id = parser.getAttributeValue(null, StringDecoder.decodeString("3sm73so="));
        text = readText(parser);
    }

    /**
     * This is the only way to change id after construction, and it is private.
     */
    private void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public final String getText() {
        return text;
    }
}
