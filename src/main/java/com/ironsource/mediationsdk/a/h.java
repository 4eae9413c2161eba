/*
 * Lazily created singleton subclass of b that sets vhMYHNzBtsBsxxn6wh to 3 and is built like d
 * with its own ids. It adds 11 ids to kNnnYBxxTxZnvBrMjBs and returns zHGxYcZGsjZz only for some
 * argument values. It flags nine ids through QNQzNwxNv6wrYv6zw and only 305 through
 * QtznbGn6NEvnBYr.
 */
package com.ironsource.mediationsdk.a;

import com.ironsource.mediationsdk.utils.o;

import app.strings.ReflectHelper;

public final class h extends b {
    public static h BbBsTwMcvnGkn = null;
    public String zHGxYcZGsjZz;

    private h() {
        super();
        this.BzZ6rbnjr = ReflectHelper.decodeString("");
        this.vhMYHNzBtsBsxxn6wh = 3;
        this.YTHnt6NsGrtTnTxt = ReflectHelper.decodeString("");
        this.zHGxYcZGsjZz = "";
    }

    /**
     * Same locking as d.d(): one shared instance, with sYMYNjZsjrNBYEcTsvs6() called once after
     * construction.
     */
    public static synchronized h d() {
        if (BbBsTwMcvnGkn == null) {
            BbBsTwMcvnGkn = new h();
            BbBsTwMcvnGkn.sYMYNjZsjrNBYEcTsvs6();
        }
        return BbBsTwMcvnGkn;
    }

    @Override
    public final void MZMHnMEr6rnBMxvxMMtx6N() {
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(1000));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(1001));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(1002));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(1003));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(1200));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(1209));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(1210));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(1211));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(1212));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(1213));
        this.kNnnYBxxTxZnvBrMjBs.add(Integer.valueOf(1220));
    }

    @Override
    public final String hxzjHMn(int productType) {
        String s;

        // Returns zHGxYcZGsjZz for 15 or for any value from 300 to 399. For example, 305 gives the
        // field, while 299 and 400 give an empty string.
        if (productType != 15 && (productType < 300 || productType >= 400)) {
            s = "";
        } else {
            s = this.zHGxYcZGsjZz;
        }

        return s;
    }

    @Override
    public final boolean QNQzNwxNv6wrYv6zw(c instance) {
        boolean result;
        int priority = instance.a();
        // True for 14, 514, 305, 1003, 1005, 1203, 1010, 1301 and 1302, and false for every other
        // id.
        if (priority != 14 && priority != 514 && priority != 305 && priority != 1003 && priority != 1005 && priority != 1203 && priority != 1010 && priority != 1301 && priority != 1302) {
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
        // The key is 0 when b.kxnNrBtEwGkjkhx matches b.a.b.hxzjHMn, otherwise 1.
        if (b.kxnNrBtEwGkjkhx(priority) == b.a.b.hxzjHMn) {
            isInterstitial = true;
        } else {
            isInterstitial = false;
        }

        int adType;
        if (isInterstitial) {
            adType = 0;
        } else {
            adType = 1;
        }

        return o.a().b(adType);
    }

    @Override
    public final boolean QtznbGn6NEvnBYr(c instance) {
        boolean result;
        int priority = instance.a();
        // 305 is also in the QNQzNwxNv6wrYv6zw set and inside hxzjHMn's 300 to 399 range.
        if (priority == 305) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
