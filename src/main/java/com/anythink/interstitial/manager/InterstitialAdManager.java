/*
 * Keeps one manager per placement id and drives the display of that placement's interstitial ads.
 * show() takes a cached ad from the placement's requester, marks the placement as showing and
 * hands the rest to a posted task, while loadAd() packs load options and passes them to the same
 * requester. The show task calls back into the static showMixAd and showVideoAd methods and the
 * static accessors; each show method has a private instance twin, and the two differ at most in
 * null checks on the callback. The showing flag and the overlay view are the shared state: show()
 * sets the flag, and the show task clears it and removes the overlay that showAdBadge attaches.
 */
package com.anythink.interstitial.manager;

import app.text.MiscUtils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATEventInterface;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.BaseAd;
import com.anythink.core.basead.adx.api.ATAdxBidFloorInfo;
import com.anythink.core.common.config.s;
import com.anythink.core.common.f_2;
import com.anythink.core.common.cache2.aj;
import com.anythink.core.common.g.bm;
import com.anythink.core.common.g.w;
import com.anythink.core.common.util.f;
import com.anythink.core.common.util.j;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.strings.ReflectHelper;

public class InterstitialAdManager {


    public static final String LOG_TAG;
    /**
     * Keyed by placement id; a ConcurrentHashMap so the unlocked first lookup in getInstance can
     * run alongside a put made under the class lock.
     */
    private static Map<String, InterstitialAdManager> instances;

    static {
        LOG_TAG = "";
        instances = new ConcurrentHashMap(3);
    }

    private Context appContext;
    private String placementId;
    /**
     * Set by show() when the chosen ad's unit group count is above zero and cleared by the show
     * task; while it is set, show() does nothing for this placement.
     */
    private AtomicBoolean showing;
    /**
     * Inflated on the first badge display and reused after that; each display detaches it from any
     * earlier parent before adding it to the new window.
     */
    private View overlayView;
    private final f_2 adRequester;

    private InterstitialAdManager(Context context, String placeId) {
        this.showing = new AtomicBoolean(false);
        // The manager stays in a static map, so it keeps the application context rather than the
        // context it was given.
        this.appContext = context.getApplicationContext();
        this.placementId = placeId;
        this.adRequester = f_2.a(context, placeId, ReflectHelper.decode(""));
    }

    public static Context getAppContext(InterstitialAdManager mgr) {
        return mgr.appContext;
    }

    /**
     * Performs the same lookup that show() does inline, passing the false and true flags and the
     * params to the requester unchanged.
     */
    private com.anythink.core.common.g.c getCachedAd(Context ctx, w params) {
        return this.adRequester.b(ctx, false, true, params);
    }
    /**
     * Extras go in first, then the config's ad info; a null config gives params that hold the
     * extras only.
     */
    private static w buildRequestParams(ATShowConfig config, Map<String, Object> extras) {
        w adInfoHolder = new w();
        adInfoHolder.a(extras);
        if (config != null) {
            adInfoHolder.a(config.getATAdInfo());
        }
        return adInfoHolder;
    }
    /**
     * The first call for a placement id creates its manager, and later calls return that manager
     * and ignore their context, so getInstance(a, "p1") followed by getInstance(b, "p1") both
     * return the manager built with a.
     */
    public static InterstitialAdManager getInstance(Context context, String placeId) {
        InterstitialAdManager instance = instances.get(placeId);
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                // another thread may have created it while waiting for the lock
                instance = instances.get(placeId);
                if (instance == null) {
                    instance = new InterstitialAdManager(context, placeId);
                    instances.put(placeId, instance);
                }
            }
        }
        return instance;
    }

    private static void noop() {}

    /**
     * Adds a full-window badge overlay to the given activity; with a null activity nothing
     * changes.
     */
    private void showAdBadge(Activity act) {
        if (act == null) {
            return;
        }
        com.anythink.core.d.a settings = MiscUtils.resolveSettings(com.anythink.core.d.b.a(this.appContext));
        String adImgUrl = settings.p();
        String adTag = settings.o();
        if (this.overlayView == null) {
            this.overlayView = LayoutInflater.from(act.getApplicationContext()).inflate(j.a(act, ReflectHelper.decode(""), ReflectHelper.decode("")), null);
        }
        // A new touch listener is set on every display and replaces the one set by the previous
        // call.
        this.overlayView.setOnTouchListener(new InterstitialAdManager$1(this));
        ImageView bd = (ImageView) this.overlayView.findViewById(j.a(act, ReflectHelper.decode(""), ReflectHelper.decode("")));
        TextView tag_view = (TextView) this.overlayView.findViewById(j.a(act, ReflectHelper.decode(""), ReflectHelper.decode("")));
        // The values derived from 30 and 90 set the lower and upper bounds of the badge image
        // size; CENTER_INSIDE scales the image down to fit without cropping.
        int size30 = j.a(act, 30.0f);
        bd.setMinimumWidth(size30);
        bd.setMinimumHeight(size30);
        int size90 = j.a(act, 90.0f);
        bd.setMaxWidth(size90);
        bd.setMaxHeight(size90);
        bd.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int defaultDrawable = j.a(act, ReflectHelper.decode(""), ReflectHelper.decode(""));
        // A null or empty URL skips the loader and shows the default drawable at once; otherwise
        // the image is set only when the load callback runs.
        if (TextUtils.isEmpty(adImgUrl)) {
            bd.setImageResource(defaultDrawable);
        } else {
            // The callback keeps this URL and acts only on results reported for it; it holds the
            // image view weakly so the pending load does not keep the view alive.
            com.anythink.core.common.res.b.a(act.getApplicationContext()).a(new com.anythink.core.common.res.e(3, adImgUrl), new InterstitialAdManager$2(this, new WeakReference<>(bd), adImgUrl, defaultDrawable));
        }
        if (!TextUtils.isEmpty(adTag)) {
            tag_view.setText(adTag);
        } else {
            tag_view.setText(j.a(act, ReflectHelper.decode(""), ReflectHelper.decode("")));
        }
        // A View can have only one parent, and addView throws if it already has one, so the
        // overlay is first removed from the window it was last added to.
        if (!(this.overlayView == null || this.overlayView.getParent() == null)) {
            ((ViewGroup) this.overlayView.getParent()).removeView(this.overlayView);
        }
        ((ViewGroup) act.getWindow().getDecorView()).addView(this.overlayView, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * Shows a mixed-splash adapter. Without unit group info it returns without calling back; when
     * the built ad is not of the expected show type, it reports a video error.
     */
    private void showVideoAd(Activity activity, CustomInterstitialAdapter adapter, InterstitialAdCallback callback) {
        com.anythink.core.basead.b.c showConfig = new com.anythink.core.basead.b.c();
        bm candidate = adapter.getUnitGroupInfo();
        if (candidate != null) {
            com.anythink.core.common.k.c.a.a splashAd = com.anythink.basead.mixad.b.b.a(adapter, null);
            if (splashAd instanceof com.anythink.core.common.k.c.a.c) {
                // The show key is built from this placement id and two values of the adapter's
                // unit group info.
                showConfig.d = f_2.a(this.placementId, candidate.v(), String.valueOf(candidate.d()));
                ((com.anythink.core.common.k.c.a.c) splashAd).a(activity, showConfig, new InterstitialAdManager$5(this, adapter, callback));
                return;
            }
            if (callback != null) {
                callback.onInterstitialAdVideoError("", ReflectHelper.decode(""));
            }
        }
    }

    public static void showAdBadge(InterstitialAdManager mgr, Activity act) {
        if (act != null) {
            com.anythink.core.d.a settings = MiscUtils.resolveSettings(com.anythink.core.d.b.a(mgr.appContext));
            String adImgUrl = settings.p();
            String adTag = settings.o();
            if (mgr.overlayView == null) {
                mgr.overlayView = LayoutInflater.from(act.getApplicationContext()).inflate(j.a(act, ReflectHelper.decode(""), ReflectHelper.decode("")), null);
            }
            mgr.overlayView.setOnTouchListener(new InterstitialAdManager$1(mgr));
            ImageView bd = (ImageView) mgr.overlayView.findViewById(j.a(act, ReflectHelper.decode(""), ReflectHelper.decode("")));
            TextView tag_view = (TextView) mgr.overlayView.findViewById(j.a(act, ReflectHelper.decode(""), ReflectHelper.decode("")));
            int size30 = j.a(act, 30.0f);
            bd.setMinimumWidth(size30);
            bd.setMinimumHeight(size30);
            int size90 = j.a(act, 90.0f);
            bd.setMaxWidth(size90);
            bd.setMaxHeight(size90);
            bd.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int defaultDrawable = j.a(act, ReflectHelper.decode(""), ReflectHelper.decode(""));
            if (TextUtils.isEmpty(adImgUrl)) {
                bd.setImageResource(defaultDrawable);
            } else {
                com.anythink.core.common.res.b.a(act.getApplicationContext()).a(new com.anythink.core.common.res.e(3, adImgUrl), new InterstitialAdManager$2(mgr, new WeakReference<>(bd), adImgUrl, defaultDrawable));
            }
            if (!TextUtils.isEmpty(adTag)) {
                tag_view.setText(adTag);
            } else {
                tag_view.setText(j.a(act, ReflectHelper.decode(""), ReflectHelper.decode("")));
            }
            if (!(mgr.overlayView == null || mgr.overlayView.getParent() == null)) {
                ((ViewGroup) mgr.overlayView.getParent()).removeView(mgr.overlayView);
            }
            ((ViewGroup) act.getWindow().getDecorView()).addView(mgr.overlayView, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    /**
     * Static twin of the private showVideoAd; it calls the callback without a null check, so
     * callers must pass a callback.
     */
    public static void showVideoAd(InterstitialAdManager mgr, Activity activity, CustomInterstitialAdapter adapter, InterstitialAdCallback callback) {
        com.anythink.core.basead.b.c showConfig = new com.anythink.core.basead.b.c();
        bm candidate = adapter.getUnitGroupInfo();
        if (candidate != null) {
            com.anythink.core.common.k.c.a.a splashAd = com.anythink.basead.mixad.b.b.a(adapter, null);
            if (splashAd instanceof com.anythink.core.common.k.c.a.c) {
                showConfig.d = f_2.a(mgr.placementId, candidate.v(), String.valueOf(candidate.d()));
                ((com.anythink.core.common.k.c.a.c) splashAd).a(activity, showConfig, new InterstitialAdManager$5(mgr, adapter, callback));
                return;
            }
            callback.onInterstitialAdVideoError("", ReflectHelper.decode(""));
        }
    }

    /**
     * Shows a mixed-native adapter. The entry's ad is combined with the activity, the request
     * info, the custom renderer and a listener into one show object, which is then shown with a
     * config keyed to the request info. Every failure path reports a video error instead of
     * showing.
     */
    private void showMixAd(CustomInterstitialAdapter adapter, Activity activity, InterstitialAdCallback callback, com.anythink.core.common.g.c entry, com.anythink.core.common.g.j requestInfo, String scenario, ATNativeAdCustomRender customRender) {
        BaseAd nativeAd = entry.f();
        if (nativeAd == null) {
            if (callback != null) {
                callback.onInterstitialAdVideoError("", ReflectHelper.decode(""));
            }
            return;
        }
        com.anythink.core.common.k.c.a.a splashAd = com.anythink.basead.mixad.b.b.a(adapter, new com.anythink.core.common.k.d.a.a_2().a(activity).a(nativeAd).a(requestInfo).a(customRender).a(new InterstitialAdManager$4(this, entry, callback)).a());
        if (splashAd instanceof com.anythink.core.common.k.c.a.c) {
            String timedKey;
            com.anythink.core.basead.b.c showConfig = new com.anythink.core.basead.b.c();
            // Without request info the key stays empty, and the check below turns that into a
            // video error.
            if (requestInfo == null || this.adRequester == null) {
                timedKey = "";
            } else {
                timedKey = f_2.a(requestInfo.at(), requestInfo.I(), String.valueOf(requestInfo.S()));
            }
            if (TextUtils.isEmpty(timedKey)) {
                if (callback != null) {
                    callback.onInterstitialAdVideoError("", ReflectHelper.decode(""));
                }
                return;
            }
            showConfig.d = timedKey;
            // Besides the key, the config carries a value taken from the activity, the scenario,
            // and an int parsed from a string constant.
            showConfig.e = f.g(activity);
            showConfig.b = scenario;
            showConfig.a = Integer.parseInt(ReflectHelper.decode(""));
            ((com.anythink.core.common.k.c.a.c) splashAd).a(activity, showConfig);
            return;
        }
        if (callback != null) {
            callback.onInterstitialAdVideoError("", ReflectHelper.decode(""));
        }
    }

    /**
     * Static twin of the private showMixAd; it calls the callback without null checks, so a
     * callback must be passed.
     */
    public static void showMixAd(InterstitialAdManager mgr, CustomInterstitialAdapter adapter, Activity activity, InterstitialAdCallback callback, com.anythink.core.common.g.c entry, com.anythink.core.common.g.j requestInfo, String scenario, ATNativeAdCustomRender customRender) {
        BaseAd nativeAd = entry.f();
        if (nativeAd == null) {
            callback.onInterstitialAdVideoError("", ReflectHelper.decode(""));
            return;
        }
        com.anythink.core.common.k.c.a.a splashAd = com.anythink.basead.mixad.b.b.a(adapter, new com.anythink.core.common.k.d.a.a_2().a(activity).a(nativeAd).a(requestInfo).a(customRender).a(new InterstitialAdManager$4(mgr, entry, callback)).a());
        if (splashAd instanceof com.anythink.core.common.k.c.a.c) {
            String timedKey;
            com.anythink.core.basead.b.c showConfig = new com.anythink.core.basead.b.c();
            if (requestInfo == null || mgr.adRequester == null) {
                timedKey = "";
            } else {
                timedKey = f_2.a(requestInfo.at(), requestInfo.I(), String.valueOf(requestInfo.S()));
            }
            if (TextUtils.isEmpty(timedKey)) {
                callback.onInterstitialAdVideoError("", ReflectHelper.decode(""));
                return;
            }
            showConfig.d = timedKey;
            showConfig.e = f.g(activity);
            showConfig.b = scenario;
            showConfig.a = Integer.parseInt(ReflectHelper.decode(""));
            ((com.anythink.core.common.k.c.a.c) splashAd).a(activity, showConfig);
            return;
        }
        callback.onInterstitialAdVideoError("", ReflectHelper.decode(""));
    }

    public static String getPlacementId(InterstitialAdManager mgr) {
        return mgr.placementId;
    }



    private static void noop2() {}

    /**
     * Returns the live flag rather than a copy, so a caller that sets it changes this manager's
     * showing state; the show task clears the flag this way.
     */
    public static AtomicBoolean getShowingFlag(InterstitialAdManager mgr) {
        return mgr.showing;
    }

    private static void noop3() {}

    public static View getOverlayView(InterstitialAdManager mgr) {
        return mgr.overlayView;
    }


    public final ATAdStatusInfo getAdStatus(Context context, Map<String, Object> extras) {
        return this.adRequester.a(context, extras);
    }

    public final List<ATAdInfo> getAdInfoList(Context context) {
        return this.adRequester.a(context);
    }

    /**
     * Synchronized so that checking the showing flag and starting a show happen as one step per
     * manager. A call made while the flag is set returns without showing anything or notifying the
     * listener.
     */
    public final synchronized void show(Activity activity, ATShowConfig config, ATInterstitialListener listener, ATEventInterface eventListener, Map<String, Object> extras, ATNativeAdCustomRender customRender) {
        if (this.showing.get()) {
            // still showing an ad of this placement; the decoded texts are not used
            ReflectHelper.decode("");
            ReflectHelper.decode("");
        } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            w holder = new w();
            holder.a(extras);
            if (config != null) {
                holder.a(config.getATAdInfo());
            }
            com.anythink.core.common.g.c ad = this.adRequester.b(activity, false, true, holder);
            // A missing entry, or an entry whose adapter is not an interstitial adapter, counts as
            // a miss: no listener is called, and a load in mode 7 starts only when the requester's
            // check for that mode passes.
            if (ad == null || !(ad.e() instanceof CustomInterstitialAdapter)) {
                if (this.adRequester.a(null, 7)) {
                    loadAd(s.a().G(), 7, null, null, null, extras, null);
                }
            } else {
                // On a hit, the entry is passed to the requester and its counter read by c() is
                // raised by one before the show is handed off.
                this.adRequester.a(ad);
                ad.a(ad.c() + 1);
                int totalBitCount = ad.e().getUnitGroupInfo().ae();
                // A count of 0 leaves the flag unset, so later show() calls are not blocked while
                // this one runs; a count of 2 sets the flag and blocks them until the show task
                // clears it.
                if (totalBitCount > 0) {
                    this.showing.set(true);
                }
                // The rest of the show, including the adapter's display, runs in the posted task,
                // so this method returns before the ad appears.
                com.anythink.core.common.s.b.b.a().a(new InterstitialAdManager$3(this, ad, activity, config, extras, totalBitCount, eventListener, listener, customRender, elapsedRealtime));
            }
        }
    }

    /**
     * Packs the load options into one params object and starts a load for this placement; the
     * request uses the manager's application context, while ctx goes into the params.
     */
    public final void loadAd(Context ctx, int mode, com.anythink.core.common.c.a adLoadListener, com.anythink.core.common.c.b multipleAdLoadListener, ATAdMultipleLoadedListener adSourceListener, Map<String, Object> extras, ATAdxBidFloorInfo atAdxBidFloorInfo) {
        aj params = new aj();
        params.a(ctx);
        params.b = mode;
        params.c = multipleAdLoadListener;
        params.e = adSourceListener;
        // The extras are copied so that later changes by the caller do not reach the request; null
        // extras, or a copy that throws, leave the params without extras.
        if (extras != null) {
            try {
                params.f = new HashMap<>(extras);
            } catch (Throwable th) {
            }
        }
        params.k = atAdxBidFloorInfo;
        this.adRequester.b(this.appContext, ReflectHelper.decode(""), this.placementId, params, adLoadListener);
    }
}
