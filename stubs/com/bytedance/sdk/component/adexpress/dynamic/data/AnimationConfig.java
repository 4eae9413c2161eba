// Stand-in for the Pangle SDK's animation config (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic.data;

public class AnimationConfig {
    public void setType(String p0) {
    }

    public void setStartTime(double p0) {
    }

    public void setEndTime(double p0) {
    }

    public void setSpeed(double p0) {
    }

    public void setTarget(String p0) {
    }

    public void setDelay(double p0) {
    }

    public void setRepeatCount(int p0) {
    }

    public void setProperty(String p0) {
    }

    public void setFrom(double p0) {
    }

    public void setPriority(int p0) {
    }

    public void setId(long p0) {
    }

    public void setLevel(int p0) {
    }

    public void setOrder(int p0) {
    }

    public void setGroup(int p0) {
    }

    public void setMode(int p0) {
    }

    public void setLabel(String p0) {
    }

    public void setValue(String p0) {
    }

    public void setIndex(int p0) {
    }

    public void setPosition(int p0) {
    }

    public void setUnit(String p0) {
    }

    public void setSize(int p0) {
    }

    public double getDelay() {
        return 0;
    }

    public Object getType() {
        return null;
    }

    public int getIndex() {
        return 0;
    }

    public int getRepeatCount() {
        return 0;
    }

    public String getDirection() {
        return null;
    }

    public String getInterpolatorType() {
        return null;
    }

    public int getRepeatInterval() {
        return 0;
    }

    public float getJitterAmount() {
        return 0;
    }

    public double getDuration() {
        return 0;
    }

    public String getBounceType() {
        return null;
    }

    public float getDistance() {
        return 0;
    }

    public int getAnimationId() {
        return 0;
    }

    public String getAnimationType() {
        return null;
    }

    public float getTranslateX() {
        return 0f;
    }

    public float getTranslateY() {
        return 0f;
    }

    public int getStartAlpha() {
        return 0;
    }

    public int getEndAlpha() {
        return 0;
    }

    public String getFadeDirection() {
        return null;
    }

    public int getFadeOffset() {
        return 0;
    }

    public Object getExtra() {
        return null;
    }

    public int getFlag() {
        return 0;
    }

    public double getScaleX() {
        return 0;
    }

    public double getScaleY() {
        return 0;
    }

    public Object getViewTag() {
        return null;
    }
}
