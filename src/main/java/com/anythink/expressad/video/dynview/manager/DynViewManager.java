/*
 * Keeps one process-wide manager that binds a dynamic view through DynViewBinder and picks the
 * binding in render from viewConfig.getOrientation(). Only the single-campaign binding stores the
 * binder's playbackListener as controller. end() later forwards to that controller if one is
 * stored. reset() drops the shared instance, so the next getInstance() builds a fresh manager with
 * no controller.
 */
package com.anythink.expressad.video.dynview.manager;

import android.view.View;

import com.anythink.expressad.video.dynview.ViewConfig;
import com.anythink.expressad.video.dynview.binding.DynViewBinder;
import com.anythink.expressad.video.dynview.callback.DynViewCallback;
import com.anythink.expressad.video.dynview.controller.DynViewController;

import java.util.ArrayList;
import java.util.Map;

public class DynViewManager {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * manager to other threads.
     */
    private static volatile DynViewManager instance;
    /**
     * Assigned only by the orientation-1 path and by renderMapped. Other orientations leave any
     * earlier value in place, so end() may reach the controller from a previous single-campaign
     * render.
     */
    public DynViewController controller;

    private DynViewManager() {

    }

    /**
     * The first null check skips locking once the manager exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating a manager.
     */
    public static DynViewManager getInstance() {
        if (instance == null) {
            synchronized (DynViewManager.class) {
                if (instance == null) {
                    instance = new DynViewManager();
                }
                return instance;
            }
        }

        return instance;
    }

    private static void renderBasic(ViewConfig viewConfig, View view, DynViewCallback dynViewCallback) {
        new DynViewBinder().bindBackground(viewConfig, view, dynViewCallback);
    }

    private void renderMapped(ViewConfig viewConfig, View view, Map list, DynViewCallback dynViewCallback) {
        DynViewBinder dynViewBinder = new DynViewBinder();
        dynViewBinder.bindSingleCampaign(viewConfig, view, list, dynViewCallback);
        controller = dynViewBinder.playbackListener; // 存储实例
    }

    private static void renderOverlay(ViewConfig viewConfig, View view, Map list, DynViewCallback dynViewCallback) {
        new DynViewBinder().bindTwoCampaigns(viewConfig, view, list, dynViewCallback);
    }

    /**
     * Clears only the static reference; code that still holds the old manager can keep using it
     * and its controller.
     */
    public static void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    private static void renderPanel(ViewConfig viewConfig, View view, Map list, DynViewCallback dynViewCallback) {
        new DynViewBinder().bindListOrGrid(viewConfig, view, list, dynViewCallback);
    }

    /**
     * start and stop forward to the stored controller and, like end(), do nothing while it is
     * null.
     */
    private void start() {
        DynViewController dynViewController = controller;
        if (dynViewController != null) {
            dynViewController.start();
        }
    }

    private void stop() {
        DynViewController dynViewController = controller;
        if (dynViewController != null) {
            dynViewController.stop();
        }
    }

    public final void render(View view, ViewConfig viewConfig, Map map,
                             DynViewCallback dynViewCallback) {
        // Case 4 needs no data map, while cases 5, 1 and 2 pass the map to the binder. Any other
        // orientation, including 3, binds nothing and reports completion at once with an empty
        // list.
        switch (viewConfig.getOrientation()) {
            case 4:
                new DynViewBinder().bindBackground(viewConfig, view, dynViewCallback);
                return;
            case 5:
                new DynViewBinder().bindListOrGrid(viewConfig, view, map, dynViewCallback);
                return;
            case 1:
                DynViewBinder dynViewBinder = new DynViewBinder();
                dynViewBinder.bindSingleCampaign(viewConfig, view, map, dynViewCallback);
                controller = dynViewBinder.playbackListener;
                return;
            case 2:
                new DynViewBinder().bindTwoCampaigns(viewConfig, view, map, dynViewCallback);
                return;
            default:
                dynViewCallback.onBindComplete(view, new ArrayList());
                return;
        }
    }

    /**
     * Does nothing until a single-campaign render has stored a controller.
     */
    public final void end() {
        DynViewController dynViewController = controller;
        if (dynViewController != null) {
            dynViewController.end();
        }
    }
}
