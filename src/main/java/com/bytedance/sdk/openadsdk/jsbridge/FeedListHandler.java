/*
 * Loads a list of ads for page script and answers asynchronously: process hands the call's
 * arguments to the controller's loadAds, and the callback converts the returned models to a JSON
 * array and completes the task through succeed. If the controller has already been collected, the
 * task ends through failEmpty without loading anything.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsBridge;
import com.bytedance.sdk.component.bridge.ResponseTask;
import com.bytedance.sdk.openadsdk.callback.AdListCallback;
import com.bytedance.sdk.openadsdk.core.WebAdController;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import static strings.StringDecoder.decodeString;

public class FeedListHandler extends ResponseTask<JSONObject, JSONObject> {

    private final WeakReference<WebAdController> controllerRef;

    public FeedListHandler(WebAdController adController) {
        this.controllerRef = new WeakReference<WebAdController>(adController);
    }

    public static void register(JsBridge jsBridge, final WebAdController adController) {
        jsBridge.registerFactory(decodeString(""), new TaskFactory() {
            @Override
            public ResponseTask create() {
                return new FeedListHandler(adController);
            }
        });
    }

    @Override
    public void process(@NonNull JSONObject args, @NonNull CallContext context)
            throws Exception {
        WebAdController adController = controllerRef.get();
        if (adController == null) {
            failEmpty();
            return;
        }
        // The task is completed only inside this callback, so process returns before any reply is
        // sent.
        adController.loadAds(args, new AdListCallback() {
            @Override
            public void onResult(boolean success, List<AdModel> dataList) {
                try {
                    JSONObject obj = new JSONObject();
                    // A failed load still calls succeed, but with an object that lacks the list
                    // entry, so the page sees an empty result rather than an error.
                    if (success) {
                        JSONArray items = WebAdController.toJsonArray(dataList);
                        obj.put(decodeString(""), items);
                        succeed(obj);
                    } else {
                        succeed(obj);
                    }
                } catch (Throwable ignored) {}
            }
        });
    }

}
