// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.iab.omid.library.mmadbridge;

public class ScriptInjector {
    public static <T> T injectScriptContentIntoHtml(java.lang.String a0, java.lang.String a1) {
        return null;
    }
}
