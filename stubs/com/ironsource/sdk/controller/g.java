// Stand-in for the IronSource SDK's web controller of the publisher agent (not rebuilt): tasks run on the main
// thread; loads, shows and inits reach no web view.
package com.ironsource.sdk.controller;

import android.app.Activity;
import android.content.Context;

import com.ironsource.sdk.f_2;
import com.ironsource.sdk.service.d;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class g {
    private final com.ironsource.environment.e.a runner;

    public g(Context context, c activityHolder, d dataService, j registry, com.ironsource.environment.e.a runner,
             int debugMode, List<String> dataManagerConfig) {
        // Only the task runner is kept; the other arguments are ignored, while the SDK's
        // controller builds its web controller from them.
        this.runner = runner;
    }

    public void a(Runnable task) {
        runner.a(task);
    }

    public void a(Activity activity) {
    }

    public void b(Activity activity) {
    }

    public void a(com.ironsource.sdk.g.c instance) {
    }

    public void a(com.ironsource.sdk.g.c instance, Map params, com.ironsource.sdk.j.a.b listener) {
    }

    public void a(com.ironsource.sdk.g.c instance, Map params, com.ironsource.sdk.j.a.c listener) {
    }

    public void b(com.ironsource.sdk.g.c instance, Map<String, String> params, f_2 listener) {
    }

    public void a(String appKey, String userId, com.ironsource.sdk.g.c instance, com.ironsource.sdk.j.a.b listener) {
    }

    public void a(String appKey, String userId, com.ironsource.sdk.g.c instance, com.ironsource.sdk.j.a.c listener) {
    }

    public void a(String appKey, String userId, com.ironsource.sdk.g.c instance, com.ironsource.sdk.j.a.d listener) {
    }

    public void a(String appKey, String userId, com.ironsource.sdk.j.e listener) {
    }

    public void a(String appKey, String userId, Map<String, String> params, com.ironsource.sdk.j.e listener) {
    }

    public void a(Map<String, String> params, com.ironsource.sdk.j.e listener) {
    }

    public void a(JSONObject config) {
    }

    public void a(JSONObject config, com.ironsource.sdk.j.a.c listener) {
    }

    public void a(JSONObject config, com.ironsource.sdk.j.a.d listener) {
    }

    public void a(String value, f_2 listener) {
    }

    public boolean c(String instanceId) {
        return false;
    }

    public void d() {
    }

    public void e() {
    }

    public void destroy() {
    }
}
