/*
 * Firebase messaging service whose intent handling reports an analytics event only when the
 * incoming intent's action equals a decoded string; the message callbacks keep nothing.
 */
package com.telvatro.phoneclean.core.firebase;

import android.content.Intent;

import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Objects;

import strings.StringDecoder;

import com.google.firebase.messaging.RemoteMessage;

public final class FCMService extends FirebaseMessagingService {
    @Override
    public final void handleIntent(Intent intent) {
        // A null intent is compared as a null action rather than dereferenced.
        if (kotlin.jvm.internal.Intrinsics.areEqual(StringDecoder.decodeString(""), intent != null ? intent.getAction() : null)) {
            PhoneManagerProAnalytics.reportOutEventImpl(PhoneManagerProAnalytics.instance, StringDecoder.decodeString(""), null);
        }
    }

    @Override
    public final void onDeletedMessages() {
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        Objects.toString(message);
    }
}
