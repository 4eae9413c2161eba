// Stand-in for the IronSource SDK's publisher agent type: the calls its agent implements.
package com.ironsource.sdk.d;

import android.app.Activity;

import com.ironsource.sdk.b_2;
import com.ironsource.sdk.j.e;

import java.util.Map;

import org.json.JSONObject;

public interface c {
    void a(Activity activity);

    void a(Activity activity, b_2 request, Map<String, String> params);

    void a(Activity activity, Map<String, String> params);

    void a(b_2 request);

    void a(b_2 request, Map<String, String> params);

    void a(com.ironsource.sdk.g.d.e productType, String instanceId);

    void a(com.ironsource.sdk.g.d.e productType, String instanceId, com.ironsource.sdk.g.a initResult);

    void a(com.ironsource.sdk.g.d.e productType, String instanceId, String error);

    void a(com.ironsource.sdk.g.d.e productType, String instanceId, String eventName, JSONObject params);

    void a(e initListener);

    void a(String instanceId, int rewards);

    void a(String instanceId, com.ironsource.sdk.c.a adView);

    void a(String instanceId, String error);

    void a(String productName, String instanceId, int value);

    void a(String appKey, String userId, e initListener);

    void a(String appKey, String userId, String instanceId, Map<String, String> extraParams,
           com.ironsource.sdk.j.c interstitialListener);

    void a(String appKey, String userId, String instanceId, Map<String, String> extraParams,
           com.ironsource.sdk.j.f rewardedVideoListener);

    void a(String appKey, String userId, Map<String, String> params, e initListener);

    void a(Map<String, String> params, e initListener);

    void a(JSONObject config);

    boolean a(String instanceId);

    void b(Activity activity);

    void b(com.ironsource.sdk.g.d.e productType, String instanceId);

    void b(String instanceId);

    void b(String instanceId, int rewards);

    void b(String instanceId, String error);

    void b(JSONObject config);

    boolean b(b_2 request);

    void c(Activity activity);

    void c(com.ironsource.sdk.g.d.e productType, String instanceId);

    void c(String instanceId);

    void c(String instanceId, String error);

    void c(JSONObject request);

    void d(Activity activity);

    void d(String instanceId);

    void d(String instanceId, String error);

    void d(JSONObject config);

    void e(Activity activity);
}
