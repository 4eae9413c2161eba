/*
 * Issues a placement request through PlacementRequest and, when a JSON response arrives, saves the
 * parsed config into the CacheManager that owns this loader. preload wraps requestLoad with a
 * callback that ignores start, cancel and error events and acts only on onLoadFinish. CacheManager
 * also calls the static requestLoad directly with its own callbacks. The manager reference is set
 * at construction and is null when the no-arg constructor is used.
 */
package com.anythink.core.config;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.cache2.RequestParams;
import com.anythink.core.common.request.PlacementRequest;
import com.anythink.core.common.request.RequestCallback;

import java.util.Objects;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class CacheLoader {
    private static final String EMPTY = "";
    /**
     * Owning manager. When it is null, a finished preload still parses the response but neither
     * hands it to a handler nor saves it.
     */
    private CacheManager manager;

    public CacheLoader() {
    }

    public CacheLoader(CacheManager manager) {
        this.manager = manager;
    }

    public static String getTag() {
        return EMPTY;
    }

    /**
     * Nothing is reported back to the caller, and a null requestParams means no request is sent at
     * all.
     */
    public final void preload(final Context context, final RequestParams requestParams) {
        if (requestParams == null) {
            return;
        }
        requestLoad(context, requestParams, new RequestCallback() {
            @Override
            public final void onLoadCanceled(int requestType) {
            }

            @Override
            public final void onLoadError(int requestType, String message, AdError adError) {
            }

            @Override
            public final void onLoadFinish(int requestType, Object result) {
                // Only JSON results are used; any other result type, including null, is dropped
                // without saving.
                if (!(result instanceof JSONObject)) {
                    return;
                }
                JSONObject jsonObject = (JSONObject) result;
                try {
                    // The response is stamped with the local receive time before parsing, so the
                    // handler and PlacementConfig.create both see the stamped object.
                    jsonObject.put(ReflectHelper.decodeString(""), System.currentTimeMillis());
                    // The response's type field, or 0 when it is absent, selects which cached
                    // entry (type 0, 1 or 2 in OfferCache) receives the raw JSON through handle.
                    int optInt = jsonObject.optInt(ReflectHelper.decodeString(""), 0);
                    if (CacheLoader.getManager(CacheLoader.this) != null) {
                        ResponseHandler handler = CacheLoader.getManager(CacheLoader.this).getOfferOfType(requestParams.getAdSourceId(), optInt);
                        if (handler != null) {
                            handler.handle(jsonObject, requestParams.getAdSourceId());
                        }
                    }
                } catch (Throwable t) {
                    CacheLoader.getTag();
                    ReflectHelper.decodeString("");
                    t.getMessage();
                }
                // Parsing and saving still run when the handler step threw, because that failure
                // is caught above.
                PlacementConfig config = PlacementConfig.create(requestParams.getAdSourceId(), jsonObject);
                if (CacheLoader.getManager(CacheLoader.this) != null && config != null) {
                    CacheLoader.getTag();
                    ReflectHelper.decodeString("");
                    requestParams.getAdSourceId();
                    ReflectHelper.decodeString("");
                    requestParams.getStatusCode();
                    ReflectHelper.decodeString("");
                    config.getAdState();
                    // The cache type comes from the parsed config's own ad state. The raw JSON is
                    // kept for the preference store only when getMaxShowCount is 1; otherwise null
                    // is passed, which OfferCache writes as an empty value.
                    CacheLoader.getManager(CacheLoader.this).saveOffer(requestParams.getAdSourceId(), config, config.getMaxShowCount() == 1 ? jsonObject : null, config.getAdState());
                }
            }

            @Override
            public final void onLoadStart(int requestType) {
            }
        });
    }

    public static void requestLoad(Context context, RequestParams requestParams, RequestCallback listener) {
        ReflectHelper.decodeString("");
        Objects.toString(requestParams);
        // Load type 0 is requested, and results reach the caller only through the given listener.
        new PlacementRequest(context, requestParams).load(0, listener);
    }

    /**
     * Static accessor used from the anonymous callback; returns null when no manager was supplied.
     */
    public static CacheManager getManager(CacheLoader cacheLoader) {
        return cacheLoader.manager;
    }
}
