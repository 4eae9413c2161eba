/*
 * Requires the parser on the ROOT_TAG start tag and turns each direct ITEM_TAG child into an
 * AdText in document order, passing any other child to skip.
 */
package com.anythink.basead.entity;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.strings.ReflectHelper;

public final class ItemList extends BaseXmlParser {

    private static final String ROOT_TAG = ReflectHelper.decodeString("");

    private static final String ITEM_TAG = ReflectHelper.decodeString("");

    /**
     * Eagerly created: with no item children getItems returns an empty list, and with three it
     * holds three AdText entries.
     */
    private ArrayList<AdText> items = new ArrayList<>();

    public ItemList(XmlPullParser xmlPullParser) throws IOException,
            XmlPullParserException {
        xmlPullParser.require(XmlPullParser.START_TAG, null, ROOT_TAG);
        // The loop ends at the first END_TAG at this level, which is the root's own, since each
        // child is consumed through its end tag.
        while (xmlPullParser.next() != XmlPullParser.END_TAG) {
            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = xmlPullParser.getName();

            if (name != null && name.equals(ITEM_TAG)) {
                xmlPullParser.require(XmlPullParser.START_TAG, null, ITEM_TAG);
                items.add(new AdText(xmlPullParser));
                xmlPullParser.require(XmlPullParser.END_TAG, null, ITEM_TAG);
            } else {
                skip(xmlPullParser);
            }
        }
    }

    public final ArrayList<AdText> getItems() {
        return items;
    }

}
