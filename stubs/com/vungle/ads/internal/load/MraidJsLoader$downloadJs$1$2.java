// Stand-in for the Vungle SDK's MRAID script download callback (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal.load;

import java.io.File;

public class MraidJsLoader$downloadJs$1$2 {
    public static void sYMYNjZsjrNBYEcTsvs6(File target, File downloaded, File folder) {
    }
}
