/*
 * Parses the root response element by reading its one identifying attribute and then walking its
 * direct children. Six child names are routed to dedicated parsers (impression, video, item list,
 * text list, layout config, companion list). Each branch requires the start tag, builds the child,
 * then requires the end tag, so the parser is always back at this element's depth before the next
 * iteration. Unknown children are skipped. Any field whose tag never appears stays null.
 */
package com.anythink.basead.entity;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import strings.StringDecoder;

public final class AdResponse extends BaseXmlParser {

    private static final String ROOT_TAG = StringDecoder.decodeString("");

    private static final String IMPRESSION_TAG = StringDecoder.decodeString("");
    private static final String VIDEO_TAG = StringDecoder.decodeString("");
    private static final String ITEM_TAG = StringDecoder.decodeString("");
    private static final String TEXT_TAG = StringDecoder.decodeString("");
    private static final String END_CARD_TAG = StringDecoder.decodeString("");
    private static final String COMPANION_TAG = StringDecoder.decodeString("");

    private String id;
    private KeyText impression;
    private AdVideo video;
    private ArrayList<AdItem> items;
    private ArrayList<AdText> texts;
    private LayoutConfig endCard;
    /**
     * Stays null unless a companion container is present. Callers must null-check rather than
     * expect an empty list.
     */
    private ArrayList<AdCompanion> companions = null;

    public AdResponse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
        // Read before the loop because next() moves the parser off the start tag, after which
        // attributes are no longer available.
        id = parser.getAttributeValue(null, StringDecoder.decodeString(""));
        // The loop ends at this element's own END_TAG, since every child subtree is consumed
        // inside a branch.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name != null && name.equals(StringDecoder.decodeString(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
                // A repeated tag overwrites the earlier value, so only the last occurrence is
                // kept.
                impression = new KeyText(parser);
                parser.require(XmlPullParser.END_TAG, null, StringDecoder.decodeString(""));
            } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
                video = new AdVideo(parser);
                parser.require(XmlPullParser.END_TAG, null, StringDecoder.decodeString(""));
            } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
                // Only the list survives; the AdItemList wrapper is discarded. A second item
                // container replaces the first list instead of merging with it.
                items = new AdItemList(parser).getItems();
                parser.require(XmlPullParser.END_TAG, null, StringDecoder.decodeString(""));
            } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
                // The list from ItemList is stored as AdText entries. As with items, a later
                // container replaces an earlier one.
                texts = new ItemList(parser).getItems();
                parser.require(XmlPullParser.END_TAG, null, StringDecoder.decodeString(""));
            } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
                endCard = new LayoutConfig(parser);
                parser.require(XmlPullParser.END_TAG, null, StringDecoder.decodeString(""));
            } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
                // Assigned only here, so getCompanions returns null when no such child exists.
                companions = new CompanionList(parser).getCompanions();
                parser.require(XmlPullParser.END_TAG, null, StringDecoder.decodeString(""));
            } else {
                // Unrecognized children are skipped whole, which keeps the loop's end-tag exit
                // aligned with this element.
                skip(parser);
            }
        }
    }

    private KeyText getImpression() {
        return impression;
    }

    private ArrayList<AdCompanion> getCompanions() {
        return companions;
    }

    public final String getId() {
        return id;
    }

    public final AdVideo getVideo() {
        return video;
    }

    /**
     * These getters return the stored references or null. Changes made to a returned list are
     * visible through this object.
     */
    public final ArrayList<AdItem> getItems() {
        return items;
    }

    public final ArrayList<AdText> getTexts() {
        return texts;
    }

    public final LayoutConfig getEndCard() {
        return endCard;
    }
}
