// Stand-in for the crash SDK's entry point: its init hands the context on and installs the SDK's own crash handler; no earlier crash, uploads allowed.
package com.ralnevan.insight;

import android.content.Context;

import com.ralnevan.insight.crash.JavaCrashHandler;
import com.ralnevan.insight.crash.JavaCrashReporter;
import com.ralnevan.insight.device.LaunchCrashHandler;

public final class Npth {
    private Npth() {
    }

    public static void init(Context context) {
        AppHolder.init(context);
        Context app = AppHolder.getContext();
        JavaCrashHandler handler = JavaCrashHandler.getInstance();
        handler.setCrashCallback(new LaunchCrashHandler(app));
        handler.setJavaCrashCallback(new JavaCrashReporter(app));
    }

    public static boolean hasCrash() {
        return false;
    }

    public static boolean hasCrashWhenJavaCrash() {
        return false;
    }

    public static boolean isStopUpload() {
        return false;
    }
}
