/*
 * Runs the splash flow. On first launch, initPage shows the privacy layout and gives btnStart a
 * HhNEnHBkMQxkvhrYHMMMcEY_2 listener. Once privacy is stored as agreed, requestConsent hides that
 * layout and runs the UMP request, whose callback calls loadSplashAd. loadSplashAd starts a
 * ten-second 0–100 progress animation and, alongside it, the splash ad load through
 * StartPageAdListener. When the animation ends, openNextPage starts the next activity and finishes
 * this one. The pageOpened flag lets this happen only once.
 */
package com.telvatro.phoneclean.ui.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;

import analytics.event.ViewBindingActivity;

import com.applovin.impl.mediation.debugger.ui.testmode.HhNEnHBkMQxkvhrYHMMMcEY_2;
import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.core.ad.impl.AdLoadManager;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.data.enums.AdScene;
import com.telvatro.phoneclean.databinding.ActivitySplashBinding;
import com.telvatro.phoneclean.ui.home.HomeActivity;
import com.telvatro.phoneclean.ui.splash.ex.OpenScanPageActivity;
import com.telvatro.phoneclean.utils.ChannelUtils;
import com.telvatro.phoneclean.utils.UmpClientImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 启动页：首次运行先同意隐私协议，然后征求同意（UMP）、加载开屏广告并显示进度，最后进入首页
 * （渠道用户先进入扫描页）。
 */
public final class StartPageActivity extends ViewBindingActivity<ActivitySplashBinding> {
    /** Progress time while the splash ad loads. */
    public static final long LOAD_DURATION = 10000L;

    /**
     * Null until loadSplashAd runs. getAdStatusText reads its value and onPageExit cancels it.
     */
    public ValueAnimator progressAnimator;
    /**
     * Set by the first openNextPage call, so any later call returns at once instead of starting a
     * second page.
     */
    public boolean pageOpened;

    /** Time to run the progress to its end once the ad load failed: channel users. */
    public static final class speedDuration$1 implements Function0<Long> {
        public static final speedDuration$1 INSTANCE = new speedDuration$1();

        @Override
        public Long invoke() {
            return 2000L;
        }
    }

    /** The same for organic users. */
    public static final class speedDuration$2 implements Function0<Long> {
        public static final speedDuration$2 INSTANCE = new speedDuration$2();

        @Override
        public Long invoke() {
            return 1000L;
        }
    }

    /**
     * Returns whatever ChannelUtils.chooseByChannel picks from the two suppliers.
     */
    public final <T> T selectValue(Function0<? extends T> ifChannel, Function0<? extends T> ifOrganic) {
        return ChannelUtils.INSTANCE.chooseByChannel(ifChannel, ifOrganic);
    }

    public final AdScene resolveAdScene() {
        return AdScene.SPLASH;
    }

    /**
     * Gives "0" before loadSplashAd and the animator's current integer afterwards, for example
     * "42" partway through.
     */
    public final String getAdStatusText() {
        return String.valueOf(progressAnimator == null ? 0 : progressAnimator.getAnimatedValue());
    }

    @Override
    public void initPage() {
        // Privacy was already agreed on an earlier launch, so the agreement layout is never shown.
        if (ConfigGetter.get().getPrivacyStatus()) {
            requestConsent();
            return;
        }
        // The progress bar and tip are hidden while the agreement is visible; requestConsent shows
        // them again.
        getBinding().layoutPrivacy.setVisibility(View.VISIBLE);
        getBinding().pbSplash.setVisibility(View.GONE);
        getBinding().tvProgressTip.setVisibility(View.GONE);
        getBinding().btnStart.setOnClickListener(new HhNEnHBkMQxkvhrYHMMMcEY_2(this, 17));
    }

    /**
     * "Start" on the privacy agreement: needs the box ticked, saves the agreement and goes on.
     */
    public static void agreePrivacy(StartPageActivity activity) {
        if (!activity.getBinding().cbSelectPrivacy.isChecked()) {
            android.widget.Toast.makeText(activity, R.string.privacy_agree_tip, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        // Stores the agreement so that later launches take the requestConsent branch of initPage
        // straight away.
        ConfigGetter.put(builder -> {
            builder.setPrivacyStatus(true);
            return Unit.INSTANCE;
        });
        activity.requestConsent();
    }

    public final void requestConsent() {
        getBinding().layoutPrivacy.setVisibility(View.GONE);
        getBinding().pbSplash.setVisibility(View.VISIBLE);
        getBinding().tvProgressTip.setVisibility(View.VISIBLE);
        // loadSplashAd runs only from the UMP callback, so the progress and the ad load wait until
        // the consent step is done.
        new UmpClientImpl().request(this, () -> {
            loadSplashAd();
            return Unit.INSTANCE;
        });
    }

    public final void loadSplashAd() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        // 0 to 100 over 10000 ms, about 10 points per second. If nothing opens the next page
        // first, the end of this animation does.
        animator.setDuration(LOAD_DURATION);
        animator.addUpdateListener(a -> getBinding().pbSplash.setProgress((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                openNextPage();
            }
        });
        progressAnimator = animator;
        animator.start();
        // The ad loads in parallel with the progress animation rather than after it.
        AdLoadManager.MANAGER.loadAd(this, resolveAdScene(), 0, new StartPageAdListener(this));
    }

    /** Home, or the open-scan pages for channel users. */
    public final void openNextPage() {
        // Guards against a second open and against starting a page from an activity that is
        // already finishing.
        if (pageOpened || isFinishing()) {
            return;
        }
        pageOpened = true;
        // Channel users go to OpenScanPageActivity and everyone else goes to HomeActivity.
        Class<?> next = ChannelUtils.INSTANCE.isChannelUser() ? OpenScanPageActivity.class : HomeActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }

    @Override
    public void onPageExit() {
        ValueAnimator animator = progressAnimator;
        if (animator != null) {
            // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which
            // would otherwise open the next page from a page that is exiting.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    /**
     * The empty body makes Back do nothing, so the splash flow cannot be left halfway.
     */
    @Override
    public void onBackPressed() {
    }
}
