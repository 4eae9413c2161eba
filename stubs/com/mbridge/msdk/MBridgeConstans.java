// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk;

public class MBridgeConstans {
    public static boolean DEBUG;
    public static int GOOGLE_ATP_ID;
    public static java.lang.String OMID_JS_H5_CONTENT;
    public static java.lang.String OMID_JS_H5_URL;
    public static java.lang.String OMID_JS_SERVICE_CONTENT;
    public static java.lang.String OMID_JS_SERVICE_URL;
    public static java.lang.String PLACEMENT_ID;
    public static boolean VERIFY_ATP_CONSENT;
}
