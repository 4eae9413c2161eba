// Stand-in for the Pangle SDK's click info (ad model class): made by its builder, carries nothing.
package com.bytedance.sdk.openadsdk.core.model;

import android.util.SparseArray;
import org.json.JSONObject;

public class ClickInfo {
    public static class Builder {
        public Builder setDownX(float v) {
            return this;
        }

        public Builder setDownY(float v) {
            return this;
        }

        public Builder setUpX(float v) {
            return this;
        }

        public Builder setUpY(float v) {
            return this;
        }

        public Builder setDownTime(long v) {
            return this;
        }

        public Builder setUpTime(long v) {
            return this;
        }

        public Builder setButtonX(int v) {
            return this;
        }

        public Builder setButtonY(int v) {
            return this;
        }

        public Builder setButtonWidth(int v) {
            return this;
        }

        public Builder setButtonHeight(int v) {
            return this;
        }

        public Builder setTouchEvents(SparseArray<?> v) {
            return this;
        }

        public Builder setClickValid(boolean v) {
            return this;
        }

        public Builder setComponentInfo(String v) {
            return this;
        }

        public Builder setInteractionResult(boolean v) {
            return this;
        }

        public Builder setInteractionExtra(JSONObject v) {
            return this;
        }

        public ClickInfo build() {
            return new ClickInfo();
        }
    }
}
