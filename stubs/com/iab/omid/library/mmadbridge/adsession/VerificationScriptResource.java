// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.iab.omid.library.mmadbridge.adsession;

public class VerificationScriptResource {
    public static <T> T createVerificationScriptResourceWithParameters(java.lang.String a0, java.net.URL a1, java.lang.String a2) {
        return null;
    }
    public static <T> T createVerificationScriptResourceWithoutParameters(java.net.URL a0) {
        return null;
    }
}
