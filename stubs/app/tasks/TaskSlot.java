// Stand-in for a Firebase component slot (not in this source): its shared dispatcher.
package app.tasks;

import com.applovin.impl.sdk.ad.MZMHnMEr6rnBMxvxMMtx6N_2;

public final class TaskSlot {
    public static MZMHnMEr6rnBMxvxMMtx6N_2 dispatcher;
}
