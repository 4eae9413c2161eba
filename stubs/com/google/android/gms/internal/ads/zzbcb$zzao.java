// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, a list element of the ad-request message).
package com.google.android.gms.internal.ads;

public interface zzbcb$zzao {
}
