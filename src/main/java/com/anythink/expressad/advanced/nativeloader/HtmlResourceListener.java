/*
 * Forwards HTML cache results to the loader's main handler. Success posts what 1 with the campaign
 * and mode 2, and the handler then loads the cached copy of the HTML URL into the WebView. Failure
 * posts what 2 with source type 3, which the handler maps to error 880006.
 */
package com.anythink.expressad.advanced.nativeloader;

import android.os.Bundle;
import android.os.Message;

import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.videocommon.cache.ResourceCache;

import strings.StringDecoder;

final class HtmlResourceListener implements ResourceCache.ResourceCallback {

    public final NativeAdvancedLoader outer;
    public final Campaign2 campaign2;
    public final int mode;

    public HtmlResourceListener(NativeAdvancedLoader outerInstance, Campaign2 campaign2) {
        super();
        outer = outerInstance;
        this.campaign2 = campaign2;
        mode = 2;
    }

    @Override
    public final void onResourceLoaded(String url) {
        Message message = Message.obtain();
        // HTML 缓存完成
        message.what = 1;
        message.obj = campaign2;
        message.arg1 = mode;
        NativeAdvancedLoader.getHandler(outer).sendMessage(message);
    }

    @Override
    public final void onResourceLoadFailed(String msg, String url) {
        StringDecoder.decodeString("");
        Message message = Message.obtain();
        // 错误
        message.what = 2;
        Bundle bundle = new Bundle();
        // The key strings must match the ones the loader's MSG_ERROR branch reads.
        bundle.putSerializable(StringDecoder.decodeString(""), campaign2);
        bundle.putString(StringDecoder.decodeString(""), msg);
        bundle.putInt(StringDecoder.decodeString(""), 3);
        message.obj = bundle;
        NativeAdvancedLoader.getHandler(outer).sendMessage(message);
    }
}
