// Stand-in for a Play services measurement internal (not in this source): the command names of its script engine.
package com.google.android.gms.internal.measurement;

public enum zzbl {
}
