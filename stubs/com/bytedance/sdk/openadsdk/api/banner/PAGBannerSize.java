// Stand-in for the ad SDK's banner sizes.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerSize {
    /**
     * Unlike this stub, the public class also has 320x50 and 728x90 sizes.
     */
    public static final PAGBannerSize BANNER_W_300_H_250 = new PAGBannerSize(300, 250);

    private final int width;
    private final int height;

    public PAGBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
