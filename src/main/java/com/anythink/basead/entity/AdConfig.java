/*
 * Builds an ad configuration object from an XML pull parser positioned on the root start tag,
 * reading three root attributes and then dispatching each direct child element by tag name to its
 * own parser class. Every child parser is entered on its start tag and must return with the parser
 * on that same element's end tag, which the paired require calls check, so the while loop sees
 * only the root's own end tag as its stop signal. Single-valued children keep their last
 * occurrence, banner children accumulate into a list, and unknown children are passed to skip.
 * Only media, banners and events are exposed publicly.
 */
package com.anythink.basead.entity;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.strings.ReflectHelper;

public final class AdConfig extends BaseXmlParser {

    private static final String ROOT_TAG = ReflectHelper.decodeString("");
    private static final String SLOT_TAG = ReflectHelper.decodeString("");

    private static final String MEDIA_TAG = ReflectHelper.decodeString("");
    private static final String BANNER_TAG = ReflectHelper.decodeString("");
    private static final String EVENT_TAG = ReflectHelper.decodeString("");
    private static final String STYLE_TAG = ReflectHelper.decodeString("");
    private static final String CONFIG_TAG = ReflectHelper.decodeString("");

    private String id;
    private String name;
    private String type;

    private Config config;
    private NamedText meta;
    private Media media;
    private ArrayList<TrackingEvent> banners;

    private ArrayList<AdGroup2> events;

    private PermissionManager style;

    public AdConfig(XmlPullParser xmlPullParser) throws IOException,
            XmlPullParserException {
        // Precondition: the parser must be on the start tag named by ROOT_TAG; otherwise require
        // throws XmlPullParserException and no object is built.
        xmlPullParser.require(XmlPullParser.START_TAG, null, ROOT_TAG);
        // 解析根节点属性
        id = xmlPullParser.getAttributeValue(null, ReflectHelper.decodeString(""));
        name = xmlPullParser.getAttributeValue(null, ReflectHelper.decodeString(""));
        type = xmlPullParser.getAttributeValue(null, ReflectHelper.decodeString(""));
        // next() advances one event at a time; because each handled child is consumed through its
        // own end tag, the first END_TAG returned here belongs to the root and ends the loop,
        // while text, whitespace and other non-start events fall through to the continue below.
        while (xmlPullParser.next() != XmlPullParser.END_TAG) {
            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            // This local shadows the name field, so the field keeps the root attribute read above
            // and is not overwritten by child tag names.
            String name = xmlPullParser.getName();
            if (name != null && name.equals(ReflectHelper.decodeString(""))) {
                xmlPullParser.require(XmlPullParser.START_TAG, null, ReflectHelper.decodeString(""));
                meta = new NamedText(xmlPullParser);
                xmlPullParser.require(XmlPullParser.END_TAG, null, ReflectHelper.decodeString(""));
            } else if (name != null && name.equals(CONFIG_TAG)) {
                xmlPullParser.require(XmlPullParser.START_TAG, null, CONFIG_TAG);
                config = new Config(xmlPullParser);
                xmlPullParser.require(XmlPullParser.END_TAG, null, CONFIG_TAG);
            } else if (name != null && name.equals(MEDIA_TAG)) {
                xmlPullParser.require(XmlPullParser.START_TAG, null, MEDIA_TAG);
                media = new Media(xmlPullParser);
                xmlPullParser.require(XmlPullParser.END_TAG, null, MEDIA_TAG);
            } else if (name != null && name.equals(BANNER_TAG)) {
                // The list is created on the first banner child, so getBanners returns null when
                // there are none; with two banner children it holds two TrackingEvent entries in
                // document order.
                if (banners == null) {
                    banners = new ArrayList<>();
                }
                xmlPullParser.require(XmlPullParser.START_TAG, null, BANNER_TAG);
                banners.add(new TrackingEvent(xmlPullParser));
                xmlPullParser.require(XmlPullParser.END_TAG, null, BANNER_TAG);
            } else if (name != null && name.equals(EVENT_TAG)) {
                xmlPullParser.require(XmlPullParser.START_TAG, null, EVENT_TAG);
                // Each events child replaces the previous list rather than appending to it, so
                // when several appear only the last one survives.
                this.events = new AdGroupList(xmlPullParser).getItems();
                xmlPullParser.require(XmlPullParser.END_TAG, null, EVENT_TAG);
            } else if (name != null && name.equals(STYLE_TAG)) {
                xmlPullParser.require(XmlPullParser.START_TAG, null, STYLE_TAG);
                style = new PermissionManager(xmlPullParser);
                xmlPullParser.require(XmlPullParser.END_TAG, null, STYLE_TAG);
            } else {
                // Unrecognised children must be consumed up to their end tag by skip, or the next
                // END_TAG seen by the loop would end parsing early.
                skip(xmlPullParser);
            }
        }
    }

    private String getName() {
        return name;
    }

    private String getType() {
        return type;
    }

    private NamedText getMeta() {
        return meta;
    }

    private Config getConfig() {
        return config;
    }

    private PermissionManager getStyle() {
        return style;
    }

    public final Media getMedia() {
        return media;
    }

    public final ArrayList<TrackingEvent> getBanners() {
        return banners;
    }

    public final ArrayList<AdGroup2> getEvents() {
        return events;
    }

}
