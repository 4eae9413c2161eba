/*
 * Bundles a list of JSON-string records into one signed, gzipped report for the socket channel.
 * buildBody takes the object from buildHeader and adds the app id, the device config and the
 * parsed records. It adds the code and message stored by setResult to the object from buildExtra,
 * encodes both with CodecUtils, then signs and serializes them, and getBytes gzips that for
 * SocketClient.writeMessage. After a failed send, SendTask calls onResult, which re-reports the
 * same body through StatsReporter only if markFlushed was called first.
 */
package com.anythink.core.common.report;

import android.text.TextUtils;

import app.strings.ReflectHelper;
import com.anythink.core.common.StatsReporter;
import com.anythink.core.common.cache2.ErrorReport;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.CodecUtils;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.Md5Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BatchMessage extends Message2 {
    private final String label = "";
    public List<String> jsonItems;
    public int itemCount;
    public boolean flushed;

    public BatchMessage(List<String> list) {
        jsonItems = list;
        // itemCount is fixed here at the list's size and does not follow later changes to the
        // list; the list must not be null.
        itemCount = list.size();
    }

    private String buildBody() {
        final JSONObject header = super.buildHeader();
        final JSONObject data = super.buildExtra();

        if (header != null) {
            try {
                header.put(ReflectHelper.decodeString(""), SdkCore.getInstance().getAppId());

                header.put(ReflectHelper.decodeString(""), DeviceInfo.getJsonConfig());

                final JSONArray jArray = new JSONArray();
                // Empty strings are skipped. A string that does not parse as a JSON object throws,
                // and the catch below leaves the record array off the header while the app id and
                // device config already put stay.
                if (jsonItems != null && jsonItems.size() > 0) {
                    for (String s : jsonItems) {
                        if (!TextUtils.isEmpty(s)) {
                            jArray.put(new JSONObject(s));
                        }
                    }
                }
                header.put(ReflectHelper.decodeString(""), jArray);
            } catch (Exception localException1) {

            }
        }

        if (data != null) {
            try {
                data.put(ReflectHelper.decodeString(""), code);
                data.put(ReflectHelper.decodeString(""), message);
            } catch (Exception localException1) {

            }
        }

        final Map<String, String> maps = new HashMap<>();
        final String header2 = CodecUtils.encode(header.toString());
        String data2 = CodecUtils.encode(data.toString());

        maps.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        maps.put(ReflectHelper.decodeString(""), header2);
        maps.put(ReflectHelper.decodeString(""), data2);

        // Sign the fields in sorted key order.
        final ArrayList<String> sortedKeys = new ArrayList<>(maps.size());
        sortedKeys.addAll(maps.keySet());
        Collections.sort(sortedKeys);
        final StringBuilder stringBuilder = new StringBuilder();
        // Each pair is written as key, separator, value, with a separator between pairs. For keys
        // b and a, a's pair comes first, so the signature does not depend on HashMap iteration
        // order.
        for (String key : sortedKeys) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(ReflectHelper.decodeString(""));
            }
            stringBuilder.append(key);
            stringBuilder.append(ReflectHelper.decodeString(""));
            stringBuilder.append(maps.get(key));
        }
        // The signature covers the app key plus the joined pairs, and it is added only after
        // joining, so the sign field is not part of what is signed.
        final String sign = Md5Util.md5(SdkCore.getInstance().getAppKey() + stringBuilder.toString());
        maps.put(ReflectHelper.decodeString(""), sign);
        return new JSONObject(maps).toString();
    }

    public final void markFlushed() {
        flushed = true;
    }

    @Override
    public final void onResult(String errorCode, String errorMessage, String address, int port) {
        // Without markFlushed a failed batch is dropped here; otherwise it goes out as
        // StatsReporter type 3 with an empty URL and headers and error code 1001.
        if (flushed) {
            String s = buildBody();
            String errorJson = ErrorReport.buildErrorJson(1001);
            StatsReporter.getInstance().report(3, "", "", s, errorJson);
        }
    }

    public final int getItemCount() {
        return itemCount;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final int getPriority() {
        return 3;
    }

    @Override
    public final byte[] getBytes() {
        // The body is rebuilt on every call, so a code and message set later are included.
        return Message2.gzip(buildBody());
    }

    @Override
    public final boolean isAsync() {
        return false;
    }

    @Override
    public final int getRetryCount() {
        // buildHeader and buildExtra pass this value to RequestDataBuilder.
        return 4;
    }
}
