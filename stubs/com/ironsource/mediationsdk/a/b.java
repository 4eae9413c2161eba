// Stand-in for the IronSource SDK's event manager base: its name, ad unit kind, table, accepted event ids, event store
// and worker; events are not sent (no server).
package com.ironsource.mediationsdk.a;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public abstract class b {
    public String BzZ6rbnjr;
    public int vhMYHNzBtsBsxxn6wh;
    public String YTHnt6NsGrtTnTxt;
    public final Set<Integer> kNnnYBxxTxZnvBrMjBs = new HashSet<>();
    public final Worker nMhEwjnzshvHctnx = new Worker();
    public final Store rnYMwrGh = new Store();
    public final ArrayList<c> xxBTBnHvb = new ArrayList<>();
    public int bHNnsrMrYxwzcvhZkZ;

    // The ad unit kind of an event id: not known here.
    public static int kxnNrBtEwGkjkhx(int eventId) {
        return -1;
    }

    public void sYMYNjZsjrNBYEcTsvs6() {
        MZMHnMEr6rnBMxvxMMtx6N();
    }

    public abstract void MZMHnMEr6rnBMxvxMMtx6N();

    public abstract String hxzjHMn(int productType);

    public abstract boolean QNQzNwxNv6wrYv6zw(c event);

    public abstract int cwkchcYMwnjGnZwBnn6n(c event);

    public abstract boolean QtznbGn6NEvnBYr(c event);

    public boolean zZkHnHnB6YBrNnB(c event) {
        return false;
    }

    public boolean s6YcMnxnnQ(c event) {
        return false;
    }

    public void xxBTBnHvb(ArrayList<c> events) {
    }

    public enum a {
        b(1), e(2);

        public final int hxzjHMn;

        a(int kind) {
            this.hxzjHMn = kind;
        }
    }

    public static final class Worker {
        public void rZnThwbhzn(Runnable task) {
            i.a().a(task);
        }
    }

    public static final class Store {
        public ArrayList<c> a(String table) {
            return new ArrayList<>();
        }
    }
}
