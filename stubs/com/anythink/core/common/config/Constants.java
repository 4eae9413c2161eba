// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class Constants {
    public static class Config2 {
        public static java.lang.String configValue;
        public static java.lang.String defaultAdSourceId;
        public static java.lang.String defaultAdSourceKey;
        public static java.lang.String defaultAppKey;
        public static java.lang.String defaultImageUrl;
        public static java.lang.String defaultImpressionUrl;
        public static java.lang.String defaultLandingUrl;
        public static java.lang.String defaultNetworkSlotId;
        public static java.lang.String defaultPlacementId;
        public static java.lang.String defaultPriceKey;
        public static java.lang.String defaultSlotIcon;
        public static java.lang.String defaultSlotSubtitle;
        public static java.lang.String defaultSlotTitle;
        public static java.lang.String defaultTag;
        public static java.lang.String defaultVideoUrl;
        public static java.lang.String testAdSourceId;
        public static java.lang.String testAdSourceKey;
        public static java.lang.String testAppKey;
        public static java.lang.String testImageUrl;
        public static java.lang.String testImpressionUrl;
        public static java.lang.String testLandingUrl;
        public static java.lang.String testNetworkSlotId;
        public static java.lang.String testPlacementId;
        public static java.lang.String testPriceKey;
        public static java.lang.String testSlotIcon;
        public static java.lang.String testSlotSubtitle;
        public static java.lang.String testSlotTitle;
        public static java.lang.String testVideoUrl;
    }
    public static class Settings2 {
        public static java.lang.String BIDDING_FAIL;
        public static java.lang.String BIDDING_SUCCESS;
        public static java.lang.String FAIL;
        public static java.lang.String REQUEST;
        public static java.lang.String RESULT;
        public static java.lang.String START;
        public static java.lang.String SUCCESS;
        public static java.lang.String settingEighteen;
        public static java.lang.String settingFourteen;
        public static java.lang.String settingNineteen;
        public static java.lang.String settingSeventeen;
        public static java.lang.String settingSixteen;
        public static java.lang.String settingThirty;
        public static java.lang.String settingThirtyOne;
        public static java.lang.String settingTwenty;
    }
    public static class Counters {
        public static java.lang.String counter01;
    }
    public static class LogType {
        public static java.lang.String LOG_FOURTEEN;
        public static java.lang.String LOG_THIRTEEN;
        public static java.lang.String LOG_THIRTY_TWO;
    }
}
