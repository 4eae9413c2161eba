// Stand-in for the Pangle SDK's URL router (web views class): routes nothing.
package com.bytedance.sdk.openadsdk.utils;

import android.net.Uri;
import com.bytedance.sdk.openadsdk.core.WebAdController;

public class UrlRouter {
    public static void route(Uri uri, WebAdController controller) {
    }
}
