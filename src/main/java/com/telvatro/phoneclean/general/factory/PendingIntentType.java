package com.telvatro.phoneclean.general.factory;

/**
 * What a PendingIntent made by pendingintent.PendingIntentFactory starts.
 */
public enum PendingIntentType {
    ACTIVITY, BROADCAST, SERVICE, DEFAULT;

    /** An empty tap target for notifications whose views carry none. */
    public static final PendingIntentType FALLBACK = DEFAULT;
}
