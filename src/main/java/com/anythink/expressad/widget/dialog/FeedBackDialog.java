/*
 * Shows a confirm/cancel dialog whose layout and child views are found by resource name at
 * runtime. It has four text slots: title, message, confirm button and cancel button. The
 * constructor inflates and binds the views, wires both buttons to the DialogCallback, and makes
 * the dialog closable only through its buttons. Callers then fill the texts, either with loadTexts
 * (stored preferences per id, else bundled strings chosen by call type) or with
 * applyStringResources, and call show() to display it full-screen and immersive. The four view
 * fields are shared by every text path, and each setter skips a view that was not found.
 */
package com.anythink.expressad.widget.dialog;

import app.strings.StringDecoder;
import app.text.CommonUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.constants.AdConstants;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.foundation.util.PrefsUtils;
import com.anythink.expressad.foundation.util.ResourceUtils;

public final class FeedBackDialog extends Dialog {
    private static final String EMPTY = StringDecoder.decodeString("");
    /**
     * Stays null if inflation returned null or if its lookup threw; every setter checks for null,
     * so text loading never fails because a view is missing.
     */
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;
    private Button cancelButton;
    /**
     * Set once in the constructor; clearListener nulls only this field.
     */
    private DialogCallback listener;

    public FeedBackDialog(Context context, DialogCallback listener) {
        super(context);
        // A ColorDrawable of color 0 is fully transparent, so only the inflated layout's own
        // background is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String resourceName = StringDecoder.decodeString("");
        String resourceType = StringDecoder.decodeString("");
        // Inflating with a null root means the layout root's own layout params are not resolved
        // against a parent.
        View dialogView = LayoutInflater.from(context).inflate(
                ResourceUtils.getResourceId(context, resourceName, resourceType),
                null
        );
        this.listener = listener;

        // If inflation produced no view, no content is set and all four view fields stay null, so
        // later text setters do nothing.
        if (dialogView != null) {
            setContentView(dialogView);

            // The title has its own try block, so a failed title lookup still lets the other three
            // views bind. The next three share one block, so a failure on the message view also
            // leaves both buttons null.
            try {
                titleView = dialogView.findViewById(
                        ResourceUtils.getResourceId(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""))
                );
            } catch (Exception e) {
                e.getMessage();
            }

            try {
                messageView = dialogView.findViewById(
                        ResourceUtils.getResourceId(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""))
                );
                confirmButton = dialogView.findViewById(
                        ResourceUtils.getResourceId(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""))
                );
                cancelButton = dialogView.findViewById(
                        ResourceUtils.getResourceId(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""))
                );
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // A button that was not found gets no handler, so it cannot trigger the callback.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // This listener is the constructor argument captured by the handler, not the
                    // field that clearListener nulls.
                    if (listener != null) {
                        listener.onCancel();
                    }
                    // cancel() dismisses the dialog after the callback has run, and clearListener
                    // then drops the field's reference.
                    cancel();
                    clearListener();
                }
            });
        }

        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    cancel();
                    clearListener();
                }
            });
        }

        // Neither an outside touch nor the back key closes the dialog, so the buttons or an
        // explicit dismiss/cancel call are the only exits.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * When callType equals DIALOG_TYPE_PRIMARY the per-type title, message and confirm strings are
     * used; any other value selects the default ones. The cancel text is the same in both cases.
     * All seven strings are fetched before any view is changed.
     */
    private void applyTexts(int callType) {
        SdkCore sdkCore = SdkCore.getInstance();
        Context appContext = sdkCore.getAppContext();

        String titleForType = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);
        String titleDefault = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);
        String messageForType = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);
        String messageDefault = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);
        String confirmForType = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);
        String confirmDefault = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);
        String cancelText = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);

        setTitle(callType != AdConstants.DIALOG_TYPE_PRIMARY ? titleDefault : titleForType);
        setMessage(callType != AdConstants.DIALOG_TYPE_PRIMARY ? messageDefault : messageForType);
        setConfirmText(callType != AdConstants.DIALOG_TYPE_PRIMARY ? confirmDefault : confirmForType);
        setCancelText(cancelText);
    }

    /**
     * Applies the same full-screen, immersive-sticky, cutout and layout settings that show()
     * performs inline. A null window is left untouched.
     */
    private static void applyWindowFlags(Window window) {
        if (window != null) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            int sdkVersion = Build.VERSION.SDK_INT;
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // layoutInDisplayCutoutMode exists only from API 28 (P), so older devices skip it.
            // SHORT_EDGES lets the content extend into the cutout along the short screen edges.
            if (sdkVersion >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(layoutParams);
            }
            window.setBackgroundDrawable(new ColorDrawable(0));
            // MATCH_PARENT in both directions makes the window cover the screen, so the
            // transparent background sits over the full display.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    private void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Writes all four slots in a fixed order; any slot whose view is null is skipped without
     * affecting the others.
     */
    private void setTexts(String title, String message, String confirmText, String cancelText) {
        setTitle(title);
        setMessage(message);
        setConfirmText(confirmText);
        setCancelText(cancelText);
    }

    private void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * Looks up four strings by name through CommonUtils, passing both the dialog's context and the
     * SDK app context, then writes them to the four slots.
     */
    private void applyDefaultTexts() {
        SdkCore sdkCore = SdkCore.getInstance();
        Context appContext = sdkCore.getAppContext();

        String title = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);
        String message = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);
        String confirmText = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);
        String cancelText = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);

        setTitle(title);
        setMessage(message);
        setConfirmText(confirmText);
        setCancelText(cancelText);
    }

    private void setConfirmText(String confirmText) {
        if (confirmButton != null) {
            confirmButton.setText(confirmText);
        }
    }

    /**
     * Uses the dialog texts from the app config when one exists and otherwise falls back to
     * name-based string lookups.
     */
    private void applyConfigTexts() {
        ConfigManager.getInstance();
        SdkInfo.getInstance().getAppId();

        AdConfig appConfig = ConfigManager.getAppConfig();
        // The config values go through setTexts exactly as returned, so a null or empty value from
        // the config clears that slot.
        if (appConfig != null) {
            String title = appConfig.getDialogTitle();
            String message = appConfig.getDialogMessage();
            String confirmText = appConfig.getDialogConfirmText();
            String cancelText = appConfig.getDialogCancelText();
            setTexts(title, message, confirmText, cancelText);
        } else {
            SdkCore sdkCore = SdkCore.getInstance();
            Context appContext = sdkCore.getAppContext();

            String title = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);
            String message = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);
            String confirmText = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);
            String cancelText = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);

            setTitle(title);
            setMessage(message);
            setConfirmText(confirmText);
            setCancelText(cancelText);
        }
    }

    private void setCancelText(String cancelText) {
        if (cancelButton != null) {
            cancelButton.setText(cancelText);
        }
    }

    /**
     * Same shape as applyDefaultTexts: four name-based lookups, then one write per slot.
     */
    private void applyFallbackTexts() {
        SdkCore sdkCore = SdkCore.getInstance();
        Context appContext = sdkCore.getAppContext();

        String title = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);
        String message = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);
        String confirmText = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);
        String cancelText = CommonUtils.getStringByName("", getContext(), StringDecoder.decodeString(""), appContext);

        setTitle(title);
        setMessage(message);
        setConfirmText(confirmText);
        setCancelText(cancelText);
    }

    /**
     * Does nothing if the field is already null; it does not affect the listener already captured
     * by the button handlers.
     */
    public final void clearListener() {
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Reads four preference values whose keys are a prefix joined with String.valueOf(aid), so a
     * null aid becomes the suffix "null". With aid "42", for example, each key ends in "42". An
     * absent preference defaults to an empty string. If all four are empty, bundled strings are
     * chosen by callType; otherwise the stored values are used.
     */
    public final void loadTexts(int callType, String aid) {
        try {
            String pref1 = StringDecoder.decodeString("");
            Object prefTitle = PrefsUtils.getPref(getContext(), pref1.concat(String.valueOf(aid)), "");
            // The default "" given to getPref means a missing preference yields an empty string
            // here rather than a null.
            String titleStr = prefTitle.toString();
            String pref2 = StringDecoder.decodeString("");
            Object prefMessage = PrefsUtils.getPref(getContext(), pref2.concat(String.valueOf(aid)), "");
            String messageStr = prefMessage.toString();
            String pref3 = StringDecoder.decodeString("");
            Object prefConfirm = PrefsUtils.getPref(getContext(), pref3.concat(String.valueOf(aid)), "");
            String confirmStr = prefConfirm.toString();
            String pref4 = StringDecoder.decodeString("");
            Object prefCancel = PrefsUtils.getPref(getContext(), pref4.concat(String.valueOf(aid)), "");
            String cancelStr = prefCancel.toString();
            // Falls back only when all four values are empty. If just the title was stored,
            // setTexts below writes that title and empty strings to the other three slots.
            boolean isAllEmpty = TextUtils.isEmpty(titleStr) && TextUtils.isEmpty(messageStr)
                    && TextUtils.isEmpty(confirmStr) && TextUtils.isEmpty(cancelStr);
            // Every getString call in this branch runs before any setter. A missing resource
            // throws there and is caught below, so the views keep their previous text.
            if (isAllEmpty) {
                SdkCore sdkCore = SdkCore.getInstance();
                Context context = sdkCore.getAppContext();

                String titleForType = context.getString(ResourceUtils.getResourceId(getContext(), StringDecoder.decodeString(""), StringDecoder.decodeString("")));
                String titleDefault = context.getString(ResourceUtils.getResourceId(getContext(), StringDecoder.decodeString(""), StringDecoder.decodeString("")));
                String messageForType = context.getString(ResourceUtils.getResourceId(getContext(), StringDecoder.decodeString(""), StringDecoder.decodeString("")));
                String messageDefault = context.getString(ResourceUtils.getResourceId(getContext(), StringDecoder.decodeString(""), StringDecoder.decodeString("")));
                String confirmForType = context.getString(ResourceUtils.getResourceId(getContext(), StringDecoder.decodeString(""), StringDecoder.decodeString("")));
                String confirmDefault = context.getString(ResourceUtils.getResourceId(getContext(), StringDecoder.decodeString(""), StringDecoder.decodeString("")));
                String cancelText = context.getString(ResourceUtils.getResourceId(getContext(), StringDecoder.decodeString(""), StringDecoder.decodeString("")));

                // As in applyTexts, DIALOG_TYPE_PRIMARY selects the per-type strings, any other
                // callType selects the defaults, and the cancel text is shared.
                setTitle(callType != AdConstants.DIALOG_TYPE_PRIMARY ? titleDefault : titleForType);
                setMessage(callType != AdConstants.DIALOG_TYPE_PRIMARY ? messageDefault : messageForType);
                setConfirmText(callType != AdConstants.DIALOG_TYPE_PRIMARY ? confirmDefault : confirmForType);
                setCancelText(cancelText);
            } else {
                setTexts(titleStr, messageStr, confirmStr, cancelStr);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Sets all four slots from bundled string resources resolved by name. All four lookups run
     * before the first setter, so one missing resource leaves every slot unchanged.
     */
    public final void applyStringResources() {
        try {
            SdkCore sdkCore = SdkCore.getInstance();
            Context context = sdkCore.getAppContext();
            String title = context.getString(ResourceUtils.getResourceId(getContext(), StringDecoder.decodeString(""), StringDecoder.decodeString("")));
            String message = context.getString(ResourceUtils.getResourceId(getContext(), StringDecoder.decodeString(""), StringDecoder.decodeString("")));
            String confirmText = context.getString(ResourceUtils.getResourceId(getContext(), StringDecoder.decodeString(""), StringDecoder.decodeString("")));
            String cancelText = context.getString(ResourceUtils.getResourceId(getContext(), StringDecoder.decodeString(""), StringDecoder.decodeString("")));
            setTitle(title);
            setMessage(message);
            setConfirmText(confirmText);
            setCancelText(cancelText);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void show() {
        // The first show() creates and attaches the window, which the flag changes below operate
        // on.
        super.show();
        try {
            // Kept non-focusable while the immersive window settings are applied
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            super.show();
            Window window = getWindow();
            if (window != null) {
                // FLAG_FULLSCREEN hides the status bar. The immersive-sticky flags hide the
                // navigation bar, and a swipe brings the bars back only temporarily.
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                int sdkVersion = Build.VERSION.SDK_INT;
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                if (sdkVersion >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(layoutParams);
                }
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);
            }
            // Focus is restored once the immersive settings are in place, so the buttons can
            // receive input again.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            // If any window step throws, show() is called again without the remaining window
            // adjustments.
            e.getMessage();
            super.show();
        }
    }
}
