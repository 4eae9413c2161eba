/*
 * Builds one shared image loader and gives callers static entry points to start loads and to query
 * its cache. The public methods forward to the nested holder, whose loader is created once, from
 * the app context, when the holder class is initialised. Loads are configured through the returned
 * BridgeConfig, capped to the screen size and given a timing listener when debugging is on.
 * Network fetching goes through a custom fetcher that issues a plain GET on the shared HTTP engine
 * and turns the outcome, success or throwable, into an HttpResponse.
 */
package com.bytedance.sdk.openadsdk.imageloader;

import android.content.Context;

import com.bytedance.sdk.component.image.BridgeConfig;
import com.bytedance.sdk.component.image.FetchResult;
import com.bytedance.sdk.component.image.ImageFetchRequest;
import com.bytedance.sdk.component.image.ImageFetcher;
import com.bytedance.sdk.component.image.ImageLoader;
import com.bytedance.sdk.component.image.Listener;
import com.bytedance.sdk.component.image.impl.ImageLoaders;
import com.bytedance.sdk.component.image.impl.cache.CacheConfig;
import com.bytedance.sdk.component.image.impl.config.LoaderConfigBuilder;
import com.bytedance.sdk.component.request.codec.IoCloser;
import com.bytedance.sdk.component.http.impl.HttpResponse;
import com.bytedance.sdk.component.image.net.RequestTiming;
import com.bytedance.sdk.component.net.http.BaseEngine;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.Response2;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.model.RequestBuilder;
import com.bytedance.sdk.openadsdk.utils.DebugUtils;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import strings.StringDecoder;

/**
 * Every public method forwards to ImageLoaderHolder, so whichever one is called first triggers the
 * holder's class initialisation and, with it, the one-time creation of the loader.
 */
public class ImageLoaderManager {

    public static BridgeConfig requestFor(RequestBuilder request) {
        return ImageLoaderHolder.request(request);
    }

    /**
     * Variant for a bare URL: it sets no explicit size or cache key, only the screen-size caps.
     */
    public static BridgeConfig requestForUrl(String url) {
        return ImageLoaderHolder.requestUrl(url);
    }

    public static ImageLoader getImageLoader() {
        return ImageLoaderHolder.getLoader();
    }

    public static InputStream getCachedStream(String imageUrl, String cacheKey) {
        return ImageLoaderHolder.openCache(imageUrl, cacheKey);
    }

    /**
     * The URL, cache key and md5 string are passed through unchanged to the loader's cache check.
     */
    public static boolean hasCached(String imageUrl, String cacheKey,
            String md5) {
        return ImageLoaderHolder.hasCache(imageUrl, cacheKey, md5);
    }

    public static final class ImageLoaderHolder {
        /**
         * Created during class initialisation, which the JVM runs once per class, so concurrent
         * first callers all see the same loader without explicit locking.
         */
        private static final ImageLoader loader =
                createLoader(AppContextHolder.getContext());

        // Attaches a timing listener only when debugging is enabled
        private static BridgeConfig applyNetworkPolicy(
                BridgeConfig config) {
            if (DebugUtils.isDebug()) {
                return config.listener(new NetworkTimingListener());
            }
            return config;
        }

        public static BridgeConfig request(RequestBuilder request) {
            return buildRequest(request);
        }

        public static BridgeConfig requestUrl(String url) {
            return buildUrlRequest(url);
        }

        public static ImageLoader getLoader() {
            return loader;
        }

        /**
         * Sizes the memory and disk caches, then assembles the loader from a cache config, an
         * executor supplier and a network fetcher.
         */
        private static ImageLoader createLoader(Context context) {
            // Memory cache: 1/16 of the heap, kept between 10 MB and 80 MB
            int maxMemory =
                    Long.valueOf(Runtime.getRuntime().maxMemory()).intValue();
            // Worked example: a 256 MB heap gives 16 MB, and a 2 GB heap gives 128 MB, which is
            // capped here to 80 MB.
            int cacheSize = Math.min(maxMemory / 16, 80 * 1024 * 1024);
            // The floor is applied after the cap, so a 64 MB heap gives 4 MB, raised here to 10
            // MB; the floor wins even when it exceeds one sixteenth of the heap.
            int ramCacheSize = Math.max(cacheSize, 10 * 1024 * 1024);
            // The disk limit is a fixed 40 MB whatever the heap size, in the directory supplied by
            // CacheDirFactory.
            int diskCacheSize = 40 * 1024 * 1024;
            CacheConfig cacheImpl =
                    new CacheConfig(ramCacheSize, diskCacheSize, new File(
                            CacheDirFactory.getImageCacheDir()));
            return ImageLoaders
                    .create(context,
                            new LoaderConfigBuilder()
                                    .cacheConfig(cacheImpl)
                                    .executorSupplier(new Listener() {

                                        // Supplies the executor the loader runs its tasks on,
                                        // fetched from ThreadUtils on each call.
                                        @Override
                                        public ExecutorService getExecutorService() {
                                            return ThreadUtils.getExecutor();
                                        }
                                    })
                                    .fetcher(new ImageFetcher() {

                                        // Turns any failure into a response instead of throwing,
                                        // so doFetch hands back a response on both paths; the
                                        // timing, if present, is closed with the failure time and
                                        // attached.
                                        private HttpResponse errorResponse(
                                                RequestTiming timing,
                                                Throwable t) {
                                            t.getMessage();
                                            if (timing != null) {
                                                timing.setEndTime(
                                                        System.currentTimeMillis());
                                            }
                                            // Carries the throwable with the fixed status 98765, a
                                            // value outside the three-digit HTTP status range, in
                                            // place of a server code.
                                            HttpResponse response =
                                                    new HttpResponse<>(
                                                            98765,
                                                            t,
                                                            StringDecoder.decodeString(""));
                                            response.setRequest(timing);
                                            return response;
                                        }

                                        @Override
                                        public FetchResult fetch(ImageFetchRequest request) {
                                            return doFetch(request);
                                        }



                                        // Returns null, not an empty map, when the request did not
                                        // ask for headers, so callers see either null or a filled
                                        // map.
                                        private Map<String, String> collectHeaders(
                                                ImageFetchRequest request,
                                                Response2 response) {
                                            // 获取response headers
                                            Map<String, String> respHeaders = null;
                                            if (request.needHeaders()) {
                                                Headers headers = response.headers();
                                                respHeaders = new HashMap<>();
                                                int len = headers.size();
                                                for (int i = 0; i < len; i++) {
                                                    String name =
                                                            headers.name(i);
                                                    String value =
                                                            headers.value(i);
                                                    // Entries with a null name are dropped, and a
                                                    // repeated name keeps only its last value because
                                                    // HashMap.put overwrites.
                                                    if (name != null) {
                                                        respHeaders.put(name,
                                                                value);
                                                    }
                                                }
                                            }
                                            return respHeaders;
                                        }

                                        // Performs one synchronous GET for the request URL and
                                        // wraps the status code, body bytes and optional headers
                                        // in an HttpResponse, or wraps the throwable if anything
                                        // fails.
                                        public HttpResponse doFetch(
                                                ImageFetchRequest request) {
                                            HttpResponse<byte[]> response =
                                                    null;
                                            // Reuses the HTTP engine held by NetManager rather
                                            // than building a client here, so image downloads go
                                            // through that engine's setup.
                                            BaseEngine mBaseEngine =
                                                    com.bytedance.sdk.openadsdk.network.NetManager
                                                            .getInstance()
                                                            .getProvider()
                                                            .getEngine();
                                            Request mResReq =
                                                    new Request.Builder()
                                                            .url(request.getUrl())
                                                            .get()
                                                            .build();
                                            // Timing is collected only when the request asks for
                                            // it, and every later timestamp sits behind the same
                                            // null check.
                                            RequestTiming httpRequest = request.needTiming()
                                                    ?
                                                    new RequestTiming()
                                                    : null;
                                            if (null != httpRequest) {
                                                httpRequest
                                                        .setStartTime(System.currentTimeMillis());
                                            }
                                            Response2 mResponse = null;
                                            try {
                                                mResponse =
                                                        mBaseEngine
                                                                .newCall(mResReq)
                                                                .execute();
                                                // The response time is stamped right after execute
                                                // returns and the end time after the body bytes are
                                                // read, which separates the call itself from reading
                                                // the body.
                                                if (null != httpRequest) {
                                                    httpRequest
                                                            .setResponseTime(
                                                                    System
                                                                            .currentTimeMillis());
                                                }
                                                Map<String, String> headers =
                                                        collectHeaders(request,
                                                                mResponse);
                                                // The whole body is read into memory; a failure
                                                // here, like one from execute, lands in the catch
                                                // below.
                                                byte[] responseBytes = mResponse
                                                        .body().bytes();
                                                if (null != httpRequest) {
                                                    httpRequest
                                                            .setEndTime(
                                                                    System
                                                                            .currentTimeMillis());
                                                }
                                                // The status code is passed through unchanged, so
                                                // non-2xx replies come back as normal responses with
                                                // their body rather than through errorResponse.
                                                response =
                                                        new HttpResponse<
                                                                byte[]>(
                                                                mResponse
                                                                        .code(),
                                                                responseBytes,
                                                                "",
                                                                headers);
                                                response.setRequest(
                                                        httpRequest);
                                            } catch (Throwable t) {
                                                // Catches Throwable, not only IOException, so
                                                // runtime errors from the engine or from header
                                                // reading also end as an error response.
                                                response = errorResponse(
                                                        httpRequest, t);
                                            } finally {
                                                // Runs on both paths; mResponse is still null if
                                                // execute threw.
                                                IoCloser.closeQuietly(mResponse);
                                            }
                                            return response;
                                        }
                                    })
                                    .build());
        }

        public static InputStream openCache(String imageUrl,
                String cachedKey) {
            return readCache(imageUrl, cachedKey);
        }

        public static boolean hasCache(String imageUrl, String cachedKey,
                String md5) {
            return checkCache(imageUrl, cachedKey, md5);
        }

        private static BridgeConfig buildRequest(
                RequestBuilder imageRequestBuilder) {
            // The caller's width and height go in together with ceilings taken from the current
            // screen width and height, plus the builder's cache key.
            BridgeConfig request =
                    loader.load(imageRequestBuilder.getUrl())
                            .width(imageRequestBuilder.getWidth())
                            .height(imageRequestBuilder.getHeight())
                            .maxWidth(DisplayUtils.getScreenWidth(
                                    AppContextHolder.getContext()))
                            .maxHeight(DisplayUtils.getScreenHeight(
                                    AppContextHolder.getContext()))
                            .cacheKey(imageRequestBuilder.getCacheKey());
            // Both request builders finish here, so the debug timing listener applies to sized and
            // bare-URL loads alike.
            return applyNetworkPolicy(request);
        }

        private static BridgeConfig buildUrlRequest(String url) {
            BridgeConfig request =
                    loader.load(url)
                            .maxWidth(DisplayUtils.getScreenWidth(AppContextHolder.getContext()))
                            .maxHeight(DisplayUtils.getScreenHeight(AppContextHolder.getContext()));
            return applyNetworkPolicy(request);
        }

        private static InputStream readCache(String imageUrl,
                String cachedKey) {
            return loader.getCacheStream(imageUrl, cachedKey);
        }

        /**
         * The md5 string is not inspected here; the loader decides how it is used in the check.
         */
        private static boolean checkCache(String imageUrl,
                String cachedKey, String md5) {
            return loader.isCached(imageUrl, cachedKey, md5);
        }
    }
}
