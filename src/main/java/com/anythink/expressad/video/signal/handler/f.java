/*
 * Implements interface i with methods that keep no state and pass nothing onward, so it can serve
 * where an i is required but no reaction is wanted.
 */
package com.anythink.expressad.video.signal.handler;

import android.content.res.Configuration;

import java.util.Objects;

import app.strings.ReflectHelper;

public class f implements com.anythink.expressad.video.signal.i {

    public static final String a_4 = ReflectHelper.decodeString("");

    @Override
    public void a(String s) {
    }

    @Override
    public void b(String s) {
    }

    @Override
    public void notifyCloseBtn(int i) {
    }

    @Override
    public void orientation(Configuration newConfig) {
        ReflectHelper.decodeString("");
        Objects.toString(newConfig);
    }

    @Override
    public String a() {
        // Decodes its result on every call rather than reading the cached constant a_4.
        return ReflectHelper.decodeString("");
    }

    @Override
    public void toggleCloseBtn(int type) {
    }

    @Override
    public void install(com.anythink.expressad.foundation.d.d campaign) {
        ReflectHelper.decodeString("");
        Objects.toString(campaign);
    }

    @Override
    public void readyStatus(int type) {
    }

    @Override
    public void webviewshow() {
    }

    @Override
    public void handlerPlayableException(String errorMsg) {
    }
}
