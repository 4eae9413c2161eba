/*
 * Eager singleton subclass of b that sets vhMYHNzBtsBsxxn6wh to 0 and whose hooks all return
 * constants: an empty string, true, 1, or false. Its xxBTBnHvb and MZMHnMEr6rnBMxvxMMtx6N
 * overrides do nothing.
 */
package com.ironsource.mediationsdk.a;

import java.util.ArrayList;

import app.strings.ReflectHelper;

public final class g extends b {
    public static final g w = new g();

    static {
        w.BzZ6rbnjr = ReflectHelper.decodeString("");
        w.vhMYHNzBtsBsxxn6wh = 0;
        w.YTHnt6NsGrtTnTxt = ReflectHelper.decodeString("");
        w.sYMYNjZsjrNBYEcTsvs6();
    }

    // This class is expected as singleton.
    private g() {
        super();
    }

    @Override
    public final String hxzjHMn(int code) {
        return "";
    }

    @Override
    public final boolean QNQzNwxNv6wrYv6zw(c instance) {
        return true;
    }

    @Override
    public final int cwkchcYMwnjGnZwBnn6n(c instance) {
        return 1;
    }

    @Override
    public final boolean zZkHnHnB6YBrNnB(c instance) {
        return false;
    }

    @Override
    public final boolean QtznbGn6NEvnBYr(c instance) {
        return false;
    }

    @Override
    public final boolean s6YcMnxnnQ(c instance) {
        return false;
    }

    @Override
    public final void xxBTBnHvb(ArrayList<c> instances) {
    }

    @Override
    public final void MZMHnMEr6rnBMxvxMMtx6N() {
    }
}
