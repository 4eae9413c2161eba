/*
 * Wraps one download task for a unit's E() key. The constructor fetches that task, configures it
 * with limits taken from the unit config, and attaches two listeners. The first keeps the latest
 * resource and, when its a() equals the threshold b, writes d.d() into the config. Its index
 * callback accepts once the index reaches aa(). The progress listener in k.k reports each event
 * through r.e.a, using a longer argument list once a resource has arrived. On completion it also
 * records the URL pair under the key. a() then calls e() on the configured task.
 */
package com.anythink.basead.b.b;

import android.text.TextUtils;

import com.anythink.basead.macro.b_2;
import com.anythink.basead.support.j;
import com.anythink.core.common.cache2.ba;
import com.anythink.core.common.cache2.o;
import com.anythink.core.common.cache2.q;

import app.strings.ReflectHelper;

public class g {
    /**
     * Most recent resource from the listener. It stays null until the first callback, which
     * selects the shorter report form.
     */
    public com.anythink.core.common.res.a.a.a_2 d;
    private o i;
    private com.anythink.core.common.res.a.a k;
    private q j;
    private String f;
    private String g_3;
    private int h;
    private String e_3;
    public final String a = "";
    /**
     * Threshold compared with resource.a(). A value of 0 means the match never fires.
     */
    public long b;
    /**
     * Filled from ao() only for ba units, and empty otherwise. It is passed along in every report.
     */
    public String c_3 = "";

    public g(String id, o unit, q unitConfig) {
        this.e_3 = unit.E();
        this.i = unit;
        this.j = unitConfig;
        this.f = id;
        this.g_3 = unit.v();
        this.h = unit.b();
        if (unit instanceof ba) {
            this.c_3 = ((ba) unit).ao();
        }
        // The task comes from a shared factory keyed by E(), so the listeners below are attached
        // to whatever object that factory returns.
        this.k = com.anythink.core.common.res.a.c.a().a(this.e_3);
        this.b = 0L;
        // b becomes x() only when all three hold: D() as text equals the decoded constant, aH() is
        // not 1, and aa() is positive.
        if (TextUtils.equals(String.valueOf(unitConfig.D()), ReflectHelper.decodeString(""))
                && unitConfig.aH() != 1 && unitConfig.aa() > 0) {
            this.b = unitConfig.x();
        }

        this.k.a(new com.anythink.core.common.res.a.b(unitConfig.aa(), unitConfig.ac(), this.b));
        this.k.a(new com.anythink.core.common.res.a.a.b() {
            @Override
            public final void a(com.anythink.core.common.res.a.a.a_2 resource) {
                if (resource != null) {
                    g.this.d = resource;
                    // The b > 0 check keeps the default 0 from matching a resource whose a() is
                    // also 0.
                    if (g.this.b > 0L
                            && g.this.b == resource.a()) {
                        ReflectHelper.decodeString("");
                        g.c(g.this);
                        ReflectHelper.decodeString("");
                        g.b(g.this);
                        ReflectHelper.decodeString("");
                        resource.b();
                        ReflectHelper.decodeString("");
                        resource.d();

                        // g.a returns the unit config j, so the resource's d() value is stored on
                        // the config.
                        g.a(g.this).O(g.this.d.d());
                    }

                }
            }

            @Override
            public final boolean a(int index, long offset, long length) {
                q config = g.a(g.this);
                // For example, with aa() = 3, index 2 returns false. Index 3 records 3 under the
                // E() key and returns true.
                if (index >= config.aa()) {
                    e.a().a(g.b(g.this), index);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public final void a(String originUrl, String errorCode) {
            }

        });
        this.k.k = new com.anythink.core.common.res.a.a.c() {
            @Override
            public final void a(long originBytes, long downloadedBytes, long speed, long currentTimestamp, long totalTimestamp) {
                // Once a resource is known, three of its values (b(), c() and d()) are appended to
                // the report. Elapsed time in both forms is the difference of the two timestamps.
                if (g.this.d != null) {
                    com.anythink.core.common.r.e.a(unit.q(),
                            g.d(g.this),
                            g.c(g.this),
                            g.b(g.this),
                            ReflectHelper.decodeString(""),
                            originBytes,
                            null,
                            downloadedBytes,
                            speed,
                            g.e(g.this),
                            totalTimestamp - currentTimestamp,
                            g.this.c_3,
                            g.this.d.b(),
                            g.this.d.c(),
                            unitConfig.aa(),
                            g.this.d.d());
                } else {
                    com.anythink.core.common.r.e.a(unit.q(),
                            g.d(g.this),
                            g.c(g.this),
                            g.b(g.this),
                            ReflectHelper.decodeString(""),
                            originBytes,
                            null,
                            downloadedBytes,
                            speed,
                            g.e(g.this),
                            totalTimestamp - currentTimestamp,
                            g.this.c_3,
                            unitConfig.aa());
                }

                // Runs after every progress report, whichever form was used.
                b_2.a(30, unit, new j("", "", ""));
            }

            @Override
            public final void a(String originUrl, String targetUrl, long originBytes, long downloadedBytes, long currentTimestamp, long totalTimestamp) {
                // The completion report passes the target URL and a speed of 0. Only after
                // reporting is the URL pair recorded under the key.
                com.anythink.core.common.r.e.a(unit.q(),
                        g.d(g.this),
                        g.c(g.this),
                        g.b(g.this),
                        ReflectHelper.decodeString(""),
                        originBytes,
                        targetUrl,
                        downloadedBytes,
                        0L,
                        g.e(g.this),
                        totalTimestamp - currentTimestamp,
                        g.this.c_3,
                        unitConfig.aa());

                e.a().a(g.b(g.this), com.anythink.basead.d.g.a(originUrl, targetUrl));

            }
        };
    }

    /**
     * Static accessors through which the anonymous listeners read the task's private fields.
     */
    public static q a(g task) {
        return task.j;
    }

    public static String b(g task) {
        return task.e_3;
    }

    public static String c(g task) {
        return task.g_3;
    }

    public static String d(g task) {
        return task.f;
    }

    public static int e(g task) {
        return task.h;
    }

    public final void a() {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        // Must run only after construction, because the constructor is what attaches the listeners
        // and limits to k.
        this.k.e();
    }
}
