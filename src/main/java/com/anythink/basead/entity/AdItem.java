/*
 * Turns one XML element into a flat record of thirteen attribute strings plus its text content,
 * read once from a parser positioned on the element's start tag. Nothing is converted to numbers:
 * width, duration, bitrate and size stay exactly as written in the XML, or null when absent.
 * AdItemList builds one per matching child. Only text, url, bitrate and format are exposed
 * publicly.
 */
package com.anythink.basead.entity;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import strings.StringDecoder;

public final class AdItem extends BaseXmlParser {

    private String id;
    private String name;

    private String url;

    private String width;
    private String height;

    private String duration;

    private String bitrate;

    private String format;
    private String codec;
    private String lang;
    private String mime;
    private String size;
    private String bundle;

    private String text;

    /**
     * Precondition: the parser's current event is this element's START_TAG. Attributes are only
     * readable in that state, so every attribute read comes before readText.
     */
    public AdItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        // With a null namespace, getAttributeValue matches by local name and returns null when the
        // attribute is missing. A sparse element therefore yields mostly-null fields rather than
        // an exception.
        id = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        name = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        url = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        width = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        height = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        duration = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        bitrate = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        format = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        codec = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        lang = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        mime = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        size = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        bundle = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        // Must come last: AdItemList calls require(END_TAG) right after this constructor, so the
        // parser has to be left on this element's end tag or that check throws
        // XmlPullParserException.
        text = readText(parser);
    }

    private String getId() {
        return id;
    }

    private String getName() {
        return name;
    }

    private String getWidth() {
        return width;
    }

    private String getHeight() {
        return height;
    }

    private String getDuration() {
        return duration;
    }

    private String getCodec() {
        return codec;
    }

    private String getLang() {
        return lang;
    }

    private String getMime() {
        return mime;
    }

    private String getSize() {
        return size;
    }

    private String getBundle() {
        return bundle;
    }

    /**
     * The public accessors return raw strings. Callers must parse numbers like bitrate themselves
     * and handle null.
     */
    public final String getText() {
        return text;
    }

    public final String getUrl() {
        return url;
    }

    public final String getBitrate() {
        return bitrate;
    }

    public final String getFormat() {
        return format;
    }
}
