// Stand-in for the Pangle SDK's app context provider (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.database;

import android.content.Context;

public class AppContextProvider {
    public static Context getContext() {
        return null;
    }
}
