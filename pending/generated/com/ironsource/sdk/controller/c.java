// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.controller;

public interface c {
    void a(android.app.Activity a0);
    void b();
}
