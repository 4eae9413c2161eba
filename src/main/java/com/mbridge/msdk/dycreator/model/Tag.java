/*
 * Holds an integer tag code and a text label, set directly or copied from a TagSource.
 */
package com.mbridge.msdk.dycreator.model;

import app.strings.StringDecoder;
import app.text.CommonUtils;

public final class Tag {
    /**
     * Tag的Id
     */
    private int code;
    /**
     * 文字描述
     */
    private String label;

    public Tag(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * A null source leaves code at 0 and label null.
     */
    public Tag(TagSource tagSource) {
        if (null != tagSource) {
            this.code = tagSource.getCode();
            this.label = tagSource.getLabel();
        }
    }

    @Override
    public String toString() {
        // Only the code appears, between a decoded prefix and a closing brace; the label is left
        // out.
        return CommonUtils.appendAndBuild(new StringBuilder()
                .append(StringDecoder.decodeString("")), code, '}');
    }
}
