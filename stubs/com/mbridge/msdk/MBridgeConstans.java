// Stand-in for the ad SDK's MBridgeConstans (class not in the sources); only the members the SDK files call.
package com.mbridge.msdk;

public class MBridgeConstans {
    public static boolean DEBUG;
    public static boolean GOOGLE_ATP_ID;
    public static CharSequence OMID_JS_H5_CONTENT;
    public static CharSequence OMID_JS_H5_URL;
    public static CharSequence OMID_JS_SERVICE_CONTENT;
    public static CharSequence OMID_JS_SERVICE_URL;
    public static boolean VERIFY_ATP_CONSENT;
}
