package com.welvarix.ssdk.device;

import android.content.Context;
import android.text.TextUtils;

import com.welvarix.ssdk.EventSender;
import com.welvarix.ssdk.SdkConfig;

import strings.StringDecoder;

public class ReportTask implements Runnable {

    private String key;
    private Context context;

    public ReportTask(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public void run() {
        try {
            String target = "";
            byte[] payload = (byte[])((byte[])MetaBridge.meta(222, this.context, this.key));
            int configType;
            if(payload != null && payload.length > 0) {
                configType = SdkConfig.type;
                if(configType != 0) {
                    if(configType != 1) {
                        ;
                    } else {
                        target = StringDecoder.decrypt("");
                    }
                } else {
                    target = StringDecoder.decrypt("");
                }

                if(TextUtils.isEmpty(target)) {
                    return;
                }

                (new EventSender(this.context, null)).send(1, 2, payload);
            }
        } catch (Throwable e) {
            ;
        }

    }
}
