/*
 * Loads one banner ad for a unit. loadBanner sends a request with the stored offset, the session
 * id and an optional bid token, and its response handler passes the returned unit to
 * handleUnitLoaded. handleUnitLoaded filters the ads, advances the offset, uses the first ad's
 * banner URL or caches its HTML to a file, and starts loading every image URL. Results come back
 * through onLoadResult: any failure ends the load at once, and checkAllLoaded sends the success
 * notice once, based on two flags and the pending image list. A 60-second timer task covers each
 * loaded unit, and every outcome calls the display listener's onLoadFinished.
 */
package com.mbridge.msdk.mbbanner.common.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.db.CampaignDao3;
import com.mbridge.msdk.foundation.db.CampaignDbHelper;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.same.CampaignValidator;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.image.ImageLoadCallback;
import com.mbridge.msdk.foundation.same.image.ImageLoader;
import com.mbridge.msdk.foundation.same.net.callback2.BaseRequest;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.same.path.PathConstants;
import com.mbridge.msdk.foundation.same.path.PathUtils;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams2;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.StringUtil;
import com.mbridge.msdk.foundation.tools.TextChecker;
import com.mbridge.msdk.mbbanner.common.callback.BannerAdListener;
import com.mbridge.msdk.mbbanner.common.callback.LoadFinishListener;
import com.mbridge.msdk.mbbanner.common.data.BannerLoadRequest;
import com.mbridge.msdk.mbbanner.common.data.BannerLoadState;
import com.mbridge.msdk.mbbanner.common.data.BannerParamsFactory;
import com.mbridge.msdk.mbbanner.common.params.BannerRequestParams;
import com.mbridge.msdk.mbbanner.common.report.ReportHelper;
import com.mbridge.msdk.mbbanner.common.response.BannerLoadHandler;
import com.mbridge.msdk.mbbanner.common.util.BannerCallbackDispatcher;
import com.mbridge.msdk.mbbanner.common.util.BannerUtils;
import com.mbridge.msdk.out.MBridgeIds;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import strings.StringDecoder;
import app.log.TextBuilders;

public class BannerLoader {

    private static final String TAG = "";
    private Context context;
    /**
     * Shared load state: it supplies and stores the request offset, its maximum and the session
     * id, and gives the local request id used in errors.
     */
    private BannerLoadState settings;
    private BannerAdListener loadCallback;
    private BannerCallbackDispatcher requestHelper;
    /**
     * Set by loadBanner, not by the constructor, and every end path calls its onLoadFinished, so a
     * load must start through loadBanner before handleUnitLoaded or onLoadResult runs.
     */
    private LoadFinishListener displayListener;
    /**
     * Offset sent with the current request; handleUnitLoaded adds the number of kept ads to it to
     * get the next stored offset.
     */
    private int adCount = 0;
    /**
     * Set true when the load ends either way; other code reads and writes it through isFinished
     * and setFinished.
     */
    private volatile boolean finished = false;
    /**
     * Runs the 60-second timeout task. Calling cancel drops that task if it has not run yet, and a
     * cancelled java.util.Timer accepts no further schedule calls.
     */
    private Timer timer = new Timer();
    /**
     * Image URLs queued by preloadImages that have not yet reported success; each success removes
     * its entry by value.
     */
    private volatile List<String> pendingImageUrls = new ArrayList<>();
    /**
     * Set by a success of result type 3 (the banner URL path), or when the first ad has neither
     * URL nor HTML; checkAllLoaded needs this flag or imageFailed.
     */
    private volatile boolean htmlFailed = false;
    /**
     * Set by a success of result type 2, which cacheHtml reports after writing the file, and also
     * when the first ad has neither URL nor HTML.
     */
    private volatile boolean imageFailed = false;
    /**
     * Guards checkAllLoaded so that the success notice and its onLoadFinished fire at most once
     * per loader.
     */
    private volatile boolean callbackDone = false;
    /**
     * Set by filterAds when the validator rejects an ad; handleUnitLoaded checks its text to
     * choose error 880021 or 880003 when no ad is kept.
     */
    private String errorMessage = "";

    public BannerLoader(Context context, BannerLoadState settings, BannerAdListener callback, BannerCallbackDispatcher helper) {
        this.context = context.getApplicationContext();
        this.settings = settings;
        this.loadCallback = callback;
        this.requestHelper = helper;
    }

    // Returns the stored offset, or 0 once it has passed the maximum.
    private int getRequestOffset(String unitId) {
        int offset = 0;
        // If reading the settings throws, the offset is also 0, so the request still goes out.
        try {
            int current = settings.getOffset();
            // A value equal to the maximum is still sent: with a maximum of 10, an offset of 10 is
            // used as is and 11 becomes 0.
            if (current <= settings.getMaxOffset()) {
                offset = current;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return offset;
    }

    public static String getTag() {
        return TAG;
    }

    // Writes the banner HTML to a file named after its MD5 and returns the file path.
    private String cacheHtml(String unitId, String html, CampaignEx ad) {
        File file;
        String path = "";
        // Empty HTML returns an empty path without reporting a result, so no flag is set here.
        if (TextUtils.isEmpty(html)) {
            return path;
        } else {
            FileOutputStream fos = null;
            try {
                String saveBasePath = PathUtils.getPath(PathConstants.HTML);
                // Hashing the normalized HTML gives identical markup the same file name, so a
                // later write overwrites the earlier file. If the hash comes back empty, the
                // current time in milliseconds names the file instead.
                String fileName = SameMD5.getMD5(StringUtil.normalize(html));
                if (TextUtils.isEmpty(fileName)) {
                    fileName = String.valueOf(System.currentTimeMillis());
                }
                fileName = fileName.concat(StringDecoder.decodeString(""));
                file = new File(saveBasePath, fileName);
                Uri uri = Uri.parse(html);
                uri.getPath();
                fos = new FileOutputStream(file);
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                fos.write(html.getBytes());
                fos.flush();
                path = file.getAbsolutePath();
            } catch (Exception e) {
                SdkLog.e(TAG, e.getMessage());
            } finally {
                // The stream is closed in finally, so a failed write still releases the file
                // handle.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        SdkLog.e(TAG, e.getMessage());
                    }
                }
            }
            // Checking the file on disk turns a missing or unreadable file into a type 2 failure,
            // which ends the load as a resource failure. The path is returned either way, and it
            // is empty in that case.
            file = new File(path);
            if (file.exists() && file.isFile() && file.canRead()) {
                onLoadResult(unitId, 2, html, true, ad);
            } else {
                onLoadResult(unitId, 2, html, false, ad);
            }
            return path;
        }
    }

    /**
     * Builds a new list of the unit's ads that pass filtering. The list is never null and is empty
     * when the unit has no ads; an exception stops the scan and returns the ads kept so far.
     */
    private List<CampaignEx> filterAds(final String unitId, CampaignUnit unit) {
        ArrayList<CampaignEx> result = new ArrayList<>();
        try {
            if (unit != null && unit.getAds() != null && unit.getAds().size() > 0) {
                ArrayList<CampaignEx> ads = unit.getAds();
                SdkLog.d(TAG, StringDecoder.decodeString("") + ads.size());
                for (int i = 0; i < ads.size(); i++) {
                    final CampaignEx ad = ads.get(i);
                    // An ad is considered only if it is non-null, its offer type is not 99, and it
                    // has at least one of a banner URL, banner HTML or image URL; other ads are
                    // dropped without a report.
                    if (ad != null && ad.getOfferType() != 99 && (!TextUtils.isEmpty(ad.getBannerUrl()) || !TextUtils.isEmpty(ad.getBannerHtml()) || !TextUtils.isEmpty(ad.getImageUrl()))) {
                        // When an install check applies, the ad records 1 if its package is
                        // installed on the device and 2 if not, before validation runs.
                        if (NumberUtils.needsInstallCheck(ad)) {
                            int rtinsType = 2;
                            ad.setRtinsType(NumberUtils.isAppInstalled(context, ad.getPackageName()) ? 1 : rtinsType);
                        }
                        final Context context = this.context;
                        // A rejected ad is reported as filtered and leaves a message in
                        // errorMessage, which handleUnitLoaded reads if the list ends up empty.
                        if (CampaignValidator.isValid(context, ad)) {
                            result.add(ad);
                        } else {
                            NumberUtils.reportFiltered(unitId, ad, CommonConstants.FILTER_REASON_INVALID);
                            errorMessage = StringDecoder.decodeString("");
                        }
                        // The report runs for every ad that passed the first check, whether kept
                        // or rejected. Its listener adds the unit id and skips empty keys, and
                        // errors are logged so that one bad ad does not stop the loop.
                        try {
                            CampaignValidator.report(ad, context, null, new CampaignValidator.ReportListener() {
                                @Override
                                public final void onReport(String reportKey, ReportParams params) {
                                    if (!TextUtils.isEmpty(reportKey)) {
                                        ReportParams2 rParams2 = new ReportParams2();
                                        rParams2.put(StringDecoder.decodeString(""), unitId);
                                        params.putRequestParams(reportKey, rParams2);
                                        try {
                                            ReportCacheManager.getInstance().reportEvent(reportKey, params, ad, context, null);
                                        } catch (Exception e) {
                                            SdkLog.e(StringDecoder.decodeString(""), e.getMessage());
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            SdkLog.e(TAG, e.getMessage());
                        }
                    }
                }
                SdkLog.d(TAG, StringDecoder.decodeString("") + result.size());
            }
        } catch (Exception e) {
            SdkLog.e(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * Takes the loader as a parameter and is called from loadBanner's response handler after the
     * campaign-loaded notice. A null unit is reported as error 880003, with the request id as the
     * reason.
     */
    public static void handleUnitLoaded(final BannerLoader loader, String unitId, String requestId, final CampaignUnit unit) {
        if (unit == null) {
            ErrorInfo error = new ErrorInfo(880003);
            MBridgeIds ids = new MBridgeIds();
            ids.setUnitId(unitId);
            error.setIds(ids);
            error.setReason(requestId);
            loader.requestHelper.notifyLoadFailed(loader.loadCallback, error);
            loader.displayListener.onLoadFinished(unitId);
        } else {
            // Filtering runs on the calling thread, while the thread below is given the unfiltered
            // ads.
            List<CampaignEx> ads = loader.filterAds(unitId, unit);
            // In the background, expired stored campaigns are cleared and all of the unit's ads,
            // not only the kept ones, go to BannerUtils.uisList. This runs alongside the rest of
            // the method and does not affect the callbacks.
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    SdkLog.d(getTag(), StringDecoder.decodeString(""));
                    CampaignDao3.getInstance(CampaignDbHelper.getInstance(getContext(loader))).cleanExpired();
                    if (unit != null && unit.getAds() != null && unit.getAds().size() > 0) {
                        BannerUtils.uisList(getContext(loader), unit.getAds());
                    }
                    SdkLog.d(getTag(), StringDecoder.decodeString(""));
                }
            }).start();
            int i = 0;
            if (ads != null && ads.size() != 0) {
                SdkLog.d(TAG, StringDecoder.decodeString(""));
                // Only the first kept ad decides how the creative is delivered; the other ads copy
                // its URL or its cached HTML path.
                CampaignEx firstAd = ads.get(0);
                BannerLoadTimeoutTask timeoutTask = new BannerLoadTimeoutTask(loader, unitId, firstAd);
                // The timeout task is scheduled before any resource load starts, so it covers the
                // whole load; onLoadResult and checkAllLoaded cancel the timer when the load ends
                // first.
                loader.timer.schedule(timeoutTask, 60000);
                String sessionId = unit.getSessionId();
                // The session id from the response is stored for the parameters of the next
                // request in loadBanner.
                loader.settings.setSessionId(sessionId);
                // Example: request offset 4, three kept ads and a maximum of 10 store 7; with a
                // maximum of 6, the sum of 7 is over it and 0 is stored.
                int offset = loader.adCount;
                try {
                    // Advance the offset by the ads received; start over once it passes the maximum.
                    if (ads.size() > 0) {
                        offset += ads.size();
                    }
                    if (offset > loader.settings.getMaxOffset()) {
                        SdkLog.d(TAG, StringDecoder.decodeString(""));
                        offset = 0;
                    }
                    SdkLog.d(TAG, StringDecoder.decodeString("") + offset);
                    // The offset is stored only for a non-empty unit id.
                    if (TextChecker.isNotEmpty(unitId)) {
                        loader.settings.setOffset(offset);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Banner URL path: the URL is reported at once as a type 3 success, which sets
                // htmlFailed and calls checkAllLoaded while no image is queued yet. Every kept ad
                // then gets the first ad's URL and the template mark.
                String bannerUrl = firstAd.getBannerUrl().trim();
                if (!TextUtils.isEmpty(bannerUrl)) {
                    if (!TextUtils.isEmpty(bannerUrl)) {
                        loader.onLoadResult(unitId, 3, bannerUrl, true, firstAd);
                    }
                    if (ads.size() > 0) {
                        for (; i < ads.size(); i++) {
                            ads.get(i).setBannerUrl(firstAd.getBannerUrl());
                            ads.get(i).setHasMBTplMark(true);
                        }
                    }
                } else {
                    // HTML path: cacheHtml writes the markup and reports type 2. Each kept ad's
                    // banner HTML is replaced by the returned file path, and its template mark
                    // depends on whether the markup contains a fixed marker.
                    String bannerHtml = firstAd.getBannerHtml().trim();
                    if (!TextUtils.isEmpty(bannerHtml)) {
                        String htmlPath = loader.cacheHtml(unitId, bannerHtml, firstAd);
                        if (ads.size() > 0) {
                            for (; i < ads.size(); i++) {
                                ads.get(i).setBannerHtml(htmlPath);
                                ads.get(i).setHasMBTplMark(bannerHtml.contains(StringDecoder.decodeString("")));
                            }
                        }
                    } else {
                        // With neither URL nor HTML, both flags are set here, so the load
                        // completes when the last queued image reports success.
                        loader.imageFailed = true;
                        loader.htmlFailed = true;
                    }
                }
                // Image preloading runs on all three paths, after the flags above may already have
                // been set.
                loader.preloadImages(unitId, ads);
            } else {
                // No ad was kept. The error code depends on the message filterAds left, and the
                // first raw ad, if there is one, is attached to the error.
                SdkLog.d(TAG, StringDecoder.decodeString(""));
                ErrorInfo error;
                if (loader.errorMessage.contains(StringDecoder.decodeString(""))) {
                    error = new ErrorInfo(880021, StringDecoder.decodeString(""));
                } else {
                    error = new ErrorInfo(880003);
                }
                MBridgeIds ids = new MBridgeIds();
                ids.setUnitId(unitId);
                error.setIds(ids);
                error.setReason(requestId);
                if (unit.getAds() != null && unit.getAds().size() > 0) {
                    CampaignEx ad = (CampaignEx) unit.getAds().get(0);
                    if (ad != null) {
                        error.setCampaign(ad);
                    }
                }
                loader.requestHelper.notifyLoadFailed(loader.loadCallback, error);
                loader.displayListener.onLoadFinished(unitId);
            }
        }
    }

    /**
     * Receives each resource outcome: type 1 is an image, 2 comes from cacheHtml, 3 is the banner
     * URL, and -1 only adds a log line. A failure ends the load at once with error 880027 and does
     * not check callbackDone, so each failure reaches notifyResourceFailed and onLoadFinished.
     */
    public final void onLoadResult(String unitId, int type, String data, boolean success, CampaignEx ad) {
        if (!success) {
            if (type == -1) {
                SdkLog.e(TAG, StringDecoder.decodeString("") + unitId + StringDecoder.decodeString(""));
            }
            // Cancelling the timer here drops the pending timeout task.
            this.timer.cancel();
            SdkLog.d(TAG, StringDecoder.decodeString(""));
            SdkLog.d(TAG, StringDecoder.decodeString(""));
            finished = true;
            ErrorInfo error = new ErrorInfo(880027);
            MBridgeIds ids = new MBridgeIds();
            ids.setUnitId(unitId);
            error.setIds(ids);
            error.setReason(settings.getLocalRequestId());
            error.setCampaign(ad);
            requestHelper.notifyResourceFailed(loadCallback, error);
            displayListener.onLoadFinished(unitId);
            return;
        } else if (type == 1) {
            SdkLog.d(TAG, StringDecoder.decodeString(""));
            // Removal and the size check run under the loader's lock, so image callbacks arriving
            // on different threads do not interleave between the two steps.
            synchronized (this) {
                // Removal is by value, so the list drains only when the data equals the URL that
                // preloadImages queued; a URL queued twice needs two callbacks.
                pendingImageUrls.remove(data);
                if (pendingImageUrls.size() == 0) {
                    checkAllLoaded(unitId, type);
                }
            }
        } else if (type == 2) {
            SdkLog.d(TAG, StringDecoder.decodeString(""));
            // Type 2 sets imageFailed and type 3 sets htmlFailed; either flag lets checkAllLoaded
            // complete once no image is pending.
            imageFailed = true;
            checkAllLoaded(unitId, type);
        } else if (type == 3) {
            SdkLog.d(TAG, StringDecoder.decodeString(""));
            htmlFailed = true;
            checkAllLoaded(unitId, type);
        }
    }

    /**
     * Needs callbackDone false, at least one flag set and no pending image. It then marks the load
     * finished, cancels the timer and sends the success notice with the triggering type. Example:
     * with two queued images and a flag set, the first success leaves one pending and nothing
     * fires; the second empties the list and the notice goes out with type 1.
     */
    private void checkAllLoaded(String unitId, int type) {
        if (!callbackDone && (htmlFailed || imageFailed) && pendingImageUrls.size() == 0) {
            SdkLog.d(TAG, StringDecoder.decodeString(""));
            finished = true;
            callbackDone = true;
            this.timer.cancel();
            requestHelper.notifyLoadSuccess(loadCallback, unitId, type);
            displayListener.onLoadFinished(unitId);
        }
    }

    private void preloadImages(String unitId, List<CampaignEx> ads) {
        if (ads != null && !ads.isEmpty()) {
            for (CampaignEx ad : ads) {
                if (!TextUtils.isEmpty(ad.getImageUrl())) {
                    // The URL is queued before loadImage starts, so a callback that arrives at
                    // once finds it in the list to remove.
                    pendingImageUrls.add(ad.getImageUrl());
                    // Each ad gets its own listener, which carries the unit id and the ad into the
                    // result and the report.
                    ImageLoadListener listener = new ImageLoadListener(this, unitId, ad);
                    ImageLoader.getInstance(context).loadImage(ad.getImageUrl(), listener);
                    // A report with a retry count of 10 is filed for each image load started.
                    ReportParams report = ReportHelper.obtainReport(unitId, ad.getCurrentLocalRid());
                    report.setCurrentCampaign(ad);
                    report.setRetryCount(10);
                    ReportParams2 rParams2 = new ReportParams2();
                    rParams2.put(StringDecoder.decodeString(""), Integer.valueOf(10));
                    ReportHelper.fillReport(StringDecoder.decodeString(""), report, rParams2);
                }
            }
        }
    }

    /**
     * Static accessors give other code holding a loader access to its private state.
     */
    public static boolean isFinished(BannerLoader loader) {
        return loader.finished;
    }

    /**
     * Returns the value it was given.
     */
    public static boolean setFinished(BannerLoader loader, boolean finished) {
        loader.finished = finished;
        return finished;
    }

    public static BannerAdListener getLoadCallback(BannerLoader loader) {
        return loader.loadCallback;
    }

    public static BannerCallbackDispatcher getRequestHelper(BannerLoader loader) {
        return loader.requestHelper;
    }

    public static LoadFinishListener getDisplayListener(BannerLoader loader) {
        return loader.displayListener;
    }

    /**
     * The background thread in handleUnitLoaded uses this to reach the application context.
     */
    public static Context getContext(BannerLoader loader) {
        return loader.context;
    }

    /**
     * Passes image loader callbacks to onLoadResult as result type 1 and files a report for each
     * outcome; when the outer loader is null, the result is skipped but the report is still filed.
     */
    public static final class ImageLoadListener implements ImageLoadCallback {
        private BannerLoader outer;
        private String unitId;
        private CampaignEx ad;

        public ImageLoadListener(BannerLoader outer, String unitId, CampaignEx ad) {
            this.outer = outer;
            this.unitId = unitId;
            this.ad = ad;
        }

        @Override
        public final void onSuccessLoad(Bitmap bitmap, String data) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.d(getTag(), StringDecoder.decodeString(""));
            }
            if (outer != null) {
                outer.onLoadResult(unitId, 1, data, true, ad);
            }
            try {
                // The report is built after the result has been passed on, and any Throwable while
                // reporting is logged, leaving the result in place.
                String rid = ad.getCurrentLocalRid();
                ReportParams report = ReportHelper.obtainReport(unitId, rid);
                report.setCurrentCampaign(ad);
                report.setRetryCount(10);
                report.setRetryCount(10);
                ReportParams2 rParams2 = new ReportParams2();
                rParams2.put(StringDecoder.decodeString(""), Integer.valueOf(10));
                // The success report carries 1, where the failure report below carries 3, along
                // with the data string.
                rParams2.put(StringDecoder.decodeString(""), Integer.valueOf(1));
                rParams2.put(StringDecoder.decodeString(""), data);
                ReportHelper.fillReport(StringDecoder.decodeString(""), report, rParams2);
            } catch (Throwable e) {
                SdkLog.e(getTag(), e.getMessage());
            }
        }

        @Override
        public final void onFailedLoad(String message, String data) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.d(getTag(), StringDecoder.decodeString(""));
            }
            if (outer != null) {
                // A failed image ends the whole load through the failure branch of onLoadResult,
                // even if other images are still pending.
                outer.onLoadResult(unitId, 1, data, false, ad);
            }
            try {
                String rid = ad.getCurrentLocalRid();
                ReportParams report = ReportHelper.obtainReport(unitId, rid);
                report.setCurrentCampaign(ad);
                report.setRetryCount(10);
                ReportParams2 rParams2 = new ReportParams2();
                report.setRetryCount(10);
                rParams2.put(StringDecoder.decodeString(""), Integer.valueOf(10));
                rParams2.put(StringDecoder.decodeString(""), Integer.valueOf(3));
                rParams2.put(StringDecoder.decodeString(""), data);
                ReportHelper.fillReport(StringDecoder.decodeString(""), report, rParams2);
            } catch (Throwable e) {
                SdkLog.e(getTag(), e.getMessage());
            }
        }
    }

    /**
     * Stores the display listener, builds a response handler, and sends the request with the
     * stored offset and session id. Any exception during setup reports error 880002 and ends the
     * load.
     */
    public final void loadBanner(String placementId, String unitId, final BannerLoadRequest request, LoadFinishListener displayListener) {
        try {
            SdkLog.d(TAG, StringDecoder.decodeString(""));
            this.displayListener = displayListener;
            BannerLoadHandler handler = new BannerLoadHandler() {
                @Override
                public final void onUnitLoaded(CampaignUnit unit) {
                    try {
                        SdkLog.d(getTag(), StringDecoder.decodeString(""));
                        // The local request id is copied onto the unit before the unit is passed
                        // to the dispatcher and to handleUnitLoaded.
                        unit.setLocalRequestId(request.getLocalRequestId());

                        requestHelper.notifyCampaignLoaded(loadCallback, unit, unitId);
                        handleUnitLoaded(BannerLoader.this, unitId, request.getLocalRequestId(), unit);
                    } catch (Exception e) {
                        SdkLog.d(getTag(), StringDecoder.decodeString("") + e.getMessage());
                        ErrorInfo error = new ErrorInfo(880000);
                        error.setIds(new MBridgeIds(placementId, unitId));
                        error.setReason(request.getLocalRequestId());
                        CampaignEx campaign = null;
                        if (unit != null && unit.getAds() != null && !unit.getAds().isEmpty()) {
                            campaign = (CampaignEx) unit.getAds().get(0);
                        }
                        error.setCampaign(campaign);
                        error.setThrowable(e);
                        requestHelper.notifyLoadFailed(loadCallback, error);
                        BannerLoader.this.displayListener.onLoadFinished(unitId);
                    }
                }

                @Override
                public final void onLoadFailed(int code, String message) {
                    SdkLog.d(getTag(), StringDecoder.decodeString("") + code + StringDecoder.decodeString("") + message);
                    // A request failure reports 880003 with a message built from the code and the
                    // text joined by a separator.
                    ErrorInfo error = new ErrorInfo(880003);
                    error.setMessage(TextBuilders.intToBuilder(code).append(StringDecoder.decodeString("")).append(message).toString());
                    error.setIds(new MBridgeIds(placementId, unitId));
                    error.setReason(request.getLocalRequestId());
                    requestHelper.notifyLoadFailed(loadCallback, error);
                    BannerLoader.this.displayListener.onLoadFinished(unitId);
                }
            };
            handler.setUnitId(unitId);
            handler.setPlacementId(placementId);
            handler.setAdType(296);
            BaseRequest baseRequest = new BannerRequestParams(context);
            // adCount is set here and read again in handleUnitLoaded to compute the next offset,
            // so both must belong to the same request.
            adCount = getRequestOffset(unitId);
            RequestParams params = BannerParamsFactory.create(false, context, unitId, settings.getSessionId(), adCount, request);
            String extraData = NumberUtils.getUnitExtra(unitId);
            // Extra data for the unit is added as a parameter only when present.
            if (!TextUtils.isEmpty(extraData)) {
                params.putParam(StringDecoder.decodeString(""), extraData);
            }
            String bidToken = request.getBidToken();
            boolean hasToken = false;
            // A non-empty bid token marks the request as header bidding on both the handler and
            // the dispatcher; otherwise the dispatcher's flag is set to false.
            if (!TextUtils.isEmpty(bidToken)) {
                hasToken = true;
                handler.setHbToken(bidToken);
            }
            requestHelper.setHeaderBidding(hasToken);
            // The request timeout is 30 seconds, separate from the 60-second timer started after a
            // unit arrives.
            long timeout = 30000L;
            baseRequest.choiceV3OrV5BySetting(1, params, handler, bidToken, timeout);
        } catch (Exception e) {
            SdkLog.e(TAG, e.getMessage());
            // Setup failures carry no request id as the reason, unlike the other errors here.
            ErrorInfo error = new ErrorInfo(880002);
            error.setIds(new MBridgeIds(placementId, unitId));
            requestHelper.notifyLoadFailed(loadCallback, error);
            this.displayListener.onLoadFinished(unitId);
        }
    }
}
