/*
 * Shows the dislike dialog and its toast over the activity content for the reward playable screen,
 * sharing flags through the context object. showDislike builds both views lazily on first use,
 * adds them to android.R.id.content, then shows the dialog. Once context.VP is set, later calls
 * only show the tip toast. The dialog callbacks set uw while the dialog is in use and clear it
 * afterwards, driving either mPP or the Oy component depending on Oy.JHs. Choosing a filter word
 * that has no second options sets VP and shows the send tip.
 */
package com.bytedance.sdk.openadsdk.component.reward.playable;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.ApmHelper;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.common.TTAdDislikeDialog;
import com.bytedance.sdk.openadsdk.common.TTAdDislikeToast;
import com.bytedance.sdk.openadsdk.component.reward.playable.cfe;
import com.bytedance.sdk.openadsdk.core.model.Oy;
import com.bytedance.sdk.openadsdk.core.model.VuF;

import strings.StringDecoder;

public class DislikeManager {

    private final cfe context;

    /**
     * Created once in initViews and then kept; showDislike treats null as not yet built.
     */
    private TTAdDislikeDialog dislikeDialog;
    private TTAdDislikeToast dislikeToast;

    public DislikeManager(cfe ctx) {
        context = ctx;
    }

    /**
     * Expects dislikeToast to have been built by initViews before this runs.
     */
    private void showSendTip() {
        String string;
        string = TTAdDislikeToast.getDislikeSendTip();
        dislikeToast.cfe(string);
    }

    private void initViews(final com.bytedance.sdk.openadsdk.component.reward.rMN.rMN buttonPart) {
        if (dislikeDialog == null) {
            dislikeDialog = new TTAdDislikeDialog(context.Pq, context.rMN);
            dislikeDialog.setCallback(new TTAdDislikeDialog.cfe() {
                        // First dialog callback: sets uw and gives the dialog a source string. If
                        // Oy.JHs is set it calls mPP.cfe(8, false) when mPP exists; otherwise it
                        // calls buttonPart.VuF(), then Oy.oLK() when Oy.rMN() holds.
                        @Override
                        public void cfe(View view) {
                            getContext(DislikeManager.this).uw.set(true);
                            String source;
                            // If any of the three VuF checks passes, the last string is used.
                            // Otherwise NV, then Oy.rMN, then syZ decide among the others, checked
                            // in that order.
                            source = !VuF.rMN(getContext(DislikeManager.this).rMN)
                                    && !VuF.eQG(getContext(DislikeManager.this).rMN)
                                    && !VuF.jiP(getContext(DislikeManager.this).rMN)
                                            ? getContext(DislikeManager.this).NV.get()
                                                    ? Oy.rMN(
                                                                    getContext(DislikeManager.this).rMN)
                                                            ? StringDecoder.decodeString("")
                                                            : getContext(DislikeManager.this).rMN.syZ()
                                                                    ? StringDecoder.decodeString("")
                                                                    : StringDecoder.decodeString("")
                                                    : StringDecoder.decodeString("")
                                            : StringDecoder.decodeString("");

                            getDislikeDialog(DislikeManager.this)
                                    .setDislikeSource(source);
                            if (getContext(DislikeManager.this).Oy.JHs) {
                                if (getContext(DislikeManager.this).mPP != null) {
                                    getContext(DislikeManager.this)
                                            .mPP.cfe(8, false);
                                }
                            } else {
                                buttonPart.VuF();
                                if (getContext(DislikeManager.this).Oy.rMN()) {
                                    getContext(DislikeManager.this).Oy.oLK();
                                }
                            }
                        }

                        // Ignored once VP is set or for a null option. An option with second
                        // options leaves VP unset, so a later pick still counts. A leaf option
                        // records the dislike in VP and shows the send tip.
                        @Override
                        public void cfe(int position, FilterWord option) {
                            if (getContext(DislikeManager.this).VP.get()) {
                                return;
                            }
                            if (option == null) {
                                return;
                            }
                            if (!option.hasSecondOptions()) {
                                getContext(DislikeManager.this).VP.set(true);
                                showSendTipFor(DislikeManager.this);
                            }
                        }

                        // Mirrors the first callback: clears uw, then calls mPP.cfe(0, true), or
                        // else hands buttonPart to Oy and calls Oy.VfJ() when Oy.jiP() holds.
                        @Override
                        public void rMN(View view) {
                            getContext(DislikeManager.this).uw.set(false);
                            if (getContext(DislikeManager.this).Oy.JHs) {
                                if (getContext(DislikeManager.this).mPP != null) {
                                    getContext(DislikeManager.this)
                                            .mPP.cfe(0, true);
                                }
                            } else {
                                getContext(DislikeManager.this).Oy.cfe(buttonPart);
                                if (getContext(DislikeManager.this).Oy.jiP()) {
                                    getContext(DislikeManager.this).Oy.VfJ();
                                }
                            }
                        }
                    });
            // The dialog becomes an overlay child of the activity's content frame, laid over the
            // existing ad views.
            FrameLayout decorView = ((FrameLayout)context.Pq.findViewById(android.R.id.content));
            decorView.addView(dislikeDialog);
        }
        // Checked separately from the dialog, so a toast is still built if an earlier pass created
        // only the dialog.
        if (dislikeToast == null) {
            dislikeToast = new TTAdDislikeToast(context.Pq);
            FrameLayout decorView = ((FrameLayout)context.Pq.findViewById(android.R.id.content));
            decorView.addView(dislikeToast);
        }
    }

    /**
     * These static accessors let the anonymous callback reach private members through the outer
     * instance.
     */
    public static void showSendTipFor(DislikeManager impl) {
        impl.showSendTip();
    }

    public static cfe getContext(DislikeManager impl) {
        return impl.context;
    }

    public static TTAdDislikeDialog getDislikeDialog(DislikeManager impl) {
        return impl.dislikeDialog;
    }

    public void hideToast() {
        if (dislikeToast != null) {
            dislikeToast.rMN();
        }
    }

    public void showDislike(com.bytedance.sdk.openadsdk.component.reward.rMN.rMN buttonPart) {
        // A finishing activity gets no dialog, so no views are added to a window that is going
        // away.
        if (context.Pq.isFinishing()) {
            return;
        }

        // After a dislike has been sent, repeat requests only show the tip toast instead of
        // reopening the dialog.
        if (context.VP.get()) {
            dislikeToast.cfe(TTAdDislikeToast.getDislikeTip());
            return;
        }

        // Failures while building the views are reported through ApmHelper and swallowed; if no
        // dialog resulted, the check below skips showing it.
        if (dislikeDialog == null) {
            try {
                initViews(buttonPart);
            } catch (Throwable e) {
                ApmHelper.reportCustomError(StringDecoder.decodeString(""),
                        StringDecoder.decodeString(""),
                        e);
            }
        }

        if (dislikeDialog != null) {
            dislikeDialog.cfe();
        }
    }

    public void cancelToast() {
        if (dislikeToast != null) {
            dislikeToast.eQG();
        }
    }

}
