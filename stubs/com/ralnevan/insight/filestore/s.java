// Stand-in for the crash SDK's report header filler: adds nothing.
package com.ralnevan.insight.filestore;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;

public final class s {
    private s() {
    }

    public static void a(com.ralnevan.insight.entity.a data, Header header, CrashType type) {
    }
}
