/*
 * Collects a set of NV items from the children of the parser's current element, reading until the
 * first END_TAG returned by next(). Each child whose name matches one decoded tag is scanned to
 * its own closing tag. The scan picks up a URL and two further strings from nested elements, and
 * NV.cfe turns them into an item. Every other child is handed to JHs.cfe. Children that yield no
 * URL add nothing.
 */
package com.bytedance.sdk.openadsdk.core.Hv.cfe.cfe;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.Hv.NV;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.strings.ReflectHelper;

public class jiP {

    public static Set<NV> cfe(XmlPullParser parser) throws XmlPullParserException, IOException {
        // A null parser yields an empty, mutable set rather than null.
        if (parser == null) {
            return new HashSet<>();
        }
        Set<NV> assetSet = new HashSet<>();
        // The loop ends on the first END_TAG that next() returns, so each child and its nested end
        // tags must be consumed inside the loop body.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = parser.getName();

            if (ReflectHelper.decode("").equals(tag)) {
                // The key comes from an attribute and may be null; it is passed to NV.cfe as is.
                String key = parser.getAttributeValue(JHs.Hv, ReflectHelper.decode(""));
                String assetUrl = null;
                String assetMd5 = null;
                String fallbackMd5 = null;
                // The condition is checked before next(), and it ends only on an END_TAG carrying
                // the same decoded name as the child, so nested end tags of other names do not
                // stop it.
                while (parser.getEventType() != XmlPullParser.END_TAG || !ReflectHelper.decode("").equals(parser.getName())) {
                    parser.next();
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        String tagName = parser.getName();
                        int tagHash = tagName.hashCode();
                        // The hash test is a cheap pre-check; equals still decides the match, so a
                        // hash collision cannot pick the wrong branch.
                        if (tagHash == 1561251035 && tagName.equals(ReflectHelper.decode(""))) {
                            // The URL is read only when this attribute equals a given decoded
                            // value; otherwise assetUrl stays null.
                            if (ReflectHelper.decode("").equals(parser.getAttributeValue(JHs.Hv, ReflectHelper.decode("")))) {
                                assetUrl = JHs.rMN(parser, ReflectHelper.decode(""));
                            }
                        } else if (tagHash == 1335132887 && tagName.equals(ReflectHelper.decode(""))) {
                            if (ReflectHelper.decode("").equals(parser.getAttributeValue(JHs.Hv, ReflectHelper.decode("")))) {
                                fallbackMd5 = JHs.rMN(parser, ReflectHelper.decode(""));
                            }
                        } else if (tagHash == 1749252741 && tagName.equals(ReflectHelper.decode(""))) {
                            assetMd5 = JHs.rMN(parser, ReflectHelper.decode(""));
                        }
                    }
                }
                // A child whose URL is null or empty is skipped.
                if (TextUtils.isEmpty(assetUrl)) {
                    continue;
                }
                // 保存为资源
                NV assetItem = NV.cfe(ReflectHelper.decode(""), assetUrl, key,
                        assetMd5, fallbackMd5);
                // NV.cfe may return null, and null is never added to the set.
                if (assetItem != null) {
                    assetSet.add(assetItem);
                }
            } else {
                JHs.cfe(parser);
            }

        }
        return assetSet;
    }
}
