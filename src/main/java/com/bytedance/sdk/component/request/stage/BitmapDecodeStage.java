/*
 * Decodes an image byte array into a Bitmap with the decoder the runtime picks for this request.
 * On success it schedules delivery of the bitmap and stores it in the bitmap cache under the
 * request's cache key. A null bitmap or any thrown error goes through reportError, whose choice of
 * next stage depends on whether a listener was supplied.
 */
package com.bytedance.sdk.component.request.stage;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.request.CallContext;
import com.bytedance.sdk.component.request.core.RequestContext;
import com.bytedance.sdk.component.request.core.RequestRuntime;
import com.bytedance.sdk.component.request.core.decode.BitmapDecoder;

import strings.StringDecoder;

public class BitmapDecodeStage extends Stage {
    private byte[] data;
    /**
     * In the shown flow this is the network response, or null when the bytes were read from a
     * cache stage.
     */
    private CallContext listener;

    public BitmapDecodeStage(byte[] data, CallContext listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public String getTag() {
        return StringDecoder.decodeString("");
    }

    @Override
    public void process(RequestContext context) {
        RequestRuntime runtime = context.getRuntime();
        BitmapDecoder decoder = runtime.getBitmapDecoder(context);
        try {
            context.getTimeout();
            Bitmap bitmap = decoder.decode(data);
            if (bitmap == null) {
                reportError(1002, StringDecoder.decodeString(""), null, context);
                return;
            }
            // Bitmaps are delivered with the cached flag false and then put into the bitmap cache
            // that CacheLookupStage reads with the same cache key.
            context.setNextStage(new ResultDeliveryStage<Bitmap>(bitmap, listener, false));
            String key = context.getCacheKey();
            runtime.getBitmapCache(context.getOptions()).put(key, bitmap);
        } catch (Throwable e) {
            reportError(1002, StringDecoder.decodeString("") + e.getMessage(), e, context);
        }
    }

    private void reportError(int errorCode, String message, Throwable throwable, RequestContext context) {
        // With no listener the bytes came from a cache, so a failed decode falls back to a network
        // fetch instead of failing the request; otherwise the code and message become an
        // ErrorStage.
        if (listener == null) {
            context.setNextStage(new NetworkFetchStage());
        } else {
            context.setNextStage(new ErrorStage(errorCode, message, throwable));
        }
    }
}
