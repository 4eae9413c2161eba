// Stand-in for the Vungle SDK's file-backed preferences (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal.persistence;

import java.io.Serializable;

public class FilePreferences {
    public static void rZnThwbhzn(FilePreferences preferences, Serializable values) {
    }
}
