// Stand-in for Firebase's analytics connector registrar: there is no analytics connector without Firebase.
package com.google.firebase.analytics.connector.internal;

public class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(components.ComponentContainer container) {
        return null;
    }
}
