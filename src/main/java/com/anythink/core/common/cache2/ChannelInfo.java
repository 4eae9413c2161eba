/*
 * A plain holder for a channel's name, label, description, priority and weight, with a readable
 * toString. The fields are changed only through the setters, and nothing validates them.
 */
package com.anythink.core.common.cache2;

import app.log.TextBuilders;
import app.strings.StringDecoder;
import app.text.CommonUtils;

public final class ChannelInfo {

    private String name;
    private String label;
    private String desc;
    private int priority;
    private int weight;

    private static ChannelInfo create() {
        return new ChannelInfo();
    }

    @Override
    public final String toString() {
        // Appends name, label and description as quoted chunks and then priority. appendIntChar
        // adds weight and the closing brace and returns the finished text.
        final StringBuilder sb = new StringBuilder(StringDecoder.decodeString(""));
        TextBuilders.appendChunk(sb, name, '\'', "");
        TextBuilders.appendChunk(sb, label, '\'', "");
        TextBuilders.appendChunk(sb, desc, '\'', "");
        CommonUtils.appendIntWithText(sb, priority, "");
        return CommonUtils.appendIntChar(sb, weight, '}');
    }

    public final String getName() {
        return name;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getLabel() {
        return label;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getDesc() {
        return desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final int getPriority() {
        return priority;
    }

    public final int getWeight() {
        return weight;
    }

}
