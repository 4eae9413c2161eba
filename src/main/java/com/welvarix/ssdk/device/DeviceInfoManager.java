package com.welvarix.ssdk.device;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welvarix.ssdk.SystemInfo;
import com.welvarix.ssdk.StorageInfo;
import com.welvarix.ssdk.NetworkInfo2;
import com.welvarix.ssdk.SimInfo;
import com.welvarix.ssdk.SdkConfig;
import com.welvarix.ssdk.ThreadHelper;
import com.welvarix.ssdk.InitHelper;
import com.welvarix.ssdk.InitHelper.InitResult;
import com.welvarix.ssdk.PrefsHelper;
import com.welvarix.ssdk.HandlerHolder;
import com.welvarix.ssdk.DataUploader;
import com.welvarix.ssdk.ThreadPool;
import com.welvarix.ssdk.DeviceFingerprint;
import com.welvarix.ssdk.SignatureHash;
import com.welvarix.ssdk.ProcessInfo;
import com.welvarix.ssdk.ClockInfo;
import com.welvarix.ssdk.TaskScheduler;
import com.welvarix.ssdk.CacheCleaner;
import com.welvarix.ssdk.LocaleInfo;
import com.welvarix.ssdk.NetworkTypeInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

import app.text.CommonUtils;
import strings.StringDecoder;
import app.log.TextBuilders;

public class DeviceInfoManager {

    public Context appContext;
    private static volatile DeviceInfoManager sInstance = null;
    private String appKey = null;
    private String channelId = null;
    private String productId;
    private int channelType;
    private int mode;
    private String userId = null;
    private static boolean sBaseInfoReported = false;
    private static Map<String, Object> sExtras;
    private static int sState = 1;
    private static InitResult sInitResult;

    private DeviceInfoManager(Context context, String productId) {
        appContext = context;
        this.productId = productId;
    }

    public static DeviceInfoManager create(Context context, String productId, int configType, int channelType, int mode) {
        if (sInstance == null) {
            synchronized (DeviceInfoManager.class) {
                if (sInstance == null) {
                    if (context == null) {
                        // Fall back to the current Application obtained through reflection
                        Context application = null;

                        try {
                            Class holderClass = Class.forName(StringDecoder.decrypt(""));
                            String methodName = StringDecoder.decrypt("");
                            application = (Application) holderClass.getMethod(methodName).invoke(null);
                        } catch (Throwable e) {
                        }

                        context = application != null ? application.getApplicationContext() : null;
                    }

                    if (context == null) {
                        sState = 4;
                        return null;
                    }

                    SdkConfig.type = configType;
                    InitResult initResult = InitHelper.check(context, StringDecoder.decrypt(""));
                    if (initResult != null) {
                        sState = initResult.code;
                        sInitResult = initResult;
                        return null;
                    }

                    sInstance = new DeviceInfoManager(context, productId);
                    sInstance.channelType = channelType;
                    sInstance.mode = mode;
                    sInstance.reportBaseInfo(context);
                    String uuid = PrefsHelper.getString(context, StringDecoder.decrypt(""), "");
                    if (TextUtils.isEmpty(uuid)) {
                        uuid = UUID.randomUUID().toString();
                        PrefsHelper.putString(context, StringDecoder.decrypt(""), uuid);
                    }

                    if (!TextUtils.isEmpty(uuid)) {
                        MetaBridge.meta(104, null, uuid);
                    }

                    TaskScheduler.prepare(context);
                    sState = 0;
                    ThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            TaskScheduler.schedule(TaskScheduler.pending());
                        }
                    });
                }
            }

        }

        return sInstance;
    }

    private void reportBaseInfo(Context context) {
        if (context != null && !sBaseInfoReported) {
            try {
                MetaBridge.meta(101, null, StringDecoder.decrypt(""));
                MetaBridge.meta(102, null, productId);
                MetaBridge.meta(114, null, channelType);
                MetaBridge.meta(105, null, CacheCleaner.describe(context) + "");
                String packageName = null;
                try {
                    packageName = context.getPackageName();
                } catch (Throwable e) {
                    ;
                }
                MetaBridge.meta(106, null, (new StringBuilder()).append(packageName == null?"":packageName.trim()).toString());
                String filesDir = null;
                try {
                    filesDir = context.getFilesDir().getAbsolutePath();
                } catch (Throwable e) {
                    ;
                }
                MetaBridge.meta(107, null, (new StringBuilder()).append(filesDir == null?"":filesDir.trim()).toString());
                String sourceDir = null;
                try {
                    sourceDir = context.getApplicationInfo().sourceDir;
                } catch (Throwable e) {
                    ;
                }
                MetaBridge.meta(108, null, (new StringBuilder()).append(sourceDir == null?"":sourceDir.trim()).toString());
                String externalDir = null;
                try {
                    externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
                } catch (Throwable e) {
                    ;
                }
                MetaBridge.meta(109, null, (new StringBuilder()).append(externalDir == null?"":externalDir.trim()).toString());
                String dataDir = null;
                try {
                    dataDir = Environment.getDataDirectory().getPath();
                } catch (Throwable e) {
                    ;
                }
                MetaBridge.meta(110, null, (new StringBuilder()).append(dataDir == null?"":dataDir.trim()).toString());
                sBaseInfoReported = true;
            } catch (Throwable e) {
                ;
            }

        }
    }

    public static String getProductId() {
        return sInstance != null?sInstance.productId:null;
    }

    public static String getAppKey() {
        return sInstance != null?sInstance.appKey:null;
    }

    public static int getState() {
        return sState;
    }

    public static DeviceInfoManager getInstance() {
        return sInstance;
    }

    public static InitResult getInitResult() {
        return sInitResult;
    }

    public Object queryInfo(int type, Object arg) {
        String defaultValue = "";
        if(type == 123) {
            return StorageInfo.read(this.appContext);
        } else {
            String text;
            Locale locale;
            if(type == 121) {
                if(Build.VERSION.SDK_INT >= 24) {
                    locale = (Locale)LocaleList.getDefault().get(0);
                } else {
                    locale = Locale.getDefault();
                }

                return locale.getLanguage();
            } else if(type == 122) {
                text = null;

                try {
                    text = TimeZone.getDefault().getDisplayName(false, 0);
                } catch (Throwable e) {
                    ;
                }

                return text != null?text.trim():defaultValue;
            } else if(type == 126) {
                return NetworkTypeInfo.read(this.appContext);
            } else if(type == 128) {
                return defaultValue;
            } else if(type == 120) {
                return LocaleInfo.read();
            } else if(type == 124) {
                return StringDecoder.decrypt("");
            } else {
                if(type == 130) {
                    return null;
                } else if(type == 145) {
                    Context context = this.appContext;
                    WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(StringDecoder.decrypt(""));
                    if(wifiManager != null) {
                        text = TextBuilders.newBuilder("").append(wifiManager.isWifiEnabled()?StringDecoder.decrypt(""):StringDecoder.decrypt("")).toString();
                    } else {
                        text = CommonUtils.appendDecoded("", TextBuilders.newBuilder(""));
                    }

                    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decrypt(""));
                    return telephonyManager != null?TextBuilders.newBuilder(text).append(telephonyManager.getSimState() == 5?StringDecoder.decrypt(""):StringDecoder.decrypt("")).toString():CommonUtils.appendDecoded("", TextBuilders.newBuilder(text));
                } else if(type == 125) {
                    return defaultValue;
                } else {
                    if(type == 129) {
                        return SystemInfo.collect(this.appContext);
                    } else if(type == 141) {
                        int settingValue = -1;
                        if(this.appContext != null) {
                            try {
                                settingValue = Settings.System.getInt(this.appContext.getContentResolver(), StringDecoder.decrypt(""), -1);
                            } catch (Throwable e) {
                                settingValue = -1;
                            }
                        }

                        return String.valueOf(settingValue);
                    } else if(type == 131) {
                        return DataUploader.query();
                    } else if(type == 132) {
                        this.delayedStart((String)arg);
                        return null;
                    } else if(type == 134) {
                        return SimInfo.getInstance(this.appContext).query();
                    } else if(type == 140) {
                        return NetworkInfo2.getInstance(this.appContext).queryDetails();
                    } else if(type == 144) {
                        return NetworkInfo2.getInstance(this.appContext).querySummary();
                    } else if(type == 133) {
                        text = null;

                        try {
                            JSONObject json = new JSONObject();
                            Iterator iterator = sExtras.entrySet().iterator();

                            while(iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry)iterator.next();
                                if(entry.getValue() == null) {
                                    json.put((String)entry.getKey(), "");
                                } else {
                                    json.put((String)entry.getKey(), entry.getValue());
                                }
                            }

                            text = json.toString();
                        } catch (Throwable e) {
                            ;
                        }

                        return text == null?StringDecoder.decrypt(""):text.trim();
                    } else {
                        try {
                            if(type == 135) {
                                return SignatureHash.hash(this.appContext.getPackageManager().getPackageInfo(this.appContext.getPackageName(), 64).signatures[0].toByteArray());
                            }

                            if(type == 136) {
                                return this.appContext.getPackageManager().getPackageInfo(this.appContext.getPackageName(), 64).signatures[0].toByteArray();
                            }
                        } catch (Throwable e) {
                            return null;
                        }
                        if(type == 201) {
                            text = null;

                            try {
                                text = Settings.Secure.getString(this.appContext.getContentResolver(), StringDecoder.decrypt(""));
                            } catch (Throwable e) {
                                ;
                            }

                            return text != null?text.trim():defaultValue;
                        } else if(type == 202) {
                            return defaultValue;
                        } else if(type == 236) {
                            text = (String)arg;
                            String value = null;

                            try {
                                Class targetClass = Class.forName(StringDecoder.decrypt(""));
                                String methodName = StringDecoder.decrypt("");
                                value = (String)targetClass.getDeclaredMethod(methodName, new Class[]{String.class}).invoke(null, new Object[]{text});
                            } catch (Throwable e) {
                                ;
                            }

                            return value;
                        } else if(type == 142) {
                            text = null;

                            try {
                                text = this.appContext.getPackageResourcePath();
                            } catch (Throwable e) {
                                ;
                            }

                            return text == null?defaultValue:text.trim();
                        } else if(type == 143) {
                            return StorageInfo.readExtra(this.appContext);
                        } else if(type == 146) {
                            try {
                                return SignatureHash.current();
                            } catch (Throwable e) {
                                return null;
                            }
                        } else if(type == 147) {
                            boolean enabled = false;

                            try {
                                Context context = this.appContext;
                                PackageManager packageManager = context.getPackageManager();
                                Intent intent = new Intent(StringDecoder.decrypt(""), null);
                                intent.addCategory(StringDecoder.decrypt(""));
                                intent.setPackage(context.getPackageName());
                                List activities = packageManager.queryIntentActivities(intent, 0);
                                if(activities != null && !activities.isEmpty()) {
                                    ResolveInfo resolveInfo = (ResolveInfo)activities.get(0);
                                    if(resolveInfo != null) {
                                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                                        int enabledSetting = packageManager.getComponentEnabledSetting(new ComponentName(activityInfo.packageName, activityInfo.name));
                                        if(enabledSetting == 0 || enabledSetting == 1) {
                                            enabled = true;
                                        } else {
                                            enabled = false;
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                enabled = true;
                            }

                            return Boolean.valueOf(enabled);
                        } else if(type == 148) {
                            return DeviceFingerprint.collect(this.appContext);
                        } else if(type == 149) {
                            return ProcessInfo.collect(this.appContext);
                        } else if(type == 150) {
                            return ClockInfo.read();
                        } else if(type == 151) {
                            return ProcessInfo.list();
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
    }

    public void postTask() {
        ThreadPool.execute(new RefreshTask(this));
    }

    public void delayedStart(String key) {
        try {
            long delay = StringDecoder.decrypt("").equals(key)?10000L:0L;
            Handler handler = HandlerHolder.getInstance().getHandler();
            if(handler != null) {
                handler.postDelayed(new ReportTask(this.appContext, key), delay);
            }

            ThreadPool.execute(new RefreshTask(this));
            TaskScheduler.trigger();
        } catch (Throwable e) {
            ;
        }

    }

    public void setIdentifiers(String installId, String appKey, String channelId, String userId) {
        this.appKey = appKey;
        this.channelId = channelId;
        MetaBridge.meta(113, null, installId);
        MetaBridge.meta(112, null, channelId);
        MetaBridge.meta(103, null, appKey);
        MetaBridge.meta(111, null, userId);

        try {
            ThreadHelper.start();
            DataUploader.init(this.appContext, this.productId);
            this.delayedStart(StringDecoder.decrypt(""));
        } catch (Throwable e) {
            ;
        }

    }

    public void setExtras(Map<String, Object> extras) {
        if(extras != null) {
            sExtras = extras;
        }

    }

    public void reportAvailableClasses() {
        Map extras = sExtras;
        if(extras != null) {
            Object value = extras.get(StringDecoder.decrypt(""));
            if(value instanceof String) {
                String[] classNames = null;
                String joined = (String)value;
                if(!TextUtils.isEmpty(joined)) {
                    String separator = StringDecoder.decrypt("");
                    classNames = joined.split(separator);
                }

                ArrayList found = new ArrayList();
                if(classNames != null && classNames.length > 0) {
                    int count = classNames.length;

                    for(int index = 0; index < count; ++index) {
                        String className = classNames[index];

                        try {
                            Class.forName(className);
                            found.add(className);
                        } catch (ClassNotFoundException e) {
                            ;
                        }
                    }
                }

                String report;
                if(!found.isEmpty()) {
                    report = found.toString();
                } else {
                    report = null;
                }

                if(!TextUtils.isEmpty(report)) {
                    MetaBridge.meta(159, null, report);
                }
            }

        }
    }

    public synchronized void setAppKey(String appKey) {
        if(!TextUtils.isEmpty(appKey) && !appKey.equals(this.appKey)) {
            MetaBridge.meta(103, null, appKey);
            DataUploader.reset();
            this.appKey = appKey;
        }

    }

    public void flush() {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                CacheCleaner.clean(DeviceInfoManager.this.appContext);
            }
        });
    }

    public synchronized void setUserId(String userId) {
        if(!TextUtils.isEmpty(userId) && !userId.equals(this.userId)) {
            MetaBridge.meta(111, null, userId);
            this.userId = userId;
            DataUploader.reset();
        }

    }

    public synchronized void setChannelId(String channelId) {
        if(!TextUtils.isEmpty(channelId) && !channelId.equals(this.channelId)) {
            MetaBridge.meta(112, null, channelId);
            this.channelId = channelId;
            DataUploader.reset();
        }

    }

    private static class RefreshTask implements Runnable {
        private final DeviceInfoManager manager;

        private RefreshTask(DeviceInfoManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            try {
                CacheCleaner.clean(manager.appContext);
            } catch (Throwable e) {
                ;
            }

        }
    }
}
