// Stand-in for the crash SDK's report poster: no server is configured, so every post fails.
package com.ralnevan.insight.upload;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class dispatch {
    private dispatch() {
    }

    public static CrashTransport.Result postReport(String url, String body) {
        return new CrashTransport.Result();
    }

    public static CrashTransport.Result postWithFiles(String url, String body, File... files) {
        return new CrashTransport.Result();
    }

    public static String getAnrUrl() {
        return "";
    }

    public static boolean postAnr(String url, String body, Map<String, String> params, File file, List<File> extraFiles) {
        return false;
    }
}
