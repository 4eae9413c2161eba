/*
 * Collects every direct item child of the current element as an EventTrack, skipping any other
 * child, until the element's own end tag is reached; it does not check which element it starts on.
 */
package com.anythink.basead.entity;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.strings.ReflectHelper;

public final class EventTrackList extends BaseXmlParser {

    private static final String ITEM_TAG = ReflectHelper.decodeString("");

    /**
     * Allocated up front, so an element without items yields an empty list, never null.
     */
    private final ArrayList<EventTrack> trackers = new ArrayList<>();

    public EventTrackList(XmlPullParser xmlPullParser) throws IOException,
            XmlPullParserException {
        while (xmlPullParser.next() != XmlPullParser.END_TAG) {
            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = xmlPullParser.getName();

            if (name != null && name.equals(ITEM_TAG)) {
                xmlPullParser.require(XmlPullParser.START_TAG, null, ITEM_TAG);
                trackers.add(new EventTrack(xmlPullParser));
                xmlPullParser.require(XmlPullParser.END_TAG, null, ITEM_TAG);
            } else {
                skip(xmlPullParser);
            }

        }
    }

    private ArrayList<EventTrack> getTrackers() {
        return trackers;
    }

}
