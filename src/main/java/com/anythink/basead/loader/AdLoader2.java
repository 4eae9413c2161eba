/*
 * Loads one az per placement key and reports the result through LoadCallback. It first tries a
 * stored reply; otherwise it builds a d, then parses, screens and hands on the JSON its listener
 * receives. Either way the az is passed to f.a().a through startAdDispatch. loadAd marks the key
 * as loading in loadingStates, and the request callbacks or the dispatch outcome clear that mark.
 * The singleton shares its application context and loadingStates with every anonymous listener it
 * creates, and within loadAd onCached is reported before dispatch begins.
 */
package com.anythink.basead.loader;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.preload.c;
import com.anythink.basead.macro.f;
import com.anythink.basead.support.g;
import com.anythink.basead.support.j;
import com.anythink.basead.report.d;
import com.anythink.core.api.AdError;
import com.anythink.core.basead.b_2;
import com.anythink.core.common.config.r;
import com.anythink.core.common.config.s;
import com.anythink.core.common.cache2.az;
import com.anythink.core.common.cache2.o;
import com.anythink.core.common.cache2.p;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import strings.StringDecoder;

public class AdLoader2 {

    /**
     * Published through double-checked locking; volatile makes the fully built instance visible to
     * threads that skip the synchronized block.
     */
    private static volatile AdLoader2 INSTANCE;

    private Context context;

    /**
     * Maps the b_2 key of a placement to true while a load for it is in flight and to false once
     * it ends; a missing key counts as not loading.
     */
    public ConcurrentHashMap<String, Boolean> loadingStates;

    private AdLoader2(Context context) {
        // Keeps the application context, so the singleton does not hold on to the component that
        // first called getInstance.
        this.context = context.getApplicationContext();
        loadingStates = new ConcurrentHashMap<>(3);
    }

    public static AdLoader2 getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AdLoader2.class) {
                if (INSTANCE == null) {
                    // Only the first caller's context is used; later calls return this instance
                    // whatever context they pass.
                    INSTANCE = new AdLoader2(context);
                }
            }
        }
        return INSTANCE;
    }

    public void loadAd(final p placementInfo,
                       final String nwr,
                       final LoadCallback loadCallback) {
        // The same key is recomputed in every callback below, so b_2.a().a must give the same
        // value for the same placement, or the flag written on completion would not clear this
        // entry.
        String cacheKey = b_2.a().a(placementInfo);
        // A second call while the key is true fails at once without touching the flag, so the
        // first load still owns it; containsKey keeps get from returning a null that would fail on
        // unboxing.
        if (loadingStates.containsKey(cacheKey)
                && loadingStates.get(cacheKey)) {
            // loadCallback is used here and in the cached branch without a null check, so callers
            // of loadAd must pass one.
            loadCallback.onFailure(null, g.a(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
            return;
        }
        loadingStates.put(cacheKey, true);

        az adResponse = null;
        try {
            adResponse = loadCachedAd(placementInfo);
        } catch (Throwable e) {}
        // A stored reply is used only when parsing succeeded and aj() reports false; otherwise
        // control falls through to a new request with the flag still true.
        if (adResponse != null && !adResponse.aj()) {
            fillAdFetchProperties(placementInfo, adResponse);
            loadCallback.onCached();
            startAdDispatch(adResponse, placementInfo, loadCallback);
            return;
        }
        // the placement setting holds two integers joined by a separator
        int showCount = 0;
        int clickCount = 0;
        if (!TextUtils.isEmpty(placementInfo.o.B())) {
            try {
                String[] limitArr = placementInfo.o.B().split(StringDecoder.decodeString(""));
                // Worked example: a B() of 3, the separator, then 5 gives showCount 3 and
                // clickCount 5. With only one part, showCount becomes 3, limitArr[1] then throws
                // and clickCount stays 0. A non-numeric first part leaves both at 0.
                showCount = Integer.parseInt(limitArr[0]);
                clickCount = Integer.parseInt(limitArr[1]);
            } catch (Throwable e) {

            }
        }
        // The array is looked up under the key built from placementInfo.b and c, the same key
        // under which rejected az values are recorded below. It is passed to d together with the
        // two counts and nwr.
        String[] recentOffers = com.anythink.basead.e.f.c.a().a(context, com.anythink.basead.e.f.c.a(placementInfo.b, placementInfo.c));
        d fetchRequest = new d(placementInfo, showCount, clickCount, recentOffers, nwr);
        // The outcome arrives through this listener; each terminal branch either writes false for
        // the key or hands over to startAdDispatch, which writes it itself.
        fetchRequest.a(0, new com.anythink.core.common.l.p() {
            @Override
            public void onLoadStart(int adType) {}

            @Override
            public void onLoadFinish(int adType, Object result) {
                az offer = null;
                JSONObject adResponse = null;
                // A result that is not a JSONObject throws ClassCastException, and a null result
                // throws at put; both are caught, leaving offer null and taking the failure
                // branch.
                try {
                    adResponse = (JSONObject) result;
                    // The stamp is added before parsing, and this same object is later handed on
                    // for storage, so a reused copy carries the original fetch time rather than
                    // the time of reuse.
                    adResponse.put(StringDecoder.decodeString(""), System.currentTimeMillis());
                    offer = AdResponseParser.parseAdResponse(placementInfo, adResponse);
                } catch (Exception e) {}
                if (offer != null) {
                    com.anythink.basead.e.f.b.a(offer);
                    // an offer whose install state does not fit is recorded and reported as a failure
                    if (offer.e() == 1 && com.anythink.basead.b.b_2.a(getContext(AdLoader2.this).getApplicationContext(), offer.I())) {
                        com.anythink.basead.e.f.c.a().a(getContext(AdLoader2.this), com.anythink.basead.e.f.c.a(placementInfo.b, placementInfo.c), offer, placementInfo.o);
                        // Clearing the flag lets the next loadAd for this placement start a fresh
                        // request.
                        loadingStates.put(b_2.a().a(placementInfo), false);
                        if (loadCallback != null) {
                            loadCallback.onFailure(null, g.a(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
                        }
                        return;
                    }
                    if (offer.e() == 2 && !com.anythink.basead.b.b_2.a(getContext(AdLoader2.this).getApplicationContext(), offer.I())) {
                        com.anythink.basead.e.f.c.a().a(getContext(AdLoader2.this), com.anythink.basead.e.f.c.a(placementInfo.b, placementInfo.c), offer, placementInfo.o);
                        loadingStates.put(b_2.a().a(placementInfo), false);
                        if (loadCallback != null) {
                            loadCallback.onFailure(null, g.a(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
                        }
                        return;
                    }

                    // Accepted az values get the same two post-parse steps that loadCachedAd
                    // applies (b.a above and a.a here), so fresh and stored results are prepared
                    // alike.
                    com.anythink.basead.e.f.a.a(placementInfo, offer);

                    com.anythink.basead.b.b_2.a(10, offer, new j(placementInfo.d, placementInfo.b, ""));

                    // Hands the stamped JSON text to b_2 with the placement key; loadCachedAd
                    // reads through b_2 with that same key.
                    b_2.a().a(getContext(AdLoader2.this), b_2.a().a(placementInfo), adResponse.toString());

                    fillAdFetchProperties(placementInfo, offer);

                    if (loadCallback != null) {
                        loadCallback.onCached();
                    }

                    // The flag stays true until one of the dispatch outcomes in startAdDispatch
                    // clears it.
                    startAdDispatch(offer, placementInfo, loadCallback);
                } else {
                    // When parsing fails, the raw result text becomes the failure message if a
                    // result exists.
                    loadingStates.put(b_2.a().a(placementInfo), false);
                    if (loadCallback != null) {
                        loadCallback.onFailure(null, g.a(StringDecoder.decodeString(""), result != null ? result.toString() : StringDecoder.decodeString("")));
                    }
                }
            }

            @Override
            public void onLoadError(int adType, String message, AdError error) {
                // Errors and cancellations clear the flag before reporting, so a retry made from
                // inside onFailure is not refused as a duplicate.
                loadingStates.put(b_2.a().a(placementInfo), false);
                if (loadCallback != null) {
                    loadCallback.onFailure(null, g.a(StringDecoder.decodeString(""), message));
                }
            }

            @Override
            public void onLoadCanceled(int adType) {
                loadingStates.put(b_2.a().a(placementInfo), false);
                if (loadCallback != null) {
                    loadCallback.onFailure(null, g.a(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
                }
            }
        });
    }

    // same as loadAd, without checking or setting the loading state
    private void loadAdDirectly(final p placementInfo,
                                final String nwr,
                                final LoadCallback loadCallback) {
        // None of the branches here read or write loadingStates, so overlapping calls for one
        // placement can each build a d, and an in-flight loadAd keeps its mark.
        az adResponse = null;
        try {
            adResponse = loadCachedAd(placementInfo);
        } catch (Throwable e) {}
        if (adResponse != null && !adResponse.aj()) {
            fillAdFetchProperties(placementInfo, adResponse);
            // Every use of loadCallback in this method is null-checked, and startAdDispatch checks
            // too, so a null callback is tolerated here.
            if (loadCallback != null) {
                loadCallback.onCached();
            }
            startAdDispatch(adResponse, placementInfo, loadCallback);
            return;
        }
        int showCount = 0;
        int clickCount = 0;
        if (!TextUtils.isEmpty(placementInfo.o.B())) {
            try {
                String[] limitArr = placementInfo.o.B().split(StringDecoder.decodeString(""));
                showCount = Integer.parseInt(limitArr[0]);
                clickCount = Integer.parseInt(limitArr[1]);
            } catch (Throwable e) {

            }
        }
        String[] recentOffers = com.anythink.basead.e.f.c.a().a(context, com.anythink.basead.e.f.c.a(placementInfo.b, placementInfo.c));
        d fetchRequest = new d(placementInfo, showCount, clickCount, recentOffers, nwr);
        fetchRequest.a(0, new com.anythink.core.common.l.p() {
            @Override
            public void onLoadStart(int adType) {}

            @Override
            public void onLoadFinish(int adType, Object result) {
                az offer = null;
                JSONObject adResponse = null;
                try {
                    adResponse = (JSONObject) result;
                    adResponse.put(StringDecoder.decodeString(""), System.currentTimeMillis());
                    offer = AdResponseParser.parseAdResponse(placementInfo, adResponse);
                } catch (Exception e) {}
                if (offer != null) {
                    com.anythink.basead.e.f.b.a(offer);
                    // These are the same two e() screens as in loadAd; the refused az is recorded
                    // but loadingStates is left untouched.
                    if (offer.e() == 1 && com.anythink.basead.b.b_2.a(getContext(AdLoader2.this).getApplicationContext(), offer.I())) {
                        com.anythink.basead.e.f.c.a().a(getContext(AdLoader2.this), com.anythink.basead.e.f.c.a(placementInfo.b, placementInfo.c), offer, placementInfo.o);
                        if (loadCallback != null) {
                            loadCallback.onFailure(null, g.a(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
                        }
                        return;
                    }
                    if (offer.e() == 2 && !com.anythink.basead.b.b_2.a(getContext(AdLoader2.this).getApplicationContext(), offer.I())) {
                        com.anythink.basead.e.f.c.a().a(getContext(AdLoader2.this), com.anythink.basead.e.f.c.a(placementInfo.b, placementInfo.c), offer, placementInfo.o);
                        if (loadCallback != null) {
                            loadCallback.onFailure(null, g.a(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
                        }
                        return;
                    }

                    com.anythink.basead.e.f.a.a(placementInfo, offer);

                    com.anythink.basead.b.b_2.a(10, offer, new j(placementInfo.d, placementInfo.b, ""));

                    b_2.a().a(getContext(AdLoader2.this), b_2.a().a(placementInfo), adResponse.toString());

                    fillAdFetchProperties(placementInfo, offer);

                    if (loadCallback != null) {
                        loadCallback.onCached();
                    }

                    startAdDispatch(offer, placementInfo, loadCallback);
                } else {
                    if (loadCallback != null) {
                        loadCallback.onFailure(null, g.a(StringDecoder.decodeString(""), result != null ? result.toString() : StringDecoder.decodeString("")));
                    }
                }
            }

            @Override
            public void onLoadError(int adType, String message, AdError error) {
                if (loadCallback != null) {
                    loadCallback.onFailure(null, g.a(StringDecoder.decodeString(""), message));
                }
            }

            @Override
            public void onLoadCanceled(int adType) {
                if (loadCallback != null) {
                    loadCallback.onFailure(null, g.a(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
                }
            }
        });
    }

    private az loadCachedAd(p placementInfo) {
        String cacheKey = b_2.a().a(placementInfo);
        // An empty or absent stored string yields null before any parsing, which sends the caller
        // to a new request.
        String adRequest = b_2.a().a(context, cacheKey);
        if (TextUtils.isEmpty(adRequest)) {
            return null;
        }

        az offer = null;
        try {
            // Malformed JSON or a parser failure is swallowed, so the caller sees null and falls
            // back to a request.
            JSONObject adRequestObj = new JSONObject(adRequest);
            offer = AdResponseParser.parseAdResponse(placementInfo, adRequestObj);
        } catch (Throwable e) {}

        // Stored az values skip the e() screens that fresh replies go through; only the two
        // post-parse steps run.
        if (offer != null) {
            com.anythink.basead.e.f.b.a(offer);

            com.anythink.basead.e.f.a.a(placementInfo, offer);
        }
        return offer;
    }

    private void fillAdFetchProperties(final p placementInfo, final o offer) {
        // When s.a().b() returns an r whose a() is true, that r fills the fetch status; otherwise
        // m(0) is written directly. Callers pass az values here, so az is assignable to o.
        r offerClickHandler = s.a().b();
        if (offerClickHandler != null && offerClickHandler.a()) {
            offerClickHandler.fillDataFetchStatus(context, offer, placementInfo);
        } else {
            offer.m(0);
        }
    }

    private void startAdDispatch(final az adResponse,
                                 final p placementInfo,
                                 final LoadCallback loadCallback) {
        // Dispatch is keyed by placementInfo.b. Each of the two c.b outcomes clears the loading
        // flag before notifying, so a follow-up loadAd made from inside the callback is not
        // refused.
        f.a().a(placementInfo.b, adResponse, placementInfo, new c.b() {
            @Override
            public final void a() {
                loadingStates.put(b_2.a().a(placementInfo), false);
                if (loadCallback != null) {
                    loadCallback.onSuccess(adResponse);
                }
            }

            @Override
            public final void a(com.anythink.basead.d.f failReason) {
                loadingStates.put(b_2.a().a(placementInfo), false);
                if (loadCallback != null) {
                    // Unlike the earlier failures, this one passes along the az that was being
                    // dispatched.
                    loadCallback.onFailure(adResponse, failReason);
                }
            }
        });
    }

    /**
     * These static bridges give code holding an AdLoader2 access to its private context and
     * methods; the anonymous listeners use getContext with AdLoader2.this.
     */
    public static Context getContext(AdLoader2 adLoader) {
        return adLoader.context;
    }

    public static void dispatchAd(AdLoader2 adLoader, az adResponse, p placementInfo, LoadCallback loadCallback) {
        adLoader.startAdDispatch(adResponse, placementInfo, loadCallback);
    }

    public static void fillFetchStatus(AdLoader2 adLoader, p placementInfo, o offer) {
        adLoader.fillAdFetchProperties(placementInfo, offer);
    }

    /**
     * In loadAd, onCached comes once an az is ready and before dispatch, followed by the dispatch
     * outcome; onFailure carries a null az whenever the failure happens before dispatch.
     */
    public interface LoadCallback {
        void onSuccess(az offer);

        void onFailure(az offer, com.anythink.basead.d.f failReason);

        void onCached();
    }
}
