/*
 * Listens for broadcasts, works out the current connection type, and passes it as a numeric status
 * into a WebView page through a script bridge call. Each broadcast sends at most one status: 0
 * when the connectivity service, the a_2.ca flag, the active network or the telephony service is
 * missing, 9 for Wi-Fi, and otherwise the telephony network type mapped by n.a. The status is
 * wrapped in a one-entry JSON object, Base64-encoded and handed to the bridge. After a() clears
 * the WebView reference, later broadcasts send nothing.
 */
package com.anythink.expressad.advanced.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.webkit.WebView;

import com.anythink.expressad.atsignalcommon.windvane.h;
import com.anythink.expressad.foundation.constants.a_2;
import com.anythink.expressad.foundation.util.n;

import org.json.JSONObject;

import strings.StringDecoder;

public class d extends BroadcastReceiver {
    private static final String a_4;
    private WebView b;
    /**
     * Written only on the cellular path, so it holds the last mapped mobile status.
     */
    private int c;

    static {
        a_4 = "";
    }

    public d(WebView webView) {
        this.b = webView;
    }

    /**
     * A null view returns at once, which is what silences the receiver after a(). The JSON text is
     * encoded with NO_WRAP so the Base64 string has no line breaks.
     */
    private static void a(WebView webView, int status) {
        if (webView != null) {
            try {

                JSONObject param = new JSONObject();
                param.put(StringDecoder.decodeString(""), status);

                h.a();
                com.anythink.core.express.d.a.a(webView, StringDecoder.decodeString(""), Base64.encodeToString(param.toString().getBytes(), Base64.NO_WRAP));
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }

    public final void a() {
        b = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decodeString(""));
            if (connectivityManager == null) {
                a(b, 0);
                return;
            }
            // With the flag off, status 0 is sent whatever the real network state is.
            if (!a_2.ca) {
                a(b, 0);
                return;
            }

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                a(b, 0);
                return;
            }
            /**
             * 判断当前网络状态，如果是正在连接过程中，就忽略
             */
            if (networkInfo.getState() == NetworkInfo.State.CONNECTING || networkInfo.getState() == NetworkInfo.State.DISCONNECTING) {
                // No status is sent, so the value the page last got stays in place.
                return;
            }
            // Wi-Fi is reported as 9 without asking the telephony service.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                a(b, 9);
                return;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decodeString(""));
            if (telephonyManager == null) {
                a(b, 0);
                return;
            }
            // Any exception thrown here, such as a SecurityException, is caught below, and no
            // status is sent for this broadcast.
            int newNetworkType = telephonyManager.getNetworkType();
            c = n.a(newNetworkType);
            a(b, c);

        } catch (Throwable e) {
            e.getMessage();
        }
    }
}
