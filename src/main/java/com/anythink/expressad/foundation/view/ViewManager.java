/*
 * Keeps one ViewHolder per ad unit key in a concurrent map, reached through a singleton held in a
 * nested class. It places each holder's FeedBackButton view into a ViewGroup on screen. Lookups
 * replace an empty ad unit key with the SDK app id. attachView is the main path: it checks the
 * feedback switch in a freshly created app config, wraps any listener, detaches the view from its
 * old parent and adds it to the given root or to the current activity's content view. findActivity
 * picks a live Activity, and showDialog uses it to show a FeedBackDialog only while that activity
 * is alive and the dialog is not already showing.
 */
package com.anythink.expressad.foundation.view;

import app.logging.LogUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.view.holder.ViewHolder;
import com.anythink.expressad.widget.FeedBackButton;
import com.anythink.expressad.widget.dialog.FeedBackDialog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 动态布局的管理器.
 */
public final class ViewManager {

    /**
     * -2 is the Android WRAP_CONTENT value; these are read only when defaultParams is built, so
     * changing them after the singleton exists has no effect.
     */
    public static int layoutWidth = -2;
    public static int layoutHeight = -2;

    public static volatile boolean ready;

    /**
     * Keyed by ad unit, or by the app id when the ad unit is empty.
     */
    private final ConcurrentHashMap<String, ViewHolder> views = new ConcurrentHashMap<>();
    /**
     * One instance is shared by every attach without explicit params, and attachView resets its
     * margins on each use.
     */
    private final RelativeLayout.LayoutParams defaultParams = new RelativeLayout.LayoutParams(
            layoutWidth,
            layoutHeight
    );

    /**
     * 配置信息
     */
    private AdConfig settings;

    /*
     * 静态内部类-单例模式
     */
    public static final class SingletonHolder {

        /**
         * The JVM's class initialization creates this exactly once, on the first getInstance call.
         */
        private static final ViewManager INSTANCE = new ViewManager((byte) 0);

        public static ViewManager getInstance() {
            return INSTANCE;
        }
    }

    private ViewManager() {

    }

    /**
     * The byte argument is ignored; this public constructor only gives the holder class a way to
     * reach the private one.
     */
    public ViewManager(byte unused) {
        this();
    }

    /**
     * The SDK's weak context is the default when it is an Activity, and the passed context
     * overrides it if it is an Activity that is not destroyed. Example: a destroyed passed
     * Activity plus a live SDK Activity returns the SDK one. The chosen activity is then rejected
     * if it is finishing or destroyed, and on an exception whatever was picked so far is returned.
     */
    public static Activity findActivity(Context context) {

        Context sdkContext = SdkInfo.getInstance().getWeakContext();
        Activity activity = null;
        try {
            if (sdkContext instanceof Activity) {
                activity = (Activity) sdkContext;
            }

            if (context instanceof Activity && !((Activity) context).isDestroyed()) {
                activity = (Activity) context;
            }

            if (activity == null || activity.isFinishing()) {
                return null;
            }

            if (activity.isDestroyed()) {
                return null;
            }

            return activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }

    public static ViewManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Width, height, left, right and top are converted from dp to pixels, while radius is passed
     * as given; note that the holder takes width and height first.
     */
    private void setLayout(String adUnit, int left, int right, int top, float width,
                           float height, float radius, String backgroundColor,
                           String borderColor) {

        ViewHolder holder = obtainHolder(adUnit);
        Context context = SdkCore.getInstance().getAppContext();

        holder.setLayout(
                CommonUtils.dpToPx(context, width),
                CommonUtils.dpToPx(context, height),
                CommonUtils.dpToPx(context, left),
                CommonUtils.dpToPx(context, right),
                CommonUtils.dpToPx(context, top),
                radius, backgroundColor, borderColor);
    }

    private void setVisibility(String adUnit, int visibility, ViewGroup root) {

        ViewHolder holder = obtainHolder(adUnit);
        if (holder.getView() == null)
            return;

        holder.setVisibility(visibility);
        // 0 is View.VISIBLE; only showing re-attaches, and it passes the app context, so without a
        // root the activity comes from the SDK's weak context.
        if (visibility == 0) {
            attachView(adUnit, SdkCore.getInstance().getAppContext(), root, null, null);
        }
    }

    private void registerListener(String address, int autoShow, ViewListener listener) {
        ViewHolder holder = obtainHolder(address);
        holder.setListener(new ViewHolder.ListenerWrapper(address, listener));

        // Only 1 shows the view; any other value hides it.
        if (autoShow == 1) {
            holder.show();
        } else {
            holder.hide();
        }
    }

    private void showView(String adUnit, Context context, ViewGroup root, ViewGroup.LayoutParams params) {
        attachView(adUnit, context, root, params, null);
    }

    public static boolean showDialog(Context context, FeedBackDialog dialog) {
        if (dialog == null) {
            return false;
        }
        return showDialogSafely(context, dialog);
    }

    /**
     * Showing is skipped for a missing, finishing or destroyed activity and for a dialog already
     * showing; an exception from show() is printed and reported as false.
     */
    private static boolean showDialogSafely(Context context, FeedBackDialog dialog) {
        Activity act = findActivity(context);
        boolean status = false;
        if (act == null || dialog == null)
            return status;

        if (act.isDestroyed())
            return status;

        try {
            if (dialog.isShowing() || act.isFinishing())
                return status;

            dialog.show();
            status = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Unlike obtainHolder, this never creates a holder.
     */
    private ViewHolder findHolder(String adUnit) {
        if (TextUtils.isEmpty(adUnit)) {
            adUnit = SdkInfo.getInstance().getAppId();
        }

        if (views.containsKey(adUnit)) {
            return views.get(adUnit);
        } else {
            return null;
        }
    }

    private void releaseView(String adUnit) {
        ViewHolder holder = obtainHolder(adUnit);
        holder.release();
    }

    /**
     * Creates and stores a holder on first use of a key, so callers always get a non-null holder.
     */
    public final ViewHolder obtainHolder(String adUnit) {

        if (TextUtils.isEmpty(adUnit)) {
            adUnit = SdkInfo.getInstance().getAppId();
        }

        ViewHolder holder;

        if (!views.containsKey(adUnit)) {
            holder = new ViewHolder(adUnit);
            views.put(adUnit, holder);
        } else {
            holder = views.get(adUnit);
        }

        // This covers a key removed between containsKey and get by another thread.
        if (holder == null) {
            holder = new ViewHolder(adUnit);
            views.put(adUnit, holder);
        }

        return holder;
    }

    public final void setViewStatus(String adUnit, int status) {
        obtainHolder(adUnit).setStatus(status);
    }

    public final void attachView(String adUnit, Context context, ViewGroup root,
                                 ViewGroup.LayoutParams params, ViewListener listener) {

        // The config is rebuilt on every call, so a switch change takes effect on the next attach.
        if (!isEnabled())
            return;

        ViewHolder holder = obtainHolder(adUnit);
        if (listener != null) {
            holder.setListener(new ViewHolder.ListenerWrapper(adUnit, listener));
        }

        View view = holder.getView();
        if (view == null)
            return;

        // Without params, the shared default is used with equal margins of LogUtils.dpToPx(10) on
        // all sides.
        if (params == null) {
            int margin = LogUtils.dpToPx(10.0F);
            defaultParams.setMargins(margin, margin, margin, margin);
            params = defaultParams;
        }

        // A View can have only one parent, and addView throws IllegalStateException otherwise, so
        // the view is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        Activity activity = findActivity(context);
        // With no root given, the activity's content frame becomes the container.
        if (activity != null && root == null) {
            root = activity.findViewById(android.R.id.content);
        }

        // If neither a root nor a live activity is found, the view is left detached.
        if (root != null) {
            root.removeView(view);
            root.addView(view, params);
        }
    }

    public final void setContent(String adUnit, Campaign2 content) {
        obtainHolder(adUnit).setContent(content);
    }

    public final void setListener(String adUnit, ViewListener listener) {
        obtainHolder(adUnit).setListener(new ViewHolder.ListenerWrapper(adUnit, listener));
    }

    public final void setButton(String adUnit, FeedBackButton button) {
        obtainHolder(adUnit).setButton(button);
    }

    public final FeedBackButton getButton(String adUnit) {
        return obtainHolder(adUnit).getView();
    }

    public final void setMode(String adUnit, int mode) {
        obtainHolder(adUnit).setMode(mode);
    }

    /**
     * 判断是否启用
     *
     * @return 是否启用
     */
    public final boolean isEnabled() {
        ConfigManager.getInstance();
        // The result is also kept in settings; a feedback switch of 0 disables attaching.
        settings = ConfigManager.createAppConfig();
        return settings.getFeedbackSwitch() != 0;
    }

    /**
     * 从内存中移除
     */
    public final void removeView(String adUnitId) {
        // The holder is told to remove its view before its entry leaves the map; any exception is
        // printed and not rethrown.
        try {
            String appId = adUnitId;
            if (TextUtils.isEmpty(appId)) {
                appId = SdkInfo.getInstance().getAppId();
            }
            ViewHolder holder = null;
            if (views.containsKey(appId)) {
                holder = views.get(appId);
            }
            if (holder != null) {
                holder.remove();
            }
            views.remove(appId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
