// Stand-in for the IronSource SDK's features manager: no debug mode, no data manager settings.
package com.ironsource.sdk.controller;

import java.util.ArrayList;
import java.util.List;

public final class FeaturesManager {
    private static final FeaturesManager instance = new FeaturesManager();

    public static FeaturesManager getInstance() {
        return instance;
    }

    public int getDebugMode() {
        return 0;
    }

    public List<String> getDataManagerConfig() {
        return new ArrayList<>();
    }
}
