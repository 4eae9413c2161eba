/*
 * OfferLoader fetches an ad offer and fills the shared AdSettings2 object with what it parses. The
 * offer comes either from the network (load) or from a JSON array cached earlier (loadCached), and
 * both paths go through a ChainLoader. The ChainLoader's completion hands its parsers to
 * handleResult, which checks them, fills adInfo through fillAdInfo and ends in internalCallback.
 * internalCallback logs a load record through EventReporter, but only for network loads, and then
 * forwards the result to the caller's listener. load and loadCached share the callback,
 * cacheEnabled, startTime, requestType and offerRequest fields, so each call resets them for the
 * next result.
 */
package com.anythink.basead.loader2;

import android.content.Context;
import android.text.TextUtils;

import app.strings.ReflectHelper;
import com.anythink.basead.entity.AdCreative;
import com.anythink.basead.entity.AdNode;
import com.anythink.basead.entity.AdText;
import com.anythink.basead.entity.ExtraUrl;
import com.anythink.basead.entity.TrackingEvent;
import com.anythink.basead.loader.chain.AdXmlParser;
import com.anythink.basead.loader.chain.BaseParser;
import com.anythink.core.common.cache2.AdSettings;
import com.anythink.core.common.cache2.AdSettings2;
import com.anythink.core.common.cache2.PlacementConfig;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.entity.PlacementCache;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * One loader object is tied to a single adInfo and placement; every load call writes more data
 * into the same adInfo.
 */
public class OfferLoader {

    /**
     * Failure codes are always strings: integer codes from ChainLoader are turned into text with
     * String.valueOf before they reach onFailure.
     */
    public interface LoadCallback {
        void onSuccess(AdSettings2  s);
        void onFailure(String code, String msg);
    }

    /**
     * This object is filled in place by fillAdInfo, and the same instance is what onSuccess
     * receives. URL arrays in its settings are appended to rather than replaced.
     */
    private AdSettings2 adInfo;
    private Context context;
    /**
     * The caller's listener, set by load or loadCached. internalCallback always runs first and
     * forwards to it afterwards.
     */
    private LoadCallback callback;
    /**
     * Created once in the constructor. Every result path after a request starts ends here, so
     * reporting always happens before the caller is notified.
     */
    private LoadCallback internalCallback;
    private PlacementInfo placementInfo;
    /**
     * Replaced on each load or loadCached call. Its URL list is sent as the last field of every
     * load record.
     */
    public ChainLoader offerRequest;

    /**
     * True for network loads and false for cached replays. It controls both the EventReporter
     * record and the write to PlacementCache, so a replayed cache is neither reported again nor
     * saved again.
     */
    private boolean cacheEnabled = true;
    /**
     * Stays -1 until fillAdInfo finds a creative of type 1, 2 or 3. It is reported as a decimal
     * string, for example "2".
     */
    private int requestType;
    /**
     * Set in load. Reports send the elapsed time since this moment.
     */
    private long startTime;

    public OfferLoader(Context context, AdSettings2 adInfo, PlacementInfo placementInfo) {
        this.context = context;
        this.adInfo = adInfo;
        this.placementInfo = placementInfo;

        // Wraps the caller's listener so that each outcome is logged through EventReporter before
        // it is passed on.
        internalCallback = new LoadCallback() {

            @Override
            public void onSuccess(AdSettings2 s) {
                // success starts at 1. It drops to 0 only when adInfo is not empty and has no
                // tracking URLs for the placement config. In that case reqTrackInfo carries
                // adInfo's failure message into the report. An empty adInfo keeps success at 1.
                int success = 1;
                String reqTrackInfo = "";
                if (!OfferLoader.this.adInfo.isEmpty()) {
                    OfferLoader loader = OfferLoader.this;
                    if (loader.adInfo.getTrackingUrls((PlacementConfig) loader.placementInfo.config) == null) {
                        success = 0;
                        reqTrackInfo = OfferLoader.this.adInfo.getFailureMessage();
                    }
                }
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                String STR_BUTTON;
                String demoId;
                String sdkId;
                String sdkName;
                long firstTime = System.currentTimeMillis();
                String showReqId;
                String placementId;
                String placementName;
                String requestType;
                String cacheInfo;
                String json;
                String offerUrl;
                // No report is written for cached replays. The two branches send the same fields
                // except the eighth argument, which is an empty string on success and reqTrackInfo
                // otherwise.
                if (OfferLoader.this.cacheEnabled) {
                    if (success != 0) {
                        showReqId = OfferLoader.this.adInfo.getRequestId();
                        placementId = OfferLoader.this.placementInfo.placementId;
                        placementName = OfferLoader.this.placementInfo.placementName;
                        sdkId = OfferLoader.this.adInfo.getSourceId();
                        sdkName = OfferLoader.this.adInfo.getSourceName();
                        STR_BUTTON = ReflectHelper.decodeString("");
                        // Elapsed milliseconds since load started. For example, a start at 1000
                        // and a report at 1350 gives 350.
                        firstTime = System.currentTimeMillis() - OfferLoader.this.startTime;
                        requestType = "" + OfferLoader.this.requestType;
                        cacheInfo = OfferLoader.this.adInfo.getCacheInfo();
                        json = OfferLoader.this.adInfo.getExtraInfo();
                        // The impression URLs are joined by Arrays.toString, for example "[a, b]",
                        // or sent as an empty string when the array is null.
                        offerUrl = OfferLoader.this.adInfo.getSettings().getImpressionUrls() != null ?
                                Arrays.toString(OfferLoader.this.adInfo.getSettings().getImpressionUrls()) : "";
                        // The ChainLoader's URL list as text, or an empty string when there is no
                        // loader or its list is empty.
                        demoId = OfferLoader.this.offerRequest != null && OfferLoader.this.offerRequest.getUrls().size() > 0 ?
                                OfferLoader.this.offerRequest.getUrls().toString() : "";
                        EventReporter.reportLoadRecord(showReqId, placementId, placementName, sdkId, sdkName, STR_BUTTON, firstTime, "",
                                requestType, cacheInfo, json, offerUrl,
                                demoId);
                    } else {
                        showReqId = OfferLoader.this.adInfo.getRequestId();
                        placementId = OfferLoader.this.placementInfo.placementId;
                        placementName = OfferLoader.this.placementInfo.placementName;
                        sdkId = OfferLoader.this.adInfo.getSourceId();
                        sdkName = OfferLoader.this.adInfo.getSourceName();
                        STR_BUTTON = ReflectHelper.decodeString("");
                        firstTime = System.currentTimeMillis() - OfferLoader.this.startTime;
                        requestType = "" + OfferLoader.this.requestType;
                        cacheInfo = OfferLoader.this.adInfo.getCacheInfo();
                        json = OfferLoader.this.adInfo.getExtraInfo();
                        offerUrl = OfferLoader.this.adInfo.getSettings().getImpressionUrls() != null ?
                                Arrays.toString(OfferLoader.this.adInfo.getSettings().getImpressionUrls()) : "";
                        demoId = OfferLoader.this.offerRequest != null && OfferLoader.this.offerRequest.getUrls().size() > 0 ?
                                OfferLoader.this.offerRequest.getUrls().toString() : "";
                        EventReporter.reportLoadRecord(showReqId, placementId, placementName, sdkId, sdkName, STR_BUTTON, firstTime, reqTrackInfo,
                                requestType, cacheInfo, json, offerUrl,
                                demoId);
                    }
                }

                // A null listener is skipped silently, but the report has already been written.
                if (OfferLoader.this.callback != null) {
                    OfferLoader.this.callback.onSuccess(s);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // On failure the error code goes in the sixth report field and the message in the
                // eighth, the fields where success uses fixed values.
                if (OfferLoader.this.cacheEnabled) {
                    String remd5Server = OfferLoader.this.adInfo.getRequestId();
                    String placementId = OfferLoader.this.placementInfo.placementId;
                    String placementId2 = OfferLoader.this.placementInfo.placementName;
                    String sdkId = OfferLoader.this.adInfo.getSourceId();
                    String sdkName = OfferLoader.this.adInfo.getSourceName();
                    long firstTime = System.currentTimeMillis() - OfferLoader.this.startTime;
                    String requestType = "" + OfferLoader.this.requestType;
                    String cacheInfo = OfferLoader.this.adInfo.getCacheInfo();
                    String json = OfferLoader.this.adInfo.getExtraInfo();
                    String offerUrl = OfferLoader.this.adInfo.getSettings().getImpressionUrls() != null ?
                            Arrays.toString(OfferLoader.this.adInfo.getSettings().getImpressionUrls()) : "";
                    String demoId = OfferLoader.this.offerRequest != null && OfferLoader.this.offerRequest.getUrls().size() > 0 ?
                            OfferLoader.this.offerRequest.getUrls().toString() : "";
                    EventReporter.reportLoadRecord(remd5Server, placementId, placementId2, sdkId, sdkName, errorCode, firstTime, errorMsg,
                            requestType, cacheInfo, json, offerUrl,
                            demoId);
                }
                // The listener gets the same code and message that were reported.
                if (OfferLoader.this.callback != null) {
                    OfferLoader.this.callback.onFailure(errorCode, errorMsg);
                }
            }
        };

        // -1 means no creative type has been recognised yet.
        requestType = -1;

    }

    /**
     * ----- 下面是：格式化文本内容 -----
     */

    private static final String EMPTY_STRING = "";

    /**
     * Format patterns used by formatText, each taking the normalised text as a single argument.
     * They are public and can be replaced before a load.
     */
    public String errorFormat = ReflectHelper.decodeString("");
    public String successFormat = ReflectHelper.decodeString("");

    /**
     * Turns HTML creative text into its display form. Null or empty input gives an empty string.
     * Otherwise the text is normalised by JsonUtils and a regex match is stripped out. Text that
     * already contains a marker is returned as it is; otherwise it is wrapped in successFormat or
     * errorFormat, depending on its prefix.
     */
    private String formatText(String originText) {
        if (TextUtils.isEmpty(originText)) {
            return "";
        }

        try {
            // replaceAll treats its first argument as a regular expression, not as literal text.
            String afterBlank = JsonUtils.normalize(originText).replaceAll(ReflectHelper.decodeString(""), EMPTY_STRING);
            if (afterBlank.contains(ReflectHelper.decodeString(""))) {
                return afterBlank;
            }

            if (afterBlank.startsWith(ReflectHelper.decodeString(""))) {
                return String.format(successFormat, afterBlank);
            } else {
                return String.format(errorFormat, afterBlank);
            }
        } catch (Throwable e) {
            // Any failure, including a format pattern whose specifiers do not match the argument,
            // returns the original text unchanged, so the HTML body is never lost.
            return originText;
        }
    }

    /**
     * 解析请求结果
     */
    private void handleResult(BaseParser[] parsers, JSONArray array) {
        // A null parser array counts as a failed load and goes through internalCallback, so it is
        // still reported.
        if (parsers == null) {
            if (internalCallback != null) {
                internalCallback.onFailure(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }
            return;
        }

        // Exactly two parsers are expected: index 0 is the main parser and index 1 is the wrapper
        // parser that supplies the image, size and duration.
        if (parsers.length != 2) {
            if (internalCallback != null) {
                internalCallback.onFailure(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }
            return;
        }

        AdXmlParser parser = (AdXmlParser) parsers[0];
        AdXmlParser wrapperParser = (AdXmlParser) parsers[1];

        if (parser == null || wrapperParser == null) {
            if (internalCallback != null) {
                internalCallback.onFailure(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }
            return;
        }

        // fillAdInfo returns false on any exception inside it, and that becomes a reported failure
        // below.
        boolean handleSuccess = fillAdInfo(parser, wrapperParser);

        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        array.length();

        if (internalCallback != null) {
            if (handleSuccess) {
                // Only network results are cached. The raw JSON array text is saved under the
                // placement key so that loadCached can replay it later.
                if (cacheEnabled) {
                    //缓存请求结果
                    PlacementCache.getInstance().saveKeyValue(context, placementInfo.key, array.toString());
                }
                internalCallback.onSuccess(adInfo);
            } else {
                internalCallback.onFailure(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }
        }
    }

    /**
     * 填充广告结果到广告数据Bean.
     *
     * @return 解析广告Vast结果成功/失败
     */
    private boolean fillAdInfo(AdXmlParser parser, AdXmlParser wrapperParser) {
        // Everything runs in one try block. Any exception makes the method return false, and
        // whatever was already written to adInfo stays there.
        try {
            // The merges below add to this settings object, so URLs from earlier loads are kept.
            AdSettings s = adInfo.getSettings();

            // These collect passes run from depth 0 on the main parser. They must come before
            // getEvents, getMediaFiles and getEventUrls are read further down.
            parser.collectAttributes(parser, 0);
            parser.collectEvents(parser, 0);
            parser.collectMediaFiles(parser, 0);

            String adTitle    = AdXmlParser.getFirstTitle(parser);
            String adSubtitle = AdXmlParser.getFirstSubtitle(parser);
            String adDesc     = AdXmlParser.getFirstTextValue(parser);

            String adVast = parser.getLandingUrl(parser);

            // The wrapper's value is turned into milliseconds by TextHelper.parseToMillis. The
            // result is stored only when it is above 0.
            String adDurationStr = wrapperParser.getClickUrl(wrapperParser);
            String imageUrl = wrapperParser.getFirstUrl(wrapperParser);

            // The image width limit defaults to the screen width. One placement type in mode 3
            // replaces it with a fixed dp width chosen by sub kind, converted by JsonUtils.dpToPx.
            // A sub kind that matches none of the four keeps the screen width.
            int maxWidth = DeviceInfo.getScreenWidth(context);
            int maxHeight;
            int curWidth;
            int type = placementInfo.type;

            // Some sub kinds request the image at a fixed dp width instead of the screen width
            if (String.valueOf(type).equals(ReflectHelper.decodeString("")) && adInfo.getMode() == 3) {
                String subType = placementInfo.config.getSubKind();
                if (subType.equals(ReflectHelper.decodeString(""))) {
                    maxWidth = JsonUtils.dpToPx(context, 67.0F);
                } else if (subType.equals(ReflectHelper.decodeString(""))) {
                    maxWidth = JsonUtils.dpToPx(context, 90.0F);
                } else if (subType.equals(ReflectHelper.decodeString(""))) {
                    maxWidth = JsonUtils.dpToPx(context, 300.0F);
                } else if (subType.equals(ReflectHelper.decodeString(""))) {
                    maxWidth = JsonUtils.dpToPx(context, 120.0F);
                }
            }
            // Picks the wrapper image URL whose size best matches the range from 0 to maxWidth.
            imageUrl = wrapperParser.findClosestSizeUrl(wrapperParser, 0, maxWidth);
            long durationMillis = TextHelper.parseToMillis(adDurationStr);
            // Width and height from the wrapper are written to adInfo only when they are positive.
            curWidth = wrapperParser.getWidth();
            maxHeight = wrapperParser.getHeight();
            // The best creative is taken from the first child of the wrapper document. An empty
            // child list throws, and fillAdInfo then returns false.
            List children = wrapperParser.getDocument().getChildren();
            AdNode node = (AdNode) children.get(0);
            // When no creative is found, the whole creative block is skipped, so the HTML body and
            // the video URL stay empty.
            AdCreative creative = AdXmlParser.findBestCreative(node.getCreativeNode());

            // Start parsing
            List<String> adClickTrackers = new ArrayList<>();
            List<String> adTextList = new ArrayList<>();

            String adVideoUrl = "";
            String creativeHtmlStr = "";
            int creativeWidth = -1;
            int creativeHeight = -1;

            if (creative != null &&
                    AdXmlParser.getCreativeType(creative) != null) {

                ReflectHelper.decodeString("");
                AdXmlParser.getCreativeType(creative);

                int creativeType = AdXmlParser.getCreativeType(creative);
                // Type 1 formats the HTML through formatText and type 2 takes the video URL. Type
                // 3 only records the type. Any other value leaves requestType unchanged.
                switch (creativeType) {
                    case 1:
                        requestType = 1;
                        creativeHtmlStr = creative.getHtml().getValue();
                        if (!TextUtils.isEmpty(creativeHtmlStr)) {
                            creativeHtmlStr = formatText(creativeHtmlStr);
                        }
                        break;
                    case 2:
                        requestType = 2;
                        adVideoUrl = creative.getVideo().getUrl();
                        break;
                    case 3:
                        requestType = 3;
                        break;
                }

                if (creative.getImpression() != null) {
                    creative.getImpression().getValue();
                }

                if (creative.getClick() != null) {
                    adClickTrackers.add(creative.getClick().getValue());
                }

                AdText findText = AdXmlParser.findDefaultAttribute(creative.getTextNode());

                if (findText != null && TextHelper.isNotBlank(findText.getText())) {
                    adTextList.add(findText.getText());
                }

                // Each dimension keeps -1 if it cannot be parsed. For example, width "320" with
                // height "abc" gives 320 and -1. The values are used only when an HTML body
                // exists.
                try {
                    creativeWidth = Integer.parseInt(creative.getWidthValue());
                    creativeHeight = Integer.parseInt(creative.getHeightValue());
                } catch (Throwable e) {
                }
            }

            adInfo.setAdTitle(adTitle);
            adInfo.setAdSubtitle(adSubtitle);
            adInfo.setImageUrl(imageUrl);

            if (durationMillis > 0) {
                adInfo.setDurationMillis(durationMillis);
            }
            if (curWidth > 0) {
                adInfo.setWidth(curWidth);
            }
            if (maxHeight > 0) {
                adInfo.setHeight(maxHeight);
            }

            // Creative dimensions are applied only together with a non-empty HTML body, and only
            // when they are positive.
            if (!TextUtils.isEmpty(creativeHtmlStr)) {
                adInfo.setHtmlBody(creativeHtmlStr);
                if (creativeWidth > 0) {
                    adInfo.setCreativeWidth(creativeWidth);
                }
                if (creativeHeight > 0) {
                    adInfo.setCreativeHeight(creativeHeight);
                }
            }

            // A video URL sets both the primary and secondary URL. Without one, a fallback URL
            // chosen by orientation is used, but only if no primary URL is already set.
            if (!TextUtils.isEmpty(adVideoUrl)) {
                adInfo.setPrimaryUrl(adVideoUrl);
                adInfo.setSecondaryUrl(adVideoUrl);
            } else {
                if (TextUtils.isEmpty(adInfo.getPrimaryUrl())) {
                    // DeviceInfo orientation 1 counts as portrait. For one placement type the
                    // config level decides instead: level 2 gives landscape, and any other level
                    // gives portrait.
                    boolean isPortrait = DeviceInfo.getOrientation(context) == 1;
                    if (String.valueOf(type).equals(ReflectHelper.decodeString(""))) {
                        isPortrait = placementInfo.config.getLevel() != 2;
                    }

                    String url = ReflectHelper.decodeString("");
                    if (!isPortrait) {
                        url = ReflectHelper.decodeString("");
                    }
                    adInfo.setPrimaryUrl(url);
                    adInfo.setSecondaryUrl(url);
                }
            }

            if (!TextUtils.isEmpty(adVast)) {
                adInfo.setLandingUrl(adVast);
            }

            // Non-empty event URLs are appended to the existing impression URLs. An empty result
            // leaves the array as it was, because mergeArrays returns the other array.
            if (parser.getEvents() != null) {
                List<String> eventUrlList = new ArrayList<>();
                List<TrackingEvent> eventList = parser.getEvents();
                for (TrackingEvent se : eventList) {
                    if (!TextUtils.isEmpty(se.getUrl())) {
                        eventUrlList.add(se.getUrl());
                    }
                }

                s.setImpressionUrls(
                        mergeArrays(s.getImpressionUrls(),
                                eventUrlList.toArray(new String[0])));
            }

            // Non-empty media file URLs are appended to the existing click URLs.
            if (parser.getMediaFiles() != null) {

                List<String> eventUrlList = new ArrayList<>();
                List<ExtraUrl> eventList = parser.getMediaFiles();

                for (ExtraUrl m : eventList) {
                    if (!TextUtils.isEmpty(m.getUrl())) {
                        eventUrlList.add(m.getUrl());
                    }
                }

                s.setClickUrls(
                        mergeArrays(s.getClickUrls(),
                                eventUrlList.toArray(new String[0])));
            }

            // The first text value is appended as one extra landing URL entry.
            if (!TextUtils.isEmpty(adDesc)) {
                s.setLandingUrl(
                        mergeArrays(s.getLandingUrl(),
                            new String[]{adDesc}));
            }

            // Each event type's URLs are appended to the matching settings array. Types with no
            // URLs are skipped, and types without a case here are ignored.
            for (AdConstants.EventType2 eventType : AdConstants.EventType2.values()) {
                List<String> urlList = parser.getEventUrls(eventType);
                if (urlList.size() <= 0) {
                    continue;
                }

                final String[] strings = urlList.toArray(new String[0]);

                switch (eventType) {
                    case START:
                        s.setStartUrls(
                                mergeArrays(s.getStartUrls(), strings));
                        break;
                    case FIRST_QUARTILE:
                        s.setFirstQuartileUrls(
                                mergeArrays(s.getFirstQuartileUrls(), strings));
                        break;
                    case MIDPOINT:
                        s.setMidpointUrls(
                                mergeArrays(s.getMidpointUrls(), strings));
                        break;
                    case THIRD_QUARTILE:
                        s.setThirdQuartileUrls(
                                mergeArrays(s.getThirdQuartileUrls(), strings));
                        break;
                    case COMPLETE:
                        s.setCompleteUrls(
                                mergeArrays(s.getCompleteUrls(), strings));
                        break;
                    case UNMUTE:
                        s.setUnmuteUrls(
                                mergeArrays(s.getUnmuteUrls(), strings));
                        break;
                    case MUTE:
                        s.setMuteUrls(
                                mergeArrays(s.getMuteUrls(), strings));
                        break;
                    case PAUSE:
                        s.setPauseUrls(
                                mergeArrays(s.getPauseUrls(), strings));
                        break;
                    case SKIP:
                        s.setSkipUrls(
                                mergeArrays(s.getSkipUrls(), strings));
                        break;
                    default:
                        break;
                }
            }

            ReflectHelper.decodeString("");
            adInfo.getCacheInfo();
            ReflectHelper.decodeString("");
            // adInfo is marked ready, cached, shown and done, in that order, before the method
            // reports success.
            adInfo.markReady();
            ReflectHelper.decodeString("");
            adInfo.markCached();
            ReflectHelper.decodeString("");
            adInfo.markShown();
            ReflectHelper.decodeString("");
            adInfo.getExtraInfo();
            adInfo.markDone();

        } catch (Throwable e) {
            return false;
        }

        return true;
    }

    // 合并方法
    private static String[] mergeArrays(String[] array1, String[] array2) {
        // When one input is null or empty, the other is returned as it is, without a copy; two
        // nulls give null. Otherwise the order is kept and duplicates stay, for example [a, b] and
        // [c] give [a, b, c].
        if (array1 == null || array1.length == 0) return array2;
        if (array2 == null || array2.length == 0) return array1;

        String[] result = new String[array1.length + array2.length];
        System.arraycopy(array1, 0, result, 0, array1.length);
        System.arraycopy(array2, 0, result, array1.length, array2.length);
        return result;
    }

    /**
     * 发起加载地址去请求获取Offer
     */
    public final void load(LoadCallback listener) {
        String url = adInfo.getOfferUrl();

        // The listener, start time and cacheEnabled are set before the ChainLoader is built, so
        // that internalCallback can time, report and forward whatever it returns.
        this.callback = listener;
        this.startTime = System.currentTimeMillis();
        this.cacheEnabled = true;

        // Errors arrive with an integer code that is turned into a string. Completed results go to
        // handleResult, which is shared with loadCached.
        offerRequest = new ChainLoader(placementInfo, new ChainLoader.Callback() {

            @Override
            public void onError(int code, String msg) {

                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                if (internalCallback != null) {
                    internalCallback.onFailure(String.valueOf(code), msg);
                }
            }

            @Override
            public void onComplete(BaseParser[] parsers, JSONArray array) {
                handleResult(parsers, array);
            }
        });

        // The ChainLoader receives the single offer URL read from adInfo.
        offerRequest.addUrl(url);
    }

    /**
     * 拿本地缓存的Offer去加载
     */
    public final void loadCached(LoadCallback listener, String responseData) {

        // Empty or null data fails straight to the given listener, not through internalCallback,
        // so nothing is reported.
        if (TextUtils.isEmpty(responseData)) {
            listener.onFailure(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            return;
        }

        JSONArray array = null;
        try {
            // A parse failure is passed to the listener, and the null array then stops the method
            // below.
            array = new JSONArray(responseData);
        } catch (Throwable e) {
            listener.onFailure(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        }

        if (array == null) {
            return;
        }

        this.callback = listener;
        // cacheEnabled is false for replays, so handleResult neither saves the data again nor
        // reports it. startTime is not reset here.
        this.cacheEnabled = false;

        // The extra true flag is the only difference from the loader built in load; both callbacks
        // behave the same.
        offerRequest = new ChainLoader(placementInfo, true, new ChainLoader.Callback() {

            @Override
            public void onError(int code, String msg) {

                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                if (internalCallback != null) {
                    internalCallback.onFailure(String.valueOf(code), msg);
                }
            }

            @Override
            public void onComplete(BaseParser[] parsers, JSONArray array) {
                handleResult(parsers, array);
            }
        });

        // The entries of the cached array are handed to the ChainLoader in place of a single URL.
        offerRequest.addUrls(array);
    }
}
