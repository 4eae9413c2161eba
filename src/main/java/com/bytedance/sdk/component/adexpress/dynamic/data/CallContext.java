/*
 * Builds and holds one node's worth of display and behaviour settings read from JSON: dozens of
 * strings, numbers and flags, four nested JSON objects and a list of AnimationConfig entries. The
 * static parse method builds a new instance from a JSONObject and reads each field under its own
 * key with the library's opt accessors, so a missing or mistyped value falls back to a default
 * instead of throwing. After parsing, applyRawJson or applyMetaJson can overlay the stored rawJson
 * or meta object onto the same instance through applyJson. Most other members are plain accessors;
 * getLeadInOffset scans the animation list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.data;

import com.bytedance.sdk.component.adexpress.ExpressConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public class CallContext {
    /**
     * frameCount and slotCount, like ratioValue and weightScore further down, are filled from one
     * nested object rather than from top-level keys, so they stay 0 on a new instance when that
     * object is absent.
     */
    private int frameCount;
    private int slotCount;
    private int imageWidth;
    /**
     * parse falls back to -1 here rather than 0, so -1 marks an absent value while a real 0 from
     * the JSON stays 0; applyJson has no case for this field.
     */
    private int adId;
    private int padding;
    private int count;
    private int borderWidth;
    private int rotation;
    private int sortOrder;
    private int retryCount;
    private int step;
    private int gap;
    private int leftMargin;
    private int rightMargin;
    private int maxLines;
    private int zIndex;
    private int renderMode;
    private int priority;
    private int pageIndex;
    private int viewCount;
    private int totalCount;
    private int duration;
    private int rowIndex;
    /**
     * parse's fallback for this field depends on ExpressConfig at parse time; see the read in
     * parse.
     */
    private int sequence;
    private int maxWidth;
    private int groupId;
    private int columns;
    private int maxCount;
    private int slotIndex;
    private int rank;
    private int radius;
    private int minCount;
    private int columnSpan;
    private int alignment;
    private int endIndex;
    private float startX;
    private float offsetY;
    private float opacity;
    private float paddingRatio;
    private float scale;
    private float marginTop;
    private float density;
    private float ratio;
    private float heightRatio;
    /**
     * String fields are null on a bare instance; parse assigns most of them, with either a fixed
     * fallback or the library default when the key is missing.
     */
    private String title;
    private String caption;
    private String subtitle;
    private String imageUrl;
    private String clickUrl;
    private String linkUrl;
    private String labelText;
    private String hintText;
    /**
     * Written only by parse through the private setter below; applyJson cannot change it.
     */
    private String titleText;
    private String backgroundUrl;
    private String placeholder;
    private String iconUrl;
    private String actionText;
    private String extraText;
    private String deepLink;
    private String fontFamily;
    private String tagName;
    private String shortName;
    private String keyword;
    private String subLabel;
    private String sourceTag;
    private String note;
    private String errorText;
    private String hint;
    private String templateKey;
    private String videoUrl;
    /**
     * Assigned by parse only when one particular key is present, so it can remain null after a
     * successful parse.
     */
    private String cacheKey;
    private String fallbackUrl;
    private boolean enabled;
    private boolean clickable;
    private boolean selected;
    private boolean visible;
    private boolean autoPlay;
    private boolean mute;
    private boolean locked;
    private boolean interactive;
    private boolean multiLine;
    private boolean highlighted;
    private boolean flagged;
    private boolean pinned;
    private boolean loop;
    private boolean shadow;
    private boolean skippable;
    private boolean hidden;
    private boolean ready;
    private boolean expanded;
    /**
     * Starts at -1 and keeps that value when parse skips the cache block; once that block runs, a
     * missing value gives 0 instead, so -1 and 0 mean different things.
     */
    private long updatedAt = -1L;
    private double ratioValue;
    private double weightScore;
    /**
     * Read with optDouble and no fallback, so it is NaN when the key is missing or not numeric;
     * parse reads it before the animation loop because the loop adds it to each entry's delay.
     */
    private double animationDelay;
    private double distance;
    /**
     * parse falls back to 1.2 here, while applyJson falls back to NaN for the same field.
     */
    private double lineHeight;
    private double timeout;
    /**
     * The four JSON objects are kept as the objects found in the input, or null when the key is
     * missing or holds a non-object; rawJson and meta are the sources for applyRawJson and
     * applyMetaJson.
     */
    private JSONObject styleJson;
    private JSONObject rawJson;
    private JSONObject meta;
    private JSONObject extras;
    /**
     * Null until parse finds an animation array or setItems is called; an empty array gives an
     * empty, non-null list.
     */
    private List<AnimationConfig> animations;

    /**
     * Private and paired with no public setter, so titleText changes only inside parse.
     */
    private void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Returns null for a null argument and otherwise always returns an instance, even when the
     * animation block fails. Values are read in a fixed sequence with opt accessors: a missing key
     * or a value of the wrong type yields the second argument when one is given, or else the
     * library default, which is 0 for ints and longs, false for booleans and NaN for doubles. Each
     * field is set once, except the four nested values, which are set only when their object
     * exists.
     */
    public static CallContext parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        CallContext ctx = new CallContext();
        // Each line reads one key and stores the result directly; nothing is trimmed or checked,
        // so a value that the JSON holds as a number or boolean is stored as its string form.
        ctx.setTitle(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
        ctx.setCaption(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
        ctx.setSubtitle(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
        ctx.setImageUrl(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
        ctx.setClickUrl(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
        ctx.setLinkUrl(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
        ctx.setLabelText(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
        ctx.setHintText(json.optString(StringDecoder.decodeString(""), ""));
        ctx.setTitleText(json.optString(StringDecoder.decodeString(""), ""));
        ctx.setBackgroundUrl(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
        ctx.setPlaceholder(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
        ctx.setIconUrl(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
        ctx.setActionText(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
        ctx.setExtraText(json.optString(StringDecoder.decodeString(""), ""));

        // A missing or non-boolean value leaves enabled false.
        ctx.setEnabled(json.optBoolean(StringDecoder.decodeString(""), false));
        ctx.setDeepLink(json.optString(StringDecoder.decodeString(""), ""));
        // The four values below come from one nested object; when that key is missing or holds a
        // non-object, the four fields keep their current values, 0 on a new instance.
        JSONObject nested = json.optJSONObject(StringDecoder.decodeString(""));
        if (nested != null) {
            ctx.setFrameCount(nested.optInt(StringDecoder.decodeString(""), 0));
            ctx.setSlotCount(nested.optInt(StringDecoder.decodeString(""), 0));
            ctx.setRatioValue(nested.optDouble(StringDecoder.decodeString(""), 0.0d));
            ctx.setWeightScore(nested.optDouble(StringDecoder.decodeString(""), 0.0d));
        }
        ctx.setFontFamily(json.optString(StringDecoder.decodeString(""), ""));
        // Fallback -1 instead of 0, so a caller can tell an absent value from a real zero.
        ctx.setAdId(json.optInt(StringDecoder.decodeString(""), -1));
        ctx.setTagName(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
        ctx.setShortName(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));

        // No fallback is passed, so a missing key gives NaN; because of this, a NaN node delay
        // must be handled by the comparison in the animation loop below.
        ctx.setAnimationDelay(json.optDouble(StringDecoder.decodeString("")));
        ctx.setDistance(json.optDouble(StringDecoder.decodeString("")));
        // Doubles are narrowed to float here and in the following reads, so a value like 0.1 is
        // stored as the nearest float, and values beyond the float range become infinity.
        ctx.setStartX((float) json.optDouble(StringDecoder.decodeString(""), 0.0));
        ctx.setOffsetY((float) json.optDouble(StringDecoder.decodeString(""), 0.0));
        ctx.setOpacity((float) json.optDouble(StringDecoder.decodeString(""), 0.0));
        ctx.setPaddingRatio((float) json.optDouble(StringDecoder.decodeString(""), 0.0));
        ctx.setClickable(json.optBoolean(StringDecoder.decodeString(""), false));
        ctx.setScale((float) json.optDouble(StringDecoder.decodeString(""), 0.0));
        ctx.setMarginTop((float) json.optDouble(StringDecoder.decodeString(""), 0.0));

        ctx.setDensity((float) json.optDouble(StringDecoder.decodeString(""), 0.0));
        ctx.setRatio((float) json.optDouble(StringDecoder.decodeString(""), 0.0));
        ctx.setHeightRatio((float) json.optDouble(StringDecoder.decodeString(""), 0.0));
        ctx.setSelected(json.optBoolean(StringDecoder.decodeString(""), false));
        ctx.setImageWidth(json.optInt(StringDecoder.decodeString(""), 0));
        // Unlike its neighbours this double falls back to 1.2, not 0.0.
        ctx.setLineHeight(json.optDouble(StringDecoder.decodeString(""), 1.2d));

        ctx.setPadding(json.optInt(StringDecoder.decodeString(""), 0));
        ctx.setVisible(json.optBoolean(StringDecoder.decodeString(""), false));
        // From here many reads pass no fallback, so a missing or unusable value becomes 0 for ints
        // and false for booleans.
        ctx.setCount(json.optInt(StringDecoder.decodeString("")));
        ctx.setAutoPlay(json.optBoolean(StringDecoder.decodeString("")));
        ctx.setBorderWidth(json.optInt(StringDecoder.decodeString("")));
        ctx.setKeyword(json.optString(StringDecoder.decodeString("")));
        ctx.setMute(json.optBoolean(StringDecoder.decodeString("")));
        ctx.setLocked(json.optBoolean(StringDecoder.decodeString("")));
        ctx.setInteractive(json.optBoolean(StringDecoder.decodeString("")));
        ctx.setMultiLine(json.optBoolean(StringDecoder.decodeString("")));
        ctx.setSubLabel(json.optString(StringDecoder.decodeString("")));
        // Null when the key is missing or its value is not an object.
        ctx.setStyleJson(json.optJSONObject(StringDecoder.decodeString("")));
        ctx.setRotation(json.optInt(StringDecoder.decodeString("")));
        ctx.setSortOrder(json.optInt(StringDecoder.decodeString("")));
        ctx.setRetryCount(json.optInt(StringDecoder.decodeString("")));
        ctx.setStep(json.optInt(StringDecoder.decodeString("")));
        ctx.setGap(json.optInt(StringDecoder.decodeString("")));
        ctx.setHighlighted(json.optBoolean(StringDecoder.decodeString("")));
        ctx.setLeftMargin(json.optInt(StringDecoder.decodeString("")));
        ctx.setRightMargin(json.optInt(StringDecoder.decodeString("")));
        ctx.setMaxLines(json.optInt(StringDecoder.decodeString("")));
        ctx.setZIndex(json.optInt(StringDecoder.decodeString("")));
        ctx.setRenderMode(json.optInt(StringDecoder.decodeString("")));
        ctx.setPriority(json.optInt(StringDecoder.decodeString("")));

        // This string read passes an explicit fallback, unlike most reads in the block just above.
        ctx.setSourceTag(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
        ctx.setNote(json.optString(StringDecoder.decodeString(""), ""));
        ctx.setFlagged(json.optBoolean(StringDecoder.decodeString(""), false));
        ctx.setPageIndex(json.optInt(StringDecoder.decodeString("")));
        ctx.setViewCount(json.optInt(StringDecoder.decodeString("")));
        ctx.setTotalCount(json.optInt(StringDecoder.decodeString("")));
        ctx.setPinned(json.optBoolean(StringDecoder.decodeString("")));
        ctx.setLoop(json.optBoolean(StringDecoder.decodeString("")));
        ctx.setErrorText(json.optString(StringDecoder.decodeString("")));
        ctx.setDuration(json.optInt(StringDecoder.decodeString("")));
        ctx.setRowIndex(json.optInt(StringDecoder.decodeString(""), 0));
        // When the key is missing the fallback is chosen from ExpressConfig.isEnabled() at this
        // moment: 0 when it returns true, 120 when it returns false. An explicit value in the JSON
        // wins in both cases, and a later change to ExpressConfig does not update an instance
        // already parsed.
        ctx.setSequence(json.optInt(StringDecoder.decodeString(""),
                ExpressConfig.isEnabled() ? 0 : 120));
        ctx.setShadow(json.optBoolean(StringDecoder.decodeString(""), false));
        // rawJson and meta are only stored here; parse never applies them, so the caller decides
        // whether and when applyRawJson or applyMetaJson overrides the values read above.
        ctx.setRawJson(json.optJSONObject(StringDecoder.decodeString("")));
        ctx.setMetaJson(json.optJSONObject(StringDecoder.decodeString("")));
        ctx.setMaxWidth(json.optInt(StringDecoder.decodeString("")));
        ctx.setSkippable(json.optBoolean(StringDecoder.decodeString("")));
        ctx.setGroupId(json.optInt(StringDecoder.decodeString("")));
        ctx.setHidden(json.optBoolean(StringDecoder.decodeString(""), false));
        ctx.setReady(json.optBoolean(StringDecoder.decodeString(""), false));
        // Explicit 0.0 fallback, so timeout is never NaN after parse, unlike animationDelay and
        // distance.
        ctx.setTimeout(json.optDouble(StringDecoder.decodeString(""), 0.0));
        ctx.setColumns(json.optInt(StringDecoder.decodeString(""), 0));
        ctx.setMaxCount(json.optInt(StringDecoder.decodeString(""), 0));
        ctx.setSlotIndex(json.optInt(StringDecoder.decodeString(""), 0));
        ctx.setRank(json.optInt(StringDecoder.decodeString(""), 0));
        ctx.setRadius(json.optInt(StringDecoder.decodeString(""), 0));
        // extras is stored as found and is not read anywhere else in this class.
        ctx.setExtraInfo(json.optJSONObject(StringDecoder.decodeString("")));
        ctx.setHint(json.optString(StringDecoder.decodeString("")));
        ctx.setTemplateKey(json.optString(StringDecoder.decodeString("")));
        ctx.setMinCount(json.optInt(StringDecoder.decodeString("")));
        ctx.setVideoUrl(json.optString(StringDecoder.decodeString("")));
        ctx.setExpanded(json.optBoolean(StringDecoder.decodeString("")));
        ctx.setColumnSpan(json.optInt(StringDecoder.decodeString("")));
        ctx.setAlignment(json.optInt(StringDecoder.decodeString("")));
        ctx.setEndIndex(json.optInt(StringDecoder.decodeString("")));

        // Animation parsing and the cache fields share one try block. If getJSONObject throws
        // because an array element is not an object, the rest of the block is skipped: the list
        // built so far is dropped, animations stays as it was, and cacheKey and updatedAt are not
        // read. The exception is discarded and parse still returns ctx with every earlier field
        // set.
        try {
            // optJSONArray gives null for a missing key or a non-array value, in which case no
            // list is created.
            JSONArray animArray = json.optJSONArray(StringDecoder.decodeString(""));
            if (animArray != null) {
                ArrayList<AnimationConfig> list = new ArrayList<>();
                for (int i = 0; i < animArray.length(); i++) {
                    // getJSONObject, unlike the opt readers, throws for an element that is not an
                    // object, which is what ends the block early.
                    JSONObject animJson = animArray.getJSONObject(i);
                    AnimationConfig config = new AnimationConfig();
                    config.setType(animJson.optString(StringDecoder.decodeString("")));
                    // Time and number values in each entry follow the same rule as the node reads:
                    // a double with no fallback is NaN when missing, an int is 0.
                    config.setStartTime(animJson.optDouble(StringDecoder.decodeString("")));
                    config.setEndTime(animJson.optDouble(StringDecoder.decodeString("")));
                    config.setSpeed(animJson.optDouble(StringDecoder.decodeString("")));
                    config.setTarget(animJson.optString(StringDecoder.decodeString("")));
                    config.setDelay(animJson.optDouble(StringDecoder.decodeString("")));
                    config.setRepeatCount(animJson.optInt(StringDecoder.decodeString("")));
                    config.setProperty(animJson.optString(StringDecoder.decodeString("")));
                    config.setFrom(animJson.optDouble(StringDecoder.decodeString("")));
                    config.setPriority(animJson.optInt(StringDecoder.decodeString("")));
                    // The id is read as a long, so large values keep their full range, unlike the
                    // int fields.
                    config.setId(animJson.optLong(StringDecoder.decodeString("")));
                    config.setLevel(animJson.optInt(StringDecoder.decodeString("")));
                    // Order is the only entry value with a non-library fallback: a missing key
                    // gives 1, not 0.
                    config.setOrder(animJson.optInt(StringDecoder.decodeString(""), 1));
                    config.setGroup(animJson.optInt(StringDecoder.decodeString("")));
                    config.setMode(animJson.optInt(StringDecoder.decodeString("")));
                    config.setLabel(animJson.optString(StringDecoder.decodeString("")));
                    config.setValue(animJson.optString(StringDecoder.decodeString("")));
                    config.setIndex(animJson.optInt(StringDecoder.decodeString("")));
                    config.setPosition(animJson.optInt(StringDecoder.decodeString("")));
                    config.setUnit(animJson.optString(StringDecoder.decodeString("")));
                    config.setSize(animJson.optInt(StringDecoder.decodeString("")));
                    // Shift every animation by the node-level delay
                    if (ctx.getAnimationDelay() > 0.0) {
                        // A missing node delay is NaN, and NaN > 0.0 is false, so only a positive
                        // delay shifts anything; zero and negative delays are skipped too.
                        // Example: node delay 0.5 and entry delay 0.2 give 0.7. An entry with no
                        // delay of its own reads NaN, and NaN plus 0.5 stays NaN.
                        config.setDelay(config.getDelay() + ctx.getAnimationDelay());
                    }
                    // Entries keep the array's order, which getLeadInOffset relies on when it
                    // picks the first match.
                    list.add(config);
                }
                // The list is stored only after every element has parsed, so callers see either
                // the whole list or none of it.
                ctx.setItems(list);
            }
            // The cache fields are read only when one key exists. With that key present but no
            // update value, updatedAt becomes 0; with the key absent it keeps -1 from its
            // initializer.
            if (json.has(StringDecoder.decodeString(""))) {
                ctx.setCacheKey(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
                ctx.setUpdatedAt(json.optLong(StringDecoder.decodeString(""), 0L));
            }
        } catch (Exception e) {
        }

        // Returned even when the try block ended early, so callers must allow for a null animation
        // list.
        return ctx;
    }

    /**
     * Overlays values from json onto ctx and touches only the fields whose keys appear in json, so
     * fields with absent keys keep what parse or earlier calls set. Does nothing when either
     * argument is null. Unlike parse, most reads pass no fallback, so a present key with an
     * unusable value sets the library default. For example, a non-number under the key routed to
     * setLineHeight gives NaN here, where parse would give 1.2.
     */
    private void applyJson(CallContext ctx, JSONObject json) {
        if (ctx != null && json != null) {
            // Each recognised key calls a different setter, so the outcome does not depend on the
            // order in which keys() returns them.
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Reset to -1 for every key, so a key that matches nothing can never reuse the
                // previous key's case.
                int index = -1;
                // Two-step lookup: the key's String.hashCode picks a candidate case and equals
                // confirms it, so a key that shares a hash with a known key but differs in text
                // stays at -1. Adding a key means adding both its hash case here and its index
                // case below.
                switch (key.hashCode()) {
                    case -2067713583:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 14;
                        }
                        break;
                    case -1965619659:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 2;
                        }
                        break;
                    case -1912831834:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 64;
                        }
                        break;
                    case -1885934767:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 8;
                        }
                        break;
                    case -1822062213:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 33;
                        }
                        break;
                    case -1821293778:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 0;
                        }
                        break;
                    case -1813937113:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 38;
                        }
                        break;
                    case -1578250488:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 15;
                        }
                        break;
                    case -1501175880:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 29;
                        }
                        break;
                    case -1422965251:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 1;
                        }
                        break;
                    case -1383228885:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 57;
                        }
                        break;
                    case -1224696685:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 4;
                        }
                        break;
                    case -1221029593:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 23;
                        }
                        break;
                    case -1065511464:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 5;
                        }
                        break;
                    case -1063257157:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 58;
                        }
                        break;
                    case -1046708884:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 26;
                        }
                        break;
                    case -1044792121:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 48;
                        }
                        break;
                    case -1019884910:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 44;
                        }
                        break;
                    case -1005195314:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 65;
                        }
                        break;
                    case -962590849:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 59;
                        }
                        break;
                    case -912366651:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 50;
                        }
                        break;
                    case -848877971:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 63;
                        }
                        break;
                    case -836058546:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 43;
                        }
                        break;
                    case -734428249:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 37;
                        }
                        break;
                    case -731417480:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 61;
                        }
                        break;
                    case -709393864:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 20;
                        }
                        break;
                    case -515807685:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 34;
                        }
                        break;
                    case -321658193:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 53;
                        }
                        break;
                    case -295409451:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 42;
                        }
                        break;
                    case -289173127:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 49;
                        }
                        break;
                    case -204859874:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 7;
                        }
                        break;
                    case -148259282:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 41;
                        }
                        break;
                    case -51738487:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 12;
                        }
                        break;
                    case 115029:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 56;
                        }
                        break;
                    case 3076010:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 45;
                        }
                        break;
                    case 3317767:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 54;
                        }
                        break;
                    case 3327652:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 60;
                        }
                        break;
                    case 90130308:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 31;
                        }
                        break;
                    case 92903173:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 40;
                        }
                        break;
                    case 94842723:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 6;
                        }
                        break;
                    case 108511772:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 55;
                        }
                        break;
                    case 113126854:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 22;
                        }
                        break;
                    case 164611121:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 21;
                        }
                        break;
                    case 202355100:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 28;
                        }
                        break;
                    case 247204452:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 51;
                        }
                        break;
                    case 302841174:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 66;
                        }
                        break;
                    case 365601008:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 27;
                        }
                        break;
                    case 428975654:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 19;
                        }
                        break;
                    case 439444041:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 62;
                        }
                        break;
                    case 713848971:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 30;
                        }
                        break;
                    case 722830999:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 9;
                        }
                        break;
                    case 737768677:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 10;
                        }
                        break;
                    case 747804969:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 39;
                        }
                        break;
                    case 791643104:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 36;
                        }
                        break;
                    case 975087886:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 47;
                        }
                        break;
                    case 1110826708:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 18;
                        }
                        break;
                    case 1122368895:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 16;
                        }
                        break;
                    case 1188229042:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 32;
                        }
                        break;
                    case 1332036739:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 13;
                        }
                        break;
                    case 1332055696:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 17;
                        }
                        break;
                    case 1349188574:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 24;
                        }
                        break;
                    case 1360828714:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 3;
                        }
                        break;
                    case 1490178922:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 11;
                        }
                        break;
                    case 1761274325:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 52;
                        }
                        break;
                    case 1824903757:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 25;
                        }
                        break;
                    case 1970934485:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 46;
                        }
                        break;
                    case 2111078717:
                        if (key.equals(StringDecoder.decodeString(""))) {
                            index = 35;
                        }
                        break;
                    default:
                        break;
                }
                // Indices 0 to 66 each call one setter; -1 or any other value reaches default and
                // the key is ignored. Fields such as adId, titleText, sequence, timeout, hidden,
                // videoUrl, the animation list and the four stored JSON objects have no case, so
                // this method cannot change them.
                switch (index) {
                    case 0:
                        // optBoolean without a fallback gives false for a value that is neither a
                        // boolean nor a string parsable as one, so an unusable value clears the
                        // flag rather than leaving it unchanged.
                        ctx.setShadow(json.optBoolean(key));
                        continue;
                    case 1:
                        // String cases store the value in string form, so a number under one of
                        // these keys is kept as its text.
                        ctx.setTitle(json.optString(key));
                        continue;
                    case 2:
                        ctx.setCaption(json.optString(key));
                        continue;
                    case 3:
                        ctx.setSubtitle(json.optString(key));
                        continue;
                    case 4:
                        ctx.setImageUrl(json.optString(key));
                        continue;
                    case 5:
                        ctx.setClickUrl(json.optString(key));
                        continue;
                    case 6:
                        ctx.setLinkUrl(json.optString(key));
                        continue;
                    case 7:
                        ctx.setLabelText(json.optString(key));
                        continue;
                    case 8:
                        ctx.setHintText(json.optString(key));
                        continue;
                    case 9:
                        ctx.setBackgroundUrl(json.optString(key));
                        continue;
                    case 10:
                        ctx.setPlaceholder(json.optString(key));
                        continue;
                    case 11:
                        ctx.setIconUrl(json.optString(key));
                        continue;
                    case 12:
                        ctx.setActionText(json.optString(key));
                        continue;
                    case 13:
                        ctx.setExtraText(json.optString(key));
                        continue;
                    case 14:
                        // The only boolean case with an explicit fallback; the result matches the
                        // other cases because the library default is also false.
                        ctx.setEnabled(json.optBoolean(key, false));
                        continue;
                    case 15:
                        ctx.setDeepLink(json.optString(key));
                        continue;
                    case 16: {
                        // Same four nested reads as in parse; when the value is missing or not an
                        // object, the four fields are left untouched rather than reset.
                        JSONObject nested = json.optJSONObject(key);
                        if (nested != null) {
                            ctx.setFrameCount(nested.optInt(StringDecoder.decodeString(""), 0));
                            ctx.setSlotCount(nested.optInt(StringDecoder.decodeString(""), 0));
                            ctx.setRatioValue(nested.optDouble(StringDecoder.decodeString(""), 0.0d));
                            ctx.setWeightScore(nested.optDouble(StringDecoder.decodeString(""), 0.0d));
                        }
                        continue;
                    }
                    case 17:
                        ctx.setFontFamily(json.optString(key));
                        continue;
                    case 18:
                        ctx.setTagName(json.optString(key));
                        continue;
                    case 19:
                        ctx.setShortName(json.optString(key));
                        continue;
                    case 20:
                        // Setting animationDelay here does not shift delays in animations already
                        // parsed, because that shift happens only inside parse's animation loop.
                        ctx.setAnimationDelay(json.optDouble(key));
                        continue;
                    case 21:
                        ctx.setDistance(json.optDouble(key));
                        continue;
                    case 22:
                        // Cast to float as in parse, but here a missing or non-numeric value
                        // becomes NaN instead of 0.0.
                        ctx.setStartX((float) json.optDouble(key));
                        continue;
                    case 23:
                        ctx.setOffsetY((float) json.optDouble(key));
                        continue;
                    case 24:
                        ctx.setOpacity((float) json.optDouble(key));
                        continue;
                    case 25:
                        ctx.setPaddingRatio((float) json.optDouble(key));
                        continue;
                    case 26:
                        ctx.setClickable(json.optBoolean(key));
                        continue;
                    case 27:
                        ctx.setScale((float) json.optDouble(key));
                        continue;
                    case 28:
                        ctx.setMarginTop((float) json.optDouble(key));
                        continue;
                    case 29:
                        ctx.setDensity((float) json.optDouble(key));
                        continue;
                    case 30:
                        ctx.setRatio((float) json.optDouble(key));
                        continue;
                    case 31:
                        ctx.setHeightRatio((float) json.optDouble(key));
                        continue;
                    case 32:
                        ctx.setSelected(json.optBoolean(key));
                        continue;
                    case 33:
                        ctx.setImageWidth(json.optInt(key));
                        continue;
                    case 34:
                        // No 1.2 fallback here: an unusable value stores NaN.
                        ctx.setLineHeight(json.optDouble(key));
                        continue;
                    case 35:
                        ctx.setPadding(json.optInt(key));
                        continue;
                    case 36:
                        ctx.setVisible(json.optBoolean(key));
                        continue;
                    case 37:
                        // Int cases give 0 for an unusable value; numeric strings are accepted by
                        // the library and doubles are truncated toward zero, so 3.9 becomes 3.
                        ctx.setCount(json.optInt(key));
                        continue;
                    case 38:
                        ctx.setAutoPlay(json.optBoolean(key));
                        continue;
                    case 39:
                        ctx.setBorderWidth(json.optInt(key));
                        continue;
                    case 40:
                        ctx.setKeyword(json.optString(key));
                        continue;
                    case 41:
                        ctx.setMute(json.optBoolean(key));
                        continue;
                    case 42:
                        ctx.setLocked(json.optBoolean(key));
                        continue;
                    case 43:
                        ctx.setInteractive(json.optBoolean(key));
                        continue;
                    case 44:
                        ctx.setMultiLine(json.optBoolean(key));
                        continue;
                    case 45:
                        ctx.setSubLabel(json.optString(key));
                        continue;
                    case 46:
                        ctx.setRotation(json.optInt(key));
                        continue;
                    case 47:
                        ctx.setSortOrder(json.optInt(key));
                        continue;
                    case 48:
                        ctx.setRetryCount(json.optInt(key));
                        continue;
                    case 49:
                        ctx.setStep(json.optInt(key));
                        continue;
                    case 50:
                        ctx.setGap(json.optInt(key));
                        continue;
                    case 51:
                        ctx.setHighlighted(json.optBoolean(key));
                        continue;
                    case 52:
                        ctx.setLeftMargin(json.optInt(key));
                        continue;
                    case 53:
                        ctx.setRightMargin(json.optInt(key));
                        continue;
                    case 54:
                        ctx.setMaxLines(json.optInt(key));
                        continue;
                    case 55:
                        ctx.setZIndex(json.optInt(key));
                        continue;
                    case 56:
                        ctx.setRenderMode(json.optInt(key));
                        continue;
                    case 57:
                        ctx.setPriority(json.optInt(key));
                        continue;
                    case 58:
                        ctx.setSourceTag(json.optString(key));
                        continue;
                    case 59:
                        ctx.setNote(json.optString(key));
                        continue;
                    case 60:
                        ctx.setFlagged(json.optBoolean(key));
                        continue;
                    case 61:
                        ctx.setPageIndex(json.optInt(key));
                        continue;
                    case 62:
                        ctx.setViewCount(json.optInt(key));
                        continue;
                    case 63:
                        ctx.setTotalCount(json.optInt(key));
                        continue;
                    case 64:
                        // Unlike parse, this writes cacheKey whenever its key is present, without
                        // the presence check that guards parse's cache block.
                        ctx.setCacheKey(json.optString(key));
                        continue;
                    case 65:
                        // optLong without a fallback gives 0 for an unusable value, so applying
                        // can replace the -1 marker with 0.
                        ctx.setUpdatedAt(json.optLong(key));
                        continue;
                    case 66:
                        ctx.setLoop(json.optBoolean(key));
                        continue;
                    // Unknown keys are skipped silently; extra keys in the JSON never cause an
                    // error.
                    default:
                        continue;
                }
            }
        }
    }

    public int getMinCount() {
        return minCount;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    /**
     * Reads meta at call time, so changes made to that object before calling are picked up; does
     * nothing when meta is null. When used together with applyRawJson, whichever runs last wins
     * for keys present in both.
     */
    public void applyMetaJson() {
        applyJson(this, meta);
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public float getScale() {
        return scale;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public String getHint() {
        return hint;
    }

    public double getDistance() {
        return distance;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setSubLabel(String subLabel) {
        this.subLabel = subLabel;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * False unless the JSON held a true value; parse's explicit fallback and the bean default are
     * both false.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public int getColumns() {
        return columns;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * -1 means parse did not find a usable value; applyJson never changes it.
     */
    public int getAdId() {
        return adId;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public String getCaption() {
        return caption;
    }

    public boolean getVisible() {
        return visible;
    }

    /**
     * Returns the stored list itself, not a copy; null when parse found no array or the animation
     * block failed. Changes made through it are seen by getLeadInOffset.
     */
    public List<AnimationConfig> getItems() {
        return animations;
    }

    public int getRank() {
        return rank;
    }

    public void setWeightScore(double weightScore) {
        this.weightScore = weightScore;
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setExtraInfo(JSONObject extras) {
        this.extras = extras;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Returns the object stored by parse or setMetaJson; edits made to it change what a later
     * applyMetaJson applies.
     */
    public JSONObject getMetaJson() {
        return meta;
    }

    public int getZIndex() {
        return zIndex;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public boolean getSkippable() {
        return skippable;
    }

    public String getActionText() {
        return actionText;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMultiLine(boolean multiLine) {
        this.multiLine = multiLine;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getRotation() {
        return rotation;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean getShadow() {
        return shadow;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Set only by parse, so a value here always comes from the parsed JSON or its fallback.
     */
    public String getTitleText() {
        return titleText;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTemplateKey(String templateKey) {
        this.templateKey = templateKey;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Comes from the nested object read by parse or applyJson; 0.0 when that object was absent.
     */
    public double getRatioValue() {
        return ratioValue;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * 0.0 when missing, never NaN, because parse passes an explicit fallback and applyJson has no
     * case for it.
     */
    public double getTimeout() {
        return timeout;
    }

    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
    }

    public void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public float getHeightRatio() {
        return heightRatio;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    /**
     * 0 on a new instance and whenever the nested object that holds it was missing.
     */
    public int getFrameCount() {
        return frameCount;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getPriority() {
        return priority;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public float getPaddingRatio() {
        return paddingRatio;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public float getRatio() {
        return ratio;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getAlignment() {
        return alignment;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Holds either the JSON value or the fallback chosen from ExpressConfig when parse ran: 0 or
     * 120.
     */
    public int getSequence() {
        return sequence;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setTimeout(double timeout) {
        this.timeout = timeout;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    /**
     * Overrides the -1 marker, so after any call the marker no longer says the cache block was
     * skipped.
     */
    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    /**
     * Stores the list as given; delays are not shifted by animationDelay, because that happens
     * only inside parse.
     */
    public void setItems(List<AnimationConfig> items) {
        this.animations = items;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean getFlagged() {
        return flagged;
    }

    /**
     * Reads rawJson at call time and overlays it through applyJson; does nothing when rawJson is
     * null. Keys absent from rawJson leave current values in place.
     */
    public void applyRawJson() {
        applyJson(this, rawJson);
    }

    public int getGroupId() {
        return groupId;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Replacing this object changes what a later applyRawJson applies; parse stores the raw
     * input's object here.
     */
    public void setRawJson(JSONObject rawJson) {
        this.rawJson = rawJson;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getSelected() {
        return selected;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public boolean getMultiLine() {
        return multiLine;
    }

    public boolean getLocked() {
        return locked;
    }

    public String getNote() {
        return note;
    }

    // Returns the negated index of the first matching animation whose index is negative, or 0
    public int getLeadInOffset() {
        // Scans entries in list order and stops at the first one whose type equals one fixed
        // string and whose index is below zero. Example: matching entries with indices 2, -3 and
        // -5 give 3. Returns 0 for a null or empty list or when no entry qualifies. Negating
        // -2147483648 overflows back to itself.
        List<AnimationConfig> list = animations;
        if (list != null) {
            for (AnimationConfig animationConfig : list) {
                if (StringDecoder.decodeString("").equals(animationConfig.getType()) && animationConfig.getIndex() < 0) {
                    return -animationConfig.getIndex();
                }
            }
        }
        return 0;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public int getRadius() {
        return radius;
    }

    public void setRatioValue(double ratioValue) {
        this.ratioValue = ratioValue;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    /**
     * Replacing this object changes what a later applyMetaJson applies.
     */
    public void setMetaJson(JSONObject meta) {
        this.meta = meta;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getHighlighted() {
        return highlighted;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * -1 means parse skipped the cache block; 0 means the block ran but found no usable value, or
     * applyJson met an unusable one.
     */
    public long getUpdatedAt() {
        return updatedAt;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setColumnSpan(int columnSpan) {
        this.columnSpan = columnSpan;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public float getDensity() {
        return density;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Null unless parse's cache block ran or applyJson met its key.
     */
    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * 1.2 after parse when the key was missing; NaN after applyJson if its key held an unusable
     * value.
     */
    public double getLineHeight() {
        return lineHeight;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    /**
     * Changing the delay after parse does not touch the animation entries; their delays were
     * shifted once, during parse.
     */
    public void setAnimationDelay(double animationDelay) {
        this.animationDelay = animationDelay;
    }

    public void setPaddingRatio(float paddingRatio) {
        this.paddingRatio = paddingRatio;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStyleJson(JSONObject styleJson) {
        this.styleJson = styleJson;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public int getCount() {
        return count;
    }

    public int getStep() {
        return step;
    }

    public boolean getPinned() {
        return pinned;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * Null unless setFallbackUrl was called, since neither parse nor applyJson writes this field.
     */
    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public double getWeightScore() {
        return weightScore;
    }

    /**
     * Overrides parse's ExpressConfig-dependent fallback; applyJson cannot reach this field.
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getGap() {
        return gap;
    }

    public String getHintText() {
        return hintText;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    /**
     * Returns the object stored by parse or null; this class does not read it.
     */
    public JSONObject getStyleJson() {
        return styleJson;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean getClickable() {
        return clickable;
    }

    public boolean getInteractive() {
        return interactive;
    }

    public int getColumnSpan() {
        return columnSpan;
    }

    public boolean getReady() {
        return ready;
    }

    public int getPadding() {
        return padding;
    }

    public boolean getHidden() {
        return hidden;
    }

    public boolean getLoop() {
        return loop;
    }

    /**
     * NaN when parse found no usable value, so comparisons such as > 0 are false for it.
     */
    public double getAnimationDelay() {
        return animationDelay;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getMaxLines() {
        return maxLines;
    }

    /**
     * Returns the object stored by parse through setExtraInfo, or null.
     */
    public JSONObject getExtraInfo() {
        return extras;
    }

    public void setLineHeight(double lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTemplateKey() {
        return templateKey;
    }

    public boolean getMute() {
        return mute;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    /**
     * The only way fallbackUrl gets a value.
     */
    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public void getTextStyle() {
    }

    public double getScore() {
        return 0d;
    }

    public Object getExtraData() {
        return null;
    }

    public int getStartIndex() {
        return 0;
    }

    public boolean isSpecialDisplay() {
        return false;
    }
}
