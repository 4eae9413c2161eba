/*
 * Ad helpers built around campaign objects of type d.d. They join non-zero r() ids into one
 * string, parse a delimited key/value string into a JSONObject, and decide whether a campaign may
 * be shown. They also fill a session object with report parameters chosen by ad validity and
 * package status. The display check and both session fillers call v.a(campaign) and look up
 * campaign.bi() through v. The class holds no mutable state.
 */
package com.anythink.expressad.foundation.h;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.expressad.a_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * 广告相关工具方法
 */
public final class l {
    /**
     * A single abstract hook with no arguments; a null instance makes both session fillers return
     * at once.
     */
    public abstract static class a {
        public abstract void a();
    }

    public static final int d_3 = 30 * 1000;
    public static final int e = 60 * 1000;
    public static final int f = 60 * 1000;
    public static final int g = 60 * 1000;
    public static final int b = 1;
    public static final int a = 0;
    private static final String h = ReflectHelper.decodeString("");
    public static final String c = ReflectHelper.decodeString("");

    /**
     * a 非负时返回 a，否则返回 b
     */
    private static long a(long a, long b) {
        // Falls back to b only when a is negative, so zero counts as a valid value: a(0, 5) gives
        // 0 and a(-1, 5) gives 5.
        return (a >= 0L) ? a : b;
    }


    /**
     * 将各项 r() 不为 0 的值拼接成字符串
     *
     * @param campaignList 广告
     * @return 拼接结果，没有可用项时为空字符串
     */
    public static String a(List<com.anythink.expressad.foundation.d.d> campaignList) {
        // A null or empty list gives an empty string, never null.
        if (campaignList == null || campaignList.isEmpty()) return "";

        ArrayList<com.anythink.expressad.foundation.d.d> valid = new ArrayList<>();
        for (com.anythink.expressad.foundation.d.d c : campaignList) {
            // Null entries and entries whose r() is 0 are filtered out first, so the separator
            // logic below only needs to check list positions.
            if (c == null || c.r() == 0L) continue;
            valid.add(c);
        }

        if (valid.size() == 0) return "";

        StringBuilder adSourceIds = new StringBuilder();
        try {
            // A decoded separator follows every id except the last. For example, entries with r()
            // of 11, 0 and 22 give 11, the separator, then 22, because the 0 entry was dropped.
            for (int i = 0; i < valid.size(); i++) {
                com.anythink.expressad.foundation.d.d c = valid.get(i);
                if (c != null) {
                    long id = c.r();
                    if (i == valid.size() - 1) {
                        adSourceIds.append(id); // 最后一个不加分隔符
                    } else {
                        adSourceIds.append(id).append(ReflectHelper.decodeString(""));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // If an exception stops the loop, the ids appended so far are still returned.
        return adSourceIds.toString();
    }

    /**
     * 从字符串解析键值对，返回 JSONObject。
     * 值为null时，为""
     */
    private static JSONObject a(String input) {
        // Null or empty input gives null. Otherwise the input is split into items on one decoded
        // delimiter, and each item into key and value on another.
        if (TextUtils.isEmpty(input)) return null;

        JSONObject json = new JSONObject();
        try {
            String[] kvItems = input.split(ReflectHelper.decodeString(""));
            for (String item : kvItems) {
                String[] pair = item.split(ReflectHelper.decodeString(""));
                // An item with a non-empty key and exactly one value is stored. An item with only
                // a key gets an empty value, and so does a key followed by the delimiter and
                // nothing, because String.split drops trailing empty parts. Items with more than
                // two parts, or with an empty key, are skipped. A repeated key keeps its last
                // value because put overwrites.
                if (pair.length == 2) {
                    String k = pair[0];
                    if (!TextUtils.isEmpty(k)) {
                        String v = pair[1];
                        if (v == null) v = "";  // value 为 null，返回空
                        json.put(k, v);
                    }
                } else if (pair.length == 1) {
                    String k = pair[0];
                    if (!TextUtils.isEmpty(k)) json.put(k, "");  // 只有键时值为空
                }
            }
            return json;
        } catch (Throwable ignored) {
            // Any failure drops the partial object and returns null.
            return null;
        }
    }

    /**
     * 按广告状态把参数写入 adSession
     *
     * @param campaign  Campaign
     * @param context   Context
     * @param adSession 为 null 时新建
     * @param callback  为 null 时不处理
     */
    private static void a(com.anythink.expressad.foundation.d.d campaign, Context context,
                          com.anythink.expressad.foundation.g.g.a.e adSession, a callback) {
        // Nothing is written when campaign or callback is null. A null adSession is replaced by a
        // new local session, which is not returned to the caller.
        if (campaign == null || callback == null) return;

        try {
            com.anythink.expressad.foundation.g.g.a.e session =
                    (adSession == null) ? new com.anythink.expressad.foundation.g.g.a.e() : adSession;

            boolean adValid = v.a(campaign);
            int pkgStatus = v.b(context, campaign.bi());

            int permission = 0; // 授权状态
            if (context != null) {
                try {
                    // permission becomes 1 or 2 from d.b(context), and stays 0 when context is
                    // null or d.b throws.
                    permission = d.b(context) ? 1 : 2;
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            // 上报参数
            com.anythink.expressad.foundation.g.g.a.f params = new com.anythink.expressad.foundation.g.g.a.f();
            // Seven entries go into params: campaign.bh(), ag() and O(), then pkgStatus, the
            // constants 1 and 0, and permission.
            params.a(ReflectHelper.decodeString(""), campaign.bh());
            params.a(ReflectHelper.decodeString(""), campaign.ag());
            params.a(ReflectHelper.decodeString(""), campaign.O());
            params.a(ReflectHelper.decodeString(""), pkgStatus);
            params.a(ReflectHelper.decodeString(""), 1);
            params.a(ReflectHelper.decodeString(""), 0);
            params.a(ReflectHelper.decodeString(""), permission);

            // With a valid ad, an extra key is written only when pkgStatus is not 1. With an
            // invalid ad, it is written only when pkgStatus is 1. The last key in each branch is
            // always written, so each call stores params under one or two keys.
            if (adValid) {
                if (pkgStatus != 1) {
                    session.a(ReflectHelper.decodeString(""), params);
                }
                session.a(ReflectHelper.decodeString(""), params);
            } else {
                if (pkgStatus == 1) {
                    session.a(ReflectHelper.decodeString(""), params);
                }
                session.a(ReflectHelper.decodeString(""), params);
            }
        } catch (Exception e) {
            // Stack traces print only when a_2.a is set; otherwise the error is dropped.
            if (a_2.a) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 可以展示
     *
     * @param context  Context
     * @param campaign Campaign
     * @return 可以展示
     */
    public static boolean a(Context context, com.anythink.expressad.foundation.d.d campaign) {
        // A null context or campaign means the campaign is not shown.
        if (context == null || campaign == null) return false;

        boolean pkgInstalled = v.a(context, campaign.bi());
        // Showing is refused only when all three hold: the ad is invalid, ag() is not 1, and the
        // package is installed. For example, an invalid ad whose package is not installed is still
        // shown.
        boolean adValid = v.a(campaign);

        // 应用已安装且广告无效时（ag() 为 1 除外）不展示
        if (!adValid && campaign.ag() != 1 && pkgInstalled) {
            return false;
        }
        return true;
    }

    /**
     * 按广告状态把参数写入 adSession
     *
     * @param campaign  Campaign
     * @param context   Context
     * @param adSession 为 null 时新建
     * @param callback  为 null 时不处理
     */
    private static void b(com.anythink.expressad.foundation.d.d campaign, Context context,
                          com.anythink.expressad.foundation.g.g.a.e adSession, a callback) {
        // Runs the same steps under the same rules as the four-argument a(...) above, so a change
        // to one must be mirrored in the other.
        if (campaign == null || callback == null) return;

        try {
            com.anythink.expressad.foundation.g.g.a.e session =
                    (adSession == null) ? new com.anythink.expressad.foundation.g.g.a.e() : adSession;

            boolean adValid = v.a(campaign);
            int pkgStatus = v.b(context, campaign.bi());

            int permission = 0;
            if (context != null) {
                try {
                    permission = d.b(context) ? 1 : 2;
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            com.anythink.expressad.foundation.g.g.a.f params = new com.anythink.expressad.foundation.g.g.a.f();
            params.a(ReflectHelper.decodeString(""), campaign.bh());
            params.a(ReflectHelper.decodeString(""), campaign.ag());
            params.a(ReflectHelper.decodeString(""), campaign.O());
            params.a(ReflectHelper.decodeString(""), pkgStatus);
            params.a(ReflectHelper.decodeString(""), 1);
            params.a(ReflectHelper.decodeString(""), 0);
            params.a(ReflectHelper.decodeString(""), permission);

            // The branch rule on pkgStatus matches a(...), so the same inputs write the same keys.
            if (adValid) {
                if (pkgStatus != 1) {
                    session.a(ReflectHelper.decodeString(""), params);
                }
                session.a(ReflectHelper.decodeString(""), params);
            } else {
                if (pkgStatus == 1) {
                    session.a(ReflectHelper.decodeString(""), params);
                }
                session.a(ReflectHelper.decodeString(""), params);
            }
        } catch (Exception e) {
            // As in a(...), errors print only when a_2.a is set.
            if (a_2.a) {
                e.printStackTrace();
            }
        }
    }

}
