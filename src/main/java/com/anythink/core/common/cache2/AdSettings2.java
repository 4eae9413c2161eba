/*
 * Describes an ad unit by its id, title, display mode and sort order, and maps the display mode to
 * the type value reported through AdUnit.
 */
package com.anythink.core.common.cache2;

import app.strings.StringDecoder;

public final class AdSettings2 extends AdUnit {
    public static final String STRING_KEY_1 = StringDecoder.decodeString("");
    public static final String STRING_KEY_2 = StringDecoder.decodeString("");
    public static final String STRING_KEY_3 = StringDecoder.decodeString("");

    private String title;
    private String adUnitId;
    /**
     * Defaults to 1, so a new instance reports TYPE_VIDEO from getType.
     */
    private int displayMode = 1;

    private int sortOrder;

    public static final int TYPE_STATIC = 1;
    public static final int TYPE_VIDEO = 2;

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Display mode 1 maps to TYPE_VIDEO (2), and every other mode maps to 4.
     */
    @Override
    public final int getType() {
        if (this.displayMode == 1) {
            return TYPE_VIDEO; // 类型 返回TYPE_VIDEO
        } else {
            return 4;
        }
    }

    public final int getDisplayMode() {
        return this.displayMode;
    }

    public final void setDisplayMode(int type) {
        this.displayMode = type;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final void setSortOrder(int sort) {
        this.sortOrder = sort;
    }

    /**
     * Always returns null.
     */
    public String getElapsed() {
        return null;
    }
}
