/*
 * Builds and shows a feedback dialog for an ad. show() stores the ad, placement and listener, then
 * inflates one of two layouts depending on whether the screen is wider than tall. It then finds a
 * close button, a text input, a submit button and nine option views, wires their click handlers,
 * and sizes the window to match. Tapping an option reports that option's tag through
 * EventReporter, posts a DelayedTask 30 ms later and calls onConfirm. The submit button is handled
 * by InputClickListener, which reaches this class's private state, including the shared hintShown
 * flag, through the static accessors.
 */
package com.anythink.basead;

import log.AnalyticsApi;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.util.JsonUtils;

import app.strings.ReflectHelper;

public final class FeedbackDialog {
    /**
     * Set by show() and cleared by release(). InputClickListener treats a null here as a reason to
     * ignore taps.
     */
    private Context context;
    /**
     * Stays null until show() succeeds, so isDialogShowing() returns false before then or after a
     * failed show().
     */
    private Dialog dialog;
    /**
     * 广告信息
     */
    public AdInfo2 adInfo;

    /**
     * 位置信息
     */
    public PlacementInfo trackingInfo;

    /**
     * 提交后回调
     */
    private DialogListener listener;
    /**
     * Inflated with no parent so that setContentView can own it. Every view lookup searches inside
     * it.
     */
    private View rootView;

    private ImageView closeView;
    private EditText reasonInput;

    private TextView submitView;
    /**
     * These nine views share optionClickListener. Each needs a non-null tag, because the tag's
     * toString() is sent as the report reason.
     */
    private TextView option1;
    private TextView option2;
    private TextView option3;
    private TextView option4;

    private TextView option5;
    private TextView option6;
    private TextView option7;
    private TextView option8;

    private TextView option9;
    /**
     * 提示是否展示过
     */
    private boolean hintShown;
    /**
     * Clicks on anything that is not a TextView are ignored. The order is: report, then schedule
     * the delayed task, then notify the listener.
     */
    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            if (v instanceof TextView) {
                TextView optionTV = (TextView) v;
                // The option's tag is the reason and the free-text message is empty, unlike the
                // submit path, which sends the typed text.
                EventReporter.reportOfferMessage(adInfo, trackingInfo, optionTV.getTag().toString(), "");
                postDelayedTask(FeedbackDialog.this);
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        }
    };

    public interface DialogListener {
        void onConfirm();

        void onDismiss();
    }

    /**
     * These static accessors let InputClickListener read and write private fields without widening
     * their visibility.
     */
    public static DialogListener getListener(FeedbackDialog feedbackDialog) {
        return feedbackDialog.listener;
    }

    /**
     * Returns the value it was given, so a caller can set the flag and use the result in the same
     * expression.
     */
    public static boolean setHintShown(FeedbackDialog feedbackDialog, boolean hintShown) {
        feedbackDialog.hintShown = hintShown;
        return hintShown;
    }

    public static void postDelayedTask(FeedbackDialog feedbackDialog) {
        // The no-argument Handler binds to the calling thread's Looper. It must be called on a
        // thread that has one, such as the main thread during a click.
        new Handler().postDelayed(new DelayedTask(feedbackDialog), 30L);
    }

    public static EditText getReasonInput(FeedbackDialog feedbackDialog) {
        return feedbackDialog.reasonInput;
    }

    public static Context getContext(FeedbackDialog feedbackDialog) {
        return feedbackDialog.context;
    }

    public static boolean isHintShown(FeedbackDialog feedbackDialog) {
        return feedbackDialog.hintShown;
    }

    public static Dialog getDialog(FeedbackDialog feedbackDialog) {
        return feedbackDialog.dialog;
    }

    /**
     * 初始化
     *
     * @param context  上下文
     * @param adInfo   广告
     * @param listener 回调
     */
    public final void show(Context context, AdInfo2 adInfo, PlacementInfo info, DialogListener listener) {
        // The fields are stored before any view is wired, so listeners that fire later see this
        // ad, placement and callback.
        try {
            this.context = context;
            this.adInfo = adInfo;
            this.trackingInfo = info;
            this.listener = listener;
            // Orientation is decided by comparing pixel sizes. For example, 1920 wide by 1080 high
            // takes the landscape branch, and a square screen where w equals h takes the portrait
            // branch.
            final int w = context.getResources().getDisplayMetrics().widthPixels;
            int h = context.getResources().getDisplayMetrics().heightPixels;
            if (w > h) {
                rootView = LayoutInflater.from(context).inflate(JsonUtils.getResourceId(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")), null, false);
            } else {
                rootView = LayoutInflater.from(context).inflate(JsonUtils.getResourceId(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")), null, false);
            }

            // Each id is resolved by resource name. If a view is not in the inflated layout,
            // findViewById returns null and bindListeners throws, which ends up in the catch
            // below.
            closeView = rootView.findViewById(JsonUtils.getResourceId(this.context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            reasonInput = rootView.findViewById(JsonUtils.getResourceId(this.context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));

            submitView = rootView.findViewById(JsonUtils.getResourceId(this.context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            option1 = rootView.findViewById(JsonUtils.getResourceId(this.context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            option2 = rootView.findViewById(JsonUtils.getResourceId(this.context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            option3 = rootView.findViewById(JsonUtils.getResourceId(this.context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));

            option4 = rootView.findViewById(JsonUtils.getResourceId(this.context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            option5 = rootView.findViewById(JsonUtils.getResourceId(this.context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            option6 = rootView.findViewById(JsonUtils.getResourceId(this.context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));

            option7 = rootView.findViewById(JsonUtils.getResourceId(this.context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            option8 = rootView.findViewById(JsonUtils.getResourceId(this.context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            option9 = rootView.findViewById(JsonUtils.getResourceId(this.context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            // This must run after all lookups, because it dereferences every view field.
            bindListeners();

            // The second argument is a theme resource resolved by name, in the same way as the
            // views.
            dialog = new Dialog(FeedbackDialog.this.context, JsonUtils.getResourceId(this.context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            dialog.setContentView(rootView);

            // Making the dialog cancelable lets back presses and similar cancels reach
            // CancelListener instead of closing silently.
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new CancelListener(this));

            // 按横竖屏设置窗口尺寸
            Window window = dialog.getWindow();
            if (window != null) {
                if (w > h) {
                    // Landscape uses 280 by 320 and portrait uses 300 by 426, each passed through
                    // dip2px before setLayout.
                    window.setLayout(JsonUtils.dip2px(FeedbackDialog.this.context, 280.0F), JsonUtils.dip2px(FeedbackDialog.this.context, 320.0F));
                } else {
                    window.setLayout(JsonUtils.dip2px(FeedbackDialog.this.context, 300.0F), JsonUtils.dip2px(FeedbackDialog.this.context, 426.0F));
                }

            }
            dialog.show();


        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Repeats the dialog setup from show() using a caller-supplied width and height. context and
     * rootView must already be set.
     */
    private void showDialog(int width, int height) {
        dialog = new Dialog(context, JsonUtils.getResourceId(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new CancelListener(this));
        Window window = dialog.getWindow();
        if (window != null) {
            if (width > height) {
                window.setLayout(JsonUtils.dip2px(context, 280.0F), JsonUtils.dip2px(context, 320.0F));
            } else {
                window.setLayout(JsonUtils.dip2px(context, 300.0F), JsonUtils.dip2px(context, 426.0F));
            }
        }
        dialog.show();
    }

    private void scheduleDelayedTask() {
        // Behaves the same as postDelayedTask(this), including needing a Looper on the calling
        // thread.
        new Handler().postDelayed(new DelayedTask(this), 30L);
    }

    private void bindViews() {
        // An alternative lookup that finds views by id name through AnalyticsApi. Each cast throws
        // ClassCastException if the found view has another type. It ends by wiring listeners just
        // as show() does.
        closeView = (ImageView) AnalyticsApi.findViewByIdName("", context, ReflectHelper.decodeString(""), rootView);
        reasonInput = (EditText) AnalyticsApi.findViewByIdName("", context, ReflectHelper.decodeString(""), rootView);
        submitView = (TextView) AnalyticsApi.findViewByIdName("", context, ReflectHelper.decodeString(""), rootView);
        option1 = (TextView) AnalyticsApi.findViewByIdName("", context, ReflectHelper.decodeString(""), rootView);
        option2 = (TextView) AnalyticsApi.findViewByIdName("", context, ReflectHelper.decodeString(""), rootView);
        option3 = (TextView) AnalyticsApi.findViewByIdName("", context, ReflectHelper.decodeString(""), rootView);
        option4 = (TextView) AnalyticsApi.findViewByIdName("", context, ReflectHelper.decodeString(""), rootView);
        option5 = (TextView) AnalyticsApi.findViewByIdName("", context, ReflectHelper.decodeString(""), rootView);
        option6 = (TextView) AnalyticsApi.findViewByIdName("", context, ReflectHelper.decodeString(""), rootView);
        option7 = (TextView) AnalyticsApi.findViewByIdName("", context, ReflectHelper.decodeString(""), rootView);
        option8 = (TextView) AnalyticsApi.findViewByIdName("", context, ReflectHelper.decodeString(""), rootView);
        option9 = (TextView) AnalyticsApi.findViewByIdName("", context, ReflectHelper.decodeString(""), rootView);
        bindListeners();
    }

    private void bindListeners() {
        // The close and submit buttons each get their own listener instance, while the nine
        // options share one field listener. A null view here throws NullPointerException.
        closeView.setOnClickListener(new CloseClickListener(this));
        option1.setOnClickListener(optionClickListener);
        option2.setOnClickListener(optionClickListener);
        option3.setOnClickListener(optionClickListener);
        option4.setOnClickListener(optionClickListener);
        option5.setOnClickListener(optionClickListener);
        option6.setOnClickListener(optionClickListener);
        option7.setOnClickListener(optionClickListener);
        option8.setOnClickListener(optionClickListener);
        option9.setOnClickListener(optionClickListener);
        submitView.setOnClickListener(new InputClickListener(this));
    }

    public final boolean isDialogShowing() {
        // Returns false both before any dialog exists and after it is dismissed.
        return dialog != null && dialog.isShowing();
    }

    /**
     * Only references are dropped. The dialog, views and listeners stay in place, and nothing is
     * dismissed. After this, submit taps return early because context is null.
     */
    public final void release() {
        context = null;
        adInfo = null;
        trackingInfo = null;
        listener = null;
    }
}
