/*
 * A mutable holder for splash load inputs: ad type, bid token, template type and ad size, which
 * SplashRequestParams reads when building a request. The int fields start at 0 and the token at
 * null until set.
 */
package com.mbridge.msdk.splash.request;

import app.log.TextBuilders;

import app.text.CommonUtils;

import androidx.annotation.NonNull;

import app.strings.ReflectHelper;

/**
 * Holds the inputs for a splash request.
 */
public final class SplashLoadParams {
    private int adType;
    private String bidToken;
    private int templateType;
    private int adWidth;
    private int adHeight;

    public final int getAdType() {
        return this.adType;
    }

    public final void setAdType(int adType) {
        this.adType = adType;
    }

    public final void setBidToken(String bidToken) {
        this.bidToken = bidToken;
    }

    public final String getBidToken() {
        return this.bidToken;
    }

    public final void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public final int getTemplateType() {
        return this.templateType;
    }

    public final void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }

    public final int getAdWidth() {
        return this.adWidth;
    }

    public final void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    public final int getAdHeight() {
        return this.adHeight;
    }

    @Override
    @NonNull
    public final String toString() {
        // Builds a text form with a prefix string, then each field in declaration order, the bid
        // token wrapped in single quotes, and a closing brace after the height.
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append(ReflectHelper.decodeString(""));
        CommonUtils.appendIntWithText(localStringBuilder, this.adType, "");
        TextBuilders.appendChunk(localStringBuilder, this.bidToken, '\'', "");
        CommonUtils.appendIntWithText(localStringBuilder, this.templateType, "");
        CommonUtils.appendIntWithText(localStringBuilder, this.adWidth, "");
        return CommonUtils.appendIntChar(localStringBuilder, this.adHeight, '}');
    }
}
