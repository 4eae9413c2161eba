// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.command;

public class c {
    public java.util.Map<java.lang.String, java.lang.Object> a(java.lang.Object... a0) {
        return new java.util.HashMap<>();
    }
    public void a(com.mbridge.msdk.newreward.a.e a0, com.mbridge.msdk.newreward.function.command.f a1, java.util.Map a2) {
    }
    public <T> T a(java.lang.String a0, com.mbridge.msdk.foundation.same.report.d.e a1) {
        return null;
    }
    public void a(com.mbridge.msdk.newreward.queue.e a0, com.mbridge.msdk.newreward.function.command.f a1, java.util.Map a2) {
    }
    public void i(java.util.Map a0, com.mbridge.msdk.newreward.function.command.f a1) {
    }
}
