// Stand-in for the Pangle SDK's value store (storage class): members its callers use, no logic.
package com.bytedance.sdk.component.storage;

import android.content.Context;

public class ValueStore {
    public static void saveValue(Context p0, int p1, String p2, int p3) {
    }

    public static String readValue(Context p0, int p1, int p2) {
        return null;
    }
}
