/*
 * Builds a report entry describing a reward or bid event and passes it to the shared report cache
 * returned by d.d.a(). The two reward-context methods first look for a cached entry using the
 * context's G() value and a suffix from D().b().a(), and build a new entry when none is found.
 * They then copy context and video-config fields onto the entry and attach an action name plus a
 * parameter bundle built from the supplied map. The bid method always starts from a new entry.
 * Every method ends with cache calls a(report) and then a(report.c(), report, null), and swallows
 * any exception, printing it only when MBridgeConstans.DEBUG is set.
 */
package com.mbridge.msdk.newreward.function.e;

import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;
import java.util.Map;

import strings.StringDecoder;

/**
 * Fills report entries for reward events and hands them to the report cache.
 */
public final class c {

    /**
     * Reports an event of a reward context, choosing the report action by command type.
     */
    public final void a(com.mbridge.msdk.newreward.a.e rewardContext, Map params, com.mbridge.msdk.newreward.function.command.f commandType) {
        // A null context ends the call before any cache lookup, so nothing is reported.
        if (rewardContext == null) {
            return;
        }
        try {
            // str becomes the lookup suffix; it stays empty when D() or D().b() is null, and +=
            // turns whatever a() returns into text.
            String str = "";
            if (rewardContext.D() != null) {
                if (rewardContext.D().b() != null) {
                    str += rewardContext.D().b().a();
                }
            }
            // If nothing is cached for G() with this suffix, the code falls back to the entry
            // cached for G() with an empty suffix.
            com.mbridge.msdk.foundation.same.report.d.c report = com.mbridge.msdk.foundation.same.report.d.d.a().a(rewardContext.G(), str);
            if (report == null) {
                // fall back to the entry cached without a suffix
                report = com.mbridge.msdk.foundation.same.report.d.d.a().a(rewardContext.G(), "");
                if (report != null) {
                    String key = rewardContext.G();
                    key += str;
                    // The fallback entry is stored in the cache's map b() under G() followed by
                    // the suffix; for example, G() "u1" and suffix "3" give the key "u13".
                    com.mbridge.msdk.foundation.same.report.d.d.a().b().put(key, report);
                } else {
                    // With no cached entry at all, a new one is seeded with G() and h(); it
                    // reaches the cache only through the calls at the end of the method.
                    report = new com.mbridge.msdk.foundation.same.report.d.c();
                    report.c(rewardContext.G());
                    report.b(rewardContext.h());
                }
            }
            // These setters run on every path, so the context's current values overwrite whatever
            // a cached entry held before.
            report.d(rewardContext.H());
            report.e(rewardContext.J());
            // R() chooses which encoded literal is decoded and stored through i().
            report.i(StringDecoder.decodeString(rewardContext.R() ? "" : ""));
            if (rewardContext.D() != null) {
                report.b(rewardContext.D().a());
            }
            // x() carries two optional video configs; each is applied only when non-null, so a
            // missing one leaves the entry's earlier values untouched.
            if (rewardContext.x() != null) {
                com.mbridge.msdk.videocommon.d.a videoCacheConfig = rewardContext.x().a();
                if (videoCacheConfig != null) {
                    report.h(videoCacheConfig.b());
                    report.f(videoCacheConfig.c());
                }
                com.mbridge.msdk.videocommon.d.c videoConfig = rewardContext.x().b();
                if (videoConfig != null) {
                    report.g(videoConfig.l());
                    report.n(videoConfig.k());
                }
            }

            // obj and cacheData are read from params only when params contains the checked key;
            // otherwise both stay null, every instanceof test below is false, and i stays 0.
            Object obj;
            Object cacheData;
            if (params != null && params.containsKey(StringDecoder.decodeString(""))) {
                obj = params.get(StringDecoder.decodeString(""));
                cacheData = params.get(StringDecoder.decodeString(""));
            } else {
                obj = null;
                cacheData = null;
            }
            // i is the integer passed by cases v and w; it stays 0 unless cacheData is an Integer.
            int i = 0;
            // Each case sets an action name with a(String) and attaches a parameter bundle under a
            // decoded name. Command types without a case still reach the final cache calls with
            // only the common fields set, and a null commandType throws here so the catch drops
            // the report.
            switch (commandType) {
                case l:
                    report.a(StringDecoder.decodeString(""));
                    com.mbridge.msdk.foundation.same.report.d.e loadParams = new com.mbridge.msdk.foundation.same.report.d.e();
                    loadParams.a(params);
                    report.a(StringDecoder.decodeString(""), loadParams);
                    break;
                case m:
                    report.a(StringDecoder.decodeString(""));
                    // When the value read from params is a unit object of type c.a.b, its E()
                    // campaign list goes to report.b; values of any other type are ignored.
                    if (obj instanceof com.mbridge.msdk.newreward.function.c.a.b) {
                        report.b(((com.mbridge.msdk.newreward.function.c.a.b) obj).E());
                    }
                    // Removing the entry before the bundle copies params keeps it out of the
                    // reported parameters; it also changes the caller's map.
                    if (params != null) {
                        params.remove(StringDecoder.decodeString(""));
                    }
                    com.mbridge.msdk.foundation.same.report.d.e reportParams2 = new com.mbridge.msdk.foundation.same.report.d.e();
                    reportParams2.a(params);
                    report.a(StringDecoder.decodeString(""), reportParams2);
                    break;
                case n:
                    report.a(StringDecoder.decodeString(""));
                    com.mbridge.msdk.foundation.same.report.d.e reportParams3 = new com.mbridge.msdk.foundation.same.report.d.e();
                    reportParams3.a(params);
                    report.a(StringDecoder.decodeString(""), reportParams3);
                    break;
                case x:
                    report.a(StringDecoder.decodeString(""));
                    com.mbridge.msdk.foundation.same.report.d.e reportParams4 = new com.mbridge.msdk.foundation.same.report.d.e();
                    reportParams4.a(params);
                    report.a(StringDecoder.decodeString(""), reportParams4);
                    break;
                case y:
                    report.a(StringDecoder.decodeString(""));
                    com.mbridge.msdk.foundation.same.report.d.e reportParams5 = new com.mbridge.msdk.foundation.same.report.d.e();
                    reportParams5.a(params);
                    report.a(StringDecoder.decodeString(""), reportParams5);
                    break;
                case o:
                    report.a(StringDecoder.decodeString(""));
                    if (obj instanceof com.mbridge.msdk.newreward.function.c.a.b) {
                        report.b(((com.mbridge.msdk.newreward.function.c.a.b) obj).E());
                    }
                    if (params != null) {
                        params.remove(StringDecoder.decodeString(""));
                    }
                    com.mbridge.msdk.foundation.same.report.d.e reportParams6 = new com.mbridge.msdk.foundation.same.report.d.e();
                    reportParams6.a(params);
                    report.a(StringDecoder.decodeString(""), reportParams6);
                    break;
                case p:
                    report.a(StringDecoder.decodeString(""));
                    if (obj instanceof com.mbridge.msdk.newreward.function.c.a.b) {
                        report.b(((com.mbridge.msdk.newreward.function.c.a.b) obj).E());
                    }
                    if (params != null) {
                        params.remove(StringDecoder.decodeString(""));
                    }
                    com.mbridge.msdk.foundation.same.report.d.e reportParams7 = new com.mbridge.msdk.foundation.same.report.d.e();
                    reportParams7.a(params);
                    report.a(StringDecoder.decodeString(""), reportParams7);
                    break;
                case q:
                    report.a(StringDecoder.decodeString(""));
                    if (params != null) {
                        params.remove(StringDecoder.decodeString(""));
                    }
                    com.mbridge.msdk.foundation.same.report.d.e reportParams8 = new com.mbridge.msdk.foundation.same.report.d.e();
                    reportParams8.a(params);
                    report.a(StringDecoder.decodeString(""), reportParams8);
                    // In this case the bundle is attached first; then, if obj is a foundation.c.b
                    // error object, it is added with report.a(errorInfo).
                    if (obj instanceof com.mbridge.msdk.foundation.c.b) {
                        com.mbridge.msdk.foundation.c.b errorInfo = (com.mbridge.msdk.foundation.c.b) obj;
                        if (errorInfo != null) {
                            report.a(errorInfo);
                        }
                    }
                    break;
                case r:
                    int showCount = 0;
                    int failCount = 0;
                    int filterCallBackState = 0;
                    // Case r builds its bundle from the unit config instead of params: show and
                    // fail counts from a() and b(), and the filter callback state of the first
                    // campaign in E(). Each value stays 0 when the config is missing or the list
                    // is null or empty.
                    if (rewardContext.D() != null && rewardContext.D().b() != null) {
                        com.mbridge.msdk.newreward.function.c.a.b unitConfig = rewardContext.D().b();
                        showCount = unitConfig.a();
                        failCount = unitConfig.b();
                        if (unitConfig.E() != null && !unitConfig.E().isEmpty()) {
                            filterCallBackState = ((CampaignEx) unitConfig.E().get(0)).getFilterCallBackState();
                        }
                    }
                    com.mbridge.msdk.foundation.same.report.d.e reportParams9 = new com.mbridge.msdk.foundation.same.report.d.e();
                    // The boolean d() is reported as 1 for true and 0 for false.
                    reportParams9.a(StringDecoder.decodeString(""), rewardContext.d() ? 1 : 0);
                    reportParams9.a(StringDecoder.decodeString(""), filterCallBackState);
                    reportParams9.a(StringDecoder.decodeString(""), showCount);
                    reportParams9.a(StringDecoder.decodeString(""), failCount);
                    report.a(StringDecoder.decodeString(""), reportParams9);
                    // Unlike the other cases, this one sets the action name after attaching the
                    // bundle.
                    report.a(StringDecoder.decodeString(""));
                    break;
                case v:
                    report.a(StringDecoder.decodeString(""));
                    com.mbridge.msdk.foundation.same.report.d.e reportParams10 = new com.mbridge.msdk.foundation.same.report.d.e();
                    reportParams10.a(params);

                    // i is taken from cacheData only when it is an Integer. For example, an
                    // Integer 2 gives i = 2, while a Long or a String leaves i at 0. The same i
                    // goes both with the bundle and to report.a(int).
                    if (params != null) {
                        if (cacheData instanceof Integer) {
                            i = (Integer) cacheData;
                        }
                    }
                    report.a(StringDecoder.decodeString(""), reportParams10, i);
                    report.a(i);
                    break;
                case w:
                    report.a(StringDecoder.decodeString(""));
                    com.mbridge.msdk.foundation.same.report.d.e reportParams11 = new com.mbridge.msdk.foundation.same.report.d.e();
                    reportParams11.a(params);
                    if (params != null) {
                        if (cacheData instanceof Integer) {
                            i = (Integer) cacheData;
                        }
                    }
                    report.a(StringDecoder.decodeString(""), reportParams11, i);
                    report.a(i);
                    break;
                case S:
                    report.a(StringDecoder.decodeString(""));
                    // Cases S and T do not copy params. They use a ready-made d.e bundle stored
                    // inside params and create an empty one only when params itself is null.
                    com.mbridge.msdk.foundation.same.report.d.e reportParams12 = params != null ? (com.mbridge.msdk.foundation.same.report.d.e) params.get(StringDecoder.decodeString("")) : new com.mbridge.msdk.foundation.same.report.d.e();
                    report.a(StringDecoder.decodeString(""), reportParams12);
                    break;
                case T:
                    report.a(StringDecoder.decodeString(""));
                    com.mbridge.msdk.foundation.same.report.d.e reportParams13 = params != null ? (com.mbridge.msdk.foundation.same.report.d.e) params.get(StringDecoder.decodeString("")) : new com.mbridge.msdk.foundation.same.report.d.e();
                    report.a(StringDecoder.decodeString(""), reportParams13);
                    break;
                case t:
                    report.a(StringDecoder.decodeString(""));
                    // Case t removes the unit object from params. Its E() campaigns go to
                    // report.b, and the object itself stays out of the copied parameters.
                    com.mbridge.msdk.newreward.function.c.a.b campaignUnit = null;
                    if (params != null && params.containsKey(StringDecoder.decodeString(""))) {
                        campaignUnit = (com.mbridge.msdk.newreward.function.c.a.b) params.remove(StringDecoder.decodeString(""));
                    }
                    if (campaignUnit != null) {
                        List<CampaignEx> campaigns = campaignUnit.E();
                        if (campaigns != null) {
                            report.b(campaigns);
                        }
                    }
                    // reportParams2 is the variable declared under case m, which stays in scope
                    // for the whole switch; here it gets a new bundle.
                    reportParams2 = new com.mbridge.msdk.foundation.same.report.d.e();
                    if (params != null) {
                        reportParams2.a(params);
                    }
                    report.a(StringDecoder.decodeString(""), reportParams2);
                    break;
                case u:
                    report.a(StringDecoder.decodeString(""));
                    com.mbridge.msdk.foundation.same.report.d.e reportParams1 = new com.mbridge.msdk.foundation.same.report.d.e();
                    // params is copied only when non-null; otherwise an empty bundle is attached.
                    if (params != null) {
                        reportParams1.a(params);
                    }
                    report.a(StringDecoder.decodeString(""), reportParams1);
                    break;
                default:
                    break;
            }
            // The entry is first handed to the cache with a(report), then passed again together
            // with its c() value.
            com.mbridge.msdk.foundation.same.report.d.d.a().a(report);
            com.mbridge.msdk.foundation.same.report.d.d.a().a(report.c(), report, null);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports an event of a reward context directly under the given action.
     */
    public final void a(com.mbridge.msdk.newreward.a.e rewardContext, Map<String, String> params, String type) {
        // This variant has no null check, so a null rewardContext throws on first use and the
        // catch drops the report.
        try {
            String str = "";
            if (rewardContext.D() != null) {
                if (rewardContext.D().b() != null) {
                    str += rewardContext.D().b().a();
                }
            }
            // Unlike the command-type variant, a miss does not fall back to the suffix-less entry;
            // a new entry is built and nothing is written to the cache's map b().
            com.mbridge.msdk.foundation.same.report.d.c report = com.mbridge.msdk.foundation.same.report.d.d.a().a(rewardContext.G(), str);
            if (report == null) {
                report = new com.mbridge.msdk.foundation.same.report.d.c();
                report.c(rewardContext.G());
                report.b(rewardContext.h());
            }
            report.d(rewardContext.H());
            report.e(rewardContext.J());
            report.i(StringDecoder.decodeString(rewardContext.R() ? "" : ""));
            if (rewardContext.D() != null) {
                report.b(rewardContext.D().a());
            }
            if (rewardContext.x() != null) {
                com.mbridge.msdk.videocommon.d.a videoCacheConfig = rewardContext.x().a();
                if (videoCacheConfig != null) {
                    report.h(videoCacheConfig.b());
                    report.f(videoCacheConfig.c());
                }
                com.mbridge.msdk.videocommon.d.c videoConfig = rewardContext.x().b();
                if (videoConfig != null) {
                    report.g(videoConfig.l());
                    report.n(videoConfig.k());
                }
            }
            // The caller's type string is used directly as the action name and as the bundle's
            // name.
            report.a(type);
            com.mbridge.msdk.foundation.same.report.d.e reportParams2 = new com.mbridge.msdk.foundation.same.report.d.e();
            // Only when type matches one decoded literal does the bundle get the show count, fail
            // count and first-campaign filter state. All three default to 0 when D(), its config
            // or the campaign list is missing.
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decodeString(""))) {
                a detail = rewardContext.D();
                int showCount = 0;
                int failCount = 0;
                int filterCallBackState = 0;
                if (detail != null && rewardContext.D().b() != null) {
                    com.mbridge.msdk.newreward.function.c.a.b unitConfig = rewardContext.D().b();
                    if (unitConfig != null) {
                        showCount = unitConfig.a();
                        failCount = unitConfig.b();
                        if (unitConfig.E() != null && !unitConfig.E().isEmpty()) {
                            filterCallBackState = ((CampaignEx) unitConfig.E().get(0)).getFilterCallBackState();
                        }
                    }
                }
                reportParams2.a(StringDecoder.decodeString(""), showCount);
                reportParams2.a(StringDecoder.decodeString(""), failCount);
                reportParams2.a(StringDecoder.decodeString(""), filterCallBackState);
            }
            // params is copied after the counts have been added.
            reportParams2.a(params);
            report.a(type, reportParams2);
            com.mbridge.msdk.foundation.same.report.d.d.a().a(report);
            com.mbridge.msdk.foundation.same.report.d.d.a().a(report.c(), report, null);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports an event of a bid, choosing the report action by command type.
     */
    public final void a(com.mbridge.msdk.newreward.b.b bidInfo, Map object, com.mbridge.msdk.newreward.function.command.f commandType) {
        // A null bid ends the call and nothing is reported.
        if (bidInfo == null) {
            return;
        }
        try {
            // The bid path always builds a new entry and never looks one up in the cache.
            com.mbridge.msdk.foundation.same.report.d.c report = new com.mbridge.msdk.foundation.same.report.d.c();
            report.c(bidInfo.b());
            report.b(bidInfo.e());
            report.d(bidInfo.c());
            // f() chooses which encoded literal is decoded and stored through i().
            report.i(StringDecoder.decodeString(
                    bidInfo.f() ? "" : ""));
            if (bidInfo.g() != null) {
                com.mbridge.msdk.videocommon.d.a videoCacheConfig = bidInfo.g().a();
                if (videoCacheConfig != null) {
                    report.h(videoCacheConfig.b());
                    report.f(videoCacheConfig.c());
                }
                com.mbridge.msdk.videocommon.d.c videoConfig = bidInfo.g().b();
                if (videoConfig != null) {
                    report.g(videoConfig.l());
                    report.n(videoConfig.k());
                }
            }
            // Case r sets only the action name, with no bundle. Case u copies the map only when it
            // is non-null, while case s passes it to a(Map) unconditionally.
            switch (commandType) {
                case r:
                    report.a(StringDecoder.decodeString(""));
                    break;
                case u:
                    report.a(StringDecoder.decodeString(""));
                    com.mbridge.msdk.foundation.same.report.d.e reportParams1 = new com.mbridge.msdk.foundation.same.report.d.e();
                    if (object != null) {
                        reportParams1.a(object);
                    }
                    report.a(StringDecoder.decodeString(""), reportParams1);
                    break;
                case s:
                    report.a(StringDecoder.decodeString(""));
                    com.mbridge.msdk.foundation.same.report.d.e reportParams2 = new com.mbridge.msdk.foundation.same.report.d.e();
                    reportParams2.a(object);
                    report.a(StringDecoder.decodeString(""), reportParams2);
                    break;
                default:
                    break;
            }
            com.mbridge.msdk.foundation.same.report.d.d.a().a(report);
            com.mbridge.msdk.foundation.same.report.d.d.a().a(report.c(), report, null);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }
}
