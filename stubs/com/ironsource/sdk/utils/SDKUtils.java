// Stand-in for the IronSource SDK's utilities: URL encoding of event values; no version or network configuration is known.
package com.ironsource.sdk.utils;

import android.os.Environment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

public final class SDKUtils {
    private SDKUtils() {
    }

    public static String encodeString(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException | NullPointerException e) {
            return "";
        }
    }

    public static String decodeString(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | NullPointerException | IllegalArgumentException e) {
            return value;
        }
    }

    // The product names are not known: no product.
    public static com.ironsource.sdk.g.d.e getProductType(String name) {
        return null;
    }

    public static String getSDKVersion() {
        return "";
    }

    public static JSONObject getNetworkConfiguration() {
        return new JSONObject();
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
