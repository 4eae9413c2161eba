/*
 * Holds plain values describing one ad material, with a getter and setter for each field and a
 * nested builder that fills a single instance through those setters. No method checks the values
 * or relates them to one another, so width, height and aspectRatio are stored independently. Only
 * getScaleFactor transforms its value on the way out.
 */
package com.bytedance.sdk.openadsdk.stats;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MaterialMeta {
    public float width;
    public float height;
    public float aspectRatio;

    public float volume;
    public float scaleFactor;
    public float maxValue;
    public float opacity;
    public String title;
    public int priority;
    public int layoutType;
    public float duration;
    public float bidPrice;
    /**
     * Starts as an empty string rather than null, so getTag returns non-null until setTag is given
     * null.
     */
    public String tag = "";
    public float startOffset;
    /**
     * Defaults to -1 while the other ints default to 0. The builder has no method for it, so built
     * objects keep -1 unless setSortOrder is called afterwards.
     */
    public int sortOrder = -1;
    public int clickType;
    public int sourceId;

    public int count;
    public String url;

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public float getVolume() {
        return volume;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public float getOpacity() {
        return opacity;
    }

    public float getBidPrice() {
        return bidPrice;
    }

    public String getTitle() {
        return title;
    }

    public int getPriority() {
        return priority;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public String getUrl() {
        return url;
    }

    public float getDuration() {
        return duration;
    }

    public int getClickType() {
        return clickType;
    }

    public String getTag() {
        return tag;
    }

    public float getStartOffset() {
        return startOffset;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Widens the float to its exact binary value, then rounds to three decimals with HALF_UP:
     * 2.0625f gives 2.063 and 0.1f gives 0.100. A NaN or infinite scaleFactor makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    public BigDecimal getScaleFactor() {
        return new BigDecimal(scaleFactor).setScale(3, RoundingMode.HALF_UP);
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setBidPrice(float bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setStartOffset(float startOffset) {
        this.startOffset = startOffset;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Each method calls the matching setter on one MaterialMeta and returns the builder for
     * chaining. There are no methods for priority, layoutType, tag or sortOrder, so those keep
     * their field defaults.
     */
    public static class MaterialMetaBuilder {
        /**
         * Public and shared: anything written here directly, or through setters after build,
         * changes the object that build already returned.
         */
        public MaterialMeta material;
        public MaterialMetaBuilder() {
            // Created eagerly, so a build with no prior calls returns all defaults (tag empty,
            // sortOrder -1).
            material = new MaterialMeta();
        }

        public MaterialMetaBuilder width(float width) {
            material.setWidth(width);
            return this;
        }

        public MaterialMetaBuilder height(float height) {
            material.setHeight(height);
            return this;
        }

        public MaterialMetaBuilder aspectRatio(float aspectRatio) {
            material.setAspectRatio(aspectRatio);
            return this;
        }

        public MaterialMetaBuilder volume(float volume) {
            material.setVolume(volume);
            return this;
        }

        public MaterialMetaBuilder scaleFactor(float scaleFactor) {
            material.setScaleFactor(scaleFactor);
            return this;
        }

        public MaterialMetaBuilder maxValue(float maxValue) {
            material.setMaxValue(maxValue);
            return this;
        }

        public MaterialMetaBuilder title(String title) {
            material.setTitle(title);
            return this;
        }

        public MaterialMetaBuilder bidPrice(float bidPrice) {
            material.setBidPrice(bidPrice);
            return this;
        }

        public MaterialMetaBuilder count(int count) {
            material.setCount(count);
            return this;
        }

        public MaterialMetaBuilder sourceId(int sourceId) {
            material.setSourceId(sourceId);
            return this;
        }

        public MaterialMetaBuilder url(String url) {
            material.setUrl(url);
            return this;
        }

        public MaterialMetaBuilder duration(float duration) {
            material.setDuration(duration);
            return this;
        }

        public MaterialMetaBuilder opacity(float opacity) {
            material.setOpacity(opacity);
            return this;
        }


        public MaterialMetaBuilder clickType(int clickType) {
            material.setClickType(clickType);
            return this;
        }

        public MaterialMetaBuilder startOffset(float startOffset) {
            material.setStartOffset(startOffset);
            return this;
        }

        /**
         * Returns the same instance each time rather than a copy, so calling more builder methods
         * after build alters the earlier result.
         */
        public MaterialMeta build() {
            return material;
        }
    }
}
