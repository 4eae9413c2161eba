// Stand-in for the Vungle SDK's ad metadata callback (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.Placement;

public class DefaultAdLoader$fetchAdMetadata$1 {
    public static void sYMYNjZsjrNBYEcTsvs6(DefaultAdLoader loader, Throwable error, Placement placement) {
    }
}
