/*
 * Acts as one shared entry point that takes ad requests from callers and relays controller
 * callbacks back to them. Static factory methods build or return one stored instance, and each
 * constructor wires a data store, an ad registry, a lifecycle handler, a controller and a banner
 * service. Request methods record appKey and userId, create or look up an ad instance in
 * adRegistry, log an analytics event, and hand a Runnable to sdkController.a that makes the real
 * controller call. Callback methods look up the instance by product type and id, then call the
 * listener held in that instance's g field, cast by product type.
 */
package com.ironsource.sdk.d;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.ironsource.sdk.a.f;
import com.ironsource.sdk.b_2;
import com.ironsource.sdk.controller.FeaturesManager;
import com.ironsource.sdk.controller.g;
import com.ironsource.sdk.controller.j;
import com.ironsource.sdk.d_2;
import com.ironsource.sdk.e_2;
import com.ironsource.sdk.f_2;
import com.ironsource.sdk.j.a.d;
import com.ironsource.sdk.j.e;
import com.ironsource.sdk.utils.IronSourceStorageUtils;
import com.ironsource.sdk.utils.Logger;
import com.ironsource.sdk.utils.SDKUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class b implements c, e_2, f_2, com.ironsource.sdk.j.a.a, com.ironsource.sdk.j.a.b,
        com.ironsource.sdk.j.a.c, d {
    /**
     * Shared instance returned by the static factories; set back to null by a(Activity), so the
     * next factory call builds a fresh object.
     */
    public static b instance;
    public g sdkController;
    /**
     * Listener set only by the two init variants that take a params map; a(Activity, Map) reads it
     * when its Runnable runs, not when it is called.
     */
    public e listener;
    public j adRegistry;
    public com.ironsource.sdk.controller.c lifecycleHandler;
    public com.ironsource.sdk.service.d dataService;
    public com.ironsource.sdk.service.c bannerService;
    /**
     * Set by registerActivityCallbacks; while true, b(Activity) and c(Activity) return without
     * touching the controller.
     */
    public boolean lifecycleCallbacksEnabled;
    public FeaturesManager featuresManager;
    /**
     * appKey and userId come from the three-argument constructor or the init methods; several
     * Runnables read them when they run, so later assignments win.
     */
    public String appKey;
    public String userId;

    public b(Context context) {
        ReflectHelper.decodeString("");
        // lifecycleCallbacksEnabled and featuresManager must be set before initComponents: it
        // reads featuresManager for the debug mode, and it may set lifecycleCallbacksEnabled to
        // true.
        lifecycleCallbacksEnabled = false;
        featuresManager = FeaturesManager.getInstance();
        initComponents(context);
    }

    /**
     * Sets appKey and userId before initComponents so the data store's a(context, appKey, userId)
     * call gets them; the one-argument constructor passes nulls there.
     */
    public b(String appKey, String userId, Context context) {
        ReflectHelper.decodeString("");
        lifecycleCallbacksEnabled = false;
        featuresManager = FeaturesManager.getInstance();
        this.appKey = appKey;
        this.userId = userId;
        initComponents(context);
    }

    /**
     * Returns null for a null instance. The cast fails with ClassCastException if adInstance.g
     * holds a listener of another type.
     */
    public static com.ironsource.sdk.j.c getInterstitialListener(com.ironsource.sdk.g.c adInstance) {
        if (adInstance == null) {
            return null;
        }
        return (com.ironsource.sdk.j.c) adInstance.g;
    }

    /**
     * Delegates with flags 0; the flags value is not read by the two-argument overload.
     */
    public static synchronized b a(Context context) {
        return a(context, 0);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance; later calls return it
     * unchanged whatever context is passed.
     */
    public static synchronized b a(Context context, int flags) {
        Logger.i(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        if (instance == null) {
            instance = new b(context);
        }
        return instance;
    }

    /**
     * On first creation it logs event f.a and then builds with the keys. When an instance already
     * exists, it pushes appKey and userId into the com.ironsource.sdk.service.d singleton and
     * leaves the instance's own appKey and userId fields as they were.
     */
    public static synchronized e_2 a(String appKey, String userId, Context context) {
        if (instance == null) {
            com.ironsource.sdk.a.d.a(f.a);
            instance = new b(appKey, userId, context);
        } else {
            com.ironsource.sdk.service.d.a().b(appKey);
            com.ironsource.sdk.service.d.a().a(userId);
        }
        return instance;
    }

    public static com.ironsource.sdk.j.f getRewardedVideoListener(com.ironsource.sdk.g.c adInstance) {
        // Unlike getInterstitialListener, this dereferences adInstance directly, so callers must
        // pass a non-null instance; callers in this class check for null first.
        return (com.ironsource.sdk.j.f) adInstance.g;
    }

    public static com.ironsource.sdk.j.b getBannerListener(com.ironsource.sdk.g.c adInstance) {
        // Needs a non-null adInstance, as getRewardedVideoListener does.
        return (com.ironsource.sdk.j.b) adInstance.g;
    }

    @Override
    public final void a(Activity activity) {
        // Tears down in this order: a static reset, lifecycleHandler.b(),
        // sdkController.b(activity), then destroy. Any exception stops the remaining steps but is
        // ignored, and instance is cleared anyway.
        try {
            Logger.i(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            com.ironsource.sdk.utils.a.a();
            lifecycleHandler.b();
            sdkController.b(activity);
            sdkController.destroy();
            sdkController = null;
        } catch (Exception ignored) {
        }
        instance = null;
    }

    @Override
    public final void a(Activity activity, b_2 request, Map<String, String> params) {
        // params must be non-null and mutable, because a timestamp and possibly a decoded value
        // are written into it. The caller's map is changed in place.
        lifecycleHandler.a(activity);
        long currentTimeMillis = System.currentTimeMillis();
        params.put(ReflectHelper.decodeString(""), String.valueOf(currentTimeMillis));
        com.ironsource.sdk.service.a sessionTracker = com.ironsource.sdk.service.a.a;
        // Starts tracking for request.b at the same timestamp that was written into params and the
        // event. The failure branch reads it back through service.a.c.
        com.ironsource.sdk.service.a.a(request.b, currentTimeMillis);
        com.ironsource.sdk.a.a eventData = new com.ironsource.sdk.a.a();
        eventData.a(ReflectHelper.decodeString(""), request.d)
                .a(ReflectHelper.decodeString(""), request.h)
                .a(ReflectHelper.decodeString(""), request.c)
                .a(ReflectHelper.decodeString(""), d_2.a(request))
                .a(ReflectHelper.decodeString(""), currentTimeMillis);
        com.ironsource.sdk.a.d.a(f.f, eventData.a);
        Logger.d(ReflectHelper.decodeString(""),
                new StringBuilder(ReflectHelper.decodeString("")).append(request.b).toString());
        // Decoding runs only when request.d or request.h is true. For example, d=false and h=false
        // skips straight to sendLoadRequest with params untouched.
        boolean needsDecoding = request.d || request.h;
        if (needsDecoding) {
            try {
                String decoded = SDKUtils.decodeString(params.get(ReflectHelper.decodeString("")));
                params.put(ReflectHelper.decodeString(""), decoded);
            } catch (Exception ex) {
                // If decoding fails, an f.k event records the message and request flags. The load
                // still proceeds with the original, undecoded value in params.
                com.ironsource.sdk.a.a errorData = new com.ironsource.sdk.a.a()
                        .a(ReflectHelper.decodeString(""), ex.getMessage())
                        .a(ReflectHelper.decodeString(""), request.d)
                        .a(ReflectHelper.decodeString(""), request.h)
                        .a(ReflectHelper.decodeString(""), request.c)
                        .a(ReflectHelper.decodeString(""), d_2.a(request));
                String durationKey = ReflectHelper.decodeString("");
                com.ironsource.sdk.service.a errorTracker = com.ironsource.sdk.service.a.a;
                // service.a.c is read for request.b before service.a.b is called for the same id;
                // keep this order so the event gets the value c gives before b runs.
                com.ironsource.sdk.a.a errorDataWithDuration = errorData.a(durationKey,
                        com.ironsource.sdk.service.a.c(request.b));
                com.ironsource.sdk.service.a.b(request.b);
                com.ironsource.sdk.a.d.a(f.k, errorDataWithDuration.a);
                ex.printStackTrace();
                Logger.d(ReflectHelper.decodeString(""),
                        new StringBuilder(ReflectHelper.decodeString(""))
                        .append(ex.getMessage()).toString());
            }
            // Both branches end in the same sendLoadRequest call; the early return only keeps the
            // second call from also running.
            sendLoadRequest(request, params);
            return;
        }
        sendLoadRequest(request, params);
    }

    @Override
    public final void a(Activity activity, Map<String, String> params) {
        // A null activity is allowed here and simply skips the lifecycle handler update.
        if (activity != null) {
            lifecycleHandler.a(activity);
        }
        b self = this;
        sdkController.a(new Runnable() {
            @Override
            public final void run() {
                // self.listener is read when the Runnable runs, so a listener set after this call
                // but before it runs is the one passed.
                self.sdkController.a(params, self.listener);
            }
        });
    }

    @Override
    public final void a(b_2 request) {
        Logger.d(ReflectHelper.decodeString(""),
                new StringBuilder(ReflectHelper.decodeString("")).append(request.b).toString());
        b self = this;
        sdkController.a(new Runnable() {
            @Override
            public final void run() {
                // The registry lookup uses product type e.a and the whole request, and it runs
                // inside the Runnable rather than on the calling thread. The f.m event is logged
                // before the controller receives the instance.
                com.ironsource.sdk.g.c adInstance = self.adRegistry.a(com.ironsource.sdk.g.d.e.a, request);
                com.ironsource.sdk.a.a eventData = new com.ironsource.sdk.a.a();
                eventData.a(ReflectHelper.decodeString(""), request.d)
                        .a(ReflectHelper.decodeString(""), request.c)
                        .a(ReflectHelper.decodeString(""), d_2.a(request));
                com.ironsource.sdk.a.d.a(f.m, eventData.a);
                self.sdkController.a(adInstance);
            }
        });
    }

    @Override
    public final void a(b_2 request, Map<String, String> params) {
        Logger.i(ReflectHelper.decodeString(""),
                new StringBuilder(ReflectHelper.decodeString("")).append(request.b).toString());
        // Looks up an e.c instance by request.b on the calling thread. If none is registered, it
        // returns without queuing anything and without notifying anyone.
        com.ironsource.sdk.g.c adInstance = adRegistry.a(com.ironsource.sdk.g.d.e.c, request.b);
        if (adInstance == null) {
            return;
        }
        b self = this;
        sdkController.a(new Runnable() {
            @Override
            public final void run() {
                // Passes this object as the callback target, so the controller's results come back
                // through this class's callback methods.
                self.sdkController.b(adInstance, params, self);
            }
        });
    }

    @Override
    public final void a(com.ironsource.sdk.g.d.e productType, String instanceId) {
        // Close callback: only product types e.e and e.c are forwarded; any other type, or an
        // unknown id, is silently ignored.
        com.ironsource.sdk.g.c adInstance = getAdInstance(productType, instanceId);
        if (adInstance != null) {
            if (productType == com.ironsource.sdk.g.d.e.e) {
                com.ironsource.sdk.j.f rewardedVideoListener = getRewardedVideoListener(adInstance);
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRVAdClosed();
                }
                return;
            }
            if (productType == com.ironsource.sdk.g.d.e.c) {
                com.ironsource.sdk.j.c interstitialListener = getInterstitialListener(adInstance);
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialClose();
                }
            }
        }
    }

    @Override
    public final void a(com.ironsource.sdk.g.d.e productType, String instanceId, com.ironsource.sdk.g.a initResult) {
        com.ironsource.sdk.g.c adInstance = getAdInstance(productType, instanceId);
        if (adInstance != null) {
            // Calls a(2) on the instance before any listener is told. The init-failure callback
            // calls a(3) instead.
            adInstance.a(2);
            if (productType == com.ironsource.sdk.g.d.e.e) {
                com.ironsource.sdk.j.f rewardedVideoListener = getRewardedVideoListener(adInstance);
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRVInitSuccess(initResult);
                }
                return;
            }
            if (productType == com.ironsource.sdk.g.d.e.c) {
                com.ironsource.sdk.j.c interstitialListener = getInterstitialListener(adInstance);
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialInitSuccess();
                }
                return;
            }
            // For e.a the listener's init-success method is called; types other than e.e, e.c and
            // e.a get no callback, though the instance still receives a(2).
            if (productType == com.ironsource.sdk.g.d.e.a) {
                com.ironsource.sdk.j.b bannerListener = getBannerListener(adInstance);
                if (bannerListener != null) {
                    bannerListener.onBannerInitSuccess();
                }
            }
        }
    }

    @Override
    public final void a(com.ironsource.sdk.g.d.e productType, String instanceId, String error) {
        com.ironsource.sdk.g.c adInstance = getAdInstance(productType, instanceId);
        // The event is built from the arguments alone, so the f.i event is sent even when no
        // instance matches; only then does it lack the tracker value and instance details.
        com.ironsource.sdk.a.a eventData = new com.ironsource.sdk.a.a()
                .a(ReflectHelper.decodeString(""), instanceId)
                .a(ReflectHelper.decodeString(""), productType)
                .a(ReflectHelper.decodeString(""), error);
        if (adInstance != null) {
            String durationKey = ReflectHelper.decodeString("");
            com.ironsource.sdk.service.a sessionTracker = com.ironsource.sdk.service.a.a;
            eventData.a(durationKey, com.ironsource.sdk.service.a.c(adInstance.b));
            eventData.a(ReflectHelper.decodeString(""), com.ironsource.sdk.a.e.a(adInstance));
            com.ironsource.sdk.service.a.b(adInstance.b);
            // Calls a(3) on the instance and clears its tracking through service.a.b before
            // notifying the listener.
            adInstance.a(3);
            if (productType == com.ironsource.sdk.g.d.e.e) {
                com.ironsource.sdk.j.f rewardedVideoListener = getRewardedVideoListener(adInstance);
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRVInitFail(error);
                }
            } else if (productType == com.ironsource.sdk.g.d.e.c) {
                com.ironsource.sdk.j.c interstitialListener = getInterstitialListener(adInstance);
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialInitFailed(error);
                }
            } else if (productType == com.ironsource.sdk.g.d.e.a) {
                com.ironsource.sdk.j.b bannerListener = getBannerListener(adInstance);
                if (bannerListener != null) {
                    // For e.a an init failure is reported through onBannerLoadFail, the same
                    // method d(String, String) uses for load failures.
                    bannerListener.onBannerLoadFail(error);
                }
            }
        }
        com.ironsource.sdk.a.d.a(f.i, eventData.a);
    }

    @Override
    public final void a(com.ironsource.sdk.g.d.e productType, String instanceId, String eventName, JSONObject params) {
        com.ironsource.sdk.g.c adInstance = getAdInstance(productType, instanceId);
        // Needs a matching instance and a non-empty event name. params must be non-null once a
        // listener exists, because instanceId is put into it before forwarding.
        if (adInstance != null && !TextUtils.isEmpty(eventName)) {
            try {
                Logger.i(ReflectHelper.decodeString(""),
                        new StringBuilder(ReflectHelper.decodeString(""))
                        .append(eventName).append(ReflectHelper.decodeString(""))
                        .append(adInstance.a).toString());
                if (productType == com.ironsource.sdk.g.d.e.c) {
                    com.ironsource.sdk.j.c interstitialListener = getInterstitialListener(adInstance);
                    if (interstitialListener != null) {
                        // Adds instanceId to the caller's JSONObject in place, so the listener
                        // receives the event data plus the id.
                        params.put(ReflectHelper.decodeString(""), instanceId);
                        interstitialListener.onInterstitialEventNotificationReceived(eventName, params);
                    }
                } else if (productType == com.ironsource.sdk.g.d.e.e) {
                    com.ironsource.sdk.j.f rewardedVideoListener = getRewardedVideoListener(adInstance);
                    if (rewardedVideoListener != null) {
                        params.put(ReflectHelper.decodeString(""), instanceId);
                        rewardedVideoListener.onRVEventNotificationReceived(eventName, params);
                    }
                } else if (productType == com.ironsource.sdk.g.d.e.a) {
                    com.ironsource.sdk.j.b bannerListener = getBannerListener(adInstance);
                    if (bannerListener != null) {
                        params.put(ReflectHelper.decodeString(""), instanceId);
                        // For e.a only one event name, compared without regard to case, calls
                        // onBannerShowSuccess; every other name is dropped after instanceId is
                        // added to params.
                        if (eventName.equalsIgnoreCase(ReflectHelper.decodeString(""))) {
                            bannerListener.onBannerShowSuccess();
                        }
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void a(e initListener) {
        b self = this;
        sdkController.a(new Runnable() {
            @Override
            public final void run() {
                // Uses the appKey and userId fields as they stand when the Runnable runs, and does
                // not assign the listener field.
                self.sdkController.a(self.appKey, self.userId, initListener);
            }
        });
    }

    @Override
    public final void a(String instanceId, int rewards) {
        // Reward credit goes only to product type e.e; the reward count is passed on unchanged.
        com.ironsource.sdk.g.c adInstance = getAdInstance(com.ironsource.sdk.g.d.e.e, instanceId);
        if (adInstance != null) {
            com.ironsource.sdk.j.f rewardedVideoListener = getRewardedVideoListener(adInstance);
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRVAdCredited(rewards);
            }
        }
    }

    @Override
    public final void a(String instanceId, com.ironsource.sdk.c.a adView) {
        com.ironsource.sdk.g.c adInstance = getAdInstance(com.ironsource.sdk.g.d.e.a, instanceId);
        if (adInstance != null) {
            com.ironsource.sdk.j.b bannerListener = getBannerListener(adInstance);
            if (bannerListener != null) {
                // Passes adInstance.h together with the supplied view to the listener's
                // load-success method.
                bannerListener.onBannerLoadSuccess(adInstance.h, adView);
            }
        }
    }

    @Override
    public final void a(String instanceId, String error) {
        com.ironsource.sdk.g.c adInstance = getAdInstance(com.ironsource.sdk.g.d.e.e, instanceId);
        if (adInstance != null) {
            com.ironsource.sdk.j.f rewardedVideoListener = getRewardedVideoListener(adInstance);
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRVShowFail(error);
            }
        }
    }

    @Override
    public final void a(String productName, String instanceId, int value) {
        // Ignores the call when either string is null or empty, or when SDKUtils.getProductType
        // maps the name to null. Otherwise it overwrites the instance's c field with value.
        if (!TextUtils.isEmpty(productName) && !TextUtils.isEmpty(instanceId)) {
            com.ironsource.sdk.g.d.e productType = SDKUtils.getProductType(productName);
            if (productType != null) {
                com.ironsource.sdk.g.c adInstance = adRegistry.a(productType, instanceId);
                if (adInstance != null) {
                    adInstance.c = value;
                }
            }
        }
    }

    @Override
    public final void a(String appKey, String userId, e initListener) {
        // Stores the keys first, so later calls that read the fields, such as a(Map, e), reuse
        // them. This variant leaves the listener field unchanged.
        this.appKey = appKey;
        this.userId = userId;
        b self = this;
        sdkController.a(new Runnable() {
            @Override
            public final void run() {
                self.sdkController.a(appKey, userId, initListener);
            }
        });
    }

    @Override
    public final void a(String appKey, String userId, String instanceId, Map<String, String> extraParams,
            com.ironsource.sdk.j.c interstitialListener) {
        this.appKey = appKey;
        this.userId = userId;
        // The instance and its listener are registered on the calling thread, before the
        // controller is called. Callbacks that arrive later can then find the instance by id
        // through getAdInstance.
        com.ironsource.sdk.g.c adInstance = adRegistry.a(com.ironsource.sdk.g.d.e.c, instanceId, extraParams,
                interstitialListener);
        b self = this;
        sdkController.a(new Runnable() {
            @Override
            public final void run() {
                // Passes self cast to com.ironsource.sdk.j.a.c, selecting this class's handler
                // role for this instance. The e.e variant below casts to d instead.
                self.sdkController.a(appKey, userId, adInstance, (com.ironsource.sdk.j.a.c) self);
            }
        });
    }

    @Override
    public final void a(String appKey, String userId, String instanceId, Map<String, String> extraParams,
            com.ironsource.sdk.j.f rewardedVideoListener) {
        this.appKey = appKey;
        this.userId = userId;
        com.ironsource.sdk.g.c adInstance = adRegistry.a(com.ironsource.sdk.g.d.e.e, instanceId, extraParams,
                rewardedVideoListener);
        b self = this;
        sdkController.a(new Runnable() {
            @Override
            public final void run() {
                self.sdkController.a(appKey, userId, adInstance, (d) self);
            }
        });
    }

    @Override
    public final void a(String appKey, String userId, Map<String, String> params, e initListener) {
        this.appKey = appKey;
        this.userId = userId;
        // Unlike the three-argument init, this variant also stores initListener in the listener
        // field, which a(Activity, Map) reads later.
        listener = initListener;
        b self = this;
        sdkController.a(new Runnable() {
            @Override
            public final void run() {
                self.sdkController.a(appKey, userId, params, initListener);
            }
        });
    }

    @Override
    public final void a(Map<String, String> params, e initListener) {
        listener = initListener;
        b self = this;
        sdkController.a(new Runnable() {
            @Override
            public final void run() {
                // Reads the stored appKey and userId when the Runnable runs; if no init call ever
                // set them, they keep the constructor's values or stay null.
                self.sdkController.a(self.appKey, self.userId, params, initListener);
            }
        });
    }

    @Override
    public final void a(JSONObject config) {
        // When the key is present, its string value is turned into a boolean and sent to
        // dataService in a new one-key object. Boolean.parseBoolean yields true only for "true" in
        // any letter case; any other text yields false.
        if (config != null && config.has(ReflectHelper.decodeString(""))) {
            try {
                JSONObject dataUpdate = new JSONObject();
                String flagString = config.getString(ReflectHelper.decodeString(""));
                boolean flag = Boolean.parseBoolean(flagString);
                dataUpdate.put(ReflectHelper.decodeString(""), flag);
                dataService.a(dataUpdate);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // config is queued to the controller whether or not the key was present, and also when
        // config is null.
        b self = this;
        sdkController.a(new Runnable() {
            @Override
            public final void run() {
                self.sdkController.a(config);
            }
        });
    }

    @Override
    public final boolean a(String instanceId) {
        // Returns whatever sdkController.c reports for the id, synchronously on the calling
        // thread.
        return sdkController.c(instanceId);
    }

    @Override
    public final void b(Activity activity) {
        // This manual path returns at once when registerActivityCallbacks enabled lifecycle
        // callbacks; otherwise it calls d(activity).
        if (lifecycleCallbacksEnabled) {
            return;
        }
        d(activity);
    }

    @Override
    public final void b(com.ironsource.sdk.g.d.e productType, String instanceId) {
        com.ironsource.sdk.g.c adInstance = getAdInstance(productType, instanceId);
        if (adInstance != null) {
            // Click callback: each of e.e, e.c and e.a goes to its own listener; an unknown id or
            // type is ignored.
            if (productType == com.ironsource.sdk.g.d.e.e) {
                com.ironsource.sdk.j.f rewardedVideoListener = getRewardedVideoListener(adInstance);
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRVAdClicked();
                }
                return;
            }
            if (productType == com.ironsource.sdk.g.d.e.c) {
                com.ironsource.sdk.j.c interstitialListener = getInterstitialListener(adInstance);
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialClick();
                }
                return;
            }
            if (productType == com.ironsource.sdk.g.d.e.a) {
                com.ironsource.sdk.j.b bannerListener = getBannerListener(adInstance);
                if (bannerListener != null) {
                    bannerListener.onBannerClick();
                }
            }
        }
    }

    @Override
    public final void b(String instanceId) {
        // Forwards a no-more-offers notice only for product type e.e instances.
        com.ironsource.sdk.g.c adInstance = getAdInstance(com.ironsource.sdk.g.d.e.e, instanceId);
        if (adInstance != null) {
            com.ironsource.sdk.j.f rewardedVideoListener = getRewardedVideoListener(adInstance);
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRVNoMoreOffers();
            }
        }
    }

    @Override
    public final void b(String instanceId, int rewards) {
        com.ironsource.sdk.g.c adInstance = getAdInstance(com.ironsource.sdk.g.d.e.c, instanceId);
        // getInterstitialListener accepts a null instance, so fetching the listener before the
        // null check is fine here.
        com.ironsource.sdk.j.c interstitialListener = getInterstitialListener(adInstance);
        if (adInstance != null && interstitialListener != null) {
            interstitialListener.onInterstitialAdRewarded(instanceId, rewards);
        }
    }

    @Override
    public final void b(String instanceId, String error) {
        // Interstitial load failure: the f.g event is sent even without a matching instance, then
        // carrying only the error and id.
        com.ironsource.sdk.g.d.e productType = com.ironsource.sdk.g.d.e.c;
        com.ironsource.sdk.g.c adInstance = getAdInstance(productType, instanceId);
        com.ironsource.sdk.a.a eventData = new com.ironsource.sdk.a.a();
        eventData.a(ReflectHelper.decodeString(""), error)
                .a(ReflectHelper.decodeString(""), instanceId);
        if (adInstance != null) {
            com.ironsource.sdk.a.a detailedData = eventData.a(ReflectHelper.decodeString(""),
                    com.ironsource.sdk.a.e.a(adInstance, productType))
                    .a(ReflectHelper.decodeString(""),
                    adInstance.e == 2 ? com.ironsource.sdk.f.b.a : com.ironsource.sdk.f.b.b)
                    .a(ReflectHelper.decodeString(""), com.ironsource.sdk.a.e.a(adInstance));
            String durationKey = ReflectHelper.decodeString("");
            com.ironsource.sdk.service.a sessionTracker = com.ironsource.sdk.service.a.a;
            detailedData.a(durationKey, com.ironsource.sdk.service.a.c(adInstance.b));
            // Tracking for adInstance.b is read with c and then cleared with b before the listener
            // learns of the failure, as in the other load outcome paths.
            com.ironsource.sdk.service.a.b(adInstance.b);
            com.ironsource.sdk.j.c interstitialListener = getInterstitialListener(adInstance);
            if (interstitialListener != null) {
                interstitialListener.onInterstitialLoadFailed(error);
            }
        }
        com.ironsource.sdk.a.d.a(f.g, eventData.a);
    }

    @Override
    public final void b(JSONObject config) {
        b self = this;
        sdkController.a(new Runnable() {
            @Override
            public final void run() {
                // Passes self cast to d as the handler; d(JSONObject) does the same with
                // com.ironsource.sdk.j.a.c instead.
                self.sdkController.a(config, (d) self);
            }
        });
    }

    @Override
    public final boolean b(b_2 request) {
        Logger.d(ReflectHelper.decodeString(""),
                new StringBuilder(ReflectHelper.decodeString("")).append(request.b).toString());
        // Looks up the instance by request.b on the calling thread. It returns false when none is
        // registered, otherwise the instance's f flag.
        com.ironsource.sdk.g.c adInstance = adRegistry.a(com.ironsource.sdk.g.d.e.c, request.b);
        if (adInstance == null) {
            return false;
        }
        return adInstance.f;
    }

    public final com.ironsource.sdk.g.c getAdInstance(com.ironsource.sdk.g.d.e productType, String instanceId) {
        // A null or empty id short-circuits to null without consulting adRegistry, so every
        // callback that uses this method ignores empty ids.
        if (TextUtils.isEmpty(instanceId)) {
            return null;
        }
        return adRegistry.a(productType, instanceId);
    }

    @Override
    public final void c(Activity activity) {
        // Mirror of b(Activity): this manual path is skipped while lifecycle callbacks are
        // enabled; otherwise it calls e(activity).
        if (lifecycleCallbacksEnabled) {
            return;
        }
        e(activity);
    }

    @Override
    public final void c(com.ironsource.sdk.g.d.e productType, String instanceId) {
        com.ironsource.sdk.g.c adInstance = getAdInstance(productType, instanceId);
        if (adInstance != null) {
            // Open callback: only e.c and e.e are forwarded; e.a gets no open notification.
            if (productType == com.ironsource.sdk.g.d.e.c) {
                com.ironsource.sdk.j.c interstitialListener = getInterstitialListener(adInstance);
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialOpen();
                }
                return;
            }
            if (productType == com.ironsource.sdk.g.d.e.e) {
                com.ironsource.sdk.j.f rewardedVideoListener = getRewardedVideoListener(adInstance);
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRVAdOpened();
                }
            }
        }
    }

    @Override
    public final void c(String instanceId) {
        com.ironsource.sdk.g.d.e productType = com.ironsource.sdk.g.d.e.c;
        // Interstitial load success: the f.l event is sent whether or not an instance matches;
        // instance details and tracker value are added only when it does.
        com.ironsource.sdk.g.c adInstance = getAdInstance(productType, instanceId);
        com.ironsource.sdk.a.a eventData = new com.ironsource.sdk.a.a()
                .a(ReflectHelper.decodeString(""), instanceId);
        if (adInstance != null) {
            com.ironsource.sdk.a.a detailedData = eventData.a(ReflectHelper.decodeString(""),
                    com.ironsource.sdk.a.e.a(adInstance, productType))
                    .a(ReflectHelper.decodeString(""), com.ironsource.sdk.a.e.a(adInstance));
            String durationKey = ReflectHelper.decodeString("");
            com.ironsource.sdk.service.a sessionTracker = com.ironsource.sdk.service.a.a;
            detailedData.a(durationKey, com.ironsource.sdk.service.a.c(adInstance.b));
            com.ironsource.sdk.service.a.b(adInstance.b);
            com.ironsource.sdk.j.c interstitialListener = getInterstitialListener(adInstance);
            if (interstitialListener != null) {
                interstitialListener.onInterstitialLoadSuccess();
            }
        }
        com.ironsource.sdk.a.d.a(f.l, eventData.a);
    }

    @Override
    public final void c(String instanceId, String error) {
        // Forwards a show failure only for product type e.c instances.
        com.ironsource.sdk.g.c adInstance = getAdInstance(com.ironsource.sdk.g.d.e.c, instanceId);
        if (adInstance != null) {
            com.ironsource.sdk.j.c interstitialListener = getInterstitialListener(adInstance);
            if (interstitialListener != null) {
                interstitialListener.onInterstitialShowFailed(error);
            }
        }
    }

    @Override
    public final void c(JSONObject request) {
        // optString returns an empty string when the key is missing, so a missing key and an empty
        // value both return early; request itself must be non-null.
        String value = request.optString(ReflectHelper.decodeString(""));
        if (TextUtils.isEmpty(value)) {
            return;
        }
        b self = this;
        sdkController.a(new Runnable() {
            @Override
            public final void run() {
                self.sdkController.a(value, self);
            }
        });
    }

    @Override
    public final void d(Activity activity) {
        try {
            // Calls sdkController.e() then b(activity) directly on the calling thread; any
            // exception, including a null controller, is printed and swallowed.
            sdkController.e();
            sdkController.b(activity);
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    @Override
    public final void d(String instanceId) {
        // Forwards a show success only for product type e.c instances.
        com.ironsource.sdk.g.c adInstance = getAdInstance(com.ironsource.sdk.g.d.e.c, instanceId);
        if (adInstance != null) {
            com.ironsource.sdk.j.c interstitialListener = getInterstitialListener(adInstance);
            if (interstitialListener != null) {
                interstitialListener.onInterstitialShowSuccess();
            }
        }
    }

    @Override
    public final void d(String instanceId, String error) {
        // Forwards a load failure only for product type e.a instances.
        com.ironsource.sdk.g.c adInstance = getAdInstance(com.ironsource.sdk.g.d.e.a, instanceId);
        if (adInstance != null) {
            com.ironsource.sdk.j.b bannerListener = getBannerListener(adInstance);
            if (bannerListener != null) {
                bannerListener.onBannerLoadFail(error);
            }
        }
    }

    @Override
    public final void d(JSONObject config) {
        b self = this;
        sdkController.a(new Runnable() {
            @Override
            public final void run() {
                self.sdkController.a(config, (com.ironsource.sdk.j.a.c) self);
            }
        });
    }

    @Override
    public final void e(Activity activity) {
        // Counterpart of d(Activity): updates the lifecycle handler with the activity, then calls
        // sdkController.d() and a(activity). Unlike d(Activity), exceptions here are not caught.
        lifecycleHandler.a(activity);
        sdkController.d();
        sdkController.a(activity);
    }

    public final void initComponents(Context context) {
        try {
            // All setup shares one try block. If a step throws, the fields assigned after it, such
            // as sdkController or bannerService, stay null and the error is only printed.
            JSONObject networkConfig = SDKUtils.getNetworkConfiguration();
            com.ironsource.sdk.utils.b.a(context);
            // getNetworkConfiguration is called again here instead of reusing networkConfig; only
            // its nested object under one key is handed to the cache directory setup.
            IronSourceStorageUtils.initializeCacheDirectory(context,
                    new com.ironsource.sdk.h.e(SDKUtils.getNetworkConfiguration()
                    .optJSONObject(ReflectHelper.decodeString(""))));
            com.ironsource.sdk.utils.b.a().a(SDKUtils.getSDKVersion());
            com.ironsource.sdk.service.d dataStore = com.ironsource.sdk.service.d.a();
            // dataStore.b() runs before dataStore.a(context, appKey, userId). With the
            // one-argument constructor, appKey and userId are still null at this point.
            dataStore.b();
            dataStore.a(context, appKey, userId);
            dataService = dataStore;
            adRegistry = new j();
            // adRegistry and lifecycleHandler must exist before the controller, because both are
            // passed to the controller's constructor. If context is an Activity, the handler is
            // seeded with it.
            com.ironsource.sdk.controller.c handler = lifecycleHandler = new com.ironsource.sdk.controller.c();
            if (context instanceof Activity) {
                handler.a((Activity) context);
            }
            int debugMode = featuresManager.getDebugMode();
            sdkController = new g(context, lifecycleHandler, dataService, adRegistry, com.ironsource.environment.e.a.a,
                    debugMode, featuresManager.getDataManagerConfig());
            // The same debugMode value configures both the controller and Logger.
            Logger.enableLogging(debugMode);
            Logger.i(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            // Runs after sdkController exists, since the registered callbacks object is built
            // around this fully wired instance.
            registerActivityCallbacks(context, networkConfig);
            bannerService = new com.ironsource.sdk.service.c();
            com.ironsource.mediationsdk.adunit.a.a.a(ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""));
            // bannerService methods run in a fixed sequence; two of them take the context.
            bannerService.a();
            bannerService.a(context);
            bannerService.b();
            bannerService.c();
            bannerService.b(context);
            bannerService.d();
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    // Registers activity lifecycle callbacks when the network configuration enables them.
    public final void registerActivityCallbacks(Context context, JSONObject networkConfig) {
        // A missing key defaults to false. The flag is stored before registration is tried, so it
        // stays true even when registration throws.
        boolean optBoolean = networkConfig.optBoolean(ReflectHelper.decodeString(""), false);
        this.lifecycleCallbacksEnabled = optBoolean;
        if (optBoolean) {
            try {
                a lifecycleCallbacks = new a(this);
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
                return;
            } catch (Throwable t) {
                com.ironsource.sdk.a.a eventData = new com.ironsource.sdk.a.a();
                eventData.a(ReflectHelper.decodeString(""), t.getMessage());
                com.ironsource.sdk.a.d.a(f.s, eventData.a);
                return;
            }
        }
    }

    public final void sendLoadRequest(b_2 request, Map<String, String> params) {
        Logger.d(ReflectHelper.decodeString(""),
                new StringBuilder(ReflectHelper.decodeString("")).append(request.b).toString());
        b self = this;
        sdkController.a(new Runnable() {
            @Override
            public final void run() {
                com.ironsource.sdk.g.d.e productType;
                // request.a() picks the product type: true selects e.a, false selects e.c, and the
                // registry lookup and listener cast follow that choice.
                if (request.a()) {
                    productType = com.ironsource.sdk.g.d.e.a;
                } else {
                    productType = com.ironsource.sdk.g.d.e.c;
                }
                com.ironsource.sdk.g.c adInstance = self.adRegistry.a(productType, request);
                com.ironsource.sdk.a.a eventData = new com.ironsource.sdk.a.a();
                com.ironsource.sdk.a.a detailedData = eventData.a(ReflectHelper.decodeString(""),
                        request.d).a(ReflectHelper.decodeString(""), request.h)
                        .a(ReflectHelper.decodeString(""), request.c)
                        .a(ReflectHelper.decodeString(""), d_2.a(request));
                String durationKey = ReflectHelper.decodeString("");
                com.ironsource.sdk.service.a sessionTracker = com.ironsource.sdk.service.a.a;
                // Adds the tracker value for request.b to the f.h event but does not clear its
                // tracking; the later outcome callbacks do that.
                detailedData.a(durationKey, com.ironsource.sdk.service.a.c(request.b));
                com.ironsource.sdk.a.d.a(f.h, eventData.a);
                if (productType == com.ironsource.sdk.g.d.e.a) {
                    // For e.a the controller first gets an init call with the stored keys and then
                    // the load call with params, both using self as com.ironsource.sdk.j.a.b; the
                    // e.c path below does the same with com.ironsource.sdk.j.a.c.
                    self.sdkController.a(self.appKey, self.userId, adInstance, (com.ironsource.sdk.j.a.b) self);
                    self.sdkController.a(adInstance, (Map) params, (com.ironsource.sdk.j.a.b) self);
                    return;
                }
                self.sdkController.a(self.appKey, self.userId, adInstance, (com.ironsource.sdk.j.a.c) self);
                self.sdkController.a(adInstance, (Map) params, (com.ironsource.sdk.j.a.c) self);
            }
        });
    }
}
