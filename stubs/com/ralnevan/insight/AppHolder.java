// Stand-in for the crash SDK's global state: the context given at the SDK's init, the start time, the
// session and the configuration (defaults: no debug, no filter, nothing ignored, no encryption).
package com.ralnevan.insight;

import android.content.Context;
import android.os.Process;

import java.util.UUID;

import org.json.JSONArray;

public final class AppHolder {
    private static Context context;
    private static final long startTime = System.currentTimeMillis();
    private static final String sessionId = UUID.randomUUID().toString();
    private static final Config config = new Config();
    private static final ConfigHolder configHolder = new ConfigHolder();
    private static final CrashIgnoreConfig crashIgnoreConfig = new CrashIgnoreConfig();
    private static final CommonParams commonParams = new CommonParams();
    private static final Params params = new Params();
    private static final Store store = new Store();
    private static final ProcessInfo processInfo = new ProcessInfo();
    private static final ConfigManager configManager = new ConfigManager();

    private AppHolder() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Context getApplicationContext() {
        return context;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static String getSessionId() {
        return sessionId;
    }

    // Directory name of one crash: its time, kind and process; a crash not to upload is marked.
    public static String getCrashDirName(long time, CrashType type, boolean oom, boolean ignored) {
        return time + "_" + type.name().toLowerCase() + (oom ? "_oom" : "") + "_" + Process.myPid()
                + (ignored ? "_ignore" : "");
    }

    public static String buildFileName(long time, CrashType type, boolean oom, boolean ignored) {
        return getCrashDirName(time, type, oom, ignored);
    }

    public static String createFileName(long time, CrashType type, boolean oom, boolean ignored) {
        return getCrashDirName(time, type, oom, ignored);
    }

    public static String getEventFileName() {
        return "events";
    }

    public static String getLogFileName() {
        return "log";
    }

    public static String getLogcatDirName() {
        return "logcat";
    }

    public static String getVersion() {
        return "1";
    }

    public static String getVersionDirName() {
        return "v1";
    }

    public static boolean isDebug() {
        return false;
    }

    public static JSONArray getAppData() {
        return new JSONArray();
    }

    public static Config getConfig() {
        return config;
    }

    public static ConfigHolder getConfigHolder() {
        return configHolder;
    }

    public static CrashIgnoreConfig getCrashIgnoreConfig() {
        return crashIgnoreConfig;
    }

    public static CommonParams getCommonParams() {
        return commonParams;
    }

    public static Params getParams() {
        return params;
    }

    public static Store getStore() {
        return store;
    }

    public static ProcessInfo getProcessInfo() {
        return processInfo;
    }

    public static ConfigManager getConfigManager() {
        return configManager;
    }

    public static final class Config {
        public boolean isDebugMode() {
            return false;
        }

        // No upload server is configured.
        public String getConfigUrl() {
            return "";
        }

        public int getLogcatDumpCount() {
            return 0;
        }

        public int getLogcatLevel() {
            return 0;
        }

        public EncryptImpl getEncryptImpl() {
            return new EncryptImpl();
        }
    }

    public static final class EncryptImpl {
        public byte[] encrypt(byte[] data) {
            return data;
        }
    }

    public static final class ConfigHolder {
        public ICrashFilter getCrashFilter() {
            return null;
        }
    }

    public static final class CrashIgnoreConfig {
        public boolean isCrashIgnored(String key) {
            return false;
        }
    }

    public static final class CommonParams {
        public String getAppId() {
            return "";
        }
    }

    public static final class Params {
        public String getValue() {
            return null;
        }
    }

    public static final class Store {
        private String value;

        public boolean isResolved() {
            return value != null;
        }

        public void resolve(String value) {
            this.value = value;
        }
    }

    public static final class ProcessInfo {
        public String getProcessName() {
            return context != null ? context.getPackageName() : "";
        }
    }

    public static final class ConfigManager {
        public boolean isApmExists() {
            return false;
        }
    }
}
