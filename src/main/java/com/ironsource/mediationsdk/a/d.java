/*
 * Lazily created singleton subclass of b that sets vhMYHNzBtsBsxxn6wh to 2 and fills in b's
 * per-event hooks. It contributes a fixed list of 22 ids to kNnnYBxxTxZnvBrMjBs and flags six ids
 * through QNQzNwxNv6wrYv6zw. It also maps each event to a value from o.a().b() by classifying the
 * event's id.
 */
package com.ironsource.mediationsdk.a;

import com.ironsource.mediationsdk.utils.o;

import app.strings.ReflectHelper;

public final class d extends b {
    public static d BbBsTwMcvnGkn = null;
    public String zHGxYcZGsjZz;

    private d() {
        super();
        this.BzZ6rbnjr = ReflectHelper.decodeString("");
        this.vhMYHNzBtsBsxxn6wh = 2;
        this.YTHnt6NsGrtTnTxt = ReflectHelper.decodeString("");
        this.zHGxYcZGsjZz = "";
    }

    /**
     * Synchronized, so concurrent first callers share one instance. sYMYNjZsjrNBYEcTsvs6() runs
     * exactly once, right after construction, while the lock is still held.
     */
    public static synchronized d d() {
        if (BbBsTwMcvnGkn == null) {
            BbBsTwMcvnGkn = new d();
            BbBsTwMcvnGkn.sYMYNjZsjrNBYEcTsvs6();
        }
        return BbBsTwMcvnGkn;
    }

    @Override
    public final void MZMHnMEr6rnBMxvxMMtx6N() {
        // Ids are added in this order. 2004 and 3009 also appear in the QNQzNwxNv6wrYv6zw set.
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(2001));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(2002));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(2003));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(2004));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(2200));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(2213));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(2211));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(2212));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(3001));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(3111));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(3011));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(3201));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(3116));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(3002));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(3012));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(3005));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(3300));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(3015));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(3301));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(3007));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(3017));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(3009));
    }

    @Override
    public final String hxzjHMn(int productType) {
        return this.zHGxYcZGsjZz;
    }

    @Override
    public final boolean QNQzNwxNv6wrYv6zw(c instance) {
        int priority = instance.a();
        boolean result;
        // True only for 2204, 2004, 2005, 2301, 2300 and 3009; for example, 2004 gives true and
        // 2001 gives false.
        if (priority != 2204 && priority != 2004 && priority != 2005 && priority != 2301 && priority != 2300 && priority != 3009) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final int cwkchcYMwnjGnZwBnn6n(c instance) {
        boolean isInterstitial;
        int priority = instance.a();
        // If b.kxnNrBtEwGkjkhx classifies the id as b.a.e.hxzjHMn, the key passed to o.a().b() is
        // 3; otherwise it is 2.
        if (b.kxnNrBtEwGkjkhx(priority) == b.a.e.hxzjHMn) {
            isInterstitial = true;
        } else {
            isInterstitial = false;
        }

        int adType;
        if (isInterstitial) {
            adType = 3;
        } else {
            adType = 2;
        }

        return o.a().b(adType);
    }

    @Override
    public final boolean QtznbGn6NEvnBYr(c instance) {
        // Always false for this subclass, whatever the event.
        return false;
    }
}
