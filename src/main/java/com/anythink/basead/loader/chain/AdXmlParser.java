/*
 * Parses an XML ad response into an AdGroup tree with an Android pull parser, then reads ad text,
 * URLs, creatives, tracking events, attributes and media files out of that tree. Lookups start
 * from an item in document.getItems() and look in either its ad node or its wrapper node. Parsers
 * can be chained through setParent, and the collect methods follow that chain upward, appending
 * each level's data into this instance's own lists. Construct the parser first (parsing happens in
 * the constructor), link parents, then call the collect methods before reading getEvents,
 * getMediaFiles or getAttributeValues.
 */
package com.anythink.basead.loader.chain;

import android.text.TextUtils;
import android.util.Xml;

import androidx.annotation.NonNull;

import com.anythink.basead.loader2.AdConstants;
import com.anythink.basead.loader2.LoadException;
import com.anythink.basead.loader2.TextHelper;
import com.anythink.basead.entity.Ad;
import com.anythink.basead.entity.AdCreative;
import com.anythink.basead.entity.AdGroup;
import com.anythink.basead.entity.AdGroup2;
import com.anythink.basead.entity.AdItem;
import com.anythink.basead.entity.AdNode;
import com.anythink.basead.entity.AdText;
import com.anythink.basead.entity.EventTrackList;
import com.anythink.basead.entity.ExtraUrl;
import com.anythink.basead.entity.Link;
import com.anythink.basead.entity.TrackingEvent;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.strings.StringDecoder;

public class AdXmlParser extends BaseParser {
    /**
     * These three values serve two roles: as creative type ranks from getCreativeType (video 1,
     * image 2, html 3, lower preferred) and as comparison results meaning the first or the second
     * argument wins.
     */
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    /**
     * Compared case-insensitively by isIgnoredValue; findClosestSizeUrl keeps only items whose URL
     * matches one of these entries.
     */
    private static final String[] ignoredValues = {
        StringDecoder.decodeString(""),
        StringDecoder.decodeString(""),
        StringDecoder.decodeString(""),
        StringDecoder.decodeString("") };
    private static final String emptyString = "";
    /**
     * Root of the parsed tree, assigned by the constructor (or parseDocument); every lookup reads
     * its item list.
     */
    private AdGroup document;
    /**
     * Next parser up the chain; null marks the root. Volatile so a parent set on one thread is
     * seen by readers on another.
     */
    private volatile AdXmlParser parent;
    /**
     * These three lists are appended to by the collect methods and are never cleared here, so
     * calling a collect method twice adds the same entries again.
     */
    private ArrayList<AdText> attributes = new ArrayList<>();
    private ArrayList<TrackingEvent> events = new ArrayList<>();
    private ArrayList<ExtraUrl> mediaFiles = new ArrayList<>();
    /**
     * Set only after the tree is built; isParsed combines it with every ancestor's flag.
     */
    private boolean parsed = false;

    /**
     * Any Throwable from trimming, parser setup or tree building is rethrown as a LoadException
     * carrying its localized message. A constructed instance therefore always holds a document and
     * has parsed set.
     */
    public AdXmlParser(String xml) throws LoadException {
        try {
            // A null result means no usable marker was found, and the whole input is parsed as
            // given.
            String xmlBody = AdXmlParser.extractXmlBody(xml);
            if (xmlBody == null) xmlBody = xml;

            XmlPullParser parser = Xml.newPullParser();
            // The feature is switched off before input is attached, so it applies to the whole
            // parse.
            parser.setFeature(StringDecoder.decodeString(""), false);

            parser.setInput(new StringReader(xmlBody));
            // Moves to the first start tag, skipping whitespace, so AdGroup begins reading at the
            // root element.
            parser.nextTag();
            document = new AdGroup(parser);
            parsed = true;
        } catch (Throwable e) {
            throw new LoadException(StringDecoder.decodeString(""), e.getLocalizedMessage());
        }
    }

    /**
     * Performs the same steps as the constructor and replaces document, but lets IO and XML
     * exceptions through unwrapped and leaves parsed as it was.
     */
    private void parseDocument(String xml) throws IOException, XmlPullParserException {
        String xmlBody = AdXmlParser.extractXmlBody(xml);
        if (xmlBody == null) xmlBody = xml;
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(StringDecoder.decodeString(""), false);
        parser.setInput(new StringReader(xmlBody));
        parser.nextTag();
        document = new AdGroup(parser);
    }

    /**
     * Reads only item 0, so the item list must not be empty. Returns null when the node, its ad or
     * its text node is missing.
     */
    public static String getFirstTextValue(AdXmlParser parser) {
        AdNode node = parser.document.getItems().get(0);
        if ((node != null) && (node.getAd() != null)) {
            if (node.getAd().getTextNode() != null) {
                return node.getAd().getTextNode().getText();
            }
        }
        return null;
    }

    /**
     * Same lookup as getFirstTextValue, but reads the first item's title.
     */
    public static String getFirstTitle(AdXmlParser parser) {
        AdNode node = parser.document.getItems().get(0);
        if ((node != null) && (node.getAd() != null)) {
            if (node.getAd().getTitle() != null) {
                return node.getAd().getTitle().getText();
            }
        }
        return null;
    }

    /**
     * Same lookup as getFirstTextValue, but reads the first item's subtitle.
     */
    public static String getFirstSubtitle(AdXmlParser parser) {
        AdNode node = parser.document.getItems().get(0);
        if ((node != null) && (node.getAd() != null)) {
            if (node.getAd().getSubtitle() != null) {
                return node.getAd().getSubtitle().getText();
            }
        }
        return null;
    }

    // Returns the input from the marker on, or null if the marker is missing or at the start.
    private static String extractXmlBody(String xml) {
        String xmlBody = null;
        if ((xml != null) && (!xml.isEmpty())) {
            // If the marker first appears at index 7, the seven leading characters are dropped. A
            // marker at index 0 also yields null, and the caller's fallback then parses the same
            // string unchanged.
            int pos = xml.indexOf(StringDecoder.decodeString(""));
            if (pos > 0) xmlBody = xml.substring(pos);
        }
        return xmlBody;
    }

    // 1 if a is preferred, 2 if b is preferred, 0 if equal.
    private static int compareCreatives(AdCreative a, AdCreative b) {
        // Example: a video (rank 1) against an image (rank 2) gives 1 < 2, so KIND_1. With equal
        // ranks, 320x480 = 153600 beats 300x250 = 75000, so a wins. Equal areas leave 0. A
        // creative with no video, image or html has a null rank and loses to any creative that has
        // one.
        int winner = 0;
        if ((a == null) && (b == null)) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        } else if (a == null) {
            winner = KIND_2;
        } else if (b == null) {
            winner = KIND_1;
        } else {
            Integer ak = getCreativeType(a);
            Integer bk = getCreativeType(b);
            if ((ak == null) && (bk == null)) {
                throw new IllegalArgumentException(StringDecoder.decodeString(""));
            }
            if (ak == null) {
                winner = KIND_2;
            } else if (bk == null) {
                winner = KIND_1;
            } else if (ak < bk) {
                winner = KIND_1;
            } else if (ak > bk) {
                winner = KIND_2;
            } else {
                // Non-numeric width or height strings throw NumberFormatException, and this method
                // does not catch it.
                int as = multiplySizes(a.getWidth(), a.getHeight());
                int bs = multiplySizes(b.getWidth(), b.getHeight());
                if (as < bs) {
                    winner = KIND_2;
                } else if (as > bs) {
                    winner = KIND_1;
                }
            }
        }
        return winner;
    }

    /**
     * A blank dimension counts as 0, so the area is 0. The product is plain int arithmetic and
     * wraps if the dimensions are very large.
     */
    private static int multiplySizes(String w, String h) {
        int iw = TextHelper.isBlank(w) ? 0 : Integer.parseInt(w);
        int ih = TextHelper.isBlank(h) ? 0 : Integer.parseInt(h);
        return iw * ih;
    }

    /**
     * Returns the first entry whose id equals the fixed key, or null for a null or unmatched list.
     * Every id in the list must be non-null.
     */
    public static AdText findDefaultAttribute(ArrayList<AdText> attributeList) {
        if (attributeList != null) {
            for (AdText pair : attributeList) {
                if (pair.getId().equals(StringDecoder.decodeString(""))) return pair;
            }
        }
        return null;
    }

    // Picks the creative with the lowest type rank, then the largest area.
    public static AdCreative findBestCreative(@NonNull Ad ad) {
        // Applies the same rules as compareCreatives inline, comparing each creative against the
        // current best. Only a KIND_1 result replaces best, so on a tie the earlier creative
        // stays. Example: groups holding an image 300x250 and then a video 640x360. The image
        // becomes best because best is null, then the video's rank 1 beats the image's rank 2.
        AdCreative best = null;
        // A null group list returns null; an empty one also ends with null.
        if (ad.getGroups() == null) return null;
        for (AdGroup2 group : ad.getGroups()) {
            ArrayList<AdCreative> list = group.getCreatives();
            if ((list != null) && (list.size() != 0)) {
                for (int i = 0; i < list.size(); i++) {
                    try {
                        AdCreative a = list.get(i);
                        AdCreative b = best;
                        int winner = 0;
                        if ((a == null) && (b == null)) {
                            throw new IllegalArgumentException(StringDecoder.decodeString(""));
                        } else if (a == null) {
                            winner = KIND_2;
                        } else if (b == null) {
                            winner = KIND_1;
                        } else {
                            Integer ak = getCreativeType(a);
                            Integer bk = getCreativeType(b);
                            if ((ak == null) && (bk == null)) {
                                throw new IllegalArgumentException(StringDecoder.decodeString(""));
                            }
                            if (ak == null) {
                                winner = KIND_2;
                            } else if (bk == null) {
                                winner = KIND_1;
                            } else if (ak < bk) {
                                winner = KIND_1;
                            } else if (ak > bk) {
                                winner = KIND_2;
                            } else {
                                int as = multiplySizes(a.getWidth(), a.getHeight());
                                int bs = multiplySizes(b.getWidth(), b.getHeight());
                                if (as < bs) {
                                    winner = KIND_2;
                                } else if (as > bs) {
                                    winner = KIND_1;
                                }
                            }
                        }
                        if (winner == KIND_1) best = a;
                    } catch (IllegalArgumentException e) {
                        e.getMessage();
                    }
                }
            }
        }
        return best;
    }

    /**
     * Video is checked first, so a creative with both video and image ranks as video. Null means
     * none of the three is present.
     */
    public static Integer getCreativeType(AdCreative c) {
        if (c == null) return null;
        if (c.getVideo() != null) return KIND_1;
        if (c.getImage() != null) return KIND_2;
        if (c.getHtml() != null) return KIND_3;
        return null;
    }

    /**
     * Reads item i. When the node has an ad, only group details are consulted and the ad takes
     * precedence over any wrapper. For a wrapper, each group offers its detail list first and then
     * its attribute node; the first group with either one decides the result.
     */
    private static ArrayList<AdText> extractAttributes(AdGroup document, int i) {
        AdNode node = document.getItems().get(i);
        if (node.getAd() != null) {
            if (node.getAd().getGroups() != null) {
                for (AdGroup2 group2 : node.getAd().getGroups()) {
                    if (group2.getDetail() != null) {
                        return group2.getDetail().getAttributeList();
                    }
                }
            }
        } else if (node.getWrapper() != null) {
            if (node.getWrapper().getGroups() != null) {
                if (node.getWrapper().getGroups() != null) {
                    for (AdGroup2 group2 : node.getWrapper().getGroups()) {
                        if (group2.getDetail() != null) {
                            return group2.getDetail().getAttributeList();
                        } else if (group2.getAttributeNode() != null) {
                            return group2.getAttributeNode().getAttributeList();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the extra URL list of the first group whose detail has an extra node with non-null
     * URLs, looking at the ad first and otherwise at the wrapper. Returns null if no group
     * qualifies.
     */
    private static ArrayList<ExtraUrl> extractMediaFiles(AdGroup document, int i) {
        AdNode node = document.getItems().get(i);
        if (node.getAd() != null) {
            if (node.getAd().getGroups() != null) {
                for (AdGroup2 group2 : node.getAd().getGroups()) {
                    if ((group2.getDetail() != null) && (group2.getDetail().getExtraNode() != null)) {
                        if (group2.getDetail().getExtraNode().getExtraUrls() != null) {
                            return group2.getDetail().getExtraNode().getExtraUrls();
                        }
                    }
                }
            }
        } else if (node.getWrapper() != null) {
            if (node.getWrapper().getGroups() != null) {
                if (node.getWrapper().getGroups() != null) {
                    for (AdGroup2 group2 : node.getWrapper().getGroups()) {
                        if ((group2.getDetail() != null) && (group2.getDetail().getExtraNode() != null)) {
                            if (group2.getDetail().getExtraNode().getExtraUrls() != null) {
                                return group2.getDetail().getExtraNode().getExtraUrls();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Null or empty values are never matched.
     */
    private static boolean isIgnoredValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            for (int i = 0; i < ignoredValues.length; i++)
                if (value.equalsIgnoreCase(ignoredValues[i])) return true;
        }
        return false;
    }

    /**
     * Despite the parameter name, the int is used as an item index. The ad's own tracker list is
     * preferred; otherwise the first link that has one supplies it. A node without an ad gives
     * null.
     */
    private static EventTrackList extractCreativeResource(AdXmlParser parser, int adParserKind) {
        AdNode node = parser.document.getItems().get(adParserKind);
        if ((node != null) && (node.getAd() != null)) {
            if (node.getAd().getTrackerList() != null) {
                return node.getAd().getTrackerList();
            } else if (node.getAd().getLinks() != null) {
                ArrayList<Link> links = node.getAd().getLinks().getLinkList();
                if (links != null) {
                    for (Link link : links) {
                        if (link.getTrackerList() != null) return link.getTrackerList();
                    }
                }
            }
        }
        return null;
    }

    /**
     * An ad node's tracking events take precedence; a wrapper-only node supplies the wrapper's
     * events.
     */
    private static ArrayList<TrackingEvent> extractEvents(AdGroup document, int i) {
        AdNode node = document.getItems().get(i);
        if (node.getAd() != null) {
            return node.getAd().getTrackingEvents();
        } else if (node.getWrapper() != null) {
            return node.getWrapper().getEvents();
        }
        return null;
    }

    /**
     * True only when this parser and each ancestor have parsed. The check recurses up the parent
     * chain while holding each lock in turn, so parent links must not form a cycle.
     */
    private synchronized boolean isParsed() {
        return parsed && ((parent == null) || parent.isParsed());
    }

    public final String getFirstUrl(AdXmlParser self) {
        // walks up to the root parser; the result is not used
        AdXmlParser parser = this;
        while (parser.parent != null) parser = parser.parent;
        // The URL comes from self's first item: the first group that has a detail supplies it,
        // even if that URL is null.
        AdNode node = self.document.getItems().get(0);
        if ((node != null) && (node.getAd() != null)) {
            if (node.getAd().getGroups() != null) {
                for (AdGroup2 group2 : node.getAd().getGroups()) {
                    if (group2.getDetail() != null) {
                        return group2.getDetail().getUrl();
                    }
                }
            }
        }
        return null;
    }

    // Returns the accepted item whose numeric value equals or is closest to the given value.
    public final String findClosestSizeUrl(AdXmlParser self, int kind, int value) {
        ArrayList<AdItem> candidates = new ArrayList<>();
        // With a parent present, the call is forwarded with the parent as self, so the search
        // always runs on the root of the chain and the self argument is unused.
        if (parent != null) {
            return parent.findClosestSizeUrl(parent, kind, value);
        } else {
            // The item at index kind must be an ad node with groups. Only the first group whose
            // detail has items is scanned, because of the break below.
            for (AdGroup2 group2 : self.document.getItems().get(kind).getAd().getGroups()) {
                if (group2.getDetail() != null && group2.getDetail().getItems() != null) {
                    for (AdItem item : group2.getDetail().getItems()) {
                        if (AdXmlParser.isIgnoredValue(item.getUrl())) {
                            candidates.add(item);
                        }
                    }
                    break;
                }
            }
            if (candidates.size() == 0) return null;
            // Example: with value 720 and candidate bitrates 480, 1080, 720, index 0 gives a
            // difference of 240 and sets min. Index 1 (360) is not smaller, and index 2 matches
            // exactly and stops the loop, so the text of the third item is returned. An exact
            // match breaks out before min is updated, so min == 0 only means no minimum has been
            // recorded yet. Blank bitrates count as 0.
            int imin = 0;
            int min = 0;
            for (int i = 0; i < candidates.size(); i++) {
                AdItem item = candidates.get(i);
                int res = TextHelper.isBlank(item.getBitrate())
                    ? 0 : Integer.parseInt(item.getBitrate());
                if (res == value) {
                    imin = i;
                    break;
                }
                int tmp = Math.abs(value - res);
                if ((min == 0) || (tmp < min)) {
                    min = tmp;
                    imin = i;
                }
            }
            return candidates.get(imin).getText();
        }
    }

    /**
     * Returns the live list that collectEvents fills; it is empty until that has run.
     */
    public final ArrayList<TrackingEvent> getEvents() {
        return events;
    }

    /**
     * Appends self's events to this instance's list, then recurses with self.parent while still
     * writing into this list. The result holds events from self up to the root, with self's first.
     */
    public final ArrayList<TrackingEvent> collectEvents(AdXmlParser self, int adParserKind) {
        if (AdXmlParser.extractEvents(self.document, adParserKind) != null)
            events.addAll(AdXmlParser.extractEvents(self.document, adParserKind));
        if (self.parent != null) collectEvents(self.parent, adParserKind);
        return events;
    }

    /**
     * Maps the enum's ordinal to a position in ATTRIBUTE_NAMES. For example, ordinal 3 matches
     * entries whose id equals ATTRIBUTE_NAMES[3]. Returns an empty list until collectAttributes
     * has filled the attributes.
     */
    public final ArrayList<String> getAttributeValues(AdConstants.EventType attribute) {
        ArrayList<String> values = new ArrayList<>();
        for (AdText pair : attributes) {
            if (pair.getId().equals(Attribute.ATTRIBUTE_NAMES[attribute.ordinal()]))
                values.add(pair.getText());
        }
        return values;
    }

    public final String getClickUrl(AdXmlParser self) {
        // walks up to the root parser; the result is not used
        AdXmlParser parser = this;
        while (parser.parent != null) parser = parser.parent;
        // Reads self's first item. The first group with a detail supplies the URL, and that
        // detail's click node must be non-null.
        AdNode node = self.document.getItems().get(0);
        if ((node != null) && (node.getAd() != null)) {
            if (node.getAd().getGroups() != null) {
                for (AdGroup2 group2 : node.getAd().getGroups()) {
                    if (group2.getDetail() != null) {
                        return group2.getDetail().getClickNode().getUrl();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the live list that collectMediaFiles fills.
     */
    public final ArrayList<ExtraUrl> getMediaFiles() {
        return mediaFiles;
    }

    /**
     * Works like collectEvents: self's attributes go first, then each ancestor's, all into this
     * instance's list.
     */
    public final ArrayList<AdText> collectAttributes(AdXmlParser self, int adParserKind) {
        if (AdXmlParser.extractAttributes(self.document, adParserKind) != null) {
            attributes.addAll(AdXmlParser.extractAttributes(self.document, adParserKind));
        }
        if (self.parent != null) collectAttributes(self.parent, adParserKind);
        return attributes;
    }

    public final AdGroup getDocument() {
        return document;
    }

    /**
     * Each level adds only its parent's result and nothing of its own, so the root's empty list is
     * what reaches the caller.
     */
    private List<String> collectClickUrls() {
        ArrayList<String> urlList = new ArrayList<>();
        if (parent != null) {
            parent.collectClickUrls();
            urlList.addAll(parent.collectClickUrls());
        }
        return urlList;
    }

    /**
     * Same shape as collectClickUrls, for impression URLs.
     */
    private List<String> collectImpressionUrls() {
        ArrayList<String> urlList = new ArrayList<>();
        if (parent != null) {
            parent.collectImpressionUrls();
            urlList.addAll(parent.collectImpressionUrls());
        }
        return urlList;
    }

    /**
     * Uses the same search as extractMediaFiles for the item at adParserKind, then appends the
     * result to this instance's mediaFiles. It then repeats the step for each ancestor, adding
     * into the same list.
     */
    public final ArrayList<ExtraUrl> collectMediaFiles(AdXmlParser self, int adParserKind) {
        ArrayList<ExtraUrl> extraUrls = null;
        AdNode node = self.document.getItems().get(adParserKind);
        if (node.getAd() != null) {
            if (node.getAd().getGroups() != null) {
                for (AdGroup2 group2 : node.getAd().getGroups()) {
                    if ((group2.getDetail() != null) && (group2.getDetail().getExtraNode() != null)) {
                        if (group2.getDetail().getExtraNode().getExtraUrls() != null) {
                            extraUrls = group2.getDetail().getExtraNode().getExtraUrls();
                            break;
                        }
                    }
                }
            }
        } else if (node.getWrapper() != null) {
            if (node.getWrapper().getGroups() != null) {
                if (node.getWrapper().getGroups() != null) {
                    for (AdGroup2 group2 : node.getWrapper().getGroups()) {
                        if ((group2.getDetail() != null) && (group2.getDetail().getExtraNode() != null)) {
                            if (group2.getDetail().getExtraNode().getExtraUrls() != null) {
                                extraUrls = group2.getDetail().getExtraNode().getExtraUrls();
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (extraUrls != null) mediaFiles.addAll(extraUrls);
        if (self.parent != null) collectMediaFiles(self.parent, adParserKind);
        return mediaFiles;
    }

    /**
     * Scans every item, not just the first, and considers only wrapper nodes. The first wrapper
     * with a video node supplies the URL.
     */
    public final String getFirstVideoUrl() {
        if (document.getItems() != null) {
            for (AdNode node : document.getItems()) {
                if (node.getWrapper() != null) {
                    if (node.getWrapper().getVideoNode() != null) {
                        return node.getWrapper().getVideoNode().getVideoUrl();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Parses the bitrate of the first item in the first group's detail. Any missing link or
     * non-numeric text is swallowed and yields 0.
     */
    public final int getWidth() {
        int kRes = 0;
        try {
            kRes =
                Integer.parseInt(
                    document.getItems().get(0).getAd().getGroups()
                        .get(0).getDetail().getItems().get(0).getBitrate());
        } catch (Exception e) {}
        return kRes;
    }

    /**
     * Same path as getWidth but parses the item's format field; any failure yields 0.
     */
    public final int getHeight() {
        int kRes = 0;
        try {
            kRes =
                Integer.parseInt(
                    document.getItems().get(0).getAd().getGroups()
                        .get(0).getDetail().getItems().get(0).getFormat());
        } catch (Exception e) {}
        return kRes;
    }

    public final String getLandingUrl(AdXmlParser self) {
        // reads from the root parser when this one has parents
        AdXmlParser parser = this;
        while (parser.parent != null) {
            parser = parser.parent;
            self = parser;
        }
        // The first item must have an ad node. The first group whose detail carries an extra node
        // with a landing node supplies the URL.
        AdNode firstAd = self.document.getItems().get(0);
        if (firstAd.getAd().getGroups() != null) {
            for (AdGroup2 group2 : firstAd.getAd().getGroups()) {
                if (group2.getDetail() != null) {
                    if (group2.getDetail().getExtraNode() != null) {
                        if (group2.getDetail().getExtraNode().getLandingNode() != null) {
                            return group2.getDetail().getExtraNode().getLandingNode().getUrl();
                        }
                    }
                }
            }
        }
        return null;
    }

    private ArrayList<AdText> getAttributes() {
        return attributes;
    }

    private AdXmlParser getParent() {
        return parent;
    }

    /**
     * Links this parser into a chain that isParsed and the collect methods follow upward. No cycle
     * check is made here.
     */
    public final void setParent(AdXmlParser parent) {
        this.parent = parent;
    }

    /**
     * Resolves a key to its position in ATTRIBUTE_NAMES; the ATTRIBUTE_n constants name those
     * positions.
     */
    public static final class Attribute {
        public static final int ATTRIBUTE_0 = 0;
        public static final int ATTRIBUTE_1 = 1;
        public static final int ATTRIBUTE_2 = 2;
        public static final int ATTRIBUTE_3 = 3;
        public static final int ATTRIBUTE_4 = 4;
        public static final int ATTRIBUTE_5 = 5;
        public static final int ATTRIBUTE_6 = 6;
        public static final int ATTRIBUTE_7 = 7;
        public static final int ATTRIBUTE_8 = 8;
        public static final int ATTRIBUTE_9 = 9;
        public static final int ATTRIBUTE_10 = 10;
        public static final int ATTRIBUTE_11 = 11;
        public static final int ATTRIBUTE_12 = 12;
        public static final int ATTRIBUTE_13 = 13;
        public static final int ATTRIBUTE_14 = 14;
        public static final int ATTRIBUTE_15 = 15;
        public static final int ATTRIBUTE_16 = 16;
        public static final int ATTRIBUTE_17 = 17;
        public static final int ATTRIBUTE_18 = 18;
        public static final int ATTRIBUTE_19 = 19;
        public static final int ATTRIBUTE_20 = 20;
        public static final int ATTRIBUTE_21 = 21;
        /**
         * Indexed by AdConstants.EventType ordinal in getAttributeValues and searched in order by
         * indexOf.
         */
        public static final String[] ATTRIBUTE_NAMES = {
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString("") };
        private int index;
        private String value;

        /**
         * The key is resolved to its index once, here. An unknown key stores -1.
         */
        private Attribute(String key, String value) {
            index = indexOf(key);
            this.value = value;
        }

        private int getIndex() {
            return index;
        }

        /**
         * The first equal entry wins; -1 means the key is not in the table.
         */
        private static int indexOf(String key) {
            for (int i = 0; i < ATTRIBUTE_NAMES.length; i++) {
                if (ATTRIBUTE_NAMES[i].equals(key)) return i;
            }
            return -1;
        }

        private String getValue() {
            return value;
        }
    }
}
