/*
 * Routes a View click to one of nineteen actions, chosen by an integer given at construction, each
 * acting on the object stored beside it. The constructor fixes both values in final fields, and
 * onClick reads them on every click: it casts the stored object to the type its branch expects,
 * then calls into that object. One instance therefore serves many screens, popups, ads and view
 * holders. The object's runtime type must match the number, because a mismatch only surfaces as a
 * ClassCastException when the view is tapped.
 */
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.largefile.adapter.ImageVideoViewHolder;
import listener.OnNotificationSettingClick;
import com.applovin.impl.sdk.ad.bHNnsrMrYxwzcvhZkZ_2;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.telvatro.phoneclean.core.ad.impl.adtype.view.admob.AdmobNativeView;
import com.telvatro.phoneclean.databinding.ActivityCompressBinding;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.about.FeedbackPageActivity;
import com.telvatro.phoneclean.ui.app.permission.ManagePermissionPageActivity;
import com.telvatro.phoneclean.ui.app.setting.SettingsActivity;
import com.telvatro.phoneclean.ui.home.main.batteryinfo.BatteryResultPageActivity;
import com.telvatro.phoneclean.ui.home.main.junk.JunkPageActivity;
import com.telvatro.phoneclean.ui.home.main.newjunk.NewJunkCleanerAct;
import com.telvatro.phoneclean.ui.home.main.newjunk.adapter.data.JunkHeaderID;
import com.telvatro.phoneclean.ui.home.more.compress.CompressImgPageActivity;
import com.telvatro.phoneclean.ui.home.more.compress.CompressImgPreviewPageActivity;
import com.telvatro.phoneclean.ui.home.more.largefile.ScanLargeFilesPageActivity;
import com.telvatro.phoneclean.ui.home.more.notify.CleanNotifyPageActivity;
import com.telvatro.phoneclean.ui.popup.rateus.RateUsPop;
import com.telvatro.phoneclean.ui.splash.StartPageActivity;
import com.telvatro.phoneclean.utils.UsagePermissionUtils;
import com.vungle.ads.NativeAd;

import popup.GeneralPopup;
import junk.selection.ScanState;
import junk.list.JunkAdapter;
import sortmenu.SortPopup;
import strings.StringDecoder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Shared click listener that dispatches on the action id to the handler of its target.
 */
public final class HhNEnHBkMQxkvhrYHMMMcEY_2 implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 to 17 pick a case, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int hxzjHMn;
    /**
     * Click target, cast per branch; passing a type that does not match hxzjHMn compiles fine but
     * throws at click time.
     */
    public final Object xMNYnN6nYxkzQnwxYxwn;

    /**
     * Argument order is target first, branch number second, which is the reverse of the field
     * order above.
     */
    public HhNEnHBkMQxkvhrYHMMMcEY_2(Object obj, int i) {
        this.hxzjHMn = i;
        this.xMNYnN6nYxkzQnwxYxwn = obj;
    }

    @Override
    public final void onClick(View v) {
        // Every branch returns straight after its call, so exactly one action runs per click.
        switch (this.hxzjHMn) {
            case 0:
                // Only this branch, branch 1 and the default pass the clicked view on; every other
                // branch ignores v.
                a.HhNEnHBkMQxkvhrYHMMMcEY((a) this.xMNYnN6nYxkzQnwxYxwn, v);
                return;
            case 1:
                MaxNativeAdView.rZnThwbhzn((MaxNativeAd) this.xMNYnN6nYxkzQnwxYxwn, v);
                return;
            case 2:
                ((AdmobNativeView) this.xMNYnN6nYxkzQnwxYxwn).onClose.invoke();
                return;
            case 3:
                ((FeedbackPageActivity) this.xMNYnN6nYxkzQnwxYxwn).finish();
                return;
            case 4:
                ((ManagePermissionPageActivity) this.xMNYnN6nYxkzQnwxYxwn).onBackPressed();
                return;
            case 5:
                ((SettingsActivity) this.xMNYnN6nYxkzQnwxYxwn).onBackPressed();
                return;
            case 6:
                ((BatteryResultPageActivity) this.xMNYnN6nYxkzQnwxYxwn).onBackPressed();
                return;
            case 7:
                JunkPageActivity.Companion.cleanJunk((JunkPageActivity) this.xMNYnN6nYxkzQnwxYxwn);
                return;
            case 8: {
                // This is the only branch that checks for a null target itself; with null the
                // click does nothing.
                OnNotificationSettingClick callback = (OnNotificationSettingClick) this.xMNYnN6nYxkzQnwxYxwn;
                if (callback != null) {
                    callback.onClick();
                }
                return;
            }
            case 9: {
                NewJunkCleanerAct activity = (NewJunkCleanerAct) this.xMNYnN6nYxkzQnwxYxwn;
                // The event is logged before any decision, so it is recorded whichever path
                // follows.
                PhoneManagerProAnalytics.logEvent(PhoneManagerProAnalytics.context,
                        StringDecoder.decode(""), null);
                JunkAdapter scanResult = activity.junkAdapter;
                // A present adapter with a total junk size of 0 goes straight to the result page
                // with 0L; a null adapter skips this shortcut and falls through to the permission
                // check.
                if (scanResult != null && scanResult.totalJunkSize == 0L) {
                    activity.openResultPage(0L);
                } else if (Build.VERSION.SDK_INT >= 30
                        && !UsagePermissionUtils.INSTANCE.hasUsagePermission(activity)) {
                    // Usage access is only requested when the cache header is checked
                    boolean cacheChecked = false;
                    // cacheChecked stays false when the adapter is null, the CACHE group is
                    // absent, its children are null or empty, or its header entry is null; in all
                    // those cases cleaning starts without asking for access.
                    JunkAdapter result = activity.junkAdapter;
                    if (result != null) {
                        LinkedHashMap headers = result.groupsByKey;
                        JunkHeaderID header = JunkHeaderID.CACHE;
                        if (headers.get(header.id) != null) {
                            Collection children = (Collection) result.childrenByGroup.get(header.id);
                            ScanState headerItem;
                            if (children != null && !children.isEmpty()
                                    && (headerItem = (ScanState) result.groupsByKey.get(header.id)) != null) {
                                // The header's active flag alone decides whether access is
                                // requested.
                                cacheChecked = headerItem.active;
                            }
                        }
                    }
                    if (cacheChecked) {
                        // If the launcher is null, neither the access request nor the cleaning
                        // runs, so the click has no effect.
                        ActivityResultLauncher launcher = activity.usageAccessLauncher;
                        if (launcher != null) {
                            launcher.launch(new Intent(StringDecoder.decode("")));
                        }
                    } else {
                        // The animation starts before the delete task, matching the fallback
                        // branch below.
                        activity.playCleanAnim(-1L);
                        activity.executeDeleteTask();
                    }
                } else {
                    activity.playCleanAnim(-1L);
                    activity.executeDeleteTask();
                }
                return;
            }
            case 10: {
                CompressImgPageActivity activity = (CompressImgPageActivity) this.xMNYnN6nYxkzQnwxYxwn;
                // The popup's listener is built with this activity and selector 4.
                SortPopup sortPopup = new SortPopup(activity);
                sortPopup.listener = new bHNnsrMrYxwzcvhZkZ_2(activity, 4);
                View imgSort = ((ActivityCompressBinding) activity.getBinding()).viewTitle.imgSort;
                // The horizontal offset is mirrored for the matching locale
                sortPopup.showAsDropDown(imgSort,
                        new Locale(StringDecoder.decode("")).equals(Locale.getDefault())
                                ? imgSort.getMeasuredWidth() / 2 : -imgSort.getMeasuredWidth() / 2, 0, 8388613);
                return;
            }
            case 11:
                CompressImgPreviewPageActivity.runCompressFlow((CompressImgPreviewPageActivity) this.xMNYnN6nYxkzQnwxYxwn);
                return;
            case 12:
                ((ScanLargeFilesPageActivity) this.xMNYnN6nYxkzQnwxYxwn).onBackPressed();
                return;
            case 13:
                ((ImageVideoViewHolder) this.xMNYnN6nYxkzQnwxYxwn).binding.switchSelected.performClick();
                return;
            case 14:
                CleanNotifyPageActivity.handleClick((CleanNotifyPageActivity) this.xMNYnN6nYxkzQnwxYxwn);
                return;
            case 15: {
                // A popup without a listener ignores the cancel.
                GeneralPopup.Listener listener = ((GeneralPopup) this.xMNYnN6nYxkzQnwxYxwn).listener;
                if (listener != null) {
                    listener.onCancel();
                }
                return;
            }
            case 16:
                RateUsPop.submitRating((RateUsPop) this.xMNYnN6nYxkzQnwxYxwn);
                return;
            case 17:
                StartPageActivity.agreePrivacy((StartPageActivity) this.xMNYnN6nYxkzQnwxYxwn);
                return;
            default:
                // Any number outside 0 to 17 lands here, so a wrong number paired with any other
                // target fails on this cast.
                NativeAd.rnYMwrGh((NativeAd) this.xMNYnN6nYxkzQnwxYxwn, v);
                return;
        }
    }
}
