// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk.adunit.controller;

public class AdUnitBase {
    public java.lang.String config;
    public java.lang.String reports;
    public <T> T buildResponse(com.ironsource.mediationsdk.model.NetworkSettings a0, com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface a1) {
        return null;
    }
    public void finishLoad(java.util.Map a0, java.util.List a1, java.lang.String a2) {
    }
}
