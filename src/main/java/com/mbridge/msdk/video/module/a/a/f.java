/*
 * Base event listener that only logs each event code with its payload; subclasses call it through
 * super first.
 */
package com.mbridge.msdk.video.module.a.a;

import com.mbridge.msdk.foundation.tools.af;
import com.mbridge.msdk.video.module.a.a_2;

import app.strings.ReflectHelper;

public class f implements a_2 {
    @Override
    public void a(int i, Object obj) {
        af.b(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + i + ReflectHelper.decodeString("") + obj);
    }
}
