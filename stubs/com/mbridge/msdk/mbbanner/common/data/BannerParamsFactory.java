// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbbanner.common.data;

public class BannerParamsFactory {
    public static com.mbridge.msdk.foundation.same.net.callback2.RequestParams create(boolean a0, android.content.Context a1, java.lang.String a2, java.lang.Object a3, int a4, com.mbridge.msdk.mbbanner.common.data.BannerLoadRequest a5) {
        return new com.mbridge.msdk.foundation.same.net.callback2.RequestParams();
    }
}
