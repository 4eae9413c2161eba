// Stand-in for the Pangle video SDK's HTTP settings holder: debug logging off.
package com.bykv.vk.openvk.component.video.http.core;

public class AppContext {
    public static boolean debugEnabled;
}
