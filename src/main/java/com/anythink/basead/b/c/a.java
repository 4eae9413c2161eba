/*
 * Builds a content view c with a plain background view d beneath it, sizes both from one width,
 * shows either a CTAButtonLayout or an alternate view in c, and later collapses c's parent. Attach
 * the views with a(RelativeLayout, int) before a(int) sizes them, because sizing casts the params
 * that attaching sets. a(View) schedules the collapse and c() stops it, and both use the flags g
 * and h and the animator f.
 */
package com.anythink.basead.b.c;

import app.log.TextBuilders;
import app.logging.LogUtils;
import app.strings.ReflectHelper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.anythink.basead.ui.component.CTAButtonLayout;
import com.anythink.basead.ui.adinfo.b;
import com.anythink.core.common.cache2.o;
import com.anythink.core.common.cache2.p;
import com.anythink.core.common.util.j;

public final class a {

    public Context e;

    /**
     * Inflated without a parent, so its layout params stay null until a(RelativeLayout, int) adds
     * it.
     */
    public View c;
    /**
     * Drawn beneath c and aligned to its bottom and sides; a(int) makes it 200/111 times c's
     * height, so it reaches above c.
     */
    public View d;
    public CTAButtonLayout a;
    public View b;

    public int i;

    public int j_3;


    /**
     * g is set once a collapse is scheduled and h once c() runs; either one makes a(View) return
     * at once, so the collapse is scheduled at most once.
     */
    public boolean g;
    public boolean h;

    public ValueAnimator f;

    public a(Context context) {
        this.e = context;
        c = LayoutInflater.from(context).inflate(j.a(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")), null);
        d = new View(context);
        d.setBackgroundResource(j.a(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));

        a = (CTAButtonLayout) TextBuilders.findViewByIdName("", context, ReflectHelper.decodeString(""), c);
        b = TextBuilders.findViewByIdName("", context, ReflectHelper.decodeString(""), c);


    }

    public final int a() {
        return i;
    }

    // All sizes and margins are derived from the given width at fixed ratios
    public final void a(int width) {
        // Width 1080 gives i = 399, d height 718, button height 152 and j_3 = 133; width 300 gives
        // i = 111 and d height 200.
        i = width * 111 / 300;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) c.getLayoutParams();
        lp.width = width;
        lp.height = i;
        c.setLayoutParams(lp);

        RelativeLayout.LayoutParams blp = (RelativeLayout.LayoutParams) d.getLayoutParams();
        blp.width = width;
        blp.height = (lp.height * 200 / 111);
        d.setLayoutParams(blp);

        RelativeLayout.LayoutParams btnlp = (RelativeLayout.LayoutParams) a.getLayoutParams();
        btnlp.height = lp.height * 48 / 126;
        // i / 129 is divided first, so the margin moves in steps of 35: i = 111 gives 0, and i =
        // 399 gives 3 * 35 = 105.
        btnlp.bottomMargin = i / 129 * 35;

        RelativeLayout.LayoutParams flp = (RelativeLayout.LayoutParams) b.getLayoutParams();
        flp.bottomMargin = i / 129 * 35;

        j_3 = i / 3;
    }

    public final void a(View rootContainer) {
        if (g || h) return;
        g = true;
        rootContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because c() may run during the 2000 ms delay.
                if (h) return;
                View parent = (View) c.getParent();
                if (parent == null) return;

                // Shrinks the parent of c, not c itself, from i to 0 over 300 ms; the animator is
                // kept in f so that c() can cancel it.
                f = ValueAnimator.ofInt(i, 0);
                f.setDuration(300);
                f.setInterpolator(new DecelerateInterpolator());
                f.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        ViewGroup.LayoutParams lp = parent.getLayoutParams();
                        lp.height = value;
                        parent.setLayoutParams(lp);
                    }
                });
                f.start();
            }
        }, 2000);
    }

    public final void a(RelativeLayout containerLayout, int initialMargin) {
        // content view
        RelativeLayout.LayoutParams lp = LogUtils.newLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8, initialMargin);
        c.setLayoutParams(lp);
        containerLayout.addView(c, lp);

        // background view, placed behind the content view
        RelativeLayout.LayoutParams blp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        blp.addRule(RelativeLayout.ALIGN_BOTTOM, c.getId());
        blp.addRule(RelativeLayout.ALIGN_LEFT, c.getId());
        blp.addRule(RelativeLayout.ALIGN_RIGHT, c.getId());
        // Index 0 puts d first among the container's children, so it draws behind c.
        containerLayout.addView(d, 0, blp);
    }

    public final void a(o ad, p placementInfo, b.a clickListener) {
        // The button is set up only when H() is non-empty; both callbacks null-check the listener,
        // so a null clickListener still shows the button.
        if (!TextUtils.isEmpty(ad.H())) {
            a.initSetting(ad, placementInfo, false, new b.a() {
                @Override
                public void a(int areaType, int type) {
                    if (clickListener != null) {
                        clickListener.a(areaType, type);
                    }
                }
            });
            a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Direct taps report area type 1 and type 1; taps routed through
                        // initSetting pass on whatever values it supplies.
                        clickListener.a(1, 1); // button click
                    }
                }
            });

            b.setVisibility(View.GONE);
            a.setVisibility(View.VISIBLE);
        } else {
            a.setVisibility(View.GONE);
            b.setVisibility(View.VISIBLE);
        }
        new com.anythink.basead.ui.f.a(ad, placementInfo).b(c);
    }

    public final int b() {
        return j_3;
    }

    public final void c() {
        // Set before cancelling so that a delayed collapse that has not started yet returns early;
        // errors from cancel are ignored.
        h = true;
        try {
            if (f != null && f.isRunning()) {
                f.cancel();
            }
        } catch (Throwable ignored) {}
    }

    public final View d() {
        return a;
    }


}
