// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.controller;

public interface j {
    <T> T a(com.ironsource.sdk.g.d.e a0, com.ironsource.sdk.b_2 a1);
    <T> T a(com.ironsource.sdk.g.d.e a0, java.lang.String a1);
}
