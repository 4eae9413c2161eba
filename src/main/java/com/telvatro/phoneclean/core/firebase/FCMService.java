package com.telvatro.phoneclean.core.firebase;

import android.content.Intent;

import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Objects;

import strings.StringDecoder;

import zvnTxnkQvYBnMHZTh.YTHnt6NsGrtTnTxt;

public final class FCMService extends FirebaseMessagingService {
    @Override
    public final void rnYMwrGh(Intent intent) {
        if (HwnYTxvBEZzZnjHMwBhGw.sYMYNjZsjrNBYEcTsvs6_2.HhNEnHBkMQxkvhrYHMMMcEY(StringDecoder.decodeString(""), intent != null ? intent.getAction() : null)) {
            PhoneManagerProAnalytics.Companion companion = PhoneManagerProAnalytics.companion;
            PhoneManagerProAnalytics.reportOutEventImpl(PhoneManagerProAnalytics.instance, StringDecoder.decodeString(""), null);
        }
    }

    @Override
    public final void bHNnsrMrYxwzcvhZkZ() {
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
    }

    @Override
    public final void xxBTBnHvb(YTHnt6NsGrtTnTxt message) {
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        Objects.toString(message);
    }
}
