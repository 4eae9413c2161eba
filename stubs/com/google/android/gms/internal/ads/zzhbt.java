// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, the invalid-message exception).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzhbt extends IOException {
    public zzhbt(String message) {
        super(message);
    }
}
