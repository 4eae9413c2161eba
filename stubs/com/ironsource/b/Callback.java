// Stand-in for the IronSource SDK's event send result callback.
package com.ironsource.b;

import com.ironsource.mediationsdk.waterfall.AdInstance;

import java.util.ArrayList;

public interface Callback {
    void onResult(ArrayList<AdInstance> events, boolean success);
}
