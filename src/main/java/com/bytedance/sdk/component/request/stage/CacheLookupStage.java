/*
 * Performs the first in-memory lookup for a decoded bitmap. For request types 1 and 2 it reads the
 * runtime bitmap cache, or, when the request or its options skip caching, scans the runtime's
 * bitmap pools in order. A hit goes straight to delivery with no response listener, so no headers
 * are attached. A miss, and any other type such as 3, moves on to DiskCacheStage.
 */
package com.bytedance.sdk.component.request.stage;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.request.ErrorResult;
import com.bytedance.sdk.component.request.core.RequestContext;

import java.util.Collection;

import strings.StringDecoder;

public class CacheLookupStage extends Stage {
    @Override
    public String getTag() {
        return StringDecoder.decodeString("");
    }

    private Bitmap getMemoryBitmap(RequestContext request) {
        return request
                .getRuntime()
                .getBitmapCache(request.getOptions())
                .get(request.getCacheKey());
    }

    @Override
    public void process(RequestContext context) {
        Bitmap result = null;
        int requestType = context.getRequestType();
        switch (requestType) {
            case 1:
            case 2:
                if (!context.isSkipCache() && !context.getOptions().isNoCache())
                    result = getMemoryBitmap(context);
                else
                    result = searchBitmapPools(context);
                break;
            // Type 3 never reads a bitmap here, so result stays null and the request always
            // continues to DiskCacheStage.
            case 3:
                break;
            default:
        }
        if (result == null) {
            context.setNextStage(new DiskCacheStage());
            return;

        }
        context.setNextStage(new ResultDeliveryStage<Bitmap>(result, null, false));

    }

    /**
     * Returns the first non-null bitmap for the cache key, walking the pools in collection order;
     * null when there are no pools or none holds the key.
     */
    private Bitmap searchBitmapPools(RequestContext request) {
        Collection<ErrorResult> pools = request.getRuntime().getBitmapPools();
        if (pools == null)
            return null;
        Bitmap bitmap = null;
        for (ErrorResult pool : pools) {
            bitmap = pool.get(request.getCacheKey());
            if (bitmap != null)
                break;
        }
        return bitmap;
    }
}
