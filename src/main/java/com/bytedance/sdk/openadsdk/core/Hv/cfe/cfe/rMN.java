/*
 * Builds a cfe_2 from one element that must already be the parser's current START_TAG, reading its
 * children until the matching end tag. Two children set strings through JHs.rMN, one feeds the
 * builder's cfe() object, and one adds entries to the caller's trackerSet. Two kinds of children
 * add NV sets produced by jiP.cfe. A nested section is walked by the second overload, which fills
 * the builder through eQG.cfe and cfe.cfe only while those slots are still empty. At the end the
 * whole trackerSet is handed to adAssetBuilder.cfe().NV.
 */
package com.bytedance.sdk.openadsdk.core.Hv.cfe.cfe;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.Hv.cfe_2;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.strings.ReflectHelper;

public class rMN {

    public static cfe_2 cfe(Context context, XmlPullParser parser, List<com.bytedance.sdk.openadsdk.core.Hv.rMN.eQG> trackerSet, final int currentEndcardIndex, final double endCardAdRatio) throws IOException, XmlPullParserException {
        // Throws XmlPullParserException unless the parser sits on a START_TAG with this namespace
        // and decoded name, so callers must advance to it first.
        parser.require(XmlPullParser.START_TAG, JHs.Hv, ReflectHelper.decode(""));
        cfe_2 adAssetBuilder = new cfe_2();

        // Stops only at an END_TAG whose name matches the opening element, so end tags of nested
        // children are passed over.
        while (parser.next() != XmlPullParser.END_TAG || !ReflectHelper.decode("").equals(parser.getName())) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                int tagHash = tag.hashCode();
                if (tagHash == 501930965 && tag.equals(ReflectHelper.decode(""))) {
                    adAssetBuilder.cfe(JHs.rMN(parser, tag));
                } else if (tagHash == -56677412 && tag.equals(ReflectHelper.decode(""))) {
                    adAssetBuilder.rMN(JHs.rMN(parser, tag));
                } else if (tagHash == 2114088489 && tag.equals(ReflectHelper.decode(""))) {
                    adAssetBuilder.cfe().cfe(JHs.cfe(parser, tag));
                } else if (tagHash == 67232232 && tag.equals(ReflectHelper.decode(""))) {
                    // trackerSet is changed in place, so the caller also sees these additions.
                    trackerSet.addAll(JHs.cfe(parser, tag));
                } else if (tagHash == -1692490108 && tag.equals(ReflectHelper.decode(""))) {
                    // 内容和尺寸都已解析时跳过该标签
                    if (TextUtils.isEmpty(adAssetBuilder.Hv())
                            || adAssetBuilder.eQG() == null) {
                        // The section is walked only while Hv() is empty or eQG() is null. Once
                        // both are set, later sections go to JHs.cfe. The loop ends on the first
                        // END_TAG from next(), so each inner child must be consumed through its
                        // own end tag.
                        while (parser.next() != XmlPullParser.END_TAG) {
                            if (parser.getEventType() == XmlPullParser.START_TAG) {
                                String tagName = parser.getName();
                                if (ReflectHelper.decode("").equals(tagName)) {
                                    cfe(context, parser, adAssetBuilder, currentEndcardIndex, endCardAdRatio);
                                } else {
                                    JHs.cfe(parser);
                                }
                            }
                        }
                    } else {
                        JHs.cfe(parser);
                    }
                } else if (tagHash == 184043572 && tag.equals(ReflectHelper.decode(""))) {
                    // The condition is checked before next(), so the loop starts on this section's
                    // START_TAG and ends on its matching END_TAG. Each matching child inside adds
                    // its jiP.cfe set to the builder.
                    while (parser.getEventType() != XmlPullParser.END_TAG || !ReflectHelper.decode("").equals(parser.getName())) {
                        parser.next();
                        if (parser.getEventType() != XmlPullParser.START_TAG) {
                            continue;
                        }
                        String tagName = parser.getName();
                        if (ReflectHelper.decode("").equals(tagName)) {
                            adAssetBuilder.cfe(jiP.cfe(parser));
                        }
                    }
                } else if (tagHash == -2077435339 && tag.equals(ReflectHelper.decode(""))) {
                    adAssetBuilder.cfe(jiP.cfe(parser));
                } else {
                    JHs.cfe(parser);
                }
            }
        }
        // Runs after every child is read, so the list passed on holds both the caller's original
        // entries and those collected here.
        adAssetBuilder.cfe().NV(trackerSet);
        return adAssetBuilder;
    }

    /**
     * 逐个解析子标签并填充构建器，直到当前标签结束
     */
    public static void cfe(Context context, XmlPullParser parser, cfe_2 adContentBuilder, final int currentEndcardIndex, final double endCardAdRatio) throws IOException, XmlPullParserException {
        // Each matching child is handled only while its target slot is still empty. Later
        // duplicates, like all other tags, go to JHs.cfe.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (ReflectHelper.decode("").equals(parser.getName())
                    && TextUtils.isEmpty(adContentBuilder.Hv())) {
                eQG.cfe(parser, adContentBuilder, currentEndcardIndex, endCardAdRatio);
            } else if (ReflectHelper.decode("").equals(parser.getName())
                    && adContentBuilder.eQG() == null) {
                // Only the first matching child is used while eQG() is still null; later ones fall
                // through to JHs.cfe.
                adContentBuilder.cfe(cfe.cfe(context, parser));
            } else {
                JHs.cfe(parser);
            }
        }
    }

}
