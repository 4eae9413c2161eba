// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.macro;

public class PackageInstallChecker {
    public static boolean isInstalled(android.content.Context context, String packageName) {
        return false;
    }
}
