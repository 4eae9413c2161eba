/*
 * Reads nested XML ad markup from an XmlPullParser into a cfe_2 builder and rMN_2 ad models. The
 * public four-argument cfe walks the children of one content element and hands each to a helper:
 * the media list goes to the private scorer, the duration text to rMN, tracking events to the
 * object from builder.cfe(), an ad list to cfe(parser), and detail elements to the two-argument
 * private cfe. Each helper loops on parser.next() until the END_TAG carrying its element's name,
 * so it must be entered with the parser on that element's START_TAG and leaves it on the END_TAG.
 * The only state is the parser and the builder passed in, both changed in place.
 */
package com.bytedance.sdk.openadsdk.core.Hv.cfe.cfe;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.Hv.cfe_2;
import com.bytedance.sdk.openadsdk.core.Hv.rMN_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import strings.StringDecoder;

/**
 * 广告 XML 解析器，负责解析和提取广告相关数据
 * 包括解析广告内容、创意、媒体文件和跟踪事件等
 */
public class eQG {

    /**
     * 解析广告模型，处理广告相关数据（如尺寸、资源及跟踪元素）
     *
     * @param parser XML 解析器实例
     * @return 解析后的广告对象，未解析到时为 null
     * @throws XmlPullParserException 如果解析过程中发生错误
     * @throws IOException            如果读取数据流时发生错误
     */
    public static rMN_2 cfe(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Stays null unless some child both passes the size check and yields a candidate, so
        // callers must test for null.
        rMN_2 ad = null; // 初始化广告模型
        // 循环读取直到找到外层标签的结束标签
        while (parser.getEventType() != XmlPullParser.END_TAG || !parser.getName().equals(StringDecoder.decodeString(""))) {
            // The parser advances before any check, so the event it starts on is never examined as
            // a child; the loop condition then tests the event reached here on the next pass.
            parser.next(); // 移动到下一个标签

            // 当前元素为广告标签，处理其属性
            if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(StringDecoder.decodeString(""))) {
                // 获取宽度和高度属性，并进行校验（1-300为合法尺寸）
                String ns = JHs.Hv;
                // Width and height come from JHs.rMN applied to the raw attribute strings, and
                // their results are used directly as the ad size.
                int width = JHs.rMN(parser.getAttributeValue(ns, StringDecoder.decodeString("")));  // 获取广告尺寸宽度
                int height = JHs.rMN(parser.getAttributeValue(ns, StringDecoder.decodeString("")));  // 获取广告尺寸高度
                // Both sides must fall in 1 to 300 inclusive: 300x250 passes, while 320x50 fails
                // on width and the whole child goes to JHs.cfe before the outer loop restarts.
                if (width <= 0 || width > 300 || height <= 0 || height > 300) {
                    JHs.cfe(parser); // 跳过非法的尺寸
                    continue;
                }

                // 解析两个时间属性
                int startTime = com.bytedance.sdk.openadsdk.core.Hv.rMN.cfe.cfe(parser.getAttributeValue(ns, StringDecoder.decodeString("")));
                // Both times are handed unchanged to the rMN_2 constructor; nothing here compares
                // them.
                int endTime = com.bytedance.sdk.openadsdk.core.Hv.rMN.cfe.cfe(parser.getAttributeValue(ns, StringDecoder.decodeString("")));

                // 初始化一个资源候选对象
                JHs.cfe candidate = null;

                // 用于存储广告元素列表：生效元素和跟踪元素
                ArrayList<com.bytedance.sdk.openadsdk.core.Hv.rMN.eQG> effectElements = new ArrayList<>();
                // Tracking elements come only from inside the nested element and effect elements
                // only from their own sibling tag; either list may stay empty and is still passed
                // to the model.
                ArrayList<com.bytedance.sdk.openadsdk.core.Hv.rMN.eQG> trackingElements = new ArrayList<>();

                // 存储嵌套标签中读取的地址
                String videoUrl = null;

                // 处理广告的各个子元素
                while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(StringDecoder.decodeString(""))) {
                    // 如果当前是一个起始标签，处理不同的子标签
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        // Three child kinds compete for the single candidate: the first may
                        // replace a missing candidate or one of kind rMN.eQG, the second only
                        // fills an empty slot, and the third always overwrites.
                        String name = parser.getName();
                        // Order matters, for example second kind then first kind: the first
                        // replaces the rMN.eQG candidate, while first then second leaves the
                        // second kind skipped.
                        if (name.equals(StringDecoder.decodeString(""))) {
                            // 无候选或候选可被覆盖时，创建新的候选
                            if (candidate == null || candidate.eQG == com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.rMN.eQG) {
                                // The candidate's value is the element text from JHs.rMN, with
                                // scale mode cfe_2.cfe and kind rMN.cfe, the kind that the second
                                // branch can no longer displace.
                                candidate = new JHs.cfe(JHs.rMN(parser, StringDecoder.decodeString("")), com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.cfe_2.cfe, com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.rMN.cfe);
                            } else {
                                JHs.cfe(parser); // 跳过已处理过的元素
                            }
                        } else if (name.equals(StringDecoder.decodeString(""))) {
                            // 仅在尚无候选时创建
                            if (candidate == null) {
                                candidate = new JHs.cfe(JHs.rMN(parser, StringDecoder.decodeString("")), com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.cfe_2.cfe, com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.rMN.eQG);
                            } else {
                                JHs.cfe(parser); // 跳过已处理过的元素
                            }
                        } else if (name.equals(StringDecoder.decodeString(""))) {
                            // 按类型属性创建候选
                            com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.cfe_2 scaleMode = com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.cfe_2.cfe;
                            // The type attribute is lowercased before it is looked up in the cfe_4
                            // and rMN_3 sets.
                            String type = parser.getAttributeValue(JHs.Hv, StringDecoder.decodeString("")).toLowerCase();
                            // Text is read only for types found in either set; any other type
                            // leaves the value null.
                            String value = com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.cfe_4.contains(type) || com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.rMN_3.contains(type) ? JHs.rMN(parser, StringDecoder.decodeString("")) : null;

                            // 根据类型所属集合选择模式
                            com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.cfe_2 cleanType = com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.cfe_4.contains(type) ? com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.cfe_2.rMN : com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.cfe_2.eQG;
                            // A cfe_4 type gives mode cfe_2.rMN and every other type gives
                            // cfe_2.eQG, so a type in neither set still replaces the candidate
                            // with a null value.
                            candidate = new JHs.cfe(value, cleanType, com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.rMN.rMN);
                        } else if (name.equals(StringDecoder.decodeString(""))) {
                            // 解析嵌套标签中的地址和跟踪元素
                            while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(StringDecoder.decodeString(""))) {
                                // This inner loop runs to the nested element's own END_TAG, which
                                // keeps the outer loop from seeing its children.
                                if (parser.getEventType() == XmlPullParser.START_TAG) {
                                    if (parser.getName().equals(StringDecoder.decodeString(""))) {
                                        // Reassigned on every match, so with repeated entries the
                                        // last one read is kept.
                                        videoUrl = JHs.rMN(parser, StringDecoder.decodeString(""));
                                    } else if (parser.getName().equals(StringDecoder.decodeString(""))) {
                                        // Each matching entry appends one element built from its
                                        // text, so repeated entries all remain in order.
                                        trackingElements.add(new com.bytedance.sdk.openadsdk.core.Hv.rMN.eQG.cfe(JHs.rMN(parser, StringDecoder.decodeString(""))).cfe()); // 获取跟踪元素
                                    }
                                }
                            }
                        } else if (name.equals(StringDecoder.decodeString(""))) {
                            // Effect elements accumulate in document order, one per matching
                            // child.
                            effectElements.add(new com.bytedance.sdk.openadsdk.core.Hv.rMN.eQG.cfe(JHs.rMN(parser, StringDecoder.decodeString(""))).cfe());
                        } else {
                            // Unrecognized children go to JHs.cfe(parser) instead of being walked
                            // here.
                            JHs.cfe(parser); // 其他不识别的标签，跳过
                        }
                    }
                }

                // 创建广告模型对象
                if (candidate != null && (ad == null || TextUtils.isEmpty(ad.ymc()))) {
                    // A model is built only when a candidate exists and either no ad is held yet
                    // or the held ad's ymc() is empty; once ymc() is non-empty, later children are
                    // parsed but discarded.
                    ad = new rMN_2(width, height, startTime, endTime, candidate.rMN, candidate.eQG, candidate.cfe, trackingElements, effectElements, videoUrl);
                    // Called only after a model is built; the outer loop condition then tests the
                    // event this call leaves behind.
                    JHs.cfe(parser, StringDecoder.decodeString(""), XmlPullParser.END_TAG); // 跳过接下来的部分
                }
            }
        }
        // Holds the first model whose ymc() is non-empty, or else the last one built.
        return ad; // 返回解析后的广告模型
    }

    /**
     * 解析媒体文件列表，并按评分选择最合适的文件
     *
     * @param parser      XML 解析器实例
     * @param targetWidth 目标宽度
     * @param targetRatio 目标比例
     * @param asset       广告资产的实例
     * @return 最合适的媒体文件地址
     * @throws IOException            如果读取文件时发生错误
     * @throws XmlPullParserException 如果解析文件时发生错误
     */
    private static String cfe(XmlPullParser parser, int targetWidth, double targetRatio, cfe_2 asset) throws IOException, XmlPullParserException {
        // Stays null when no media element qualifies, and the asset is then left untouched.
        String bestUrl = null;  // 存储最合适的文件URL
        // Starting at negative infinity lets the first qualifying file win with any finite score.
        double bestScore = Double.NEGATIVE_INFINITY;  // 初始设定无穷小值以便后续比较
        // The two size sentinels are copied to the asset only together with a non-empty URL, so
        // they never reach it.
        int bestWidth = Integer.MIN_VALUE;  // 初始设定一个较小值以便第一个可用文件成为候选者
        int bestHeight = Integer.MIN_VALUE;  // 初始设定一个较小值以便第一个可用文件成为候选者

        // 循环解析所有媒体文件标签，直到结束标签
        while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(StringDecoder.decodeString(""))) {
            // 当前标签为开始标签，并且是一个媒体文件标签
            if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(StringDecoder.decodeString(""))) {
                // 获取媒体文件的属性
                String ns = JHs.Hv;  // 获取标签的命名空间
                // Unlike the ad child type, this attribute is not lowercased before the membership
                // test against jiP.cfe.
                String type = parser.getAttributeValue(ns, StringDecoder.decodeString(""));  // 获取媒体文件类型
                int width = JHs.rMN(parser.getAttributeValue(ns, StringDecoder.decodeString("")));  // 获取媒体文件宽度
                int height = JHs.rMN(parser.getAttributeValue(ns, StringDecoder.decodeString("")));  // 获取媒体文件高度
                int bitrate = JHs.rMN(parser.getAttributeValue(ns, StringDecoder.decodeString("")));  // 获取媒体文件比特率
                // The URL text is read for every media element, including those rejected by the
                // filter below.
                String url = JHs.rMN(parser, StringDecoder.decodeString(""));  // 获取媒体文件的URL

                // 如果宽度、高度有效，并且文件类型在支持的类型中，进行评分
                if (width > 0 && height > 0 && com.bytedance.sdk.openadsdk.core.Hv.eQG.jiP.cfe.contains(type) && !TextUtils.isEmpty(url)) {
                    // 计算该媒体文件的匹配分数
                    double score = com.bytedance.sdk.openadsdk.core.Hv.eQG.jiP.cfe(targetWidth, targetRatio, width, height, bitrate, type);

                    // 如果当前文件分数高于之前最高分数，更新最合适文件
                    if (score > bestScore) {
                        // The strict comparison keeps the earlier file on ties: scores 0.8, 0.8,
                        // 0.9 select the third file, while 0.8, 0.8 keep the first.
                        bestScore = score;
                        bestUrl = url;
                        bestWidth = width;
                        bestHeight = height;
                    }
                }
            }
        }

        // 如果找到最合适的媒体文件，设置资产的URL和尺寸
        if (!TextUtils.isEmpty(bestUrl)) {
            // URL, width and height are written together, so the asset never holds a URL from one
            // file with the size of another.
            asset.jiP(bestUrl);  // 设置最佳媒体文件URL
            asset.cfe(bestWidth);  // 设置最佳媒体文件宽度
            asset.rMN(bestHeight);  // 设置最佳媒体文件高度
        }

        // The content parser ignores this return value and relies only on the writes to the asset.
        return bestUrl;  // 返回最合适的媒体文件URL
    }

    /**
     * 解析创意细节
     *
     * @param parser XML 解析器实例
     * @param asset  广告资产实例
     * @throws IOException            如果读取文件时发生错误
     * @throws XmlPullParserException 如果解析文件时发生错误
     */
    private static void cfe(XmlPullParser parser, cfe_2 asset) throws IOException, XmlPullParserException {
        // Loops to the detail element's END_TAG, handling two child kinds and passing the rest to
        // JHs.cfe.
        while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(StringDecoder.decodeString(""))) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (name.equals(StringDecoder.decodeString(""))) {
                    // The element text goes straight to asset.eQG with no emptiness check.
                    asset.eQG(JHs.rMN(parser, StringDecoder.decodeString("")));
                } else if (name.equals(StringDecoder.decodeString(""))) {
                    // Writes into the same object that builder.cfe() supplies to the
                    // tracking-event parser, so both paths fill one tracker.
                    asset.cfe().Hv(JHs.cfe(parser, StringDecoder.decodeString("")));
                } else {
                    JHs.cfe(parser); // 其他不识别的标签，跳过
                }
            }
        }
    }

    /**
     * 解析广告内容
     *
     * @param parser      XML 解析器实例
     * @param builder     广告资产构建器实例
     * @param targetWidth 目标宽度
     * @param targetRatio 目标比例
     * @throws IOException            如果读取文件时发生错误
     * @throws XmlPullParserException 如果解析文件时发生错误
     */
    public static void cfe(XmlPullParser parser, cfe_2 builder, int targetWidth, double targetRatio) throws IOException, XmlPullParserException {
        // Set after the media list is parsed, whether or not a file qualified.
        boolean found = false; // 标志是否已解析过媒体文件列表
        // 循环读取直到广告内容标签的结束标签
        while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(StringDecoder.decodeString(""))) {
            // 如果事件类型为开始标签，继续处理
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                // 若已解析过媒体文件列表且链接为空，则跳过当前标签
                if (found && TextUtils.isEmpty(builder.Hv())) {
                    // After a media list, if builder.Hv() is empty, every later sibling is
                    // skipped. For example, duration, then a media list with no usable file, then
                    // tracking: the duration is kept and the tracking is dropped.
                    JHs.cfe(parser); // 跳过当前标签
                    continue;
                }

                // 根据标签名称分别处理不同的逻辑
                String name = parser.getName();
                if (name.equals(StringDecoder.decodeString(""))) {
                    // 解析最佳媒体文件，并更新标志
                    cfe(parser, targetWidth, targetRatio, builder);
                    // Elements that come before the media list are handled normally whatever the
                    // outcome.
                    found = true;
                } else if (name.equals(StringDecoder.decodeString(""))) {
                    // Stores 0 when the duration text has the wrong shape or fails to parse.
                    builder.cfe(rMN(parser)); // 解析时长并设置到资产中
                } else if (name.equals(StringDecoder.decodeString(""))) {
                    // Events go to the object returned by builder.cfe(), the same one the detail
                    // parser writes to.
                    cfe(parser, builder.cfe()); // 解析跟踪事件
                } else if (name.equals(StringDecoder.decodeString(""))) {
                    rMN_2 ad = cfe(parser); // 解析广告信息
                    // The ad is stored only while builder.rMN() is null; later ad lists are still
                    // parsed in full but their results are dropped.
                    if (ad != null && builder.rMN() == null) {
                        builder.cfe(ad); // 若尚无广告信息则设置广告
                    }
                } else if (name.equals(StringDecoder.decodeString(""))) {
                    // The detail parser receives the builder itself and reads builder.cfe() from
                    // it.
                    cfe(parser, builder); // 解析创意细节
                } else {
                    // Unrecognized content children go to JHs.cfe(parser).
                    JHs.cfe(parser); // 跳过不识别的标签
                }
            }
        }
    }

    /**
     * 解析跟踪事件
     *
     * @param parser  XML 解析器实例
     * @param tracker 跟踪事件接收对象
     * @throws IOException            如果读取文件时发生错误
     * @throws XmlPullParserException 如果解析文件时发生错误
     */
    public static void cfe(XmlPullParser parser, com.bytedance.sdk.openadsdk.core.Hv.jiP tracker) throws IOException, XmlPullParserException {
        // 循环读取直到跟踪事件标签的结束标签
        while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(StringDecoder.decodeString(""))) {
            // 如果事件类型为开始标签，继续处理
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                // 如果找到跟踪事件标签，则获取事件类型
                if (StringDecoder.decodeString("").equals(parser.getName())) {
                    // The event attribute selects which tracker method receives the element's
                    // content.
                    String event = parser.getAttributeValue(JHs.Hv, StringDecoder.decodeString(""));
                    if (TextUtils.isEmpty(event)) {
                        // A missing or empty event hands the element to JHs.cfe with END_TAG, and
                        // its text is never read.
                        JHs.cfe(parser, StringDecoder.decodeString(""), XmlPullParser.END_TAG);
                        continue;
                    }
                    if (event.equals(StringDecoder.decodeString("")) || event.equals(StringDecoder.decodeString(""))) {
                        // Both event names map to offset 0L through the long overload, so the
                        // tracker cannot tell them apart.
                        tracker.cfe(JHs.rMN(parser, StringDecoder.decodeString("")), 0L);
                    } else if (event.equals(StringDecoder.decodeString(""))) {
                        // Progress events use the float overload with fractions of 0.25, 0.5 and
                        // 0.75.
                        tracker.cfe(JHs.rMN(parser, StringDecoder.decodeString("")), 0.25f); // 25% 进度
                    } else if (event.equals(StringDecoder.decodeString(""))) {
                        tracker.cfe(JHs.rMN(parser, StringDecoder.decodeString("")), 0.5f); // 50% 进度
                    } else if (event.equals(StringDecoder.decodeString(""))) {
                        tracker.cfe(JHs.rMN(parser, StringDecoder.decodeString("")), 0.75f); // 75% 进度
                    } else if (event.equals(StringDecoder.decodeString(""))) {
                        // Each remaining event name goes to its own tracker method, with a list
                        // built by eQG(parser) from the element's children; a value matching no
                        // branch leaves the element unread, and the loop's next() then steps into
                        // its content.
                        tracker.jiP(eQG(parser));
                    } else if (event.equals(StringDecoder.decodeString(""))) {
                        tracker.rMN(eQG(parser));
                    } else if (event.equals(StringDecoder.decodeString(""))) {
                        tracker.eQG(eQG(parser));
                    } else if (event.equals(StringDecoder.decodeString(""))) {
                        tracker.VP(eQG(parser));
                    } else if (event.equals(StringDecoder.decodeString(""))) {
                        tracker.uw(eQG(parser));
                    } else if (event.equals(StringDecoder.decodeString(""))) {
                        tracker.JHs(eQG(parser));
                    } else if (event.equals(StringDecoder.decodeString(""))) {
                        tracker.ymc(eQG(parser));
                    }
                } else {
                    // 如果不是跟踪事件标签，跳过
                    if (parser.getEventType() == XmlPullParser.TEXT) {
                        parser.nextTag();
                    } else {
                        // Start tags other than tracking events are passed to JHs.cfe.
                        JHs.cfe(parser);
                    }
                }
            }
        }
    }

    /**
     * 解析广告中的元素列表
     *
     * @param parser XML 解析器实例
     * @return 返回元素集合（List）
     * @throws IOException            如果读取文件时发生错误
     * @throws XmlPullParserException 如果解析文件时发生错误
     */
    private static List<com.bytedance.sdk.openadsdk.core.Hv.rMN.eQG> eQG(XmlPullParser parser) throws IOException, XmlPullParserException {
        // 调用 JHs 的 cfe 方法解析指定标签的元素列表
        return JHs.cfe(parser, StringDecoder.decodeString(""));
    }

    /**
     * 解析时长标签，返回时长（以秒为单位）
     *
     * @param parser XML 解析器实例
     * @return 返回时长，以秒为单位；格式不符时返回 0
     * @throws IOException            如果读取数据时发生错误
     * @throws XmlPullParserException 如果解析错误
     */
    public static double rMN(XmlPullParser parser) throws IOException, XmlPullParserException {
        // 获取时长标签的文本值
        String val = JHs.rMN(parser, StringDecoder.decodeString(""));

        // 将时长文本分割为多段
        String[] items = val.split(StringDecoder.decodeString(""));

        // 如果时长有三个部分（时、分、秒），则计算时长
        if (items.length == 3) {
            // Accumulated as a float and widened to double on return.
            float time;
            try {
                // 将小时、分钟和秒转化为总秒数
                time = Integer.parseInt(items[0].trim()) * 60 * 60;   // 小时
                // Hours and minutes must parse as integers, while the last part may carry a
                // fraction: parts 1, 2 and 3.5 give 3600 + 120 + 3.5 = 3723.5.
                time += Integer.parseInt(items[1].trim()) * 60;       // 分钟
                time += Float.parseFloat(items[2].trim());            // 秒
            } catch (Exception exception) {
                // A failure in any part drops the partial sum, so parts 1, x and 3 give 0, not
                // 3600.
                time = 0;  // 如果出现错误，则时长为0
            }
            return time;  // 返回以秒为单位的时长
        }
        // Any part count other than three, such as two parts, also yields 0, so a malformed
        // duration and a zero duration look the same.
        return 0d;  // 如果格式不符，则返回0
    }

}
