// Stand-in for an ad SDK internal class (not in this source): the JSON request listener its callers extend.
package com.anythink.expressad.event.callback;

import com.anythink.expressad.foundation.net.request.error.RequestError;
import com.anythink.expressad.foundation.request.Listener;
import com.anythink.expressad.foundation.request.Response2;

import org.json.JSONObject;

public class BaseCallback implements Listener<JSONObject> {
    public void onFailure(RequestError error) {
    }

    @Override
    public void onResponse(Response2<JSONObject> response) {
    }

    @Override
    public void onError(com.anythink.expressad.foundation.common.request.error.RequestError error) {
        onFailure(new RequestError(error.code, error.detail));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long progress, long total) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
