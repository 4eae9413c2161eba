// Stand-in for Firebase's common component registrar (not in this source).
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static final String rZnThwbhzn = "android";
}
