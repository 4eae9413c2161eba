/*
 * Stores a child-directed flag for the PAG ad SDK and also hands it to PAGConfig when PAGSdk
 * reports that init succeeded.
 */
package ads.init;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.Objects;

public final class ChildDirectedSetter {

    public final AdSdkProvider provider;

    /**
     * Static, so all instances share it; it is -1 until setChildDirected runs, and afterwards
     * holds only 0, 1 or -1.
     */
    public static int childDirected = -1;

    public ChildDirectedSetter(final AdSdkProvider provider) {
        this.provider = provider;
    }

    /**
     * 0 and 1 pass through, and any other value, e.g. 5, is stored and sent as -1. The field is
     * updated even before SDK init succeeds, so it keeps the last requested value.
     */
    public final void setChildDirected(final int prop) {
        switch (prop) {
            case 0:
                // Throws NullPointerException for a null provider before the SDK or the field is
                // touched.
                Objects.requireNonNull(provider);
                if (PAGSdk.isInitSuccess()) {
                    Objects.requireNonNull(provider);
                    PAGConfig.setChildDirected(0);
                }

                childDirected = 0;
                break;
            case 1:
                Objects.requireNonNull(provider);
                if (PAGSdk.isInitSuccess()) {
                    Objects.requireNonNull(provider);
                    PAGConfig.setChildDirected(1);
                }

                childDirected = 1;
                break;
            default:
                Objects.requireNonNull(provider);
                if (PAGSdk.isInitSuccess()) {
                    Objects.requireNonNull(provider);
                    PAGConfig.setChildDirected(-1);
                }

                childDirected = -1;
                break;
        }
    }
}
