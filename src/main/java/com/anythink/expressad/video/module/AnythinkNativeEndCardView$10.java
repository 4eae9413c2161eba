/*
 * Callback for the result of building a dynamic end-card layout for the enclosing view. On success
 * it attaches the built view, records its readiness, and then checks whether the layout yields a
 * call-to-action view, ending in either the found or the missing handler. On failure it only reads
 * the error message and changes no view state.
 */
package com.anythink.expressad.video.module;

import com.anythink.expressad.video.dynview.DynViewResult;
import com.anythink.expressad.video.dynview.callback.ForegroundCallback;
import com.anythink.expressad.video.dynview.error.DynViewError;

import app.strings.ReflectHelper;

final class AnythinkNativeEndCardView$10 implements ForegroundCallback {
    public final AnythinkNativeEndCardView this$0;

    public AnythinkNativeEndCardView$10(AnythinkNativeEndCardView this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onFailed(DynViewError error) {
        ReflectHelper.decodeString("");
        error.getMessage();
    }

    @Override
    public final void onReady(DynViewResult endCard) {
        this.this$0.addView(endCard.getView());
        AnythinkNativeEndCardView.setDynViewReady(this.this$0, endCard.isReady());
        // ctaViewCanGet checks the built view against the enclosing view's CTA key, and this check
        // alone picks the branch.
        if (this.this$0.ctaViewCanGet(endCard.getView(), AnythinkNativeEndCardView.getCtaViewKey(this.this$0))) {
            this.this$0.ctaView = AnythinkNativeEndCardView.findCtaView(this.this$0, endCard.getView());
            AnythinkNativeEndCardView.handleCtaViewFound(this.this$0);
            return;
        }
        // No usable CTA view in the dynamic layout
        AnythinkNativeEndCardView.setDynViewReady(this.this$0, false);
        this.this$0.ctaViewAvailable = false;
        AnythinkNativeEndCardView.handleCtaViewMissing(this.this$0);
    }
}
