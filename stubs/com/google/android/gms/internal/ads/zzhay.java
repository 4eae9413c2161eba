// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, a message builder: merging keeps the message merged in).
package com.google.android.gms.internal.ads;

public class zzhay {
    private Object message;

    public zzhay(Object defaultInstance) {
        this.message = defaultInstance;
    }

    public zzhay zzbj(Object other) {
        this.message = other;
        return this;
    }

    public Object zzbs() {
        return message;
    }
}
