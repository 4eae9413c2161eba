/*
 * Sends an error report. rMN builds a JSON body from the message, the timestamp and fixed entries;
 * cfe sets that body on a POST request from the shared network client and hands it off with a
 * callback.
 */
package com.bytedance.sdk.openadsdk.core.jiP;

import com.bytedance.sdk.component.Hv.rMN.jiP;
import com.bytedance.sdk.component.Hv.rMN_2;
import com.bytedance.sdk.openadsdk.utils.syZ;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * 发送上报请求
 */
public class eQG {

    public static void cfe(
            String errorMessage, long timestamp
    ){

        /*
         * 1. build json data
         * 2.send report
         */
        String url = syZ.jiP(StringDecoder.decodeString(""));
        // JSON failures are swallowed inside rMN, so the body may lack entries but is never null.
        JSONObject errorReportJsonObject = rMN(errorMessage, timestamp);
        jiP postRequest = com.bytedance.sdk.openadsdk.VfJ.eQG.cfe().rMN().rMN();
        postRequest.rMN(url);
        postRequest.jiP(errorReportJsonObject.toString());
        postRequest.cfe(6);
        postRequest.cfe(StringDecoder.decodeString(""));

        // The caller gets no result: neither callback branch stores, rethrows or logs anything.
        postRequest.cfe(new com.bytedance.sdk.component.Hv.cfe.cfe() {
            @Override
            public void cfe(com.bytedance.sdk.component.Hv.rMN.eQG request, rMN_2 response) {
            }

            @Override
            public void cfe(com.bytedance.sdk.component.Hv.rMN.eQG request, IOException e) {
                e.getMessage();
            }
        });

    }

    private static JSONObject rMN(
            String errorMessage, long timestamp
    ) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Keys and two values come from StringDecoder; the message and timestamp are the only
            // caller data. A JSONException stops at the failing put and keeps the entries already
            // written.
            jsonObject.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            jsonObject.put(StringDecoder.decodeString(""), errorMessage);
            jsonObject.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            jsonObject.put(StringDecoder.decodeString(""), timestamp);
        }catch (JSONException exception){
        }
        return jsonObject;
    }
}
