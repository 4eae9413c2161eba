/*
 * Walks one container element, gathering each matching child into a list of AdUnit and taking an
 * optional text list from another child. Other children are skipped. The parser must start on the
 * container's start tag and is left on its end tag. Only the text list is exposed publicly.
 */
package com.anythink.basead.entity;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import strings.StringDecoder;

public final class AdUnitList extends BaseXmlParser {

    private static final String key = StringDecoder.decodeString("");
    private static final String value = StringDecoder.decodeString("");
    private static final String label = StringDecoder.decodeString("");

    /**
     * Starts empty, so a container without units yields an empty list. By contrast, texts stays
     * null when its child is absent.
     */
    private ArrayList<AdUnit> units = new ArrayList<>();
    private ArrayList<AdText> texts;

    public AdUnitList(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
        // Ends on this container's END_TAG because every child subtree is fully consumed by a
        // branch or by skip.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name != null && name.equals(StringDecoder.decodeString(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
                // Units are appended in document order. Each AdUnit must finish on its own end
                // tag, or the require below throws.
                units.add(new AdUnit(parser));
                parser.require(XmlPullParser.END_TAG, null, StringDecoder.decodeString(""));
            } else if (name != null && name.equals(StringDecoder.decodeString(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecoder.decodeString(""));
                // A later text container replaces an earlier list rather than extending it.
                texts = new ItemList(parser).getItems();
                parser.require(XmlPullParser.END_TAG, null, StringDecoder.decodeString(""));
            } else {
                // Unrecognized children and their contents are passed over, subtree included.
                skip(parser);
            }
        }
    }

    private ArrayList<AdUnit> getUnits() {
        return units;
    }

    /**
     * Returns the stored list itself or null. Units are reachable only through the private
     * getUnits.
     */
    public final ArrayList<AdText> getTexts() {
        return texts;
    }
}
