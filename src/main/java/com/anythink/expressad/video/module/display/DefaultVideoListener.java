/*
 * Base event handler that accepts any event code and payload with no visible effect;
 * AdVideoController extends it and uses it as its fallback listener.
 */
package com.anythink.expressad.video.module.display;

import com.anythink.expressad.video.module.listener.VideoEventListener;

import java.util.Objects;

import strings.StringDecoder;

public class DefaultVideoListener
implements VideoEventListener {
    public static final String TAG = StringDecoder.decodeString("");

    @Override
    public void onVideoEvent(int eventCode, Object data) {
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        Objects.toString(data);
    }
}
