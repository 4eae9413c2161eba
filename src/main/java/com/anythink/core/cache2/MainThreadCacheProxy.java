/*
 * Wraps a DefaultCacheManager behind the same CacheService interface. The two record calls are
 * posted as Runnables to a handler from ThreadDispatcher, so they run later, in posting order, on
 * that handler's thread, and the caller does not wait. Queries and clearPlacement run directly on
 * the caller's thread. Each proxy builds its own DefaultCacheManager, and with it its own rules,
 * flags and PlacementCache.
 */
package com.anythink.core.cache2;

import android.os.Handler;
import android.os.Looper;

import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdRequestInfo;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import strings.ReflectHelper;

/**
 * Delegates to {@link DefaultCacheManager}; the record calls are posted to a
 * dispatcher handler.
 */
public final class MainThreadCacheProxy implements CacheService {

    private static final String tag = ReflectHelper.decodeString("");

    /**
     * Created once per proxy, so two proxies do not share in-memory rules or capping entries.
     */
    private final CacheService delegate = new DefaultCacheManager();

    /**
     * Handler that runs the record calls.
     */
    private final Handler handler = ThreadDispatcher.getInstance().getHandler(11);

    /**
     * Static accessor used by the posted Runnables to reach the delegate.
     */
    public static CacheService getDelegate(MainThreadCacheProxy proxy) {
        return proxy.delegate;
    }

    @Override
    public com.anythink.core.c.a.ScoredValue getCappingInfo(String placementId, int adType, com.anythink.core.config.PlacementConfig2 cappingInfo) {
        return delegate != null ? delegate.getCappingInfo(placementId, adType, cappingInfo) : new com.anythink.core.c.a.ScoredValue();
    }

    @Override
    public List<com.anythink.core.c.a.AdCacheRecord> queryRecords(int adType, String placementId, int limit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ReflectHelper.decodeString("");
        }
        // The fallback here is an empty list, while the delegate itself may return null when it
        // has no store.
        return delegate != null ? delegate.queryRecords(adType, placementId, limit) : new ArrayList<com.anythink.core.c.a.AdCacheRecord>();
    }

    @Override
    public JSONObject getPlacementInfo(String placementId) {
        // adType 0 makes the delegate return both record kinds plus the ratio.
        return getPlacementInfo(placementId, 0);
    }

    @Override
    public JSONObject getPlacementInfo(String placementId, int adType) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ReflectHelper.decodeString("");
        }
        return delegate != null ? delegate.getPlacementInfo(placementId, adType) : new JSONObject();
    }

    @Override
    public JSONObject getPlacementStats(String placementId, int adType, int limit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ReflectHelper.decodeString("");
        }
        return delegate != null ? delegate.getPlacementStats(placementId, adType, limit) : new JSONObject();
    }

    @Override
    public void recordImpression(final AdRequestInfo request, final AdCandidate candidate) {
        // The request and candidate objects are read when the Runnable runs, so changes the caller
        // makes before then are seen.
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (getDelegate(MainThreadCacheProxy.this) != null) {
                    getDelegate(MainThreadCacheProxy.this).recordImpression(request, candidate);
                }
            }
        });
    }

    @Override
    public void recordFill(final String unitId, final String placementId, final int adType, final AdCandidate candidate) {
        // The arguments pass through in the same order, as placementId and placementName in
        // DefaultCacheManager.recordFill.
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (getDelegate(MainThreadCacheProxy.this) != null) {
                    getDelegate(MainThreadCacheProxy.this).recordFill(unitId, placementId, adType, candidate);
                }
            }
        });
    }

    @Override
    public void clearPlacement(String placementId) {
        // Runs synchronously, so it can finish before record calls posted earlier have been
        // handled.
        if (delegate != null) {
            delegate.clearPlacement(placementId);
        }
    }

    private void postToMain(Runnable runnable) {
        // With no handler, the Runnable is dropped silently and the event is never recorded.
        if (handler != null) {
            handler.post(runnable);
        }
    }
}
