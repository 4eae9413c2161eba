/*
 * Holds the fields of one tracking record and turns them into text lines for reporting. Its
 * constructors each fill a different subset of fields. Free text such as the message, description,
 * title and app name is URL-encoded when it is stored. The static builders read the fields and
 * join them between separators resolved through StringDecoder; each builder picks its own fields,
 * order and null handling. The list joiners apply one layout per record and end every record with
 * a newline.
 */
package com.anythink.expressad.foundation.model;

import strings.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.expressad.foundation.constants.AdConstants;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.util.DeviceInfo2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * A mutable holder with no synchronization. The builders read fields directly rather than through
 * the getters, except for description, which they read through getDescription so that an unset
 * value prints as an empty string.
 */
public final class TrackRecord {
    /**
     * None of these int constants is read inside this class. Their values mean only what callers
     * give them.
     */
    public static final int CODE_22 = 22;
    public static final int CODE_21 = 21;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 0xC;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    public static final int STATUS_5 = 5;
    public static final int STATUS_6 = 6;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    public static final int CODE_14 = 0xE;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_20 = 20;
    /**
     * Every label is resolved through StringDecoder once, when the class initializes, so later
     * reads cost nothing and see a fixed value.
     */
    private static final String LABEL_1 = StringDecoder.decode("");
    public static final String LABEL_2 = StringDecoder.decode("");
    public static final String LABEL_3 = StringDecoder.decode("");
    public static final String LABEL_4 = StringDecoder.decode("");
    public static final String LABEL_5 = StringDecoder.decode("");
    public static final String LABEL_6 = StringDecoder.decode("");
    public static final String LABEL_7 = StringDecoder.decode("");
    public static final String LABEL_8 = StringDecoder.decode("");
    public static final String LABEL_9 = StringDecoder.decode("");
    public static final String LABEL_10 = StringDecoder.decode("");
    public static final String LABEL_11 = StringDecoder.decode("");
    public static final String LABEL_12 = StringDecoder.decode("");
    public static final String LABEL_13 = StringDecoder.decode("");
    public static final String LABEL_14 = StringDecoder.decode("");
    public static final String LABEL_15 = StringDecoder.decode("");
    public static final String LABEL_16 = StringDecoder.decode("");
    public static final String LABEL_17 = StringDecoder.decode("");
    public static final String LABEL_18 = StringDecoder.decode("");
    public static final String LABEL_19 = StringDecoder.decode("");
    public static final String LABEL_20 = StringDecoder.decode("");
    public static final String LABEL_21 = StringDecoder.decode("");
    public static final String LABEL_22 = StringDecoder.decode("");
    public static final String LABEL_23 = StringDecoder.decode("");
    public static final String LABEL_24 = StringDecoder.decode("");
    public static final String LABEL_25 = StringDecoder.decode("");
    public static final String LABEL_26 = StringDecoder.decode("");
    public static final String LABEL_27 = StringDecoder.decode("");
    public static final String LABEL_28 = StringDecoder.decode("");
    public static final String LABEL_29 = StringDecoder.decode("");
    public static final String LABEL_30 = StringDecoder.decode("");
    public static final String LABEL_31 = StringDecoder.decode("");
    public static final String LABEL_32 = StringDecoder.decode("");
    public static final String LABEL_33 = StringDecoder.decode("");
    public static final String LABEL_34 = StringDecoder.decode("");
    public static final String LABEL_35 = StringDecoder.decode("");
    public static final String LABEL_36 = StringDecoder.decode("");
    public static final String LABEL_37 = StringDecoder.decode("");
    public static final String LABEL_38 = StringDecoder.decode("");
    public static final String LABEL_39 = StringDecoder.decode("");
    public static final String LABEL_40 = StringDecoder.decode("");
    public static final String LABEL_41 = StringDecoder.decode("");
    public static final String LABEL_42 = StringDecoder.decode("");
    public static final String LABEL_43 = StringDecoder.decode("");
    public static final String LABEL_44 = StringDecoder.decode("");
    public static final String LABEL_45 = StringDecoder.decode("");
    public static final String LABEL_46 = StringDecoder.decode("");
    public static final String LABEL_47 = StringDecoder.decode("");
    public static final String LABEL_48 = StringDecoder.decode("");
    public static final String LABEL_49 = StringDecoder.decode("");
    public static final String LABEL_50 = StringDecoder.decode("");
    public static final String LABEL_51 = StringDecoder.decode("");
    public static final String LABEL_52 = StringDecoder.decode("");
    public static final String LABEL_53 = StringDecoder.decode("");
    public static final String LABEL_54 = StringDecoder.decode("");
    public static final String LABEL_55 = StringDecoder.decode("");
    public static final String LABEL_56 = StringDecoder.decode("");
    public static final String LABEL_57 = StringDecoder.decode("");
    public static final String LABEL_58 = StringDecoder.decode("");
    public static final String LABEL_59 = StringDecoder.decode("");
    public static final String LABEL_60 = StringDecoder.decode("");
    public static final String LABEL_61 = StringDecoder.decode("");
    public static final String LABEL_62 = StringDecoder.decode("");
    public static final String LABEL_63 = StringDecoder.decode("");
    public static final String LABEL_64 = StringDecoder.decode("");
    public static final String LABEL_65 = StringDecoder.decode("");
    public static final String LABEL_66 = StringDecoder.decode("");
    public static final String LABEL_67 = StringDecoder.decode("");
    public static final String LABEL_68 = StringDecoder.decode("");
    public static final String LABEL_69 = StringDecoder.decode("");
    public static final String LABEL_70 = StringDecoder.decode("");
    public static final String LABEL_71 = StringDecoder.decode("");
    public static final String LABEL_72 = StringDecoder.decode("");
    public static int SWITCH_ON = 1;
    public static int SWITCH_OFF = 0;
    private String adSource;
    private int count;
    private int flag;
    private String clickUrl;
    private String iconUrl;
    private String landingUrl;
    /**
     * The field is shared by two meanings. The campaign constructor stores the device network type
     * code here, while the other constructors store the caller's position argument.
     */
    private int position;
    private String ext;
    /**
     * Fields named encoded hold URL-encoded text when their setters or constructors fill them,
     * except setEncodedMessage, which stores its argument unchanged.
     */
    private String encodedData;
    private String extraTag;
    private long timestamp;
    private String rawLine;
    private String deviceInfo;
    private String sourceTag;
    private String description;
    private int rank;
    private String adUnitId;
    private String packageName;
    private String appSign;
    private String creativeId;
    private int repeatCount;
    private String requestId;
    private int subState;
    private String appVersion;
    private int priority;
    private String placementId;
    private int type;
    private String encodedDesc;
    private String encodedUrl;
    private String appId;
    private String encodedAppName;
    private int sort;
    private int state = 0;
    private String encodedMessage;
    private String encodedTitle;
    private int width;

    /**
     * Leaves every field at its default. The public setters below cover exactly the fields that
     * buildSummary reads, so a record built this way can be summarized.
     */
    public TrackRecord() {

    }

    /**
     * Wraps a line that is already formatted. Only joinRawLines reads rawLine.
     */
    private TrackRecord(String rawLine) {
        this.rawLine = rawLine;
    }

    /**
     * Builds a record from a campaign and the device state. A null campaign throws a
     * NullPointerException at the first campaign call, and context is used only to name the
     * network type.
     */
    private TrackRecord(Context context, Campaign2 campaign, int type, String creativeId, long timestamp, int kind) {
        // The request id depends on the kind code
        switch (kind) {
            case 1:
                this.requestId = StringDecoder.decode("");
                break;
            case 287:
            case 94:
                this.requestId = StringDecoder.decode("");
                break;
            case 95:
                this.requestId = StringDecoder.decode("");
        }
        // This must run before the next line, which turns this network type code into its name.
        this.position = DeviceInfo2.getNetworkType();
        this.adSource = DeviceInfo2.getNetworkTypeName(context, position);
        this.count = campaign.getCount();
        this.iconUrl = campaign.getIconUrl();
        this.landingUrl = campaign.getLandingUrl();
        // The default message is used only when getMessage returns null. An empty message does not
        // fall back, and the isEmpty check then leaves encodedMessage null.
        String message = campaign.getMessage() == null ? campaign.getDefaultMessage() : campaign.getMessage();
        if (!TextUtils.isEmpty(message)) {
            try {
                // URLEncoder turns spaces into plus signs and escapes reserved characters. For
                // example, "a b&c" becomes "a+b%26c". The charset name comes from StringDecoder.
                this.encodedMessage = URLEncoder.encode(message, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        this.type = type;
        this.creativeId = creativeId;
        // A timestamp of zero means none was supplied, so the campaign's own value is used.
        // Passing 0 for a campaign whose timestamp is 1234 stores 1234, while passing 5 stores 5.
        this.timestamp = timestamp == 0 ? campaign.getTimestamp() : timestamp;
    }

    /**
     * This variant is the only one that sets width and sort together with state. A null or empty
     * message leaves encodedMessage null.
     */
    private TrackRecord(String requestId, int position, int sort, int width, int count, String message, int state, String adSource) {
        this.requestId = requestId;
        this.adSource = adSource;
        this.position = position;
        this.sort = sort;
        this.width = width;
        this.count = count;
        if (!TextUtils.isEmpty(message)) {
            try {
                this.encodedMessage = URLEncoder.encode(message, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        this.state = state;
    }

    /**
     * The int timestamp is widened to long. Unlike the campaign constructor, zero is stored as
     * given with no fallback.
     */
    private TrackRecord(String requestId, int position, int sort, int width, int count, String message, String description, int type, String creativeId, int timestamp, String adSource) {
        this.requestId = requestId;
        this.position = position;
        this.adSource = adSource;
        this.sort = sort;
        this.width = width;
        this.count = count;
        try {
            if (!TextUtils.isEmpty(message)) {
                this.encodedMessage = URLEncoder.encode(message, StringDecoder.decode(""));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.description = description;
        this.type = type;
        this.creativeId = creativeId;
        this.timestamp = timestamp;
    }

    /**
     * Sets subState and state side by side; this is the only constructor that sets subState.
     */
    private TrackRecord(String requestId, int position, int count, String message, int subState, int state, String adSource) {
        this.requestId = requestId;
        this.position = position;
        this.adSource = adSource;
        this.count = count;
        if (!TextUtils.isEmpty(message)) {
            try {
                this.encodedMessage = URLEncoder.encode(message, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        this.subState = subState;
        this.state = state;
    }

    /**
     * The same as the timestamp variant above, but without sort, width or description.
     */
    private TrackRecord(String requestId, int position, int count, String message, int type, String creativeId, int timestamp, String adSource) {
        this.requestId = requestId;
        this.position = position;
        this.adSource = adSource;
        this.count = count;
        if (!TextUtils.isEmpty(message)) {
            try {
                this.encodedMessage = URLEncoder.encode(message, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        this.type = type;
        this.creativeId = creativeId;
        this.timestamp = timestamp;
    }

    /**
     * Here the free text goes to encodedDesc, not encodedMessage, and description and extraTag are
     * stored unencoded.
     */
    private TrackRecord(String requestId, int type, String creativeId, String desc, String adUnitId, String placementId, String description, String extraTag) {
        this.requestId = requestId;
        this.type = type;
        this.creativeId = creativeId;
        try {
            if (!TextUtils.isEmpty(desc)) {
                this.encodedDesc = URLEncoder.encode(desc, StringDecoder.decode(""));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.adUnitId = adUnitId;
        this.placementId = placementId;
        this.description = description;
        this.extraTag = extraTag;
        // Creative ids above the threshold are always reported as type 2
        if (Integer.valueOf(creativeId).intValue() > AdConstants.CREATIVE_ID_THRESHOLD) {
            this.type = 2;
        }
    }

    /**
     * Sets only the request, source, position, message and description fields. A null or empty
     * message leaves encodedMessage null.
     */
    private TrackRecord(String requestId, int position, String message, String description, String adSource) {
        this.requestId = requestId;
        this.adSource = adSource;
        this.position = position;
        if (!TextUtils.isEmpty(message)) {
            try {
                this.encodedMessage = URLEncoder.encode(message, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        this.description = description;
    }

    /**
     * No encoding is applied here. The fields set are the ones buildLine, buildShortLine and
     * buildKeyLine read.
     */
    public TrackRecord(String requestId, String adUnitId, String iconUrl, String landingUrl, String placementId, int position) {
        this.requestId = requestId;
        this.adUnitId = adUnitId;
        this.iconUrl = iconUrl;
        this.landingUrl = landingUrl;
        this.placementId = placementId;
        this.position = position;
    }

    /**
     * The repeatCount and description set here are read together by buildCompactLine.
     */
    public TrackRecord(String requestId, String adUnitId, String iconUrl, String landingUrl, String placementId, int position, int repeatCount, String description) {
        this.requestId = requestId;
        this.adUnitId = adUnitId;
        this.iconUrl = iconUrl;
        this.landingUrl = landingUrl;
        this.placementId = placementId;
        this.position = position;
        this.description = description;
        this.repeatCount = repeatCount;
    }

    /**
     * This is the only constructor that sets priority.
     */
    private TrackRecord(String requestId, String iconUrl, String landingUrl, String placementId, int position, String adUnitId, int priority, String adSource) {
        this.requestId = requestId;
        this.iconUrl = iconUrl;
        this.landingUrl = landingUrl;
        this.placementId = placementId;
        this.position = position;
        this.adSource = adSource;
        this.adUnitId = adUnitId;
        this.priority = priority;
    }

    /**
     * Stores app identity fields. The builders shown never read appId, appVersion or appSign.
     */
    public TrackRecord(String requestId, String appId, String appVersion, String appSign, String placementId, String adUnitId, int position, String adSource) {
        this.requestId = requestId;
        this.appId = appId;
        this.appVersion = appVersion;
        this.appSign = appSign;
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.position = position;
        this.adSource = adSource;
    }

    private int getWidth() {
        return this.width;
    }

    private int getCount() {
        return this.count;
    }

    private String getEncodedMessage() {
        return this.encodedMessage;
    }

    /**
     * Null and empty both come back as an empty string, so builders print nothing for a missing
     * description. Other null string fields print as "null" through string concatenation.
     */
    private String getDescription() {
        return TextUtils.isEmpty(this.description) ? "" : this.description;
    }

    private String getCreativeId() {
        return this.creativeId;
    }

    private long getTimestamp() {
        return this.timestamp;
    }

    private int getPosition() {
        return this.position;
    }

    private String getAdSource() {
        return this.adSource;
    }

    private int getSort() {
        return this.sort;
    }

    private int getType() {
        return this.type;
    }

    private int getRepeatCount() {
        return this.repeatCount;
    }

    /**
     * requestId is written raw, while the next four fields go through CommonUtils.urlEncode.
     * encodedAppName was already URL-encoded by setEncodedAppName and passes through urlEncode
     * again here.
     */
    public static String buildSummary(TrackRecord record) {
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append(StringDecoder.decode("") + record.requestId + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + CommonUtils.urlEncode(record.sourceTag) + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + CommonUtils.urlEncode(record.encodedAppName) + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + CommonUtils.urlEncode(record.placementId) + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + CommonUtils.urlEncode(record.adUnitId) + StringDecoder.decode(""));
            // The adSource and position segments share the same guard, so position never appears
            // without a non-empty adSource.
            buffer.append(TextUtils.isEmpty(record.adSource) ? "" : (StringDecoder.decode("") + record.adSource + StringDecoder.decode("")));
            buffer.append(TextUtils.isEmpty(record.adSource) ? "" : (StringDecoder.decode("") + record.position));
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getExt() {
        return this.ext;
    }

    /**
     * A null record gives null. Fields join between decoded labels, and the line ends with a
     * newline so that several lines can be stacked.
     */
    private static String buildLine(TrackRecord record) {
        if (record == null) return null;

        StringBuffer buffer = new StringBuffer();
        buffer.append(StringDecoder.decode("") + record.requestId + StringDecoder.decode(""));
        buffer.append(StringDecoder.decode("") + record.adUnitId + StringDecoder.decode(""));
        buffer.append(StringDecoder.decode("") + record.placementId + StringDecoder.decode(""));
        buffer.append(StringDecoder.decode("") + record.position + StringDecoder.decode(""));
        buffer.append(StringDecoder.decode("") + record.iconUrl + StringDecoder.decode(""));
        buffer.append(StringDecoder.decode("") + record.landingUrl + StringDecoder.decode(""));
        buffer.append(StringDecoder.decode("") + record.getDescription()).append("\n");

        return buffer.toString();
    }

    /**
     * A null or empty list gives null, not an empty string. A null element in the list throws a
     * NullPointerException, which is not caught.
     */
    private static String joinSummaries(List<TrackRecord> records) {
        String result = null;
        if ((records != null) && (records.size() > 0)) {
            StringBuffer buffer = new StringBuffer();
            for (TrackRecord record : records) {
                buffer.append(StringDecoder.decode("") + record.requestId + StringDecoder.decode(""));
                buffer.append(StringDecoder.decode("") + record.type + StringDecoder.decode(""));
                buffer.append(StringDecoder.decode("") + record.creativeId + StringDecoder.decode(""));
                // encodedDesc is filled only by the desc constructor or setEncodedDesc; otherwise
                // this segment prints "null".
                buffer.append(StringDecoder.decode("") + record.encodedDesc + StringDecoder.decode(""));
                buffer.append(StringDecoder.decode("") + record.adUnitId + StringDecoder.decode(""));
                buffer.append(StringDecoder.decode("") + record.placementId + StringDecoder.decode(""));
                buffer.append(StringDecoder.decode("") + record.getDescription() + StringDecoder.decode(""));
                buffer.append(StringDecoder.decode("") + record.deviceInfo + StringDecoder.decode(""));
                buffer.append(StringDecoder.decode("") + record.iconUrl + StringDecoder.decode(""));
                buffer.append(StringDecoder.decode("") + record.landingUrl + StringDecoder.decode(""));
                buffer.append(StringDecoder.decode("") + record.extraTag + StringDecoder.decode(""));
                // rank comes last with no closing label, and the newline that follows ends the
                // record.
                buffer.append(StringDecoder.decode("") + record.rank);
                buffer.append("\n");
            }

            result = buffer.toString();
        }

        return result;
    }

    private String getRawLine() {
        return this.rawLine;
    }

    /**
     * A null or empty list gives null. rawLine is appended as stored, so an unset value prints
     * "null".
     */
    private static String joinRawLines(List<TrackRecord> records) {
        String result = null;
        try {
            if ((records != null) && (records.size() > 0)) {
                StringBuffer buffer = new StringBuffer();
                for (TrackRecord record : records) {
                    buffer.append(record.rawLine);
                    buffer.append("\n");
                }

                result = buffer.toString();
            }
        } catch (Throwable e) {
            e.getMessage();
        }

        return result;
    }

    private int getFlag() {
        return this.flag;
    }

    private String getClickUrl() {
        return this.clickUrl;
    }

    /**
     * A null record gives null. The layout differs from buildLine: flag replaces description, and
     * landingUrl comes before iconUrl.
     */
    private static String buildShortLine(TrackRecord record) {
        return record != null ? new StringBuffer()
                .append(StringDecoder.decode("") + record.requestId + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.adUnitId + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.placementId + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.position + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.flag + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.landingUrl + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.iconUrl).append("\n").toString() : null;
    }

    private void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    private String getEncodedUrl() {
        return this.encodedUrl;
    }

    /**
     * A null record gives null. The three optional segments are added only when they have a value,
     * so line layouts can differ between records.
     */
    private static String buildFullLine(TrackRecord record) {
        if (record != null) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(StringDecoder.decode("") + record.requestId + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.type + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.creativeId + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.adUnitId + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.getDescription() + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.deviceInfo + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.placementId + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.clickUrl + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.flag + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.position + StringDecoder.decode(""));
            if (!TextUtils.isEmpty(record.encodedDesc)) {
                buffer.append(StringDecoder.decode("") + record.encodedDesc + StringDecoder.decode(""));
            }

            // extraTag and encodedDesc are skipped when null or empty, but ext is skipped only
            // when null. An empty ext still adds its labels with nothing between them.
            if (!TextUtils.isEmpty(record.extraTag)) {
                buffer.append(StringDecoder.decode("") + record.extraTag + StringDecoder.decode(""));
            }

            if (record.ext != null) {
                buffer.append(StringDecoder.decode("") + record.ext + StringDecoder.decode(""));
            }

            // landingUrl and iconUrl are always written last, followed by the newline.
            buffer.append(StringDecoder.decode("") + record.landingUrl + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.iconUrl);
            buffer.append("\n");
            return buffer.toString();
        }
        return null;
    }

    private void setState(int state) {
        this.state = state;
    }

    private String getEncodedData() {
        return this.encodedData;
    }

    /**
     * A null record gives null. Unlike buildFullLine, this adds no trailing newline, and ext comes
     * before encodedDesc.
     */
    private static String buildMediumLine(TrackRecord record) {
        if (record != null) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(StringDecoder.decode("") + record.requestId + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.type + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.creativeId + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.adUnitId + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.placementId + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.getDescription() + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.deviceInfo + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.iconUrl + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.landingUrl + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.position + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.flag + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + record.clickUrl + StringDecoder.decode(""));
            if (record.ext != null) {
                buffer.append(StringDecoder.decode("") + record.ext + StringDecoder.decode(""));
            }

            if (!TextUtils.isEmpty(record.encodedDesc)) {
                buffer.append(StringDecoder.decode("") + record.encodedDesc + StringDecoder.decode(""));
            }

            // extraTag is always written, with no emptiness check, so an unset value prints
            // "null".
            buffer.append(StringDecoder.decode("") + record.extraTag);
            return buffer.toString();
        }
        return null;
    }

    private void setSubState(int subState) {
        this.subState = subState;
    }

    private String getEncodedTitle() {
        return this.encodedTitle;
    }

    /**
     * A null record gives an empty string here, not null as in buildLine. The line ends with one
     * more decoded label and no newline.
     */
    private static String buildKeyLine(TrackRecord record) {
        return record != null ? new StringBuffer()
                .append(StringDecoder.decode("") + record.requestId + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.adUnitId + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.iconUrl + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.landingUrl + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.placementId + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.position + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.flag + StringDecoder.decode(""))
                .append(StringDecoder.decode("")).toString() : "";
    }

    private void setRank(int rank) {
        this.rank = rank;
    }

    private String getEncodedDesc() {
        return this.encodedDesc;
    }

    /**
     * A null record gives an empty string. This is the only builder that writes repeatCount, and
     * position ends the line with no newline.
     */
    private static String buildCompactLine(TrackRecord record) {
        return record != null ? new StringBuffer()
                .append(StringDecoder.decode("") + record.requestId + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.adUnitId + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.iconUrl + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.landingUrl + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.placementId + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.getDescription() + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.repeatCount + StringDecoder.decode(""))
                .append(StringDecoder.decode("") + record.position).toString() : "";
    }

    private void setPriority(int priority) {
        this.priority = priority;
    }

    private String getExtraTag() {
        return this.extraTag;
    }

    private void setWidth(int width) {
        this.width = width;
    }

    private String getDeviceInfo() {
        return this.deviceInfo;
    }

    private void setCount(int count) {
        this.count = count;
    }

    private void setExt(String ext) {
        this.ext = ext;
    }

    private int getState() {
        return this.state;
    }

    /**
     * Takes an int and widens it to the long field, so callers cannot set a value beyond the int
     * range through this method.
     */
    private void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    private void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    private int getSubState() {
        return this.subState;
    }

    private void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * The one-argument URLEncoder.encode uses the platform default charset and throws no checked
     * exception. A null or empty argument keeps the earlier encodedUrl.
     */
    private void setEncodedUrl(String landingUrl) {
        if (!TextUtils.isEmpty(landingUrl)) {
            this.encodedUrl = URLEncoder.encode(landingUrl);
        }
    }

    private String getEncodedAppName() {
        return this.encodedAppName;
    }

    private void setType(int type) {
        this.type = type;
    }

    /**
     * A null or empty argument keeps the earlier encodedData rather than clearing it. An encoding
     * failure is printed and leaves the field unchanged as well.
     */
    private void setEncodedData(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                this.encodedData = URLEncoder.encode(data, StringDecoder.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getSourceTag() {
        return this.sourceTag;
    }

    /**
     * Follows the same rule as setEncodedData: empty input keeps the earlier value.
     */
    private void setEncodedTitle(String title) {
        try {
            if (!TextUtils.isEmpty(title)) {
                this.encodedTitle = URLEncoder.encode(title, StringDecoder.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getPackageName() {
        return this.packageName;
    }

    /**
     * Fills the same field that the desc constructor fills. buildFullLine and buildMediumLine
     * print it only when it is non-empty.
     */
    private void setEncodedDesc(String desc) {
        try {
            if (!TextUtils.isEmpty(desc)) {
                this.encodedDesc = URLEncoder.encode(desc, StringDecoder.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getAppVersion() {
        return this.appVersion;
    }

    private void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }

    private String getAppId() {
        return this.appId;
    }

    private void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    private int getRank() {
        return this.rank;
    }

    private void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    private void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    private void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    private String getAppSign() {
        return this.appSign;
    }

    private void setAppId(String appId) {
        this.appId = appId;
    }

    private String getLandingUrl() {
        return this.landingUrl;
    }

    private void setRawLine(String rawLine) {
        this.rawLine = rawLine;
    }

    private String getIconUrl() {
        return this.iconUrl;
    }

    /**
     * Stores the argument without encoding, so callers must pass text that is already URL-encoded
     * to match what the constructors store.
     */
    private void setEncodedMessage(String encodedMessage) {
        this.encodedMessage = encodedMessage;
    }

    private String getPlacementId() {
        return this.placementId;
    }

    private void setDescription(String description) {
        this.description = description;
    }

    private int getPriority() {
        return this.priority;
    }

    private String getRequestId() {
        return this.requestId;
    }

    private String getAdUnitId() {
        return this.adUnitId;
    }

    private void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    /**
     * The separators appended are empty strings, so the values run together after the decoded
     * prefix. For example, position 3 followed by sort 4 prints "34". description is read raw
     * here, so null prints "null".
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        builder.append(this.requestId).append("");
        builder.append(this.position).append("");
        builder.append(this.sort).append("");
        builder.append(this.width).append("");
        builder.append(this.count).append("");
        builder.append(this.encodedMessage).append("");
        builder.append(this.description).append("");
        builder.append(this.type).append("");
        builder.append(this.creativeId).append("");
        builder.append(this.timestamp).append("");
        return builder.toString();
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public final void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * The value stored here is read by buildSummary. A null or empty name keeps the earlier value.
     */
    public final void setEncodedAppName(String appName) {
        try {
            if (!TextUtils.isEmpty(appName)) {
                this.encodedAppName = URLEncoder.encode(appName, StringDecoder.decode(""));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public final void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * sourceTag is set only here, and buildSummary is its only reader.
     */
    public final void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public static String TYPE_BID;

    public static String TYPE_NORMAL;

    public void setBidType(String bidType) {
    }
}
