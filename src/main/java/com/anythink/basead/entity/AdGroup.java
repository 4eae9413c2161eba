/*
 * Parses one group element: it reads a single attribute from the root start tag, then walks the
 * direct children, keeping the last config child and collecting every item child as an AdNode in
 * document order. As in the other parsers here, each child is bracketed by require checks on its
 * start and end tag, so the loop stops at the group's own end tag.
 */
package com.anythink.basead.entity;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.strings.ReflectHelper;

public final class AdGroup extends BaseXmlParser {

    private static final String ROOT_TAG = ReflectHelper.decodeString("");

    private static final String ITEM_TAG = ReflectHelper.decodeString("");

    private static final String ATTR_TAG = ReflectHelper.decodeString("");

    private String name;

    private Config config;

    private ArrayList<AdNode> items;

    public AdGroup(XmlPullParser xmlPullParser) throws IOException,
            XmlPullParserException {
        xmlPullParser.require(XmlPullParser.START_TAG, null, ROOT_TAG);
        // 解析根节点属性
        name = xmlPullParser.getAttributeValue(null, ATTR_TAG);
        while (xmlPullParser.next() != XmlPullParser.END_TAG) {
            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = xmlPullParser.getName();
            if (name != null
                    && name.equals(ReflectHelper.decodeString(""))) {
                xmlPullParser.require(XmlPullParser.START_TAG, null, ReflectHelper.decodeString(""));
                config = new Config(xmlPullParser);
                xmlPullParser.require(XmlPullParser.END_TAG, null, ReflectHelper.decodeString(""));
            } else if (name != null && name.equals(ITEM_TAG)) {
                // Created lazily, so getItems returns null rather than an empty list when the
                // group has no item children.
                if (items == null) {
                    items = new ArrayList<>();
                }
                xmlPullParser.require(XmlPullParser.START_TAG, null, ITEM_TAG);
                items.add(new AdNode(xmlPullParser));
                xmlPullParser.require(XmlPullParser.END_TAG, null, ITEM_TAG);
            } else {
                // Other children are handed to skip, which must leave the parser on their end tag
                // for the loop to stay aligned.
                skip(xmlPullParser);
            }
        }
    }

    private Config getConfig() {
        return config;
    }

    private String getName() {
        return name;
    }

    public final ArrayList<AdNode> getItems() {
        return items;
    }

}
