/*
 * Collects the matching child elements of one container element into an ordered list of AdItem,
 * skipping any other children. AdResponse uses it and keeps only the resulting list.
 */
package com.anythink.basead.entity;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import strings.StringDecoder;

public final class AdItemList extends BaseXmlParser {

    private static final String ROOT_TAG = StringDecoder.decodeString("");
    private static final String ITEM_TAG = StringDecoder.decodeString("");

    private ArrayList<AdItem> items = new ArrayList<>();

    public AdItemList(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Throws XmlPullParserException unless the parser sits on the expected start tag, so
        // callers must position it first.
        parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
        // Each branch consumes a whole child subtree. The next END_TAG seen here is therefore the
        // container's own, which ends the loop and leaves the parser there for the caller's check.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name != null && name.equals(StringDecoder.decodeString(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
                // Matching children are appended in document order, and duplicates are kept. A
                // container with no matches gives an empty list, not null.
                items.add(new AdItem(parser));
                parser.require(XmlPullParser.END_TAG, null, StringDecoder.decodeString(""));
            } else {
                // Unknown children are passed over, subtree included, so the depth-based loop exit
                // stays correct.
                skip(parser);
            }
        }
    }

    public final ArrayList<AdItem> getItems() {
        return items;
    }
}
