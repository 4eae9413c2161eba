/*
 * Receives the video download result for one offer. Success marks the splash view's video as ready
 * and posts a what-3 message, so the handler shows the offer on the main thread. Failure marks the
 * video as not ready and reports an error.
 */
package com.anythink.expressad.splash.helper;

import android.os.Bundle;
import android.os.Message;

import strings.StringDecoder;

import com.anythink.expressad.foundation.error.ErrorInfo;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.videocommon.listener.VideoDownloadListener;

final class VideoLoadListener implements VideoDownloadListener {

    public final SplashController controller;
    public final Campaign2 offer;

    public VideoLoadListener(SplashController controller, Campaign2 offer) {
        this.controller = controller;
        this.offer = offer;
    }

    @Override
    public final void onSuccess(String campaignId) {
        SplashController.getSplashView(controller).setVideoReady(true);
        SplashController.getTag();
        Message msg = Message.obtain();
        msg.obj = this.offer;
        msg.what = 3;
        SplashController.getHandler(this.controller).sendMessage(msg);
    }

    @Override
    public final void onFailure(String msgInfo, String cause) {
        // The error is delivered directly here and again through the bundle below. Flag 1 makes
        // the handler rebuild error 880004 with the same message. At most one of the two reaches
        // the listener, because notifyListenerError returns once finished is set.
        SplashController.getSplashView(controller).setVideoReady(false);
        ErrorInfo err = new ErrorInfo(880004);
        err.setMessage(msgInfo);
        SplashController.getSessionId(this.controller);
        SplashController.getLoadState(this.controller);
        SplashController.deliverError(this.controller, err, this.offer);
        SplashController.getTag();
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.decodeString(""), this.offer);
        bundle.putString(StringDecoder.decodeString(""), msgInfo);
        bundle.putInt(StringDecoder.decodeString(""), 1);
        msg.obj = bundle;
        msg.what = 2;
        SplashController.getHandler(this.controller).sendMessage(msg);
    }
}
