/*
 * Lazily looks up the platform ConnectivityManager from the context returned by s.a().f() and
 * caches it in b. The synchronized getter keeps that single cached instance consistent across
 * threads.
 */
package com.anythink.expressad.foundation.h;

import android.net.ConnectivityManager;

import app.strings.ReflectHelper;

/**
 * 网络状态管理
 */
public final class j {
    private static final String a = ReflectHelper.decodeString("");
    /**
     * Stays null until a context is available, so each call retries the lookup until it succeeds.
     */
    private static ConnectivityManager b = null;

    private j() {
    }

    private static synchronized ConnectivityManager a() {
        try {
            if (b == null) {
                if (com.anythink.core.common.c.s.a().f() != null) {
                    b = (ConnectivityManager) com.anythink.core.common.c.s.a().f()
                            .getSystemService(ReflectHelper.decodeString(""));
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return b;
    }
}
