package com.bykv.vk.openvk.preload.geckox.adapter;

import com.bykv.vk.openvk.preload.json.a;
import com.bykv.vk.openvk.preload.json.b;
import com.bykv.vk.openvk.preload.json.c;
import com.bykv.vk.openvk.preload.a.o;
import com.bykv.vk.openvk.preload.a.t;

import java.io.IOException;

import app.strings.ReflectHelper;

public final class BooleanTypeAdapter extends t {
  @Override public final Object a(a in) throws IOException {
    b jsonToken = in.f();
    switch (jsonToken) {
      case h:
        return in.j();

      case i:
        in.k();
        return null;

      case g:
        return in.n() != 0;

      default:
        throw new o(ReflectHelper.getString("") + jsonToken);
    }
  }

  @Override public final void a(c out, Object value) throws IOException {
    Boolean boolValue = (Boolean)value;
    if (boolValue == null) {
      out.e();
      return;
    }

    out.a(boolValue);
  }
}
