// Stand-in for the ad SDK's default request hosts (class not in the sources): the values the config defaults read.
package com.mbridge.msdk.config.request;

public class b {
    public static String a;
    public static String b;
}
