// Stand-in for Firebase Messaging's client: its context, app, metadata and token store (not in this source).
package com.google.firebase.messaging;

import android.content.Context;

import appcore.AppInstance;

public class FirebaseMessaging {
    public static final String QNQzNwxNv6wrYv6zw = "FirebaseMessaging";
    private static rZnThwbhzn store;

    public final Context rnYMwrGh;
    public final AppInstance rZnThwbhzn_4;
    public final Metadata QtznbGn6NEvnBYr = new Metadata();

    public FirebaseMessaging(Context context, AppInstance app) {
        this.rnYMwrGh = context;
        this.rZnThwbhzn_4 = app;
    }

    public static synchronized rZnThwbhzn HhNEnHBkMQxkvhrYHMMMcEY(Context context) {
        if (store == null) {
            store = new rZnThwbhzn(context);
        }
        return store;
    }

    public String rnYMwrGh() {
        return rZnThwbhzn_4.name;
    }

    public static class Metadata {
        public String getVersion() {
            return "1";
        }
    }
}
