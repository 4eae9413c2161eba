/*
 * Keeps one process-wide a in a volatile static field, so a value stored through setService on one
 * thread is visible to getService callers on other threads.
 */
package com.anythink.basead.holder;

import com.anythink.basead.holder.a;

import strings.StringDecoder;

public final class ServiceHolder {
    public static final String KEY = StringDecoder.decodeString("q4mI");

    private static volatile a service;

    public static a getService() {
        return service;
    }

    public static void setService(a baseService) {
        service = baseService;
    }

    private static boolean hasService() {
        try {
            if (service != null) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }
}
