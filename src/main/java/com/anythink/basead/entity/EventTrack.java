/*
 * Parses one tracking entry from the element the parser is already on, without checking that
 * element's tag: it takes an attribute from it, then reads two kinds of text child, one of which
 * also carries an attribute. Callers such as EventTrackList verify the start tag before
 * constructing it and the end tag afterwards.
 */
package com.anythink.basead.entity;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.strings.ReflectHelper;

public final class EventTrack extends BaseXmlParser {

    private static final String ROOT_TAG = ReflectHelper.decodeString("");
    private static final String ITEM_TAG = ReflectHelper.decodeString("");

    private String id;
    private String url;
    private String text;
    private String type;

    public EventTrack(XmlPullParser xmlPullParser) throws IOException,
            XmlPullParserException {
        id = xmlPullParser.getAttributeValue(null, ReflectHelper.decodeString(""));
        while (xmlPullParser.next() != XmlPullParser.END_TAG) {
            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = xmlPullParser.getName();

            if (name != null && name.equals(ReflectHelper.decodeString(""))) {
                xmlPullParser.require(XmlPullParser.START_TAG, null, ReflectHelper.decodeString(""));
                // The attribute must be read while the parser still sits on this start tag;
                // readText then moves it on to the end tag that the next require confirms.
                type = xmlPullParser.getAttributeValue(null, ReflectHelper.decodeString(""));
                url = readText(xmlPullParser);
                xmlPullParser.require(XmlPullParser.END_TAG, null, ReflectHelper.decodeString(""));

            } else if (name != null
                    && name.equals(ReflectHelper.decodeString(""))) {
                xmlPullParser.require(XmlPullParser.START_TAG, null, ReflectHelper.decodeString(""));
                text = readText(xmlPullParser);
                xmlPullParser.require(XmlPullParser.END_TAG, null, ReflectHelper.decodeString(""));
            } else {
                // Any other child is skipped, and a repeated text child simply overwrites the
                // earlier value.
                skip(xmlPullParser);
            }
        }
    }

    private String getId() {
        return id;
    }

    private String getUrl() {
        return url;
    }

    private String getText() {
        return text;
    }

    private String getType() {
        return type;
    }
}
