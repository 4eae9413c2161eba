/*
 * Turns the result of caching an offer's page resource into messages for the controller's
 * main-looper handler, so the follow-up work runs on the main thread.
 */
package com.anythink.expressad.splash.helper;

import android.os.Bundle;
import android.os.Message;

import strings.StringDecoder;

import com.anythink.expressad.foundation.error.ErrorInfo;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.videocommon.cache.ResourceCache;

final class ResourceLoadListener implements ResourceCache.LoadListener {

    public final SplashController controller;
    public final Campaign2 offer;
    public final int position;

    public ResourceLoadListener(SplashController controller, Campaign2 offer, int position) {
        this.controller = controller;
        this.offer = offer;
        this.position = position;
    }

    @Override
    public final void onSuccess(String url) {
        Message msg = Message.obtain();
        // What 1 makes the handler look up the local copy of the offer's page URL and start the H5
        // load. arg1 carries the load state.
        msg.what = 1;
        msg.obj = this.offer;
        msg.arg1 = this.position;
        SplashController.getHandler(this.controller).sendMessage(msg);
    }

    @Override
    public final void onFailure(String message, String detail) {
        ErrorInfo err = new ErrorInfo(880006);
        SplashController.getSessionId(this.controller);
        SplashController.deliverError(this.controller, err, this.offer);
        // The error is delivered directly above and again through this bundle. Flag 2 makes the
        // handler rebuild error 880006 with the message. At most one of the two reaches the
        // listener, because notifyListenerError returns once finished is set.
        Message msg = Message.obtain();
        msg.what = 2;
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.decodeString(""), this.offer);
        bundle.putString(StringDecoder.decodeString(""), message);
        bundle.putInt(StringDecoder.decodeString(""), 2);
        msg.obj = bundle;
        SplashController.getHandler(this.controller).sendMessage(msg);
    }
}
