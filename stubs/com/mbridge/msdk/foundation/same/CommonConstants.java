// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same;

public class CommonConstants {
    public static java.lang.String CAMPAIGN_FILTER_REASON;
    public static java.lang.String CLICK_LOCATION;
    public static java.lang.String CLICK_X;
    public static java.lang.String CLICK_Y;
    public static int CLOSE_TYPE_NORMAL;
    public static int DEFAULT_LIMIT_TYPE_VALUE;
    public static int DEFAULT_LOAD_COUNT;
    public static int DEFAULT_MAX_BATCH;
    public static int DEFAULT_POLL_COUNT;
    public static java.lang.String FILTER_REASON_INVALID;
    public static java.lang.String FILTER_UNAVAILABLE;
    public static int H;
    public static int J;
    public static int K;
    public static java.lang.String KEY_DENSITY;
    public static java.lang.String KEY_DEVICE_SIZE;
    public static java.lang.String KEY_HEIGHT;
    public static java.lang.String KEY_IMAGE_URL;
    public static java.lang.String KEY_ORIENTATION;
    public static java.lang.String KEY_POSITION;
    public static java.lang.String KEY_ROTATE;
    public static java.lang.String KEY_SCALE;
    public static java.lang.String KEY_TYPE;
    public static java.lang.String KEY_WIDTH;
    public static java.lang.String KEY_X;
    public static java.lang.String KEY_Y;
    public static java.lang.String SDK_VERSION;
    public static int SKIP_TYPE_NORMAL;
    public static int SPECIAL_TEMPLATE_PRIMARY;
    public static int SPECIAL_TEMPLATE_SECONDARY;
    public static java.lang.String TYPE_PARAM_KEY;
    public static java.lang.String W;
    public static java.lang.String X;
    public static java.lang.String cachedAppId;
    public static java.lang.String cachedAppKey;
    public static java.lang.String platform;
    public static java.lang.String platformExtra;
    public static java.lang.String savedPrimaryValue;
    public static java.lang.String savedSecondaryValue;
    public static java.lang.String sdkVersion;
    public static class KEY_X {
    }
    public static class KEY_WIDTH {
    }
    public static class KEY_HEIGHT {
    }
    public static class CLICK_X {
    }
    public static class CLICK_Y {
    }
}
