/*
 * Parses one ad unit element in two phases. First it copies nine attribute strings from the start
 * tag. Then it walks the direct children, building a link, media, tracking, impression, playback
 * and viewability object for each recognized tag name. Each child parser is bracketed by start-tag
 * and end-tag checks, so a child that stops on the wrong event raises XmlPullParserException
 * instead of silently desynchronizing. AdUnitList creates one per matching child and requires this
 * element's end tag afterwards.
 */
package com.anythink.basead.entity;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import strings.StringDecoder;

public final class AdUnit extends BaseXmlParser {

    private static final String ROOT_TAG = StringDecoder.decodeString("");

    private static final String LINK_TAG = StringDecoder.decodeString("");
    private static final String MEDIA_TAG = StringDecoder.decodeString("");
    private static final String TRACKING_TAG = StringDecoder.decodeString("");
    private static final String IMPRESSION_TAG = StringDecoder.decodeString("");
    private static final String PLAYBACK_TAG = StringDecoder.decodeString("");
    private static final String VIEWABILITY_TAG = StringDecoder.decodeString("");

    private String title;
    private String description;
    private String url;
    private String format;
    private String width;
    private String height;
    private String duration;
    private String mime;
    private String bitrate;
    private AdLink link;
    private AdMedia media;
    private AdTracking tracking;
    private KeyText impression;
    private AdPlayback playback;
    private AdViewability viewability;

    public AdUnit(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Fails fast with XmlPullParserException when the parser is not on the expected start tag.
        // All attribute reads below depend on that position.
        parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));

        // All attributes are gathered before the first next() call, because attribute values are
        // readable only while the parser is on the start tag. Missing attributes become null, and
        // values stay unparsed strings such as width or duration.
        title = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        description = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        url = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        format = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        width = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        height = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        duration = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        mime = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        bitrate = parser.getAttributeValue(null, StringDecoder.decodeString(""));

        // Stops at this element's END_TAG, which is the state AdUnitList checks for right after
        // construction. Text and other non-start events between children are passed over by the
        // continue.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // The name check guards against null, although on a START_TAG event getName returns
            // the element name.
            if (name != null && name.equals(StringDecoder.decodeString(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
                // The end-tag require that follows means AdLink must leave the parser on its own
                // closing tag. A repeated link element replaces the previous one.
                link = new AdLink(parser);
                parser.require(XmlPullParser.END_TAG, null, StringDecoder.decodeString(""));
            } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
                // Same bracketing as the other branches: the child constructor must consume its
                // whole subtree. AdMedia's internals determine whether that holds.
                media = new AdMedia(parser);
                parser.require(XmlPullParser.END_TAG, null, StringDecoder.decodeString(""));
            } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
                tracking = new AdTracking(parser);
                parser.require(XmlPullParser.END_TAG, null, StringDecoder.decodeString(""));
            } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
                // Built with the same KeyText parser used by AdResponse for its impression child.
                impression = new KeyText(parser);
                parser.require(XmlPullParser.END_TAG, null, StringDecoder.decodeString(""));
            } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
                playback = new AdPlayback(parser);
                parser.require(XmlPullParser.END_TAG, null, StringDecoder.decodeString(""));
            } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
                // The last recognized child. Any tag not matched above falls through to skip.
                viewability = new AdViewability(parser);
                parser.require(XmlPullParser.END_TAG, null, StringDecoder.decodeString(""));
            } else {
                // Skipping the whole unknown subtree keeps the next END_TAG seen by the loop equal
                // to this unit's own.
                skip(parser);
            }
        }
    }

    /**
     * All accessors are private and return null for any attribute or child that never appeared.
     */
    private String getTitle() {
        return title;
    }

    private String getDescription() {
        return description;
    }

    private String getUrl() {
        return url;
    }

    private String getFormat() {
        return format;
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

    private String getMime() {
        return mime;
    }

    private String getBitrate() {
        return bitrate;
    }

    private AdLink getLink() {
        return link;
    }

    private AdMedia getMedia() {
        return media;
    }

    private AdTracking getTracking() {
        return tracking;
    }

    private KeyText getImpression() {
        return impression;
    }

    private AdPlayback getPlayback() {
        return playback;
    }

    private AdViewability getViewability() {
        return viewability;
    }
}
