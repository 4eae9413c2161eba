/*
 * Shows a modal two-button dialog for one ad offer inside a given Activity, titled with the
 * offer's app name or, failing that, its title. The constructor stores the offer, request id,
 * placement id and an optional callback, and run builds the view and wires the buttons. Cancel
 * reports event code 7 and dismisses. Confirm reports 8, asks OfferActionUtils whether the offer
 * can be opened, reports 9 when it can, dismisses, and hands that boolean to the callback. A
 * Throwable during setup or in the confirm handler is swallowed, so the dialog is not shown or the
 * callback is not called.
 */
package com.anythink.basead.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import strings.StringDecoder;

import com.anythink.basead.macro.OfferActionUtils;
import com.anythink.core.common.callback.ShowCallback;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.entity.ActivityAction;
import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.AdUnit;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.util.JsonUtils;

public final class ConfirmDialog extends ActivityAction {

    public String requestId;

    public String placementId;
    /**
     * May be null; the confirm handler checks it before calling onResult.
     */
    public ShowCallback callback;


    /**
     * adInfo is not declared here, so it is the field inherited from ActivityAction; every static
     * accessor below reads it back.
     */
    public ConfirmDialog(AdInfo2 adInfo2, String requestId, String placementId, ShowCallback callback) {

        this.requestId = requestId;
        this.placementId = placementId;
        this.adInfo = adInfo2;
        this.callback = callback;

    }

    /**
     * getOffer7, getOffer8, getOffer and getOffer9 all return the same adInfo; the click listeners
     * reach the offer through them.
     */
    public static AdInfo2 getOffer7(ConfirmDialog confirmDialog) {
        return confirmDialog.adInfo;
    }

    public static AdInfo2 getOffer8(ConfirmDialog confirmDialog) {
        return confirmDialog.adInfo;
    }

    public static AdInfo2 getOffer(ConfirmDialog confirmDialog) {
        return confirmDialog.adInfo;
    }

    public static AdInfo2 getOffer9(ConfirmDialog confirmDialog) {
        return confirmDialog.adInfo;
    }

    @Override
    public final void run(final Activity activity) {
        try {
            String appName = "";
            // Only an AdUnit supplies an app name; for any other AdInfo2 type appName stays empty
            // and the title is used instead.
            if (adInfo instanceof AdUnit) {
                appName = ((AdUnit) adInfo).getAppName();
            }

            // TextUtils.isEmpty treats null and an empty string alike, so a null app name from
            // getAppName also falls back to the title.
            if (TextUtils.isEmpty(appName)) {
                appName = adInfo.getTitle();
            }

            // The application context resolves resource ids and strings, while the Activity
            // inflates the view and owns the dialog so it attaches to that Activity's window.
            final Context context = SdkCore.getInstance().getAppContext();
            // Layout, view, string and style ids are resolved by name at runtime; if a view lookup
            // yields null, the setText calls below throw and the outer catch drops the whole
            // dialog.
            View view = LayoutInflater.from(activity).inflate(JsonUtils.getResourceId(context, StringDecoder.decodeString(""), StringDecoder.decodeString("")), null, false);
            final TextView tv_title = (TextView) view.findViewById(JsonUtils.getResourceId(context, StringDecoder.decodeString(""), StringDecoder.decodeString("")));
            TextView tv_cancel = (TextView) view.findViewById(JsonUtils.getResourceId(context, StringDecoder.decodeString(""), StringDecoder.decodeString("")));
            TextView tv_confirm = (TextView) view.findViewById(JsonUtils.getResourceId(context, StringDecoder.decodeString(""), StringDecoder.decodeString("")));
            String str_title = context.getString(JsonUtils.getResourceId(SdkCore.getInstance().getAppContext(), StringDecoder.decodeString(""), StringDecoder.decodeString("")));
            String str_cancel = context.getString(JsonUtils.getResourceId(SdkCore.getInstance().getAppContext(), StringDecoder.decodeString(""), StringDecoder.decodeString("")));
            String str_confirm = context.getString(JsonUtils.getResourceId(SdkCore.getInstance().getAppContext(), StringDecoder.decodeString(""), StringDecoder.decodeString("")));
            tv_title.setText(str_title + StringDecoder.decodeString("") + appName + StringDecoder.decodeString(""));
            tv_cancel.setText(str_cancel);
            tv_confirm.setText(str_confirm);


            final Dialog dialog = new Dialog(activity, JsonUtils.getResourceId(context, StringDecoder.decodeString(""), StringDecoder.decodeString("")));
            dialog.setContentView(view);
            // With cancelable off, the back key does not close the dialog, so it closes only
            // through one of the two buttons.
            dialog.setCancelable(false);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The report runs outside the try, so an exception thrown while reporting
                    // skips the dismiss.
                    EventReporter.report(placementId, getOffer7(ConfirmDialog.this).getOfferId(), requestId, 7, null, 0L, 0L);
                    try {
                        dialog.dismiss();
                    } catch (Throwable e) {
                    }
                }
            });

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    try {
                        EventReporter.report(placementId, getOffer8(ConfirmDialog.this).getOfferId(), requestId, 8, null, 0L, 0L);
                        // canOpenApp decides both the extra event 9 and the callback value; for
                        // example false yields only event 8 and then onResult(false).
                        boolean canOpenApp = OfferActionUtils.canOpenOffer(context, getOffer(ConfirmDialog.this));
                        if (canOpenApp) {
                            EventReporter.report(placementId, getOffer9(ConfirmDialog.this).getOfferId(), requestId, 9, null, 0L, 0L);
                        }
                        // The dialog is dismissed before the callback runs, so it is gone when the
                        // result is delivered; an exception anywhere above skips both steps.
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onResult(canOpenApp);
                        }
                    } catch (Throwable th) {
                    }
                }
            });

            dialog.show();
        } catch (Throwable th) {

        }
    }
}
