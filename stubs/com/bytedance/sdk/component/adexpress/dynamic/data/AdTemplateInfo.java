// Stand-in for the Pangle SDK's ad template info (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic.data;

import org.json.JSONObject;

public class AdTemplateInfo {
    public String getTitle() {
        return null;
    }

    public String getErrorText() {
        return null;
    }

    public int getStep() {
        return 0;
    }

    public void getTextStyle() {
    }

    public float getMarginTop() {
        return 0f;
    }

    public int getPriority() {
        return 0;
    }

    public double getDistance() {
        return 0d;
    }

    public int getColumnSpan() {
        return 0;
    }

    public boolean getMute() {
        return false;
    }

    public boolean getExpanded() {
        return false;
    }

    public int getLeftMargin() {
        return 0;
    }

    public int getMaxLines() {
        return 0;
    }

    public int getViewCount() {
        return 0;
    }

    public float getScale() {
        return 0f;
    }

    public float getDensity() {
        return 0f;
    }

    public float getPaddingRatio() {
        return 0f;
    }

    public float getRatio() {
        return 0f;
    }

    public float getHeightRatio() {
        return 0f;
    }

    public int getEndIndex() {
        return 0;
    }

    public int getRadius() {
        return 0;
    }

    public void setFallbackUrl(String p0) {
    }

    public void setImageUrl(String p0) {
    }

    public JSONObject getExtraInfo() {
        return null;
    }

    public void setVideoUrl(String p0) {
    }

    public void setHidden(boolean p0) {
    }

    public void setRetryCount(int p0) {
    }

    public void setRenderMode(int p0) {
    }

    public void setFrameCount(int p0) {
    }

    public void applyMetaJson() {
    }

    public void applyRawJson() {
    }

    public String getFontFamily() {
        return null;
    }

    public AdTemplateInfo.MetaJson getMetaJson() {
        return null;
    }

    public void setFontFamily(String p0) {
    }

    public static AdTemplateInfo parse(JSONObject p0) {
        return null;
    }

    public boolean getAutoPlay() {
        return false;
    }

    public boolean getInteractive() {
        return false;
    }

    public int getFrameCount() {
        return 0;
    }

    public String getImageUrl() {
        return null;
    }

    public String getActionText() {
        return null;
    }

    public int getAdId() {
        return 0;
    }

    public int getPageIndex() {
        return 0;
    }

    public int getTotalCount() {
        return 0;
    }

    public String getClickUrl() {
        return null;
    }

    public String getPlaceholder() {
        return null;
    }

    public boolean getPinned() {
        return false;
    }

    public String getNote() {
        return null;
    }

    public boolean getMultiLine() {
        return false;
    }

    public String getShortName() {
        return null;
    }

    public String getTitleText() {
        return null;
    }

    public String getLabelText() {
        return null;
    }

    public int getRenderMode() {
        return 0;
    }

    public int getRotation() {
        return 0;
    }

    public int getSortOrder() {
        return 0;
    }

    public String getCacheKey() {
        return null;
    }

    public int getAlignment() {
        return 0;
    }

    public String getCaption() {
        return null;
    }

    public boolean getClickable() {
        return false;
    }

    public int getMinCount() {
        return 0;
    }

    public double getTimeout() {
        return 0d;
    }

    public String getHint() {
        return null;
    }

    public double getWeightScore() {
        return 0d;
    }

    public int getGap() {
        return 0;
    }

    public boolean getEnabled() {
        return false;
    }

    public void setOpacity(float p0) {
    }

    public boolean getSkippable() {
        return false;
    }

    public int getBorderWidth() {
        return 0;
    }

    public double getScore() {
        return 0d;
    }

    public int getSlotCount() {
        return 0;
    }

    public boolean getHidden() {
        return false;
    }

    public int getRank() {
        return 0;
    }

    public long getUpdatedAt() {
        return 0L;
    }

    public float getOpacity() {
        return 0f;
    }

    public String getSubLabel() {
        return null;
    }

    public String getSourceTag() {
        return null;
    }

    public int getImageWidth() {
        return 0;
    }

    public int getMaxCount() {
        return 0;
    }

    public String getBackgroundUrl() {
        return null;
    }

    public String getVideoUrl() {
        return null;
    }

    public String getTagName() {
        return null;
    }

    public int getColumns() {
        return 0;
    }

    public double getRatioValue() {
        return 0d;
    }

    public int getPadding() {
        return 0;
    }

    public int getRetryCount() {
        return 0;
    }

    public int getSequence() {
        return 0;
    }

    public int getCount() {
        return 0;
    }

    public Object getExtraData() {
        return null;
    }

    public void setTitle(String p0) {
    }

    public Object getStartIndex() {
        return null;
    }

    public Object getGroupId() {
        return null;
    }

    public void setLabelText(String p0) {
    }

    public int getRowIndex() {
        return 0;
    }

    public int getZIndex() {
        return 0;
    }

    public int getMaxWidth() {
        return 0;
    }

    public int getRightMargin() {
        return 0;
    }

    public JSONObject getStyleJson() {
        return null;
    }

    public boolean isSpecialDisplay() {
        return false;
    }

    public static class MetaJson {
        public String optString(String p0) {
            return null;
        }
    }
}
