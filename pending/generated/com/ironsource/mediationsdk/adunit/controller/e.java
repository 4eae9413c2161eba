// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk.adunit.controller;

public class e {
    public java.lang.String BbBsTwMcvnGkn_3;
    public java.lang.String cwkchcYMwnjGnZwBnn6n;
    public java.lang.String vhMYHNzBtsBsxxn6wh;
    public java.lang.String wcnrnB6thZwMZcnQBns;
    public boolean xMNYnN6nYxkzQnwxYxwn;
    public boolean zHGxYcZGsjZz;
    public boolean QtznbGn6NEvnBYr(com.ironsource.mediationsdk.model.NetworkSettings a0) {
        return false;
    }
    public void wcnrnB6thZwMZcnQBns(java.util.HashMap a0, java.util.ArrayList a1, java.lang.String a2) {
    }
    public <T> T wrsGnksBtHjYkGZTkzbE(com.ironsource.mediationsdk.model.NetworkSettings a0, com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface a1) {
        return null;
    }
}
