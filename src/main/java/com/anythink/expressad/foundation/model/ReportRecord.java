/*
 * A mutable record with ten fields and a private serializer that turns a list of records into
 * text, one line per record. Every accessor is private; fields are set through the private
 * all-fields constructor or the setters, and serializeRecords reads the fields directly.
 */
package com.anythink.expressad.foundation.model;

import java.util.List;

import strings.StringDecoder;

public final class ReportRecord {

    public static final String TAG_A = StringDecoder.decodeString("");
    public static final String TAG_B = StringDecoder.decodeString("");
    public static final String TAG_C = StringDecoder.decodeString("");
    public static final String TAG_D = StringDecoder.decodeString("");
    public static final String TAG_E = StringDecoder.decodeString("");
    public static final String TAG_F = StringDecoder.decodeString("");
    public static final String TAG_G = StringDecoder.decodeString("");
    public static final String TAG_H = StringDecoder.decodeString("");
    public static final String TAG_I = StringDecoder.decodeString("");
    public static final String TAG_J = StringDecoder.decodeString("");
    public static final String TAG_K = StringDecoder.decodeString("");
    private int recordId;
    private String title;
    private int count;
    private String content;
    private int weight;
    private int score;
    private int rank;
    private String label;
    private int flag;
    private String extra;

    /*
     * 序列化字段列表
     */
    private static String serializeRecords(List<ReportRecord> records) {
        // A null or empty list returns null rather than an empty string.
        if (records != null && records.size() > 0) {
            StringBuffer sb = new StringBuffer();
            // Each record gets id, title, count, content, a fixed piece, weight, an optional
            // marker and score, in that order, ending in a newline; two records give two lines.
            // Rank, label and extra are never written, and a null title or content is appended as
            // the text "null".
            for (ReportRecord summary : records) {
                sb.append(new StringBuilder(StringDecoder.decodeString("")).append(summary.recordId).toString());
                sb.append(new StringBuilder(StringDecoder.decodeString("")).append(summary.title).toString());
                sb.append(new StringBuilder(StringDecoder.decodeString("")).append(summary.count).toString());
                sb.append(new StringBuilder(StringDecoder.decodeString("")).append(summary.content).toString());
                sb.append(StringDecoder.decodeString(""));
                sb.append(new StringBuilder(StringDecoder.decodeString("")).append(summary.weight).toString());
                // The marker is written only when flag is exactly 1; any other value, including
                // the default 0, leaves it out.
                if (summary.flag == 1) {
                    sb.append(StringDecoder.decodeString(""));
                }
                sb.append(new StringBuilder(StringDecoder.decodeString("")).append(summary.score).append("\n").toString());
            }
            return sb.toString();
        }
        return null;
    }

    public ReportRecord() {

    }

    /**
     * Sets seven of the ten fields; label and extra stay null and flag stays 0, so
     * serializeRecords leaves out the marker for records built this way.
     */
    private ReportRecord(int recordId, String title, int count, String content, int weight, int score, int rank) {
        this.recordId = recordId;
        this.title = title;
        this.count = count;
        this.content = content;
        this.weight = weight;
        this.score = score;
        this.rank = rank;
    }

    private void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setCount(int count) {
        this.count = count;
    }

    private void setContent(String content) {
        this.content = content;
    }

    private void setWeight(int weight) {
        this.weight = weight;
    }

    private void setScore(int score) {
        this.score = score;
    }

    private void setRank(int rank) {
        this.rank = rank;
    }

    private int getFlag() {
        return flag;
    }

    private void setFlag(int flag) {
        this.flag = flag;
    }

    private void setLabel(String label) {
        this.label = label;
    }

    private void setExtra(String extra) {
        this.extra = extra;
    }

    private int getRecordId() {
        return recordId;
    }

    private String getTitle() {
        return title;
    }

    private int getCount() {
        return count;
    }

    private String getContent() {
        return content;
    }

    private int getWeight() {
        return weight;
    }

    private int getScore() {
        return score;
    }

    private int getRank() {
        return rank;
    }

    private String getLabel() {
        return label;
    }

    private String getExtra() {
        return extra;
    }

}
