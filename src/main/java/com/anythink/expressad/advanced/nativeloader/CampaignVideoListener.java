/*
 * Turns video cache callbacks into messages on the loader's main-thread handler. Success posts the
 * campaign with what 5, which sets the view's video flag and runs the ready check. Failure posts
 * what 2 with a Bundle that holds the campaign, the message and source type 1, which the handler
 * maps to error 880004.
 */
package com.anythink.expressad.advanced.nativeloader;

import android.os.Bundle;
import android.os.Message;

import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.videocommon.base.VideoCallback;

import strings.StringDecoder;

final class CampaignVideoListener implements VideoCallback {

    public final NativeAdvancedLoader outer;
    public final Campaign2 campaign2;

    public CampaignVideoListener(NativeAdvancedLoader outerInstance, Campaign2 campaign2) {
        super();
        outer = outerInstance;
        this.campaign2 = campaign2;
    }

    @Override
    public final void onVideoLoaded(String url) {
        Message message = Message.obtain();
        message.obj = campaign2;
        // 视频缓存完成
        message.what = 5;
        NativeAdvancedLoader.getHandler(outer).sendMessage(message);
    }

    @Override
    public final void onVideoLoadFailed(String msg, String url) {
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        // These bundle keys must match the ones the loader's MSG_ERROR branch reads back;
        // otherwise the error arrives without its campaign or message.
        bundle.putSerializable(StringDecoder.decodeString(""), campaign2);
        bundle.putString(StringDecoder.decodeString(""), msg);
        bundle.putInt(StringDecoder.decodeString(""), 1);
        message.obj = bundle;
        // 错误
        message.what = 2;
        NativeAdvancedLoader.getHandler(outer).sendMessage(message);
    }
}
