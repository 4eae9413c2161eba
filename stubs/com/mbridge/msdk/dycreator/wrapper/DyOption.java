// Stand-in for the ad SDK's dynamic-template options (the effect data of an ad unit) (types from the callers).
package com.mbridge.msdk.dycreator.wrapper;

import com.mbridge.msdk.dycreator.binding.SkipCountDownListener;
import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

public class DyOption {
    public int getCountDownTime() {
        return 0;
    }

    public int getShakeStrenght() {
        return 0;
    }

    public int getShakeTime() {
        return 0;
    }

    public int getOrientation() {
        return 0;
    }

    public boolean isCanSkip() {
        return false;
    }

    public boolean isClickScreen() {
        return false;
    }

    public boolean isShakeVisible() {
        return false;
    }

    public boolean isApkInfoVisible() {
        return false;
    }

    public boolean isClickButtonVisible() {
        return false;
    }

    public boolean isLogoVisible() {
        return false;
    }

    public void setDyCountDownListenerWrapper(SkipCountDownListener listener) {
    }

    public static class Builder {
        public Builder campaignEx(CampaignEx campaignEx) {
            return this;
        }

        public Builder fileDirs(List fileDirs) {
            return this;
        }

        public Builder dyAdType(DyAdType dyAdType) {
            return this;
        }

        public Builder orientation(int orientation) {
            return this;
        }

        public Builder templateType(int templateType) {
            return this;
        }

        public DyOption build() {
            return new DyOption();
        }
    }
}
