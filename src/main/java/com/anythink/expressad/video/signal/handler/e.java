/*
 * Gives the g video-event interface a base whose methods keep no state and send nothing onward.
 * Subclass l calls the matching method here first in each override, then sends its own WebView
 * message.
 */
package com.anythink.expressad.video.signal.handler;

import com.anythink.expressad.video.module.AnythinkVideoView;

import java.util.Objects;

import app.strings.ReflectHelper;

public class e implements com.anythink.expressad.video.signal.g {
    public static final String m = ReflectHelper.decodeString("");
    @Override
    public void a() {
    }
    @Override
    public void a(int i) {
    }
    @Override
    public void a(int first, int second, int third, int fourth) {
    }
    @Override
    public void a(int i, String s) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
    }
    @Override
    public void a(AnythinkVideoView.a state) {
        ReflectHelper.decodeString("");
        state.toString();
    }
    @Override
    public void a(Object data) {
        ReflectHelper.decodeString("");
        Objects.toString(data);
    }
}
