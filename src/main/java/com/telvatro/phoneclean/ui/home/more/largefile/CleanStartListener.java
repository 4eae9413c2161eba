/*
 * Handles the two buttons of the popup shown before cleaning large files. Cancel only dismisses
 * the popup. Confirm reports and requests ads for the clean-start and clean-result scenes, then
 * counts the activity's total size down with a decelerating animator kept on the activity. It then
 * starts the clean Lottie animation and finally starts the clean task. On confirm the popup is not
 * dismissed here; it is handed to the Lottie state listener instead.
 */
package com.telvatro.phoneclean.ui.home.more.largefile;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.core.ad.impl.AdLoadManager;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.data.enums.AdScene;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.general.ex.ViewKt;

import anim.SizeEvaluator;

import popup.GeneralPopup;

import largefile.scan.ScanPageAdListener;
import largefile.scan.ScanPageAltAdListener;

import app.strings.ReflectHelper;

import app.mireria.ui.AnimationUpdater;

public final class CleanStartListener implements GeneralPopup.Listener {

    public final ScanLargeFilesPageActivity activity;

    public final GeneralPopup dialog;

    public CleanStartListener(ScanLargeFilesPageActivity activity, GeneralPopup dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel() {
        this.dialog.dismiss();
    }

    @Override
    public final void onConfirm() {
        ScanLargeFilesPageActivity activity = this.activity;
        // Each ad load is preceded by a request event built from the activity's params for the
        // same scene, so the event is sent whatever the load's outcome.
        PhoneManagerProAnalytics.reportInEvent(PhoneManagerProAnalytics.instance, ReflectHelper.decodeString(""), activity.buildEventParams(ActionType.REQUEST, AdScene.CLEAN_START));
        AdLoadManager adLoadManager = AdLoadManager.INSTANCE;
        adLoadManager.loadAd(activity, AdScene.CLEAN_START, 1, new ScanPageAltAdListener(activity));
        PhoneManagerProAnalytics.reportInEvent(PhoneManagerProAnalytics.instance, ReflectHelper.decodeString(""), activity.buildEventParams(ActionType.REQUEST, AdScene.CLEAN_RESULT));
        adLoadManager.loadAd(activity, AdScene.CLEAN_RESULT, 0, new ScanPageAdListener(activity));
        // Animates the total size down to zero over eight seconds
        ValueAnimator animator = ValueAnimator.ofObject(new SizeEvaluator(), activity.totalSize, 0L);
        animator.setDuration(8000L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new AnimationUpdater(activity, 2));
        animator.start();
        // Stored on the activity, replacing any animator previously held in scanAnimator.
        activity.scanAnimator = animator;
        ViewKt.loadLottieWithStatus(activity.getBinding().imgCleanAnim, R.raw.junk,
                new CleanAnimStateListener(activity, this.dialog));
        // The clean task starts only after the count-down and the Lottie animation are already
        // running.
        activity.startCleanTask();
    }
}
