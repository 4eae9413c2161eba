/*
 * Singleton manager that holds click-tracking URLs per key and fires them again later. The
 * constructor reads limits and two enable flags from the ad config. It also registers a broadcast
 * receiver whose matching intent makes the main-thread handler flush every pending key. Between
 * attempts an entry sits in map m, and while an attempt is pending it sits in the LRU cache n.
 * Handler message 1 fires one key after b_3 ms, and message 2 fires all keys in n. Entries that
 * are past the e window or whose h() exceeds c_3 are handed to the report helper instead of being
 * scheduled again.
 */
package com.mbridge.msdk.click.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.TextBuilders;
import app.strings.ReflectHelper;

import com.mbridge.msdk.config.b_2;
import com.mbridge.msdk.config.h;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.f;
import com.mbridge.msdk.foundation.tools.aq;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class a {

    private static String l = ReflectHelper.decodeString("");

    public static String a_4 = ReflectHelper.decodeString("");
    /**
     * The constructor overwrites this with config ai() times 1000; it is the delay for message 1.
     */
    public static int b_3 = 10000; /** Unit: millisecond **/
    public static int c_3 = 3;
    public static int d = 50;
    /**
     * Age window in ms measured from the entry's j() time; set from config aj() times 1000, so 600
     * gives the default 600000.
     */
    public static int e = 600000;
    /**
     * Flags read from config af() and ah(): a nonzero o lets types i and j be cached, and a
     * nonzero p lets types g and h_3 be cached.
     */
    private static int o = 0; 
    private static int p = 0; 
    
    /**
     * Click type codes: a(int) groups i and j, b(int) groups g and h_3, and k is accepted without
     * any flag.
     */
    public static int f_3 = 0;
    public static int g = 1;
    public static int h_3 = 2;
    public static int i = 3;
    public static int j = 4;
    public static int k = 5; 
    
    /**
     * Entries that are between send attempts, keyed by the stripped url key; the public a removes
     * from it and the private a(String, int) puts entries back.
     */
    private ConcurrentHashMap<String, com.mbridge.msdk.click.a.b> m = new ConcurrentHashMap<>();
    
    /**
     * Pending entries, capped at d (50) by the LRU cache c.
     */
    private c n = new c(d);
    
    private final Handler r = new b(Looper.getMainLooper());
    
    private BroadcastReceiver q;

    /**
     * Holder class whose static field creates the single instance the first time a() is called.
     */
    public static final class a_2 {
        private static a a = new a();

        public static a a() {
            return a;
        }
    }

    private a() {
        // Config limits are loaded once here and stored in the static fields, so they apply to
        // every later call.
        b_2 adConfigVar = h.a()
                .a(com.mbridge.msdk.foundation.controller.c.m().k());
        c_3 = adConfigVar.ag();
        b_3 = adConfigVar.ai() * 1000;
        e = adConfigVar.aj() * 1000;
        o = adConfigVar.af();
        p = adConfigVar.ah();
        try {
            if (q == null) {
                q = new BroadcastReceiver() {
                    @Override
                    public final void onReceive(Context context, Intent intent) {
                        if ((ReflectHelper.decodeString("")).equals(intent.getAction())) {
                            // The receiver only posts message 2, so the flush runs on the main
                            // looper like the delayed attempts.
                            a.b(a.this).sendEmptyMessage(2);
                        }
                    }
                };
                Context context = com.mbridge.msdk.foundation.controller.c.m().c();
                // With no context the receiver is created but never registered, so broadcast
                // flushes never happen.
                if (context != null) {
                    context.registerReceiver(q, new IntentFilter(ReflectHelper.decodeString("")));
                }
            }
        } catch (Exception e) {
            // register broadcast exception
            e.printStackTrace();
        }
    }

    public static a a() {
        return a_2.a();
    }

    private static void a(Context context, String url, String ua, String requestId,
            String requestIdNotice, int sendType) {
        f.a().a(context, url, ua, requestId, requestIdNotice, sendType);
    }

    /**
     * Posts message 1 carrying the key; after b_3 ms the handler calls a(key, b.a).
     */
    private void a(String key) {
        Message localMessage = r.obtainMessage();
        localMessage.what = 1;
        localMessage.obj = key;
        r.sendMessageDelayed(localMessage, b_3);
    }
    
    /**
     * Only click types i, j, g, h_3 and k are handled; any other type returns with no effect.
     */
    public final void a(String urlKey, String url, CampaignEx campaignEx, String userAgent, boolean needSend,
            boolean needDelay, int clickType) {
        boolean sendType = false;
        if (a(clickType) || b(clickType) || (clickType == k)) {
            sendType = true;
        }
        if (sendType) {
            if (!TextUtils.isEmpty(urlKey)) {
                // Both suffix forms built from a_4 are stripped, so a URL that was fired again
                // with a suffix maps back to its original key.
                String key = urlKey.replace(ReflectHelper.decodeString("") + a_4, "");
                key = key.replace(ReflectHelper.decodeString("") + a_4, "");
                if (m == null) {
                    m = new ConcurrentHashMap<>();
                }
                // An existing entry keeps its earlier settings; only its url is updated, and only
                // when its c() state is not b.b.
                com.mbridge.msdk.click.a.b cache = m.remove(key);
                if (cache == null) {
                    cache = new com.mbridge.msdk.click.a.b(urlKey, url);
                    cache.b(clickType);
                    cache.a(needSend);
                    cache.b(needDelay);
                    cache.a(campaignEx);
                    cache.a(userAgent);
                } else {
                    if (cache.c() != com.mbridge.msdk.click.a.b.b) {
                        cache.b(url);
                    }
                }
                boolean canSend = true;
                // Caching needs the group's flag to be nonzero, except for type k; otherwise the
                // entry is reported at once.
                if ((a(clickType) && o != 0)
                        || (b(clickType) && p != 0) || (clickType == k)) {
                    canSend = true;
                } else {
                    canSend = false;
                }
                if (canSend) {
                    // Example: with j() at 1,000,000 and e at 600000, calls before time 1,600,000
                    // keep the entry in n.
                    if (System.currentTimeMillis() < cache.j() + e) {
                        if (n == null) {
                            n = new c(d);
                        }
                        n.a(key, cache);
                        if (cache.c() == com.mbridge.msdk.click.a.b.a) {
                            // In state b.a the entry is scheduled again while h() is at most c_3,
                            // and reported once h() exceeds it.
                            if (cache.h() <= c_3) {
                                a(key);
                            } else {
                                a(cache);
                            }
                        }
                    } else {
                        // An expired entry is reported only in state b.a; in any other state it is
                        // dropped, since it was already removed from m.
                        if (cache.c() == com.mbridge.msdk.click.a.b.a) {
                            a(cache);
                        }
                    }
                } else {
                    a(cache);
                }
            }
        }
    }

    public static Handler b(a clickCacheManager) {
        return clickCacheManager.r;
    }

    /**
     * Fires every key in n with type b.b. The loop goes over the copy returned by c.a(), so
     * removals made inside a(key, type) do not disturb it.
     */
    public static void a(a clickCacheManager) {
        c lruCache2 = clickCacheManager.n;
        if (lruCache2 != null) {
            Iterator<String> iterator = lruCache2.a().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                clickCacheManager.a(key, com.mbridge.msdk.click.a.b.b);
            }
        }
    }

    public static void a(a clickCacheManager, String key, int type) {
        clickCacheManager.a(key, type);
    }

    /**
     * Hands the entry's url, g() value, campaign request id and notice, and type d() to the report
     * helper; with a null campaign, empty ids are sent.
     */
    private void a(com.mbridge.msdk.click.a.b cacheItem) {
        try {
            CampaignEx campaign = cacheItem.f();
            String reqId = "";
            String noticeUrl = "";
            if (campaign != null) {
                reqId = campaign.getRequestId();
                noticeUrl = campaign.getRequestIdNotice();
            }
            a(com.mbridge.msdk.foundation.controller.c.m().c(), cacheItem.i().toString(), cacheItem.g(), reqId, noticeUrl,
                    cacheItem.d());
        } catch (Exception e) {
            // report campaign exception
            e.printStackTrace();
        }
    }

    /**
     * Moves the entry out of n. An entry still inside the window is marked with type, placed back
     * in m, and its url is fired again through click.a_2.a under a suffixed key.
     */
    private void a(String key, int type) {
        if (n != null) {
            com.mbridge.msdk.click.a.b cacheItem = n.a(key);
            n.b(key);
            if (cacheItem != null) {
                if (System.currentTimeMillis() > cacheItem.j() + e) {
                    // During a b.b flush, expired entries are dropped silently rather than
                    // reported.
                    if (type != com.mbridge.msdk.click.a.b.b) {
                        a(cacheItem);
                    }
                    return;
                }
                cacheItem.a(type);
                m.put(key, cacheItem);
                String curSuffix;
                // Which suffix is used depends on whether aq.c(key) returns 0.
                if (aq.c(key) == 0) {
                    curSuffix = TextBuilders.newBuilder(key).append(ReflectHelper.decodeString("")).append(a_4).toString();
                } else {
                    curSuffix = TextBuilders.newBuilder(key).append(ReflectHelper.decodeString("")).append(a_4).toString();
                }
                
                CampaignEx campaign = cacheItem.f();
                
                com.mbridge.msdk.click.a_2.a(com.mbridge.msdk.foundation.controller.c.m().c(), campaign, cacheItem.e(), curSuffix,
                        cacheItem.a(), cacheItem.b(), cacheItem.d());
            } else {
                // With no entry in n, for example after an LRU eviction, an entry in m is
                // rescheduled if it is in the window, h() is below c_3, and this is not a flush.
                cacheItem = m.get(key);
                if (cacheItem != null && System.currentTimeMillis() <= cacheItem.j() + e
                        && cacheItem.h() < c_3 && type != com.mbridge.msdk.click.a.b.b) {
                    a(key);
                }
            }
        }
    }

    private boolean a(int type) {
        return type == j || type == i;
    }

    private boolean b(int type) {
        return type == g || type == h_3;
    }

    // Message 1 sends one delayed entry, message 2 flushes all cached entries
    public static final class b extends Handler {
        public b(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message message) {
            if (message.what != 1) {
                if (message.what == 2) {
                    a.a(a.a());
                }
                return;
            }
            // Message 1 is acted on only when its payload is a String; any other payload is
            // ignored.
            if (message.obj instanceof String) {
                String key = (String) message.obj;
                a.a(a.a(), key, com.mbridge.msdk.click.a.b.a);
            }
        }
    }
}
