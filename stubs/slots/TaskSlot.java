// Stand-in for a shared slot of the SDKs' callback holders (not in this source).
package slots;

import com.applovin.impl.sdk.ad.MZMHnMEr6rnBMxvxMMtx6N_2;

public final class TaskSlot {
    public static MZMHnMEr6rnBMxvxMMtx6N_2 LISTENER;
}
