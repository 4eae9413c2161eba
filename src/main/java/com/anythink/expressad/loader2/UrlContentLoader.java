/*
 * Makes one HTTP request without following redirects and returns its status, several headers and,
 * optionally, its body in an AdInfo2. The constructor takes the app config from ConfigManager or
 * creates one, and that config decides whether the previous request's URL is sent as a header. The
 * body is read through readStream only for a 200 response whose declared length is between zero
 * and 3 MB. lastUrl and result are instance fields, so one loader carries state from one load call
 * to the next.
 */
package com.anythink.expressad.loader2;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.anythink.core.common.util.DeviceInfo;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.info.AdInfo2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import app.strings.ReflectHelper;

public class UrlContentLoader {

    private static final int TIMEOUT_MS = 60000;
    private static final String EMPTY_KEY = "";
    private AdInfo2 result;
    private AdConfig cacheStore;
    private String lastUrl;
    private boolean loadContent = true;
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes, the limit applied to both declared and decoded body size.
     */
    private final int maxContentSize = 3 * 1024 * 1024; // 3m

    public UrlContentLoader() {
        ConfigManager.getInstance();
        SdkInfo.getInstance().getAppId();
        cacheStore = ConfigManager.getAppConfig();
        if (cacheStore == null) {
            ConfigManager.getInstance();
            cacheStore = ConfigManager.createAppConfig();
        }
    }

    /**
     * readLine strips line terminators, so the lines are joined without newlines; on a read error
     * the text read so far is returned.
     */
    private String readStream(InputStream is, boolean zip) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            if (zip) {
                is = new GZIPInputStream(is);
            }
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            // Within load, result is already set, so a read error there leaves extraInfo untouched
            // and only shortens the returned text.
            if (result == null) {
                result = new AdInfo2();
                result.extraInfo = e.getMessage();
            }
            e.getMessage();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
        return builder.toString();
    }

    private void setLoadContent(boolean content) {
        loadContent = content;
    }

    public final AdInfo2 load(String url, boolean isReadyTrack, boolean isBidCampaing, Campaign2 campaign) {
        // URLUtil.isNetworkUrl accepts only http and https, so any other scheme returns null
        // without a request.
        if (!URLUtil.isNetworkUrl(url)) return null;
        url = url.replace(" ", ReflectHelper.decodeString(""));
        result = new AdInfo2();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection)(new URL(url)).openConnection();
            conn.setRequestMethod(ReflectHelper.decodeString(""));
            // The user-agent header is sent when neither flag is set or there is no campaign;
            // otherwise only when the matching campaign flag is 1, so a ready-track campaign with
            // flag 0 and no bid flag sends none.
            if ((!isReadyTrack && !isBidCampaing) || campaign == null) {
                conn.setRequestProperty(ReflectHelper.decodeString(""), DeviceInfo.getUserAgentFull());
            }
            if (isReadyTrack && campaign != null && campaign.getReadyTrackUaFlag() == 1)
                conn.setRequestProperty(ReflectHelper.decodeString(""), DeviceInfo.getUserAgentFull());
            if (isBidCampaing && campaign != null && campaign.getBidUaFlag() == 1)
                conn.setRequestProperty(ReflectHelper.decodeString(""), DeviceInfo.getUserAgentFull());
            conn.setRequestProperty(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            if (cacheStore.isSendLastUrlEnabled() && !TextUtils.isEmpty(lastUrl)) {
                conn.setRequestProperty(ReflectHelper.decodeString(""), lastUrl);
            }
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setInstanceFollowRedirects(false);
            conn.connect();
            result.unitId = conn.getHeaderField(ReflectHelper.decodeString(""));
            result.extra = conn.getHeaderField(ReflectHelper.decodeString(""));
            // Field mapping: type holds the status code, placementId the content type, status the
            // content length (-1 when unknown) and requestId the content encoding.
            result.type = conn.getResponseCode();
            result.placementId = conn.getContentType();
            result.status = conn.getContentLength();
            result.requestId = conn.getContentEncoding();
            boolean gzip = ReflectHelper.decodeString("").equalsIgnoreCase(result.requestId);
            // fetch
            if (result.type == 200 && loadContent) {
                // A length of zero or -1, as with chunked responses, skips the body, and a 3xx
                // status never reaches here since redirects are not followed.
                if (result.status > 0 && result.status < maxContentSize && !TextUtils.isEmpty(url)) {
                    try {
                        InputStream is = conn.getInputStream();
                        String content = readStream(is, gzip);
                        if (!TextUtils.isEmpty(content)) {
                            byte[] valueData = content.getBytes();
                            // The decoded text is checked again because its size can differ from
                            // the declared length, for example after gzip decompression.
                            if (valueData.length > 0 && valueData.length < maxContentSize) {
                                result.scene = content.trim();
                            }
                        }
                    } catch (Throwable th) {
                        // A body read failure is swallowed; the status and headers already stored
                        // are still returned.
                        th.getMessage();
                    }
                }
            }
            // Updated only when the request got this far without throwing, so a failed request
            // keeps the older lastUrl.
            lastUrl = url;
        } catch (Throwable e) {
            // Connection failures are stored in extraInfo, and a non-null result is still
            // returned.
            result.extraInfo = e.getMessage();
        } finally {
            if (conn != null)
                conn.disconnect();
        }
        return result;
    }
}
