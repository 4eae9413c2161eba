/*
 * Builds a tracking request for one ad action. The constructor picks the URL for that action from
 * an AdUrlConfig and fills in its template variables. It then splits the URL into a base address,
 * which becomes the request URL, and a JSONObject of URL-encoded query parameters plus the network
 * type. setValue can add one more field to that object. getRequestBody then stamps the current
 * time into it and gzips it. onError reports the failed call, with its headers and parameters,
 * through StatsReporter and EventReporter.
 */
package com.anythink.basead.report;

import log.AnalyticsApi;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.cache2.AdUrlConfig;
import com.anythink.core.common.cache2.ErrorReport;
import com.anythink.core.common.request.NetworkRequest;
import com.anythink.core.common.StatsReporter;
import com.anythink.core.common.report2.EventReporter;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class OfferActionTask extends NetworkRequest {

    /**
     * Scheme, a fixed separator, authority and path of the action URL, with no query string; null
     * if the constructor failed before setting it.
     */
    public String baseUrl;
    /**
     * Query parameters of the action URL plus the network type and later additions; shared by
     * getRequestBody, setValue and onError.
     */
    public JSONObject infos;

    /**
     * Any exception is printed and stops work at that point, so baseUrl and infos may stay null or
     * infos may be only partly filled.
     */
    public OfferActionTask(int actionType, AdUrlConfig adUrlConfig, String networkType) {
        try {
            String replaceUrl = "";
            // Only codes 1 to 9 select a URL; any other actionType leaves replaceUrl empty, so the
            // parsed Uri has no scheme or host.
            switch (actionType) {
                case 1:
                    replaceUrl = adUrlConfig.getClickUrl();
                    break;
                case 8:
                    replaceUrl = adUrlConfig.getDownloadUrl();
                    break;
                case 3:
                    replaceUrl = adUrlConfig.getImpressUrl();
                    break;
                case 4:
                    replaceUrl = adUrlConfig.getEndUrl();
                    break;
                case 2:
                    replaceUrl = adUrlConfig.getCloseUrl();
                    break;
                case 6:
                    replaceUrl = adUrlConfig.getShareUrl();
                    break;
                case 7:
                    replaceUrl = adUrlConfig.getReplayUrl();
                    break;

                case 9:
                    replaceUrl = adUrlConfig.getInstallUrl();
                    break;
                case 5:
                    replaceUrl = adUrlConfig.getReportUrl();
                    break;
            }

            replaceUrl = adUrlConfig.replaceTemplateVars(replaceUrl);
            final Uri uri = Uri.parse(replaceUrl);
            baseUrl = uri.getScheme() + ReflectHelper.decode("") + uri.getAuthority() + uri.getPath();
            infos = new JSONObject();
            // getQueryParameterNames yields each name once, and getQueryParameter returns the
            // first value for a repeated name, so later duplicates are dropped.
            for (String key :
                    uri.getQueryParameterNames()) {
                // The one-argument URLEncoder.encode uses the platform default charset.
                infos.put(key, URLEncoder.encode(uri.getQueryParameter(key)));
            }
            // Put after the query loop, so it replaces any query parameter that has the same key.
            infos.put(ReflectHelper.decode(""), networkType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String getApiPath() {
        return null;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final String getAppKey() {
        return null;
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public final String getRequestUrl() {
        return baseUrl;
    }

    @Override
    public final int getRequestMethod() {
        return 1;
    }

    @Override
    public final Object parseResponse(Object responseBody) {
        return null;
    }


    @Override
    public final void onFailure(AdError errorData) {

    }

    /**
     * The request's own headers are copied into JSON for the stats report; a failing put stops the
     * copy silently and keeps the headers already added.
     */
    @Override
    public final void onError(AdError errorData) {
        JSONObject headerJson = new JSONObject();
        Map<String, String> extraParams = getHeaders();
        if (extraParams != null) {
            Set<String> keys = extraParams.keySet();
            try {
                for (String key : keys) {
                    headerJson.put(key, extraParams.get(key));
                }
            } catch (Exception e) {
            }
        }

        final String params;
        // Without infos, for example after a failed constructor, the report carries an empty
        // parameter string.
        if (infos != null) {
            params = infos.toString();
        } else {
            params = "";
        }

        // Reports the request URL, headers and parameters with the error JSON built from code
        // 1000.
        StatsReporter.getInstance().report(1, getRequestUrl(),
                headerJson.toString(), params, ErrorReport.buildErrorJson(1000));
        EventReporter.reportRequestError(ReflectHelper.decode(""), errorData.getPlatformCode(), errorData.getPlatformMSG(), baseUrl, "", ReflectHelper.decode(""), "");
    }

    @Override
    public final boolean isAcceptedCode(int statusCode) {
        return false;
    }

    /**
     * A new map with a single entry is built on each call; its key comes from
     * AnalyticsApi.prepareKey.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> mapHeader = new HashMap<>();
        mapHeader.put(AnalyticsApi.prepareKey("", mapHeader, ReflectHelper.decode(""),
                ""), ReflectHelper.decode(""));
        return mapHeader;
    }

    /**
     * Each call writes a fresh timestamp under the same key, replacing the previous one, so two
     * calls give different bodies; with no infos the body is empty.
     */
    @Override
    public final byte[] getRequestBody() {
        if (infos != null) {
            try {
                infos.put(ReflectHelper.decode(""), String.valueOf(System.currentTimeMillis()));
            } catch (Exception e) {
            }
            return ((NetworkRequest.gzipCompress(infos.toString())));
        }
        return new byte[0];
    }

    @Override
    public final String buildRequestBody() {
        return "";
    }

    /**
     * Null or empty input is ignored; if infos is null the resulting exception is caught and
     * printed.
     */
    public final void setValue(String adapterVersion) {
        try {
            if (TextUtils.isEmpty(adapterVersion)) {
                return;
            }
            infos.put(ReflectHelper.decode(""), adapterVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setClickSetting(String clickSetting) {
    }
}
