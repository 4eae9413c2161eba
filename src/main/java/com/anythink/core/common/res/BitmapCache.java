/*
 * Keeps an in-memory bitmap cache keyed by URL in an LruCache2 of SoftReferences, limited to a
 * fifth of the maximum heap. loadBitmap returns a cached bitmap if it is big enough. If not, it
 * decodes the file stored under the URL's MD5 through ResourceCacheManager. If that file is
 * missing, it starts an ImageTask download, whose ImageLoadListener decodes, caches and reports
 * back. callbackMap gathers the callbacks for each URL, so concurrent requests share one download.
 * notifySuccess and notifyFail remove that list and post each callback to the main thread. Entries
 * are recycled when they leave the cache.
 */
package com.anythink.core.common.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.res.image.ImageTask;
import com.anythink.core.common.util.BitmapUtils;
import com.anythink.core.common.util.Md5Util;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.io.FileInputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.ReflectHelper;

public class BitmapCache {

    private static final String TAG = ReflectHelper.decodeString("");

    private static volatile BitmapCache INSTANCE;
    public Context context;
    /**
     * Records each key's byte size, so sizeOf can return the same size for a key after its soft
     * reference has been cleared. It is created lazily inside sizeOf.
     */
    private Map<String, Integer> sizeMap;
    /**
     * Makes disk decodes in decodeBitmap run one at a time.
     */
    private final Object lock = new Object();
    /**
     * Maps a URL to its waiting callbacks. While a key is present, a download for it counts as in
     * progress and new callbacks join that list.
     */
    private final ConcurrentHashMap<String, List<BitmapLoadCallback>> callbackMap = new ConcurrentHashMap<>();
    private LruCache2<String, SoftReference<Bitmap>> memoryCache;


    public static BitmapCache getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (BitmapCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BitmapCache(context);
                }
            }
        }
        return INSTANCE;
    }

    private BitmapCache(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        //当前进程可使用的最大内存
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // The budget is in bytes, to match sizeOf. For example, a 256 MB heap gives about 51 MB of
        // cached pixels.
        int mCacheSize = maxMemory / 5;
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        memoryCache = new LruCache2<String, SoftReference<Bitmap>>
                (mCacheSize) {
            @Override
            public final int sizeOf(String key, SoftReference<Bitmap> value) {
                Bitmap bitmap = null;
                if (value != null) {
                    bitmap = value.get();
                }
                if (sizeMap == null) sizeMap = new HashMap<>(8);

                if (bitmap != null) {
                    int rowBytes = bitmap.getRowBytes();
                    int height = bitmap.getHeight();
                    // A 1080-pixel-wide ARGB_8888 bitmap has 4320 row bytes. At 1920 rows, that is
                    // 8,294,400 bytes.
                    int size = rowBytes * height;
                    sizeMap.put(key, size);
                    return size;
                }

                // If the bitmap has already been collected, the size recorded earlier is used. If
                // none was recorded, the size is 0.
                Integer integer = sizeMap.get(key);
                if (integer != null) {
                    return integer;
                }
                return 0;
            }

            @Override
            public final void entryRemoved(boolean evicted, String key, SoftReference<Bitmap> oldValue, SoftReference<Bitmap> newValue) {

                super.entryRemoved(evicted, key, oldValue, newValue);
                try {
                    Bitmap bitmap = null;
                    if (oldValue != null) {
                        bitmap = oldValue.get();
                    }
                    if (sizeMap != null) {
                        sizeMap.remove(key);
                    }

                    // SoftReference equality is identity, so putting the same reference again does
                    // not recycle the bitmap. An eviction, where newValue is null, recycles a live
                    // bitmap.
                    if (oldValue != null && !oldValue.equals(newValue) && bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } catch (Exception e) {
                }
            }
        };
    }

    /**
     * evictAll goes through entryRemoved, so cached bitmaps are recycled. Pending callbacks are
     * dropped without being notified.
     */
    private void clearCache() {
        try {
            if (memoryCache != null) {
                memoryCache.evictAll();
            }
            if (callbackMap != null) {
                callbackMap.clear();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null both when the key is absent and when the collector has cleared the referent.
     */
    private Bitmap getBitmapFromMemory(String key) {
        SoftReference<Bitmap> reference = memoryCache.get(key);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    public final void loadBitmap(final ImageRequest imageRequest, final int maxWidth, final int maxHeight, final BitmapLoadCallback callback) {
        // With a null request or an empty URL, the callback fails at once on the caller's thread
        // with an empty URL.
        if (imageRequest == null || TextUtils.isEmpty(imageRequest.url)) {
            if (callback != null) {
                callback.onFail("", ReflectHelper.decodeString(""));
            }
            return;
        }
        Bitmap bitmap = getBitmapFromMemory(imageRequest.url);
        // A cached bitmap is reloaded only when it is missing, recycled, or smaller than the
        // request in both width and height. For example, a cached 300x200 against a 400x400
        // request is reloaded, but a cached 500x200 is reused. With -1 for both sizes, any live
        // cached bitmap qualifies.
        if (bitmap == null || bitmap.isRecycled() || (bitmap.getWidth() < maxWidth && bitmap.getHeight() < maxHeight)) {

            ThreadDispatcher.getInstance().postOnOrRun(new Runnable() {
                @Override
                public void run() {
                    Bitmap decodeBitmap = decodeBitmap(imageRequest, maxWidth, maxHeight);
                    if (decodeBitmap == null || decodeBitmap.isRecycled()) {
                        // A disk miss falls through to loadImage, which downloads the image.
                        loadImage(imageRequest, maxWidth, maxHeight, callback);
                    } else {
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                        putBitmap(imageRequest.url, decodeBitmap);
                        if (callback != null) {
                            List<BitmapLoadCallback> callbacks = new LinkedList<BitmapLoadCallback>();
                            callbacks.add(callback);
                            // A disk hit still goes through callbackMap, so notifySuccess can
                            // remove the callback and deliver it on the main thread.
                            callbackMap.put(imageRequest.url, callbacks);
                        }
                        notifySuccess(imageRequest.url, decodeBitmap);
                    }
                }
            }, 2, true);
        } else {
            if (callback != null) {
                // A memory hit calls the callback directly on the caller's thread instead of
                // posting to the main thread.
                callback.onSuccess(imageRequest.url, bitmap);
            }
        }
    }

    /**
     * 下载图片 不指定尺寸
     */
    public final void loadBitmap(final ImageRequest iR, final BitmapLoadCallback callback) {
        // Sizes of -1 accept any cached bitmap and make decodeBitmap fall back to the screen size.
        loadBitmap(iR, -1, -1, callback);
    }

    public final void putBitmap(String url, Bitmap bitmap) {
        Bitmap bitmap1 = getBitmapFromMemory(url);
        // An existing live entry is never replaced, so a second put for the same URL keeps the
        // first bitmap.
        if (bitmap1 == null && bitmap != null) {
            memoryCache.put(url, new SoftReference<Bitmap>(bitmap));
        }
    }

    /**
     * Works synchronously, so a disk decode runs on the calling thread. iR is dereferenced without
     * a null check.
     */
    public final Bitmap getBitmap(ImageRequest iR, int w, int h) {
        if (TextUtils.isEmpty(iR.url)) {
            return null;
        } else {
            Bitmap b = getBitmapFromMemory(iR.url);
            if (b == null || b.isRecycled()) {
                b = decodeBitmap(iR, w, h);
                if (b == null || b.isRecycled()) {
                    return null;
                } else {
                    putBitmap(iR.url, b);
                    return b;
                }
            } else {
                return b;
            }
        }
    }

    public final Bitmap decodeBitmap(ImageRequest iR, int w, int h) {
        if (iR != null && !TextUtils.isEmpty(iR.url)) {
            // The MD5 of the URL is the key used to look up the file in ResourceCacheManager.
            String k = Md5Util.md5(iR.url);
            // Each size that is not positive is replaced by the screen size in that dimension. For
            // example, w=-1 and h=300 become screen width by 300. A failure reading the display
            // metrics leaves the values as they were.
            if (w <= 0 || h <= 0) {
                try {
                    if (w <= 0) {
                        w = context.getResources().getDisplayMetrics().widthPixels;
                    }

                    if (h <= 0) {
                        h = context.getResources().getDisplayMetrics().heightPixels;
                    }
                } catch (Throwable error) {
                }
            }

            synchronized (lock) {
                Bitmap bitmap = null;
                FileInputStream file = ResourceCacheManager.getInstance(context).getInputStream(iR.type, k);
                // A null stream means nothing is stored on disk. Returning null sends loadBitmap
                // on to a download.
                if (file == null) return null;
                try {
                    // A decode failure leaves bitmap null, and the stream is closed either way.
                    bitmap = BitmapUtils.decodeFileDescriptorSampled(file.getFD(), w, h);
                } catch (Throwable error) {
                }
                try {
                    file.close();
                } catch (Exception error) {
                }
                return bitmap;
            }
        } else {
            return null;
        }
    }

    private void loadImage(final ImageRequest imageRequest, final int maxWidth, final int maxHeight, final BitmapLoadCallback callback) {
        // Holding callbackMap's monitor makes the check-and-register step atomic with respect to
        // notifySuccess and notifyFail, which lock the same object.
        synchronized (callbackMap) {
            // The first requester starts a single ImageTask. A null callback registers no key, so
            // a later request for the same URL starts another task.
            if (!callbackMap.containsKey(imageRequest.url)) {
                if (callback != null) {
                    List<BitmapLoadCallback> callbacks = new LinkedList<BitmapLoadCallback>();
                    callbacks.add(callback);
                    callbackMap.put(imageRequest.url, callbacks);
                }

                ImageTask imageTask = new ImageTask(imageRequest);
                imageTask.setListener(new ImageLoadListener(this, maxWidth, maxHeight, imageRequest));
                imageTask.start();

            } else {
                // Later requesters join the pending list, and a callback already in the list is
                // not added twice.
                List<BitmapLoadCallback> callbacks = callbackMap.get(imageRequest.url);
                if (callbacks != null && callback != null && !callbacks.contains(callback)) {
                    callbacks.add(callback);
                }
            }
        }
    }

    void notifySuccess(String url, Bitmap bitmap) {
        synchronized (callbackMap) {
            try {
                // Removing the list makes each callback fire once and frees the URL for a new
                // load. A null bitmap becomes onFail in BitmapCallbackRunnable.
                List<BitmapLoadCallback> callbacks = this.callbackMap.remove(url);
                if (callbacks != null) {
                    for (BitmapLoadCallback callback : callbacks) {
                        if (callback != null) {
                            SdkCore.getInstance().runOnMain(new BitmapCallbackRunnable(this, bitmap, callback, url));
                        }
                    }
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }


    void notifyFail(String url, String message) {
        synchronized (callbackMap) {
            try {
                // Failure clears pending callbacks the same way, delivering the message on the
                // main thread.
                List<BitmapLoadCallback> callbacks = this.callbackMap.remove(url);
                if (callbacks != null) {
                    for (BitmapLoadCallback callback : callbacks) {
                        if (callback != null) {
                            SdkCore.getInstance().runOnMain(new BitmapFailRunnable(this, callback, url, message));
                        }
                    }
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }


    public interface BitmapLoadCallback {
        void onSuccess(String url, Bitmap bitmap);

        void onFail(String url, String errorMsg);
    }
}
