/*
 * Runs one banner load for one unit: it filters the campaign list down to ads that can be shown,
 * starts a background cache of the whole response, and records the request id and loaded count on
 * the shared BannerUnitEntry. It then prepares the first kept ad's content and preloads every kept
 * ad's image. Content readiness (a resource download or inline content written to a file) and
 * image loads report back through onResult, which sets the networkFailed/cacheExhausted flags and
 * removes finished image URLs from pendingUrls. Success is reported once a content flag is set and
 * no image is pending; a failed step or the 60-second timer reports error 880027 instead. The
 * cancelled flag makes the first outcome win, and outcomes end with
 * LoadFinishListener.onLoadFinished.
 */
package com.anythink.expressad.mbbanner.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import app.strings.StringDecoder;

import com.anythink.expressad.foundation.error.ErrorInfo;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.model.CampaignData;
import com.anythink.expressad.foundation.download.BitmapCache;
import com.anythink.expressad.foundation.support.download.BitmapLoadCallback;
import com.anythink.expressad.foundation.support.report.campaign.CampaignReporter;
import com.anythink.expressad.foundation.storage.PathKeys;
import com.anythink.expressad.foundation.storage.ResourceStore;
import com.anythink.expressad.foundation.util.AdReportUtils;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.util.Md5Utils;
import com.anythink.expressad.foundation.util.TextCheckUtils;
import com.anythink.expressad.foundation.util.UrlUtils;
import com.anythink.expressad.mbbanner.core.data.BannerUnitEntry;
import com.anythink.expressad.mbbanner.core.listener.BannerLoadListener;
import com.anythink.expressad.mbbanner.core.listener.LoadFinishListener;
import com.anythink.expressad.mbbanner.core.listener.ResourceDownloadListener;
import com.anythink.expressad.mbbanner.core.report.LoadResultReporter;
import com.anythink.expressad.videocommon.cache.ResourceCache;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 单次广告加载器。
 */
public class BannerLoader {

    private static final String EMPTY = "";
    private Context context;
    private BannerUnitEntry adEntry;
    private BannerLoadListener callback;
    private LoadResultReporter statsReporter;
    /**
     * Set first in loadAds because its early exits and all later completion paths call it.
     */
    private LoadFinishListener loadListener; // 加载结束时通知调用方

    /**
     * Starts at 0 and is added to the number of kept campaigns when the stored loaded count is
     * computed.
     */
    private int loadedCount = 0;
    private volatile boolean finished = false;
    /**
     * One Timer per loader; it carries only the timeout task and is cancelled on the first
     * reported outcome, which also ends its thread.
     */
    private Timer timer = new Timer();
    /**
     * URLs of images whose load has started but not yet succeeded; success needs this list to be
     * empty.
     */
    private volatile List<String> pendingUrls = new ArrayList<String>();
    /**
     * Either this or networkFailed being true means the ad content is ready; onResult type 3 sets
     * this one and type 2 sets networkFailed.
     */
    private volatile boolean cacheExhausted = false;
    private volatile boolean networkFailed = false;
    /**
     * True after the first success or failure has been reported; later failures and success checks
     * are then ignored.
     */
    private volatile boolean cancelled = false;
    /**
     * Set by collectValidAds each time AdReportUtils.canShow rejects an ad; loadAds checks what it
     * contains to choose between errors 880021 and 880003.
     */
    private String lastError = EMPTY;

    public BannerLoader(Context context, BannerUnitEntry adEntry, BannerLoadListener callback,
                        LoadResultReporter statsReporter) {
        this.context = context.getApplicationContext();
        this.adEntry = adEntry;
        this.callback = callback;
        this.statsReporter = statsReporter;
    }

    public static String getEmpty() {
        return EMPTY;
    }

    /**
     * Called after each content or image success; it reports only when a content flag is set and
     * pendingUrls is empty. Example: content written (networkFailed true) with one image still
     * loading returns without reporting until that image's callback arrives.
     */
    private void checkFinished(String unitId) {
        // 已经回调过就不再处理
        if (cancelled) {
            return;
        }

        // 资源或页面内容已就绪，且没有待加载的图片时回调成功
        if ((cacheExhausted || networkFailed) && (pendingUrls.size() == 0)) {
            // Setting cancelled and cancelling the timer here keeps the pending 60-second task or
            // a late failure from reporting a second outcome.
            finished = true;
            cancelled = true;
            timer.cancel();

            statsReporter.reportLoadSuccess(callback, unitId);
            loadListener.onLoadFinished(unitId);
        }
    }

    /**
     * Reports resource failure 880027 with the ad attached and ends the load through
     * onLoadFinished.
     */
    private void reportFailure(String unitId, Campaign2 ad) {
        finished = true;
        ErrorInfo error = new ErrorInfo(880027);
        error.setHost(unitId);
        error.getExtra(ad);
        statsReporter.reportResourceFailed(callback, error);
        loadListener.onLoadFinished(unitId);
    }

    // 预加载图片
    private void preloadImages(String unitId, List<Campaign2> campaigns) {
        if ((campaigns != null) && campaigns.size() > 0) {
            for (Campaign2 ad : campaigns) {
                // Each non-empty image URL is added to pendingUrls before its load starts, so a
                // fast callback finds it there to remove; BitmapCache answers through
                // ImageLoadCallback with result type 1.
                if (!TextUtils.isEmpty(ad.getImageUrl())) {
                    pendingUrls.add(ad.getImageUrl());
                    BitmapCache.getInstance(context).loadBitmap(ad.getImageUrl(), new ImageLoadCallback(this, unitId, ad));
                }
            }
        }
    }

    /**
     * 将内容写入本地文件。
     *
     * @param unitId           对应广告位 ID
     * @param url              要写入的内容
     * @param ad               对应 campaign 广告
     * @return 文件路径，失败时为空字符串
     */
    private String cacheFile(String unitId, String url, Campaign2 ad) {
        String path = EMPTY;
        if (!TextUtils.isEmpty(url)) {
            FileOutputStream fos = null;
            try {
                String absolutePath = ResourceStore.getPath(PathKeys.CONTENT_DIR);
                // The url argument is the inline content itself: it is written as bytes into the
                // content directory, under the lower-case MD5 of UrlUtils.getPath2(url) plus a
                // decoded suffix, or under the current time in milliseconds when that hash is
                // empty.
                String fileName = Md5Utils.md5Lower(UrlUtils.getPath2(url));
                if (TextUtils.isEmpty(fileName)) {
                    fileName = String.valueOf(System.currentTimeMillis());
                }
                fileName = fileName + StringDecoder.decodeString("");
                File file = new File(absolutePath, fileName);
                Uri fileUri = Uri.parse(url);
                fileUri.getPath();
                fos = new FileOutputStream(file);
                fos.write(url.getBytes());
                fos.flush();
                path = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // On any write error path stays empty, new File("") does not exist, and result type 2
            // is reported as a failure that ends the whole load with 880027; a readable file
            // reports type 2 success.
            File file = new File(path);
            if (file.exists() && file.isFile() && file.canRead()) {
                onResult(unitId, 2, url, true, ad);
            } else {
                onResult(unitId, 2, url, false, ad);
            }
        }
        return path;
    }

    private List<Campaign2> collectValidAds(CampaignData result) {
        List<Campaign2> campaigns = new ArrayList<Campaign2>();
        try {
            if (result != null && result.units != null && result.units.size() > 0) {
                StringDecoder.decodeString("");
                result.units.size();
                // Per ad: skip null, ad type 99, and ads with no resource URL, inline content or
                // image URL; ads passing CommonUtils.isAdValid get install state 1 if their
                // package is installed, else 2; only ads AdReportUtils.canShow accepts are kept,
                // and each rejection overwrites lastError.
                for (int i = 0; i < result.units.size(); i++) {
                    Campaign2 ad = result.units.get(i);
                    if (ad == null) {
                        continue;
                    }

                    int type = ad.getAdType();
                    if (type == 99) {
                        continue;
                    }

                    if (TextUtils.isEmpty(ad.getResourceUrl()) &&
                            TextUtils.isEmpty(ad.getInlineContent()) &&
                            TextUtils.isEmpty(ad.getImageUrl())) {
                        continue;
                    }

                    // 校验广告信息有效性
                    if (CommonUtils.isAdValid(ad)) {
                        // 更新广告的 packageName 是否在本地安装的信息
                        ad.setInstallState(CommonUtils.isPackageInstalled(context, ad.getPackageName()) ? 1 : 2);
                    }

                    // 判断是否可以展示
                    if (AdReportUtils.canShow(context, ad)) {
                        campaigns.add(ad);
                        continue;
                    }

                    lastError = StringDecoder.decodeString("");
                }
                StringDecoder.decodeString("");
                campaigns.size();
            }
        } catch (Exception e) {
            // An exception part-way through returns the ads collected up to that point.
            e.printStackTrace();
        }
        return campaigns;
    }

    private String getRequestId() {
        return adEntry.getRequestId();
    }

    private void clearEntry(String unitId) {
        // Writes the given unit id into the entry's request-id field.
        adEntry.setRequestId(unitId);
    }

    // 已加载次数，超过上限时为 0
    private int getValidLoadedCount() {
        // Example: stored 7 with max 5 gives 0, stored 3 gives 3; an exception from the entry also
        // yields 0.
        int count = 0;
        try {
            int stored = adEntry.getLoadedCount();
            if (stored <= adEntry.getMaxLoadedCount()) {
                count = stored;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 图片加载回调。
     */
    public static final class ImageLoadCallback implements BitmapLoadCallback {

        /**
         * Hold the loader, unit and ad so image results reach onResult as type 1; a failed image
         * fails the whole load.
         */
        private BannerLoader loader;
        private String unitId;
        private Campaign2 ad;

        public ImageLoadCallback(BannerLoader loader, String unitId, Campaign2 ad) {
            this.loader = loader;
            this.unitId = unitId;
            this.ad = ad;
        }

        @Override
        public final void onBitmapLoaded(Bitmap bitmap, String imageUrl) {
            if (loader != null) {
                loader.onResult(unitId, 1, imageUrl, true, ad);
            }
        }

        @Override
        public final void onLoadFailed(String message, String imageUrl) {
            if (loader != null) {
                loader.onResult(unitId, 1, imageUrl, false, ad);
            }
        }
    }

    // 通过 ResourceCache 下载资源
    private void downloadFile(final String unitId, final String filePath, final Campaign2 ad) {
        // An empty path does nothing, leaving both content flags unset; otherwise the campaign is
        // reported before ResourceCache starts, and the listener holds this loader so the download
        // result can reach it.
        if (!TextUtils.isEmpty(filePath)) {
            ResourceDownloadListener listener = new ResourceDownloadListener(this, unitId, ad);
            new CampaignReporter().report(ad);
            ResourceCache.getInstance().load(filePath, listener);
        }
    }

    // 在后台线程中处理广告数据
    private void loadInBackground(final CampaignData campaignData) {
        // Caches the full response, including ads filtered out, on a new thread; any Throwable is
        // swallowed so caching cannot change the load result.
        Thread adImpressionThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdCacheManager adCacheManager = new AdCacheManager(context);
                    adCacheManager.cache(campaignData);
                } catch (Throwable t) {
                }
            }
        });
        adImpressionThread.start();
    }

    // 超时逻辑
    private void scheduleTimeout(final String unitId, final Campaign2 ad) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Fires after 60000 ms (60 seconds) as failure type -1; if an outcome has already
                // set cancelled, onResult returns at once.
                onResult(unitId, -1, EMPTY, false, ad);
            }
        };
        timer.schedule(timerTask, 60000L);
    }

    // 更新次数
    private void updateCount(String unitId, List<Campaign2> campaigns) {
        // Example: loadedCount 0, 3 campaigns and max 5 stores 3; with max 2 it stores 0. Nothing
        // is stored when unitId is blank.
        int allowedCount = loadedCount;
        try {

            if ((campaigns != null) && campaigns.size() > 0) {
                allowedCount = allowedCount + campaigns.size();
            }

            if (allowedCount > adEntry.getMaxLoadedCount()) {
                allowedCount = 0;
            }

            if (TextCheckUtils.isNotBlank(unitId)) {
                adEntry.setLoadedCount(allowedCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onResult(String unitId, int type, String requestUrl, boolean isSuccess, Campaign2 ad) {
        if (isSuccess) {
            // Success types: 1 means an image finished, 2 that the content file was written, 3
            // sets cacheExhausted; any other type is ignored.
            switch (type) {
                // 图片加载完成
                case 1:
                    // Synchronized so concurrent image callbacks remove from and test the list one
                    // at a time.
                    synchronized (this) {
                        pendingUrls.remove(requestUrl);
                        if (pendingUrls.size() == 0) {
                            checkFinished(unitId);
                        }
                    }
                    break;

                // 页面内容已写入本地文件
                case 2:
                    networkFailed = true;
                    checkFinished(unitId);
                    break;

                case 3:
                    cacheExhausted = true;
                    checkFinished(unitId);
                    break;
            }
        } else {
            // Only the first failure is reported; a failure of any type ends the load.
            if (cancelled) {
                return;
            }
            cancelled = true;
            if (type == -1) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
            }
            timer.cancel();
            finished = true;
            ErrorInfo error = new ErrorInfo(880027);
            error.setHost(unitId);
            error.getExtra(ad);
            statsReporter.reportResourceFailed(callback, error);
            loadListener.onLoadFinished(unitId);
        }
    }

    // 加载广告
    public final void loadAds(String unitId, CampaignData campaignData, LoadFinishListener adListener) {
        loadListener = adListener;
        // Null data reports 880003 and still calls onLoadFinished, so the manager's loading flag
        // is cleared.
        if (campaignData == null) {
            ErrorInfo error = new ErrorInfo(880003);
            error.setHost(unitId);
            statsReporter.reportLoadFailed(callback, error);
            loadListener.onLoadFinished(unitId);
            return;
        }

        // 筛选可展示的广告
        List<Campaign2> campaigns = collectValidAds(campaignData);

        // Started even when no ads survive filtering.
        loadInBackground(campaignData);

        if (campaigns.size() == 0) {
            ErrorInfo error;
            // The error depends on whether lastError contains a decoded marker; the first raw
            // unit, if any, is attached to it.
            if (lastError.contains(StringDecoder.decodeString(""))) {
                error = new ErrorInfo(880021, StringDecoder.decodeString(""));
            } else {
                error = new ErrorInfo(880003);
            }
            error.setHost(unitId);
            if ((campaignData.units != null) && (campaignData.units.size() > 0)) {
                Campaign2 ad = campaignData.units.get(0);
                if (ad != null) {
                    error.getExtra(ad);
                }
            }
            statsReporter.reportLoadFailed(callback, error);
            loadListener.onLoadFinished(unitId);
            return;
        }

        // 取第一条广告
        Campaign2 ad = campaigns.get(0);
        // 启动 60 秒超时任务
        scheduleTimeout(unitId, ad);
        String rid = campaignData.getRequestId();
        // The response's request id replaces the one stored on the shared entry.
        adEntry.setRequestId(rid);

        // Same count rule as updateCount: loadedCount plus kept ads, reset to 0 above the entry's
        // maximum.
        int calculateCount = loadedCount;
        try {
            if (campaigns.size() > 0) {
                calculateCount = calculateCount + campaigns.size();
            }
            if (calculateCount > adEntry.getMaxLoadedCount()) {
                calculateCount = 0;
            }
            if (TextCheckUtils.isNotBlank(unitId)) {
                adEntry.setLoadedCount(calculateCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 优先下载资源链接，否则将页面内容写入本地文件
        String url = ad.getResourceUrl().trim();
        // Resource URL path: every kept ad gets the first ad's resource URL as base and template
        // flag true; content readiness then waits for the download result.
        if (!TextUtils.isEmpty(url)) {
            downloadFile(unitId, url, ad);
            if (campaigns.size() > 0) {
                for (int i = 0; i < campaigns.size(); i++) {
                    campaigns.get(i).setBaseResourceUrl(ad.getResourceUrl());
                    campaigns.get(i).setTemplateFlag(true);
                }
            }
        } else {
            url = ad.getInlineContent().trim();
            // Inline path: the content is written at once through cacheFile, and each kept ad gets
            // the file path (empty on failure) and a template flag telling whether the content
            // contains a decoded marker.
            if (!TextUtils.isEmpty(url)) {
                String url2 = cacheFile(unitId, url, ad);
                if (campaigns.size() > 0) {
                    for (int i = 0; i < campaigns.size(); i++) {
                        campaigns.get(i).setContentFilePath(url2);
                        boolean containsMarker = url.contains(StringDecoder.decodeString(""));
                        campaigns.get(i).setTemplateFlag(containsMarker);
                    }
                }
            } else {
                // With neither resource nor inline content both flags are set, so success depends
                // only on the preloaded images.
                networkFailed = true;
                cacheExhausted = true;
            }
        }

        // 预加载图片
        preloadImages(unitId, campaigns);
    }

}
