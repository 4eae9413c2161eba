/*
 * Fetches a URL with HTTP, reads the body on a 200 response and builds a ClickSetting from two
 * string fields of a nested JSON object. A non-200 status or any exception is reported through
 * EventReporter and gives null. The connection is disconnected on every exit. extractQueryValue
 * reads one query parameter from a URL and gives null on any error.
 */
package com.anythink.basead.net.fetch;

import android.net.Uri;

import com.anythink.basead.support.ClickSetting;
import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.report2.EventReporter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class HttpFetcher {
    public static ClickSetting fetchAdInfo(PlacementInfo placementInfo, AdInfo2 adInfo2, String url) {
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setRequestMethod(ReflectHelper.decodeString(""));
            // Redirects are not followed, so a 3xx response comes back as its own status and, not
            // being 200, is reported and gives null.
            httpURLConnection.setInstanceFollowRedirects(false);
            // Only the connect timeout is set; reads use the default timeout.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.connect();
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode != 200) {
                // The status code is reported with an empty message.
                EventReporter.reportOfferPairDetail(placementInfo, adInfo2, adInfo2.getRequestId(), url, String.valueOf(responseCode), "");
                return null;
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            // readLine strips line terminators, so a multi-line body is joined without newlines.
            // That does not affect JSON parsing.
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            // If the nested object is missing, optJSONObject returns null and the next call
            // throws; the catch below reports that and returns null.
            JSONObject optJSONObject = new JSONObject(sb.toString()).optJSONObject(ReflectHelper.decodeString(""));
            String firstValue = optJSONObject.optString(ReflectHelper.decodeString(""));
            String secondValue = optJSONObject.optString(ReflectHelper.decodeString(""));
            // The middle argument is always empty.
            ClickSetting clickSetting = new ClickSetting(firstValue, "", secondValue);
            bufferedReader.close();
            inputStreamReader.close();
            if (inputStream != null) {
                inputStream.close();
            }
            return clickSetting;
        } catch (Exception e) {
            // Failures are reported with an empty status and the exception message.
            EventReporter.reportOfferPairDetail(placementInfo, adInfo2, adInfo2.getRequestId(), url, "", e.getMessage());
            return null;
        } finally {
            if (httpURLConnection != null) {
                // Runs after both early returns and the success path.
                httpURLConnection.disconnect();
            }
        }
    }

    public static String extractQueryValue(String url) {
        try {
            // getQueryParameter returns null for an absent key and throws for non-hierarchical
            // URIs; the catch turns any throw into null.
            return Uri.parse(url).getQueryParameter(ReflectHelper.decodeString(""));
        } catch (Throwable unused) {
            return null;
        }
    }
}
