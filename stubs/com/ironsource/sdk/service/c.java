// Stand-in for the IronSource SDK's banner service: nothing to set up (no server).
package com.ironsource.sdk.service;

import android.content.Context;

public class c {
    public void a() {
    }

    public void a(Context context) {
    }

    public void b() {
    }

    public void b(Context context) {
    }

    public void c() {
    }

    public void d() {
    }
}
