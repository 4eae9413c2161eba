/*
 * Parses a layout configuration element: after requiring the root start tag, it dispatches each
 * direct child by tag, keeping the last layout child and appending every slot child as an ExtraUrl
 * and every track child as a DeviceFilter, in document order. Both lists start empty, so getSlots
 * returns an empty list rather than null when no slot appears, while getLayout returns null if
 * there is no layout child. Any other child goes to skip.
 */
package com.anythink.basead.entity;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.strings.ReflectHelper;

public final class LayoutConfig extends BaseXmlParser {

    private static final String ROOT_TAG = ReflectHelper.decodeString("");
    private static final String SLOT_TAG = ReflectHelper.decodeString("");
    private static final String TRACK_TAG = ReflectHelper.decodeString("");
    private static final String LAYOUT_TAG = ReflectHelper.decodeString("");

    private Layout layout;

    private ArrayList<DeviceFilter> tracks = new ArrayList<>();

    private ArrayList<ExtraUrl> slots = new ArrayList<>();

    public LayoutConfig(XmlPullParser xmlPullParser) throws IOException,
            XmlPullParserException {
        xmlPullParser.require(XmlPullParser.START_TAG, null, ROOT_TAG);
        // Children may appear in any order and interleave; the loop ends at the root's end tag
        // because every branch consumes its child through that child's end tag.
        while (xmlPullParser.next() != XmlPullParser.END_TAG) {
            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = xmlPullParser.getName();
            if (name != null && name.equals(LAYOUT_TAG)) {
                xmlPullParser.require(XmlPullParser.START_TAG, null, LAYOUT_TAG);
                layout = new Layout(xmlPullParser);
                xmlPullParser.require(XmlPullParser.END_TAG, null, LAYOUT_TAG);
            } else if (name != null && name.equals(SLOT_TAG)) {
                xmlPullParser.require(XmlPullParser.START_TAG, null, SLOT_TAG);
                slots.add(new ExtraUrl(xmlPullParser));
                xmlPullParser.require(XmlPullParser.END_TAG, null, SLOT_TAG);
            } else if (name != null && name.equals(TRACK_TAG)) {
                xmlPullParser.require(XmlPullParser.START_TAG, null, TRACK_TAG);
                tracks.add(new DeviceFilter(xmlPullParser));
                xmlPullParser.require(XmlPullParser.END_TAG, null, TRACK_TAG);
            } else {
                skip(xmlPullParser);
            }
        }
    }

    private ArrayList<DeviceFilter> getTracks() {
        return tracks;
    }

    public final Layout getLayout() {
        return layout;
    }

    public final ArrayList<ExtraUrl> getSlots() {
        return slots;
    }

}
