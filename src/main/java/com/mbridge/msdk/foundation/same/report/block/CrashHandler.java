/*
 * Turns uncaught exceptions into saved crash logs and reports while the process is dying. install
 * puts this handler in front of the previously installed default one. On a crash,
 * uncaughtException pulls filter strings from the configured key and checks whether the crash
 * frames contain one. On a match, saveCrashLog writes a log file and handleException posts message
 * 101 to handler, which passes the report text and file to ForegroundCallback. The process is then
 * killed after a short wait; crashes that match no filter go to the previous handler.
 */
package com.mbridge.msdk.foundation.same.report.block;

import app.log.TextBuilders;
import keys.KeyBuilder;
import app.strings.ReflectHelper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.config.DefaultConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.path.PathConstants;
import com.mbridge.msdk.foundation.same.path.PathUtils;
import com.mbridge.msdk.foundation.same.report.ForegroundCallback;
import com.mbridge.msdk.foundation.same.report.ReportManager;
import com.mbridge.msdk.foundation.storage.CacheStore;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
   private static volatile CrashHandler instance = null;;

   /**
    * Built without an explicit Looper, so handleMessage runs on the looper of the thread that
    * first created the singleton. The map it reads is the one filled in handleException, under the
    * same two decoded keys.
    */
   public Handler handler = new Handler() {
      @Override
      public final void handleMessage(Message msg) {
         super.handleMessage(msg);
         // 101: a crash log was written and should be reported
         if (msg.what == 101) {
            // The context is only weakly held, so it can be gone by the time the message runs; the
            // report is then silently dropped.
            Context context = (Context)CrashHandler.this.contextRef.get();
            if (context == null) {
               return;
            }

            Object payload = msg.obj;
            if (payload instanceof HashMap) {
               HashMap crashData = (HashMap)msg.obj;
               if (crashData != null) {
                  (new ForegroundCallback(context)).reportCrash((String)crashData.get(ReflectHelper.decodeString("")), (File)crashData.get(ReflectHelper.decodeString("")));
               }
            }
         }
      }
   };
   private final WeakReference<Context> contextRef;
   private Thread.UncaughtExceptionHandler defaultHandler;
   /**
    * Set at the start of uncaughtException and read by saveCrashLog, which returns null while it
    * is still unset.
    */
   private Throwable crashThrowable;

   private CrashHandler(Context context) {
      this.contextRef = new WeakReference(context);
   }

   /**
    * Double-checked locking on the volatile field. Only the first caller's context is kept; later
    * calls return the existing instance and ignore their argument.
    */
   public static CrashHandler getInstance(Context context) {
      if (instance != null) {
         return instance;
      }

      synchronized(CrashHandler.class) {
         if (instance == null) {
            instance = new CrashHandler(context);
         }
         return instance;
      }

   }

   public final void install() {
      // The previous handler is captured before this one replaces it, so crashes that fail the
      // filter can still be forwarded. Calling install twice would capture this instance itself.
      this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(this);
   }

   @Override
   public void uncaughtException(Thread thread, Throwable throwable) {
      ReportManager.getInstance().onUncaughtException();

      try {
         this.crashThrowable = throwable;
         String filterString = getAppKey();
         // matchGroups never returns null, so size() is safe. An empty list means the whole key
         // string is used as the filter instead.
         List groups = matchGroups(filterString);
         if (groups.size() > 0) {
            // Groups are tried in order. The first one found in the trace ends the process through
            // killApp, so later groups are not checked.
            for(int i = 0; i < groups.size(); ++i) {
               String group = (String)groups.get(i);
               handleException(getStackTraceString(throwable), group, throwable, thread);
            }
         } else {
            handleException(getStackTraceString(throwable), filterString, throwable, thread);
         }
      } catch (Exception e) {
         killApp(thread, throwable);
         e.printStackTrace();
      }

   }

   // Only crashes whose stack trace contains the filter are logged by this handler;
   // all others are passed on to the previously installed handler.
   private void handleException(String stackTrace, String filter, Throwable throwable, Thread thread) {
      // The trace here holds only the frames of the top throwable, one per line, so the filter is
      // matched against class and method names, not the message or causes.
      if (stackTrace.contains(filter)) {
         HashMap logInfo = this.saveCrashLog();
         // Nothing is posted unless the log file was written. Without this check a failed write
         // would leave the process running past this point.
         if (logInfo != null && logInfo.get(ReflectHelper.decodeString("")) != null) {
            Message message = Message.obtain();
            HashMap crashData = new HashMap();
            // The report is rebuilt from the timestamp in saveCrashLog, so the posted report and
            // the file share one time stamp.
            crashData.put(ReflectHelper.decodeString(""), this.buildCrashReport(throwable, (String)logInfo.get(ReflectHelper.decodeString(""))));
            crashData.put(ReflectHelper.decodeString(""), logInfo.get(ReflectHelper.decodeString("")));
            message.obj = crashData;
            message.what = 101;
            this.handler.sendMessage(message);
            this.killApp(thread, throwable);
         }
      } else if (this.defaultHandler != null) {
         this.defaultHandler.uncaughtException(thread, throwable);
      }

   }

   // Gives the report a moment to be sent, then ends the process.
   private void killApp(Thread thread, Throwable throwable) {
      try {
         // The two-second pause gives the handler's thread a chance to run the posted report
         // before the process ends. An interrupt only shortens the wait; the kill still happens.
         Thread.sleep(2000L);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

      android.os.Process.killProcess(android.os.Process.myPid());
   }

   public static String getAppKey() {
      try {
         // Falls back to a default config when none is stored for this app id. An empty key or any
         // exception gives the decoded fallback string instead.
         AdConfig config = ConfigManager.getInstance().loadConfig(SdkController.getInstance().getAppId());
         if (config == null) {
            ConfigManager.getInstance();
            config = DefaultConfig.createDefaultConfig();
         }

         String appKey = config.getAppKeyThree();
         return TextUtils.isEmpty(appKey) ? ReflectHelper.decodeString("") : appKey;
      } catch (Exception e) {
         return ReflectHelper.decodeString("");
      }
   }

   private String getStackTraceString(Throwable throwable) {
      StackTraceElement[] elements = throwable.getStackTrace();
      StringBuilder builder = new StringBuilder();

      for(int i = 0; i < elements.length; ++i) {
         // Each frame becomes one line, for example "com.a.B.c(B.java:10)" followed by a newline.
         builder.append(elements[i].toString() + "\n");
      }

      return builder.toString();
   }

   private static String getVersionName(Context context) {
      // Stays empty when the package cannot be found.
      String versionName = "";

      try {
         versionName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      } catch (PackageManager.NameNotFoundException e) {
         e.getMessage();
      }

      return versionName;
   }

   private String getAppName(Context context) {
      PackageManager packageManager = context.getPackageManager();
      String appName = null;

      try {
         // If labelRes is 0 or missing, getString throws a resources exception that is not caught
         // here. It reaches the catch in collectDeviceInfo, which then writes the fallback values.
         int labelRes = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
         appName = context.getResources().getString(labelRes);
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      return appName;
   }

   private int getVersionCode(Context context) {
      PackageManager packageManager = context.getPackageManager();

      try {
         int versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
         return versionCode;
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
         // Zero stands in for an unknown version code.
         return 0;
      }
   }

   private HashMap<String, Object> saveCrashLog() {
      HashMap result = new HashMap();
      if (this.crashThrowable == null) {
         return null;
      } else {
         // The directory is created on demand. A failed mkdirs is not checked here; it shows up as
         // an exception from FileWriter below.
         String dirPath = PathUtils.getPath(PathConstants.CRASH_LOG_DIR);
         File dir = new File(KeyBuilder.appendDecoded("", TextBuilders.newBuilder(dirPath)));
         if (!dir.exists()) {
            dir.mkdirs();
         }

         SimpleDateFormat dateFormat = new SimpleDateFormat(ReflectHelper.decodeString(""));
         String timestamp = dateFormat.format(new Date(System.currentTimeMillis()));
         // The file name joins the directory path, two decoded parts, the formatted time and a
         // decoded suffix, so each crash gets its own file unless two crashes format to the same
         // time.
         File logFile = new File(TextBuilders.newBuilder(dirPath).append(ReflectHelper.decodeString("")).append(ReflectHelper.decodeString("")).append(timestamp).append(ReflectHelper.decodeString("")).toString());

         try {
            PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(logFile)));
            // The file holds the JSON report, a separator line, then the full stack trace
            // including causes.
            writer.println(this.buildCrashReport(this.crashThrowable, timestamp));
            writer.println(ReflectHelper.decodeString(""));
            this.crashThrowable.printStackTrace(writer);
            writer.close();
            result.put(ReflectHelper.decodeString(""), logFile);
            result.put(ReflectHelper.decodeString(""), timestamp);
            return result;
         } catch (Exception e) {
            e.printStackTrace();
            // Any write failure yields null, which makes handleException skip reporting and
            // killing.
            return null;
         }
      }
   }

   public final JSONObject collectDeviceInfo(String timestamp) throws JSONException {
      JSONObject info = new JSONObject();
      Context context = (Context)this.contextRef.get();
      if (context == null) {
         return null;
      } else {
         // Memory figures are converted from bytes to MiB, for example 268435456 bytes gives
         // 256.0. The free figure is stored as a number, the other two as strings.
         float maxMemory = (float)((double)Runtime.getRuntime().maxMemory() * 1.0 / 1048576.0);
         float totalMemory = (float)((double)Runtime.getRuntime().totalMemory() * 1.0 / 1048576.0);
         float freeMemory = (float)((double)Runtime.getRuntime().freeMemory() * 1.0 / 1048576.0);
         File storageDir = Environment.getExternalStorageDirectory();
         long usableSpace = storageDir.getUsableSpace();
         long totalSpace = storageDir.getTotalSpace();
         // Formatter turns byte counts into locale-aware text such as "1.50 GB".
         String usableText = Formatter.formatFileSize(context, usableSpace);
         String totalText = Formatter.formatFileSize(context, totalSpace);
         info.put(ReflectHelper.decodeString(""), String.valueOf(maxMemory));
         info.put(ReflectHelper.decodeString(""), String.valueOf(totalMemory));
         info.put(ReflectHelper.decodeString(""), freeMemory);
         info.put(ReflectHelper.decodeString(""), usableText);
         info.put(ReflectHelper.decodeString(""), totalText);
         info.put(ReflectHelper.decodeString(""), timestamp);
         String cachedValue = CacheStore.getInstance().getString(ReflectHelper.decodeString(""));
         // The cached value is added only when present, so the key is absent rather than empty
         // otherwise.
         if (!TextUtils.isEmpty(cachedValue)) {
            info.put(ReflectHelper.decodeString(""), cachedValue);
         }

         try {
            info.put(ReflectHelper.decodeString(""), Build.VERSION.SDK_INT);
            info.put(ReflectHelper.decodeString(""), this.getVersionCode(context));
            info.put(ReflectHelper.decodeString(""), getVersionName(context));
            info.put(ReflectHelper.decodeString(""), this.getAppName(context));
         } catch (Exception e) {
            // All four fields are overwritten with fallbacks, even those already put before the
            // failing call.
            info.put(ReflectHelper.decodeString(""), 0);
            info.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            info.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            info.put(ReflectHelper.decodeString(""), "");
         }

         return info;
      }
   }

   private String buildCrashReport(Throwable throwable, String stamp) {
      String infoJson = "";

      try {
         // A null result means the context is gone; an empty report is returned then.
         JSONObject info = this.collectDeviceInfo(stamp);
         if (info == null) {
            return "";
         } else {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // Unlike getStackTraceString, printStackTrace includes the message and causes, and
            // this text goes into the JSON.
            throwable.printStackTrace(printWriter);
            info.put(ReflectHelper.decodeString(""), stringWriter.toString());
            infoJson = info.toString();
            // The report is a decoded prefix, the frames formatted by BlockTraceReporter, then the
            // device JSON. Any Throwable along the way yields an empty string.
            String report = new StringBuffer().append(ReflectHelper.decodeString("")).append(ReflectHelper.decodeString("")).append(ReflectHelper.decodeString("")).append(BlockTraceReporter.buildStackMessage(throwable.getStackTrace())).append(ReflectHelper.decodeString("") + infoJson).toString();
            return report;
         }
      } catch (Throwable e) {
         e.printStackTrace();
         return "";
      }
   }

   public static WeakReference getContextRef(CrashHandler crashHandler) {
      return crashHandler.contextRef;
   }

   public static List<String> matchGroups(String input) {
      try {
         List groups = findAllGroups(input, ReflectHelper.decodeString(""));
         // Always returns a list, possibly empty, so callers need no null check.
         return (List)(groups == null ? new ArrayList() : groups);
      } catch (Exception e) {
         return new ArrayList();
      }
   }

   private static List<String> findAllGroups(String input, String regex) {
      ArrayList groups = new ArrayList();

      try {
         Matcher matcher = Pattern.compile(regex).matcher(input);

         while(matcher.find()) {
            // Collects capture group 1 of every match. If the pattern has no such group, or fails
            // to compile, the exception is caught and whatever was collected so far, possibly
            // nothing, is returned.
            groups.add(matcher.group(1));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return groups;
   }
}
