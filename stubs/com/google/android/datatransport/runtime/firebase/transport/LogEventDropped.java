// Stand-in for Google's transport runtime dropped-event record (not in this source).
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    public enum Reason {
        kxnNrBtEwGkjkhx
    }
}
