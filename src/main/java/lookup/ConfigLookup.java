package lookup;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.config.AdLoadingConfig;
import com.anythink.core.config.ConfigLoader;

/** Reads the SDK's ad loading settings of the app that the SDK was started with. */
public final class ConfigLookup {
    private ConfigLookup() {
    }

    public static AdLoadingConfig loadConfig(ConfigLoader configLoader) {
        return configLoader.getAdLoadingConfig(SdkCore.getInstance().getAppId());
    }
}
