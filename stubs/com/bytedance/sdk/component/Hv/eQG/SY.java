// Stand-in for the Pangle SDK's obfuscated per-config value store registry: no store is configured.
package com.bytedance.sdk.component.Hv.eQG;

import android.content.Context;
import java.util.Map;

public class SY {
    private static final SY INSTANCE = new SY();

    public static SY cfe() {
        return INSTANCE;
    }

    public SY cfe(int configId) {
        return this;
    }

    public SY jiP() {
        return null;
    }

    public String cfe(Context context, String key, String defaultValue) {
        return defaultValue;
    }

    public void cfe(Context context, Map values) {
    }
}
