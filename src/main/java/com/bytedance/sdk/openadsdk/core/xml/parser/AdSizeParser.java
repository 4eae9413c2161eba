/*
 * Picks the best-fitting sized option from an XML pull stream for the current screen.
 * parseBestSize walks each option element and drops those under 300x250, then scans the option's
 * children. Each of three kinds of resource child gets a display size from AdSizeCalculator and a
 * score from ResolvedAdSize.computeScore, and a SizeCandidate keeps the highest-scoring one whose
 * text is non-empty; other children fill in tracking URLs, a title and a description. After each
 * option, a candidate that beats the running best becomes the winner, and the parser is left on
 * the closing tag that ends the outer loop.
 */
package com.bytedance.sdk.openadsdk.core.xml.parser;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.core.xml.ResolvedAdSize;
import com.bytedance.sdk.openadsdk.core.url.macro.AdSizeCalculator;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.strings.ReflectHelper;

/**
 * Parser for sized option elements.
 * <p>
 * Scores each option against the screen size in dp via {@link ResolvedAdSize#computeScore},
 * and returns a {@link ResolvedAdSize} for the best-scoring one.
 */
public class AdSizeParser {

    /**
     * Parse the option children and return the best-scoring {@link ResolvedAdSize},
     * or {@code null} if the context is null or no option qualifies.
     */
    public static ResolvedAdSize parseBestSize(Context context, XmlPullParser parser)
            throws IOException, XmlPullParserException {
        // With no context there are no display metrics to score against, so the element is skipped
        // to keep the stream in step and null is returned.
        if (context == null) {
            XmlAttrReader.skipElement(parser);
            return null;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels are divided by density and truncated to whole dp; for example, 1080 px at density
        // 2.625 gives 411.43, which is stored as 411.
        int deviceW = (int) (dm.widthPixels / dm.density);
        int deviceH = (int) (dm.heightPixels / dm.density);

        ResolvedAdSize winner = null;
        // Float.MIN_VALUE is the smallest positive float, not a negative number, so bestScore
        // starts just above zero and a child must score above it to be accepted.
        float bestScore = Float.MIN_VALUE;

        // Runs until the current event is the end tag of the enclosing element; parser.next()
        // comes first, so the event the caller left the parser on is not handled again.
        while (!(parser.getEventType() == XmlPullParser.END_TAG
                && parser.getName().equals(ReflectHelper.decodeString("")))) {
            parser.next();

            // Only start tags of option elements are handled; text, end tags and other tags just
            // advance the stream.
            if (parser.getEventType() != XmlPullParser.START_TAG
                    || !parser.getName().equals(ReflectHelper.decodeString(""))) {
                continue;
            }

            String ns = XmlAttrReader.namespace;
            int canvasW = XmlAttrReader.parseSize(parser.getAttributeValue(ns, ReflectHelper.decodeString("")));
            int canvasH = XmlAttrReader.parseSize(parser.getAttributeValue(ns, ReflectHelper.decodeString("")));

            // Options smaller than 300x250 are skipped.
            if (canvasW < 300 || canvasH < 250) {
                // Skipping the whole element keeps its nested children from being read as sibling
                // options; for example, 320x240 is dropped because 240 < 250.
                XmlAttrReader.skipElement(parser);
                continue;
            }

            // Collects the best child within this one option, with currentScore holding the top
            // score seen so far inside it.
            XmlAttrReader.SizeCandidate c = new XmlAttrReader.SizeCandidate();

            while (!(parser.getEventType() == XmlPullParser.END_TAG
                    && parser.getName().equals(ReflectHelper.decodeString("")))) {
                parser.next();
                if (parser.getEventType() != XmlPullParser.START_TAG) continue;

                String name = parser.getName();
                if (name.equals(ReflectHelper.decodeString(""))) {
                    AdSizeCalculator.AnchorMode adapt = AdSizeCalculator.AnchorMode.DEFAULT;
                    Point adaptPt = AdSizeCalculator.calculateSize(context, canvasW, canvasH, adapt);
                    float adaptScore = ResolvedAdSize.computeScore(
                            deviceW, deviceH, adaptPt.x, adaptPt.y,
                            adapt, AdSizeCalculator.ScaleMode.DEFAULT);
                    String adaptUrl = XmlAttrReader.readText(parser, ReflectHelper.decodeString(""));
                    // A child is kept only when its text is non-empty and its score beats both
                    // this option's best and the overall best; otherwise skipToEnd moves on to the
                    // element's end tag.
                    if (TextUtils.isEmpty(adaptUrl) || adaptScore <= c.currentScore || adaptScore <= bestScore) {
                        XmlAttrReader.skipToEnd(parser, ReflectHelper.decodeString(""),
                                XmlPullParser.END_TAG);
                    } else {
                        c.currentScore = adaptScore;
                        c.set(adaptUrl, AdSizeCalculator.ScaleMode.DEFAULT, adapt);
                    }
                } else if (name.equals(ReflectHelper.decodeString(""))) {
                    // Sized, scored and stored with the fill anchor.
                    Point fillPt = AdSizeCalculator.calculateSize(context, canvasW, canvasH,
                            AdSizeCalculator.AnchorMode.FILL);
                    // Follows the same acceptance rule as the default-anchor branch, but sizes,
                    // scores and stores the child with the fill anchor.
                    AdSizeCalculator.AnchorMode fill = AdSizeCalculator.AnchorMode.FILL;
                    AdSizeCalculator.ScaleMode fillScale = AdSizeCalculator.ScaleMode.DEFAULT;
                    float fillScore = ResolvedAdSize.computeScore(
                            deviceW, deviceH, fillPt.x, fillPt.y, fill, fillScale);
                    String fillUrl = XmlAttrReader.readText(parser, ReflectHelper.decodeString(""));
                    if (TextUtils.isEmpty(fillUrl) || fillScore <= c.currentScore || fillScore <= bestScore) {
                        XmlAttrReader.skipToEnd(parser, ReflectHelper.decodeString(""),
                                XmlPullParser.END_TAG);
                    } else {
                        c.currentScore = fillScore;
                        c.set(fillUrl, fillScale, fill);
                    }
                } else if (name.equals(ReflectHelper.decodeString(""))) {
                    AdSizeCalculator.ScaleMode scale = AdSizeCalculator.ScaleMode.DEFAULT;
                    String baseName = parser.getAttributeValue(
                            XmlAttrReader.namespace, ReflectHelper.decodeString("")).toLowerCase();
                    // Lower-casing makes the name lookup case-insensitive; names in
                    // PRESERVE_SCALE_NAMES keep their scale, and every other name is stretched.
                    if (AdSizeCalculator.PRESERVE_SCALE_NAMES.contains(baseName)) {
                        scale = AdSizeCalculator.ScaleMode.PRESERVE;
                    } else {
                        scale = AdSizeCalculator.ScaleMode.STRETCH;
                    }

                    AdSizeCalculator.AnchorMode anchor = AdSizeCalculator.AnchorMode.CENTER;
                    Point pt = AdSizeCalculator.calculateSize(context, canvasW, canvasH, anchor);
                    float score = ResolvedAdSize.computeScore(
                            deviceW, deviceH, pt.x, pt.y, anchor, scale);

                    String baseUrl = null;
                    // Text is read only for preserve-scale names or names listed in
                    // FALLBACK_NAMES; any other name leaves baseUrl null, which the empty check
                    // below rejects.
                    if (scale == AdSizeCalculator.ScaleMode.PRESERVE
                            || AdSizeCalculator.FALLBACK_NAMES.contains(baseName)) {
                        baseUrl = XmlAttrReader.readText(parser, ReflectHelper.decodeString(""));
                    }
                    // Unlike the other two branches, this one accepts a tie with the option's
                    // current score, so this child replaces an earlier one that scored the same.
                    if (score < c.currentScore || score <= bestScore || TextUtils.isEmpty(baseUrl)) {
                        XmlAttrReader.skipToEnd(parser, ReflectHelper.decodeString(""),
                                XmlPullParser.END_TAG);
                    } else {
                        c.currentScore = score;
                        c.set(baseUrl, scale, anchor);
                    }
                } else if (name.equals(ReflectHelper.decodeString(""))) {
                    // Reads nested entries until the container's end tag and adds each matching
                    // child's text as a tracking URL; other nested tags are passed over.
                    while (!(parser.next() == XmlPullParser.END_TAG
                            && parser.getName().equals(ReflectHelper.decodeString("")))) {
                        if (parser.getEventType() == XmlPullParser.START_TAG
                                && parser.getName().equals(ReflectHelper.decodeString(""))) {
                            c.addTrackingUrl(XmlAttrReader.readText(parser,
                                    ReflectHelper.decodeString("")));
                        }
                    }
                } else if (name.equals(ReflectHelper.decodeString(""))) {
                    c.title = XmlAttrReader.readText(parser, ReflectHelper.decodeString(""));
                } else if (name.equals(ReflectHelper.decodeString(""))) {
                    c.setDescription(XmlAttrReader.readText(parser, ReflectHelper.decodeString("")));
                } else {
                    // Unknown children are skipped whole so that their contents are not mistaken
                    // for known tags.
                    XmlAttrReader.skipElement(parser);
                }
            }

            // Every stored child had to beat bestScore, so a non-empty url here means this option
            // outscored all earlier ones; its title, description and tracking URLs are carried
            // into the result with it.
            if (!TextUtils.isEmpty(c.url) && c.currentScore >= bestScore) {
                winner = new ResolvedAdSize(
                        canvasW, canvasH,
                        c.scaleMode, c.anchorMode, c.url, c.description, c.trackingUrls,
                        c.title);
                // Raising bestScore makes later options and their children compare against this
                // winner.
                bestScore = c.currentScore;
            }
        }
        // Null when no option produced a scored child with non-empty text.
        return winner;
    }

}
