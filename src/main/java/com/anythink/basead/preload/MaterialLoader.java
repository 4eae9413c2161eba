/*
 * Loads an ad offer's creative files and reports through a LoadListener when the ad is ready or
 * has failed. load() preloads template and preview images, arms a timeout and tells the
 * StageTracker how many stages must complete. It then downloads the material URLs, or, for MRAID
 * offers, checks the HTML and may pre-render it in a web view. DownloadDispatcher callbacks shrink
 * pendingUrls under this object's lock, and when the list empties, stage one completes and starts
 * any deferred image-size or video-metadata stage. When ResultForwarder hears that all stages
 * completed or one failed, it calls the listener and removes the dispatcher listener and the
 * timeout.
 */
package com.anythink.basead.preload;

import app.text.MiscUtils;
import app.strings.ReflectHelper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.anythink.basead.support.ConstantKeys;
import com.anythink.basead.support.StringPair;
import com.anythink.basead.macro.OfferChecks;
import com.anythink.basead.macro.stage.StageListener;
import com.anythink.basead.macro.stage.StageTracker;
import com.anythink.basead.mraid.MraidHelper;
import com.anythink.basead.mraid.MraidWebView;
import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.AdSettings2;
import com.anythink.core.common.cache2.BaseConfig;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.report2.StatsTracker;
import com.anythink.core.common.res.BitmapCache;
import com.anythink.core.common.res.ResourceCacheManager;
import com.anythink.core.common.res.ResourceRequest;
import com.anythink.core.common.schedule.DelayedTask;
import com.anythink.core.common.schedule.TaskScheduler;
import com.anythink.core.common.util.Md5Util;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.core.config.AdConfig;
import com.anythink.core.config.ConfigLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Registered with the shared DownloadDispatcher in startLoad, so onDownloadProgress and
 * onDownloadFailed receive progress for every URL, not only this offer's; both check pendingUrls
 * before acting.
 */
public class MaterialLoader implements DownloadDispatcher.Listener {
    public static final String EMPTY = "";

    public AdInfo2 offer;
    /**
     * Always request.config, read once in the constructor; later code reads both this field and
     * request.config.
     */
    public BaseConfig adInfo;
    public PlacementInfo request;
    private String placement;
    private String requestId;

    /**
     * Passed to every CreativeCacheTask this loader starts.
     */
    private boolean preload;

    /**
     * URLs that must still finish before stage one completes. It stays null until startLoad gets a
     * non-empty material list, and every change after that happens inside synchronized (this).
     */
    private List<String> pendingUrls;

    private LoadListener listener;

    /**
     * Counts stage completions and failures; its listener is a ResultForwarder that turns the
     * outcome into a LoadListener call.
     */
    private StageTracker<Void, StringPair> callback;
    private com.anythink.basead.mraid.MraidWebView webView;
    /**
     * Stage ids passed to completeStage: one for the material downloads, two for MRAID HTML
     * readiness, three for the image size and four for the video metadata. load also uses STEP_ONE
     * and STEP_TWO as stage counts.
     */
    private final int STEP_ONE = 1;
    private final int STEP_TWO = 2;
    private final int STEP_THREE = 3;
    private final int STEP_FOUR = 4;

    /**
     * Scheduled by scheduleTimeout for delayMillis. If it runs before unregister removes it, the
     * whole load fails through handleError.
     */
    public DelayedTask timeoutTask = new DelayedTask() {
        @Override
        public final void run() {
            MaterialLoader.forwardError(MaterialLoader.this, ConstantKeys.createError(ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString("")));
        }
    };
    /**
     * Makes only the first STEP_ONE start the deferred stages, so a second empty-list callback
     * cannot run prepareSize or extractVideoMetadata again.
     */
    private boolean completed = false;
    /**
     * Both flags are set in load before startLoad runs and read in notifyResult once the materials
     * are done.
     */
    private boolean deferSizeLoad = false;
    private boolean deferMetaLoad = false;
    private int delayMillis;
    /**
     * Volatile because handleError may set it from a download or timeout thread; the MRAID branch
     * of load reads it right after startLoad to stop if that already failed.
     */
    private volatile boolean loadDone;

    /**
     * request must not be null, since its config is read here; the tracker and its forwarder are
     * wired before load can run.
     */
    public MaterialLoader(String placement, boolean preload, AdInfo2 offer, PlacementInfo request) {
        this.placement = placement;
        this.preload = preload;
        this.offer = offer;
        this.request = request;
        adInfo = request.config;
        delayMillis = adInfo.getRequestLimit();
        callback = new MaterialStageTracker();
        callback.setListener(new ResultForwarder());
    }

    /**
     * Collects the material URLs that are not cached yet into pendingUrls and starts their
     * downloads. Stage one completes at once if there is nothing to wait for.
     */
    private void startLoad() {
        List<String> materials = offer.getMaterialUrls(adInfo);
        // A null list means the offer could not produce materials; its own error message is
        // appended to the error text.
        if (materials == null) {
            String e = offer.getErrorMessage();
            handleError(ConstantKeys.createError(ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString("").concat(String.valueOf(e))));
            return;
        }
        int size = materials.size();
        // No materials at all still preloads the HTML files and completes stage one, so the load
        // does not wait for the timeout.
        if (size == 0) {
            preloadRest();
            notifyResult(STEP_ONE);
            return;
        }
        pendingUrls = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            String url = materials.get(i);
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            // A video URL counts as pending only while AdCacheManager.cacheMaterial reports its
            // material missing; other URLs are pending while not cached. Both branches skip
            // duplicates.
            if (offer.isVideoUrl(url)) {
                if (!AdCacheManager.cacheMaterial(offer, adInfo)) {
                    if (!pendingUrls.contains(url)) {
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                        adInfo.getVideoProgressThreshold();
                        pendingUrls.add(url);
                    }
                }
            } else if (!AdCacheManager.isCached(url)) {
                if (!pendingUrls.contains(url)) {
                    pendingUrls.add(url);
                }
            }
        }
        // For a complete video offer whose video is already cached, the offer image is not needed,
        // so it is dropped from the wait list.
        if (OfferChecks.isCompleteOffer(offer, request)) {
            if (offer.isVideoOffer()) {
                if (AdCacheManager.cacheMaterial(offer, adInfo)) {
                    String adChoicesUrl = offer.getImageUrl();
                    if (!TextUtils.isEmpty(adChoicesUrl)) {
                        pendingUrls.remove(adChoicesUrl);
                    }
                }
            }
        }
        // Example: one image and one video, both cached, leave size 0 here, so stage one completes
        // without registering a listener.
        size = pendingUrls.size();
        if (size == 0) {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            preloadRest();
            notifyResult(STEP_ONE);
            return;
        }
        // The lock keeps a progress callback from changing pendingUrls while tasks start. The
        // listener is added before any task starts so an early callback is not missed.
        synchronized (this) {
            DownloadDispatcher.getInstance().addListener(this);
            // iterate over a copy, progress callbacks may remove entries from pendingUrls
            List<String> urls = new ArrayList<>(pendingUrls);
            for (int i = 0; i < size; i++) {
                String url = urls.get(i);
                if (offer.isVideoUrl(url)) {
                    // A video that is already cached is reported at exactly the progress
                    // threshold, which onDownloadProgress accepts as finished because it checks
                    // priority >= threshold.
                    if (AdCacheManager.cacheMaterial(offer, adInfo)) {
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                        DownloadDispatcher.getInstance().notifyProgress(url, adInfo.getVideoProgressThreshold());
                    } else {
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                        new PreloadTask(placement, offer, adInfo).start();
                    }
                } else if (!AdCacheManager.isPriorityZero(url)) {
                    if (AdCacheManager.isCached(url)) {
                        // A cached image is given priority 100 and reported at 100 so that it
                        // leaves pendingUrls through the normal progress path.
                        AdCacheManager.setPriority(url, 100);
                        DownloadDispatcher.getInstance().notifyProgress(url, 100);
                    } else {
                        AdCacheManager.setPriority(url, 0);
                        new CreativeCacheTask(placement, preload, offer, url).start();
                    }
                }
            }
        }
        preloadRest();
    }

    /**
     * Starts cache tasks for the offer's HTML URLs that are not cached yet. These URLs never enter
     * pendingUrls, so they do not hold up stage one. getHtmlUrls must not return null.
     */
    private void preloadRest() {
        List<String> htmlList = offer.getHtmlUrls(adInfo);
        ReflectHelper.decodeString("");
        htmlList.size();
        if (htmlList.size() > 0) {
            for (int i = 0; i < htmlList.size(); i++) {
                String zipUrl = htmlList.get(i);
                if (!AdCacheManager.isCached(zipUrl)) {
                    new CreativeCacheTask(placement, preload, offer, zipUrl).start();
                }
            }
        }
    }

    /**
     * Decides whether the image-size stage is added. All five checks must pass: the request asks
     * for it, the ad format matches, the offer is not an AdSettings2 with custom content, the
     * request does not skip preparing, and an image URL exists.
     */
    private boolean canPrepareSize() {
        PlacementInfo request = this.request;
        if (!request.prepareImageSize) {
            return false;
        }
        if (!String.valueOf(request.adFormat).equals(ReflectHelper.decodeString(""))) {
            return false;
        }
        AdInfo2 offer = this.offer;
        if (offer instanceof AdSettings2 && !TextUtils.isEmpty(((AdSettings2) offer).getCustomContent())) {
            return false;
        }
        if (this.request.skipPrepare) {
            return false;
        }
        return !TextUtils.isEmpty(this.offer.getImageUrl());
    }

    /**
     * Decides whether the video-metadata stage is added, using the same format, custom-content and
     * skip checks as canPrepareSize but requiring a video offer. The cacheMaterial result is
     * ignored here.
     */
    private boolean markPending() {
        if (!offer.isVideoOffer()) {
            return false;
        }
        if (!String.valueOf(request.adFormat).equals(ReflectHelper.decodeString(""))) {
            return false;
        }
        AdInfo2 offer = this.offer;
        if (offer instanceof AdSettings2) {
            if (!TextUtils.isEmpty(((AdSettings2) offer).getCustomContent())) {
                return false;
            }
        }
        if (request.skipPrepare) {
            return false;
        }
        ReflectHelper.decodeString("");
        AdCacheManager.cacheMaterial(offer, adInfo);
        return true;
    }

    /**
     * Fetches the image size only when both width and height are at most 0. For example, width 0
     * and height 300 count as known and complete stage three at once.
     */
    private void prepareSize() {
        if (offer.getImageWidth() <= 0 && offer.getImageHeight() <= 0) {
            // The download runs through ThreadDispatcher, away from the caller, with start and end
            // times recorded in the request's stat entry around it.
            ThreadDispatcher.getInstance().postOnOrRun(new Runnable() {
                @Override
                public final void run() {
                    String url = offer.getImageUrl();
                    StatsTracker.getInstance();
                    String key = StatsTracker.buildKey(request);
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    StatsTracker.getInstance().getOrCreateStat(key).imageSizeStart = System.currentTimeMillis();
                    fetchImageSize(MaterialLoader.this, url);
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    StatsTracker.getInstance().getOrCreateStat(key).imageSizeEnd = System.currentTimeMillis();
                    ReflectHelper.decodeString("");
                    offer.getImageWidth();
                    ReflectHelper.decodeString("");
                    offer.getImageHeight();
                    ReflectHelper.decodeString("");
                    StatsTracker.getInstance().getOrCreateStat(key).reportImageSize();
                    // Stage three completes even when the fetch failed, because fetchImageSize
                    // catches every error and stores zeros.
                    forwardResult(MaterialLoader.this, STEP_THREE);
                }
            }, 4, true);
        } else {
            ReflectHelper.decodeString("");
            offer.getImageWidth();
            ReflectHelper.decodeString("");
            offer.getImageHeight();
            notifyResult(STEP_THREE);
        }
    }

    // reads only the image bounds, negative sizes are stored as 0
    private static void fetchImageSize(MaterialLoader loader, String imgUrl) {
        InputStream is = null;
        int width = 0;
        int height = 0;
        try {
            URL mURL = new URL(imgUrl);
            URLConnection connection = mURL.openConnection();
            // Waits at most 2 seconds to connect and 5 seconds per read, so a stalled image server
            // delays stage three by seconds rather than until the load timeout.
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            is = connection.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the header is parsed, so no pixel memory is allocated; outWidth and outHeight
            // carry the result.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            width = options.outWidth;
            height = options.outHeight;
        } catch (Throwable e) {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            e.getMessage();
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // BitmapFactory reports -1 when it cannot read the header, and that becomes 0 here.
        width = Math.max(width, 0);
        height = Math.max(height, 0);

        loader.offer.setImageWidth(width);
        loader.offer.setImageHeight(height);
    }

    /**
     * Checks that the MRAID HTML exists, then either completes stage two at once or renders the
     * HTML in a new MraidWebView and completes stage two when it reports ready.
     */
    private void prepareAndShow(boolean showNow) {
        final String html = MraidHelper.getHtmlContent(request, offer);
        if (TextUtils.isEmpty(html)) {
            handleError(ConstantKeys.createError(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            return;
        }
        if (!showNow) {
            notifyResult(STEP_TWO);
            return;
        }

        final String key = AdCacheManager.buildWebViewKey(request, offer);
        // The web view is built and loaded inside runOnMain, so MraidHelper.load works on the web
        // view from the main thread.
        SdkCore.getInstance().runOnMain(new Runnable() {
            @Override
            public final void run() {
                try {
                    setWebView(MaterialLoader.this, new com.anythink.basead.mraid.MraidWebView(SdkCore.getInstance().getAppContext()));
                    MraidHelper.load(key, html, getWebView(MaterialLoader.this), new MraidHelper.LoadCallback() {
                        @Override
                        public final void onReady() {
                            notifyResult(STEP_TWO);
                        }

                        @Override
                        public final void onFailed(String s) {
                            forwardError(MaterialLoader.this, ConstantKeys.createError(ReflectHelper.decodeString(""), s));
                        }
                    }, offer, request, 5);
                } catch (Throwable e) {
                    forwardError(MaterialLoader.this, ConstantKeys.createError(ReflectHelper.decodeString(""),
                            ReflectHelper.decodeString("") + e.getMessage()));
                }
            }
        });
    }

    private void scheduleTimeout() {
        TaskScheduler.getInstance().schedule(timeoutTask, delayMillis, false);
    }

    /**
     * Does the same as the static unregister used by ResultForwarder: it stops download callbacks
     * and cancels a pending timeout.
     */
    private void unregisterListeners() {
        DownloadDispatcher.getInstance().removeListener(this);
        TaskScheduler.getInstance().remove(timeoutTask);
    }


    private static void unregister(MaterialLoader loader) {
        DownloadDispatcher.getInstance().removeListener(loader);
        TaskScheduler.getInstance().remove(loader.timeoutTask);
    }


    private static MraidWebView getWebView(MaterialLoader loader) {
        return loader.webView;
    }

    private static com.anythink.basead.mraid.MraidWebView setWebView(MaterialLoader loader, com.anythink.basead.mraid.MraidWebView webView) {
        loader.webView = webView;
        return webView;
    }

    private static LoadListener getListener(MaterialLoader loader) {
        return loader.listener;
    }

    private static String getRequestId(MaterialLoader loader) {
        return loader.requestId;
    }

    /**
     * Static forwarders let the anonymous runnables and callbacks reach notifyResult and
     * handleError on a given loader.
     */
    private static void forwardResult(MaterialLoader loader, int arg0) {
        loader.notifyResult(arg0);
    }

    private static void forwardError(MaterialLoader loader, StringPair arg0) {
        loader.handleError(arg0);
    }

    /**
     * Completes stage four at once when the video is not cached or its width and height are both
     * already known. Otherwise it reads them from the cached file on a background thread.
     */
    private void extractVideoMetadata() {
        if (!AdCacheManager.cacheMaterial(offer, adInfo)) {
            notifyResult(STEP_FOUR);
            return;
        }

        if (offer.getVideoWidth() > 0 && offer.getVideoHeight() > 0) {
            ReflectHelper.decodeString("");
            offer.getVideoWidth();
            ReflectHelper.decodeString("");
            offer.getVideoHeight();
            notifyResult(STEP_FOUR);
        } else {
            StatsTracker.getInstance();
            String key = StatsTracker.buildKey(request);
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            StatsTracker.getInstance().getOrCreateStat(key).videoInfoStart = System.currentTimeMillis();
            ThreadDispatcher.getInstance().postOnOrRun(new Runnable() {
                @Override
                public final void run() {
                    // read the cached video's size and duration, waiting at most two seconds
                    ExecutorService threadPool = Executors.newFixedThreadPool(2);
                    threadPool.submit(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                // The cached file is found by resource type 4 and the MD5 of the
                                // video URL. A missing file skips the metadata, but the wait below
                                // still ends.
                                String filePath = ResourceCacheManager.getInstance(SdkCore.getInstance().getAppContext()).getFilePath(4, Md5Util.md5(offer.getVideoUrl()));
                                File videoFile = new File(filePath);
                                if (videoFile.exists()) {
                                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                    mmr.setDataSource(filePath);
                                    String widthText = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                                    String heightText = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                                    String durationText = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                    mmr.release();

                                    // If the retriever returns no value for a key, parsing throws
                                    // and the catch completes stage four instead.
                                    offer.setVideoWidth(Integer.parseInt(widthText));
                                    offer.setVideoHeight(Integer.parseInt(heightText));
                                    offer.setVideoDuration(Long.parseLong(durationText));

                                    StatsTracker.getInstance();
                                    String key = StatsTracker.buildKey(request);
                                    ReflectHelper.decodeString("");
                                    ReflectHelper.decodeString("");
                                    StatsTracker.getInstance().getOrCreateStat(key).videoInfoEnd = System.currentTimeMillis();
                                    ReflectHelper.decodeString("");
                                    ReflectHelper.decodeString("");
                                    ReflectHelper.decodeString("");
                                    ReflectHelper.decodeString("");
                                    StatsTracker.getInstance().getOrCreateStat(key).reportVideoInfo();
                                }
                                // Wakes the waiting thread so it does not always sit through the
                                // full two seconds.
                                synchronized (threadPool) {
                                    threadPool.notifyAll();
                                }
                            } catch (Throwable e) {
                                forwardResult(MaterialLoader.this, STEP_FOUR);
                            }
                        }
                    });
                    try {
                        synchronized (threadPool) {
                            threadPool.wait(2000);
                        }
                        // shutdownNow interrupts the reader if it is still busy after the wait,
                        // and stage four is completed either way.
                        threadPool.shutdownNow();
                        forwardResult(MaterialLoader.this, STEP_FOUR);
                    } catch (Throwable e) {
                        forwardResult(MaterialLoader.this, STEP_FOUR);
                    }
                }
            }, 2, true);
        }
    }

    /**
     * The first STEP_ONE also starts the deferred size and metadata stages, and each call marks
     * its stage complete. Example: with both deferred, load sets 3 stages, and STEP_ONE,
     * STEP_THREE and STEP_FOUR finish them.
     */
    private void notifyResult(int type) {
        MiscUtils.log("", "", "");
        if (type == STEP_ONE && !completed) {
            completed = true;
            if (deferSizeLoad) {
                prepareSize();
            }
            if (deferMetaLoad) {
                extractVideoMetadata();
            }
        }
        if (callback != null) {
            callback.completeStage(type);
        }
    }

    /**
     * Turns the tracker's outcome into one LoadListener call and always unregisters the loader,
     * even when no listener was given.
     */
    public final class ResultForwarder implements StageListener {
        private ResultForwarder() {
        }

        @Override
        public final void onStagesComplete() {
            if (MaterialLoader.getListener(MaterialLoader.this) != null) {
                ReflectHelper.decodeString("");
                getRequestId(MaterialLoader.this);
                MaterialLoader.getListener(MaterialLoader.this).onLoaded();
            }
            MaterialLoader.unregister(MaterialLoader.this);
        }

        @Override
        public final void onStageFailed(Object arg0) {
            // Failures reach the tracker through handleError, which always passes a StringPair, so
            // this cast holds for this class's own calls.
            StringPair error = (StringPair) arg0;
            if (MaterialLoader.getListener(MaterialLoader.this) != null) {
                ReflectHelper.decodeString("");
                getRequestId(MaterialLoader.this);
                MaterialLoader.getListener(MaterialLoader.this).onFailed(error);
            }
            MaterialLoader.unregister(MaterialLoader.this);
        }

        private void notifyDone() {
            if (MaterialLoader.getListener(MaterialLoader.this) != null) {
                ReflectHelper.decodeString("");
                getRequestId(MaterialLoader.this);
                MaterialLoader.getListener(MaterialLoader.this).onLoaded();
            }
            MaterialLoader.unregister(MaterialLoader.this);
        }

        private void notifyFailure(StringPair error) {
            if (MaterialLoader.getListener(MaterialLoader.this) != null) {
                ReflectHelper.decodeString("");
                getRequestId(MaterialLoader.this);
                MaterialLoader.getListener(MaterialLoader.this).onFailed(error);
            }
            MaterialLoader.unregister(MaterialLoader.this);
        }
    }

    /**
     * Entry point, to be called once per loader. It stores the request id and listener, starts the
     * side preloads and the timeout, then takes the material path or the MRAID path.
     */
    public final void load(LoadListener loadListener) {
        if (offer == null || callback == null) {
            handleError(ConstantKeys.createError(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            return;
        }
        requestId = offer.getRequestId();
        listener = loadListener;
        preloadMaterials();
        scheduleTimeout();
        if (!offer.isMraid()) {
            deferSizeLoad = canPrepareSize();
            // Stage count example: a size check and a metadata read both wanted give 2, then 3.
            // Neither wanted gives 1, only the material stage.
            int totalTasks = deferSizeLoad ? STEP_TWO : STEP_ONE;
            deferMetaLoad = markPending();
            if (deferMetaLoad) {
                totalTasks++;
            }
            callback.setStageCount(totalTasks);
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            startLoad();
        } else {
            // Reset so that the check below sees only failures raised by this call's startLoad.
            loadDone = false;
            if (adInfo != null) {
                String jumpContent = String.valueOf(adInfo.getLoadMode());
                // Only the load-mode values matched here also download materials, which raises the
                // stage count to 2. Otherwise the single HTML stage is all that is counted.
                boolean loadMaterials = jumpContent.equals(ReflectHelper.decodeString(
                        "")) || jumpContent.equals(ReflectHelper.decodeString(
                        ""));
                callback.setStageCount(STEP_ONE);
                if (loadMaterials) {
                    callback.setStageCount(STEP_TWO);
                    startLoad();
                }
                // A startLoad failure has already failed the tracker, so HTML preparation is
                // skipped.
                if (loadDone) return;
                final boolean showNow = adInfo.shouldPreRender();
                final String webViewContent = MraidHelper.getHtmlContent(request, offer);
                if (TextUtils.isEmpty(webViewContent)) {
                    handleError(ConstantKeys.createError(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
                    return;
                }
                // Without pre-rendering, the HTML's presence is enough to complete stage two.
                if (!showNow) {
                    notifyResult(STEP_TWO);
                    return;
                }
                final String webViewKey = AdCacheManager.buildWebViewKey(request, offer);
                SdkCore.getInstance().runOnMain(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            setWebView(MaterialLoader.this, new com.anythink.basead.mraid.MraidWebView(SdkCore.getInstance().getAppContext()));
                            MraidHelper.load(webViewKey, webViewContent, getWebView(MaterialLoader.this), new MraidHelper.LoadCallback() {
                                @Override
                                public final void onReady() {
                                    notifyResult(STEP_TWO);
                                }

                                @Override
                                public final void onFailed(String s) {
                                    forwardError(MaterialLoader.this, ConstantKeys.createError(ReflectHelper.decodeString(""), s));
                                }
                            }, offer, request, 5);
                        } catch (Throwable e) {
                            forwardError(MaterialLoader.this, ConstantKeys.createError(ReflectHelper.decodeString(""),
                                    ReflectHelper.decodeString("") + e.getMessage()));
                        }
                    }
                });
            }
        }
    }

    /**
     * Warms caches for images the ad may show later. None of these requests are counted as stages,
     * so they never delay or fail the load.
     */
    private void preloadMaterials() {
        PlacementInfo request = this.request;
        if (request != null) {
            if (request.config != null) {
                Context context = SdkCore.getInstance().getAppContext();
                int imageWidth = 0;
                try {
                    // Requested bitmaps are sized to half the shorter screen side; for example,
                    // 1080 by 2340 gives 540. If the display metrics cannot be read, 0 is used.
                    imageWidth = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels) / 2;
                } catch (Throwable e) {
                }
                // preload the template images picked by the template style
                if (String.valueOf(request.adFormat).equals(ReflectHelper.decodeString(
                        "")) && !offer.isVideoOffer()) {
                    // Template images are fetched unless the switch is 1. Template styles 2, 3 and
                    // 5 pick their own URL lists from the app settings, and any other style loads
                    // none.
                    if (request.config.getTemplateImageSwitch() != 1) {
                        AdConfig adConfig = MiscUtils.resolveSettings(ConfigLoader.getInstance(context));
                        int style = request.config.getTemplateStyle();
                        List<String> urlList;
                        if (style == 2) {
                            urlList = adConfig.getImageUrlsForStyleTwo();
                        } else if (style == 3) {
                            urlList = adConfig.getImageUrlsForStyleThree();
                        } else if (style == 5) {
                            urlList = adConfig.getImageUrlsForStyleFive();
                        } else {
                            urlList = null;
                        }
                        if (urlList != null) {
                            if (urlList.size() > 0) {
                                for (String url : urlList) {
                                    if (!TextUtils.isEmpty(url) && !AdCacheManager.checkCache(url, 3)) {
                                        BitmapCache.getInstance(context).loadBitmap(new ResourceRequest(3, url), imageWidth, imageWidth, null);
                                    }
                                }
                            }
                        }
                    }
                }
                if (request.config.getPreloadImageSwitch() == 1 && !TextUtils.isEmpty(request.config.getPreloadImageUrl())) {
                    BitmapCache.getInstance(context).loadBitmap(new ResourceRequest(3, request.config.getPreloadImageUrl()), imageWidth, imageWidth, null);
                }
                // Creative type 4 caches its preview image through ImageCacheTask when it is not
                // already stored under resource type 3.
                if (request.config.getCreativeType() == 4 && !TextUtils.isEmpty(request.config.getPreviewImageUrl())) {
                    if (!ResourceCacheManager.getInstance(context).isCached(3, Md5Util.md5(request.config.getPreviewImageUrl()))) {
                        ReflectHelper.decodeString("");
                        request.config.getPreviewImageUrl();
                        new ImageCacheTask(request.config.getPreviewImageUrl()).start();
                    }
                }
            }
        }
    }

    /**
     * Records the reported priority for any URL. For this loader's pending URLs, an image leaves
     * the list on its first callback, while a video needs priority at or above the threshold; for
     * example, with threshold 30, a report of 20 keeps it pending and 30 removes it.
     */
    @Override
    public final void onDownloadProgress(String url, int priority) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        pendingUrls.size();
        synchronized (this) {
            AdCacheManager.setPriority(url, priority);
            if ((pendingUrls != null) && (pendingUrls.contains(url))) {
                if ((!offer.isVideoUrl(url)) || (priority >= adInfo.getVideoProgressThreshold())) {
                    pendingUrls.remove(url);
                    if (offer.isVideoUrl(url)) {
                        // The video counts as cached once it is off the list, and the helper is
                        // told so.
                        VideoCacheHelper.onVideoCached(offer, adInfo);
                    }
                    if (pendingUrls.size() == 0) {
                        notifyResult(STEP_ONE);
                        return;
                    }
                    // For a complete offer, a finished video makes the offer image unnecessary;
                    // under one load mode the alternate image is dropped instead.
                    if (OfferChecks.isCompleteOffer(offer, request)) {
                        String adChoicesUrl = offer.getImageUrl();
                        if (TextUtils.equals(String.valueOf(request.config.getLoadMode()), ReflectHelper.decodeString(""))) {
                            adChoicesUrl = offer.getAlternateImageUrl(adInfo);
                        }
                        if (offer.isVideoUrl(url)) {
                            if (!TextUtils.isEmpty(adChoicesUrl)) {
                                pendingUrls.remove(adChoicesUrl);
                                if (pendingUrls.size() == 0) {
                                    notifyResult(STEP_ONE);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the URL failed with priority -1 and removes it from the wait list. The load mode then
     * decides whether the failure ends the load, is ignored, or is tolerated while another
     * material can still stand in.
     */
    @Override
    public final void onDownloadFailed(String url, StringPair error) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        pendingUrls.size();
        ReflectHelper.decodeString("");
        error.join();

        synchronized (this) {
            AdCacheManager.setPriority(url, -1);
            if (pendingUrls != null) {
                pendingUrls.remove(url);
            }
            if (offer.isVideoUrl(url)) {
                if (OfferChecks.isCompleteOffer(offer, request)) {
                    EventReporter.reportOfferIndex(request, offer, 1, error.join());
                }
            }

            // the load mode decides how a failed download is handled
            String loadMode = String.valueOf(request.config.getLoadMode());
            int action = -1;
            // A string switch written out as a hash-code branch followed by an equals check. Each
            // recognised load mode maps to an action code, and an unknown mode leaves -1, which
            // takes no action.
            switch (loadMode.hashCode()) {
                case 48:
                    if (loadMode.equals(ReflectHelper.decodeString(""))) {
                        action = 2;
                    }
                    break;
                case 49:
                    if (loadMode.equals(ReflectHelper.decodeString(""))) {
                        action = 0;
                    }
                    break;
                case 50:
                    if (loadMode.equals(ReflectHelper.decodeString(""))) {
                        action = 4;
                    }
                    break;
                case 51:
                    if (loadMode.equals(ReflectHelper.decodeString(""))) {
                        action = 1;
                    }
                    break;
                case 52:
                    if (loadMode.equals(ReflectHelper.decodeString(""))) {
                        action = 3;
                    }
                    break;
                default:
                    break;
            }
            if (action == 0 || action == 1) {
                handleError(error);
            } else if (action == 2) {
                notifyResult(STEP_ONE);
            } else if (action == 3 || action == 4) {
                String adChoicesUrl = offer.getImageUrl();
                if (TextUtils.equals(String.valueOf(request.config.getLoadMode()), ReflectHelper.decodeString(""))) {
                    adChoicesUrl = offer.getAlternateImageUrl(adInfo);
                }
                if (!offer.isVideoUrl(url) && (TextUtils.isEmpty(adChoicesUrl) || !TextUtils.equals(adChoicesUrl, url))) {
                    handleError(error);
                    return;
                }
                if (TextUtils.isEmpty(adChoicesUrl)) {
                    handleError(error);
                    return;
                }
                // A failed video with nothing left pending completes stage one.
                if (offer.isVideoUrl(url) && pendingUrls.size() == 0) {
                    notifyResult(STEP_ONE);
                    return;
                }
                // Fails once neither the video nor the offer image is still pending; if either is
                // still downloading, the load keeps waiting for it.
                if (pendingUrls == null || (!pendingUrls.contains(offer.getVideoUrl())) && (!pendingUrls.contains(offer.getImageUrl()))) {
                    handleError(error);
                }
            }
        }
    }

    /**
     * Sets loadDone before failing the tracker, so the MRAID branch of load sees the failure even
     * when it comes from another thread.
     */
    private void handleError(StringPair error) {
        ReflectHelper.decodeString("");
        error.join();
        loadDone = true;
        if (callback != null) {
            callback.fail(error);
        }
    }

    /**
     * Receives the outcome from ResultForwarder; onFailed carries the error given to handleError.
     */
    public interface LoadListener {
        void onLoaded();

        void onFailed(StringPair error);
    }

}
