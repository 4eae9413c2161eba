/*
 * Helpers that decide when a splash campaign's assets can be shown. preloadImages fetches the main
 * image, sets the splash view's image-ready flag from the result, and also fetches the secondary
 * image if there is one. isCampaignReady checks disk state: a cached video file and a decodable
 * cached image. isViewReady checks the view's in-memory flags set by the image and H5 loaders.
 * loadH5Campaign packs its arguments into SplashH5Params for the shared SplashH5Loader.
 * updateCampaignFlags chooses H5 or native rendering from the campaign's URLs.
 */
package com.anythink.expressad.splash.helper;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.anythink.expressad.foundation.download.BitmapUtils;
import com.anythink.expressad.foundation.constants.download.ImageLoadListener;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.util.CacheFileUtils;
import com.anythink.expressad.foundation.util.TextCheckUtils;
import com.anythink.expressad.splash.view.ATSplashView;
import com.anythink.expressad.splash.view.SplashImageListener;
import com.anythink.expressad.videocommon.cache.DownloadManager;

import java.io.File;

import app.log.TextBuilders;
import app.strings.ReflectHelper;

/**
 * 开屏图片工具类
 * 负责图片加载、缓存和管理
 */
public final class SplashImageUtils {
    
    // 公共类常量
    private static String emptyText = ReflectHelper.decodeString("");
    private static int defaultLoadCount = 1;
    
    /**
     * 获取文件绝对路径
     * @param path 文件路径
     * @return 文件绝对路径
     */
    private static String getFileAbsolutePath(final String path) {
        // Returns "" when the file is missing. A null path makes new File throw, and that is
        // caught below.
        String absolutePath = "";
        try {
            final File file = new File(path);
            if (file.exists()) {
                final StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
                sb.append(file.getAbsolutePath());
                absolutePath = sb.toString();
                return absolutePath;
            }
        } catch (final Throwable t) {
            try {
                // Rethrowing inside a try that catches only Exception means an Error escapes this
                // method, while exceptions are dropped.
                throw t;
            } catch (final Exception e) {
                e.getMessage();
            }
        }
        return absolutePath;
    }
    
    /**
     * 预加载图片
     * @param splashView ATSplashView
     * @param campaign Campaign2
     * @param view 回调
     */
    public static void preloadImages(final ATSplashView splashView, final Campaign2 campaign, final SplashImageListener view) {
        // campaign must be non-null. The result sets the image-ready flag that isViewReady reads
        // for image-only campaigns.
        TextBuilders.getSdkConfig().loadImage(campaign.getImageUrl(), new ImageLoadListener() {
            @Override
            public final void onSuccessLoad(final Bitmap bitmap, final String s) {
                if (view != null) {
                    view.onImageLoaded();
                }
                if (splashView != null) {
                    splashView.setImageReady(true);
                }
            }

            @Override
            public final void onFailedLoad(final String s, final String s1) {
                if (view != null) {
                    view.onImageFailed();
                }
                if (splashView != null) {
                    splashView.setImageReady(false);
                }
            }
        });

        // 预加载第二张图片
        if (!TextUtils.isEmpty(campaign.getSecondaryImageUrl())) {
            // Both callbacks are empty, so the secondary image never affects readiness.
            TextBuilders.getSdkConfig().loadImage(campaign.getSecondaryImageUrl(), new ImageLoadListener() {

                @Override
                public final void onSuccessLoad(final Bitmap bitmap, final String rightImagePath) {
                }

                @Override
                public final void onFailedLoad(final String rightImgCode, final String rightImgError) {
                }
            });
        }
    }
    
    /**
     * 加载H5开屏Campaign
     * @param splashView ATSplashView
     * @param responseHtml 要加载的地址
     * @param campaign Campaign2
     * @param placementId 广告位ID
     * @param mUnitId 单元ID
     * @param isVideoST 是否允许跳过
     * @param countdown 倒计时
     * @param loadOnReady 加载标记
     */
    private static void loadH5Campaign(final ATSplashView splashView, final String responseHtml, final Campaign2 campaign,
                                     final String placementId, final String mUnitId, final boolean isVideoST,
                                     final int countdown, final boolean loadOnReady) {
        // 使用SplashH5Loader加载H5内容
        SplashH5Loader.SplashH5Params params = new SplashH5Loader.SplashH5Params();
        params.setUnitId(mUnitId);
        params.setPlacementId(placementId);
        params.setCampaign(campaign);
        params.setUrl(responseHtml);
        params.setAllowSkip(isVideoST);
        params.setCountdown(countdown);
        params.setLoadOnReady(loadOnReady);
        
        // No listener is passed, so the result shows up only through the view's H5-ready flag.
        SplashH5Loader.SingletonHolder.getInstance().loadH5Page(splashView, params, null);
    }
    
    /**
     * 检查素材源就绪
     * @param campaign Campaign2
     * @return 是否就绪
     */
    public static boolean isCampaignReady(final Campaign2 campaign) {
        // For example, a video URL with no cached file gives false. No video URL plus an H5 URL
        // gives true. For image-only campaigns the image check replaces every earlier result.
        boolean v = false;
        if (!TextUtils.isEmpty(campaign.getVideoUrl())) {
            DownloadManager.getInstance();
            // File.length returns 0 for a missing file, so the video must be cached and non-empty.
            String videoPath = DownloadManager.getCachedFilePath(campaign.getVideoUrl());
            v = (!TextCheckUtils.isBlank(videoPath) && new File(videoPath).length() > 0);
        } else {
            v = true;
        }

        if (v) {
            // At least one of the two H5 URLs is required whenever the video check passed.
            if (TextUtils.isEmpty(campaign.getH5Url()) && TextUtils.isEmpty(campaign.getAlternateH5Url())) {
                v = false;
            }
        }

        if (campaign.isImageOnly()) {
            if (!TextUtils.isEmpty(campaign.getImageUrl())) {
                // The cached image is fully decoded just to confirm that it exists and is usable.
                final Bitmap bitmap = BitmapUtils.decodeFile(CacheFileUtils.cacheFilePath(campaign.getImageUrl()));
                v = (bitmap != null && !bitmap.isRecycled());
            } else {
                v = false;
            }
        }
        return v;
    }
    
    /**
     * 检查视图就绪
     * @param splashView ATSplashView
     * @param campaign Campaign2
     * @return 是否就绪
     */
    public static boolean isViewReady(final ATSplashView splashView, final Campaign2 campaign) {
        boolean v = false;
        if (splashView == null) {
            return false;
        }
        // The view's flags mirror isCampaignReady: the video must be ready when a video URL
        // exists.
        if (!TextUtils.isEmpty(campaign.getVideoUrl())) {
            v = splashView.isVideoReady();
        } else {
            v = true;
        }

        if (v) {
            if (!TextUtils.isEmpty(campaign.getH5Url())) {
                // A primary H5 URL requires the page to be H5-ready.
                v = splashView.isH5Ready();
            }
        }
        if (v) {
            if (TextUtils.isEmpty(campaign.getH5Url()) && !TextUtils.isEmpty(campaign.getAlternateH5Url())) {
                // A campaign with only the alternate URL also waits for H5 readiness.
                v = splashView.isH5Ready();
            }
        }
        if (TextUtils.isEmpty(campaign.getH5Url()) && TextUtils.isEmpty(campaign.getAlternateH5Url())) {
            // With neither H5 URL the result is false, even when the video is ready, unless the
            // image-only check below applies.
            v = false;
        }
        if (campaign.isImageOnly()) {
            if (!TextUtils.isEmpty(campaign.getImageUrl())) {
                // Image-only campaigns depend only on the image flag set by preloadImages,
                // whatever the earlier checks returned.
                v = splashView.isImageReady();
            } else {
                v = false;
            }
        }
        return v;
    }
    
    /**
     * 更新Campaign标志位
     * @param campaign Campaign2
     * @return 更新后的Campaign
     */
    private static Campaign2 updateCampaignFlags(Campaign2 campaign) {
        // For example, no H5 URL and an alternate URL without the marker selects native rendering.
        // Any primary H5 URL selects H5. The campaign is changed in place and also returned.
        if (TextUtils.isEmpty(campaign.getH5Url()) && (TextUtils.isEmpty(campaign.getAlternateH5Url())
                || !campaign.getAlternateH5Url().contains(ReflectHelper.decodeString("")))) {
            campaign.setUseH5(false);
            campaign.setUseNative(true);
        } else {
            campaign.setUseH5(true);
            campaign.setUseNative(false);
        }
        return campaign;
    }
}
