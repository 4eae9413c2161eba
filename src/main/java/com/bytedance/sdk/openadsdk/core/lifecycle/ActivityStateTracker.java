/*
 * Works out whether the app is in the foreground or background from a list of started activity
 * names, and times how long it was away and how recently it came back. buildReport turns this into
 * a JSON string with a bit-flag state code. The singleton is built lazily. On creation it reads
 * the system flag and a permission, then seeds the list from existing activity records via
 * reflection. recordStart and recordStop must follow lifecycle order. buildReport reads and then
 * resets the timing fields.
 */
package com.bytedance.sdk.openadsdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.ArrayMap;

import com.bytedance.sdk.openadsdk.multipro.MultiProcessHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class ActivityStateTracker {

    private static volatile ActivityStateTracker instance;

    public static ActivityStateTracker getInstance(Application application) {
        if (instance == null) {
            synchronized (ActivityStateTracker.class) {
                if (instance == null) {
                    instance = new ActivityStateTracker();
                    instance.debuggable = isDebuggable(application);
                    instance.hasPermission = checkPermission(application.getApplicationContext(), ReflectHelper.decodeString("")) == PackageManager.PERMISSION_GRANTED;
                    // Seeding happens before the instance is returned, so activities started
                    // before the callback was registered are still counted.
                    instance.scanRunningActivities();
                }
            }
        }
        return instance;
    }

    /**
     * Holds each started, not yet stopped class name once. An empty list means the app is in the
     * background.
     */
    private final ArrayList<String> activityNames = new ArrayList<>();
    private final AtomicBoolean inBackground = new AtomicBoolean(false);
    /**
     * Latest of construction, going to the background, or the last report; recordStart measures
     * backgroundDuration from here.
     */
    private long lastChangeTime = System.currentTimeMillis();
    private long lastResumeTime = 0;
    private long backgroundDuration = 0;
    private String resumedActivity = "";
    private String stoppedActivity = "";
    private String lastActivity = "";
    private boolean debuggable = false;
    private boolean hasPermission = false;

    // Collects, via reflection, the activities that already exist when the tracker is created
    private void scanRunningActivities() {
        try {
            Class<?> hostClass = Class.forName(ReflectHelper.decodeString(""));
            Method instanceGetter = hostClass.getDeclaredMethod(ReflectHelper.decodeString(""));
            instanceGetter.setAccessible(true);
            Object host = instanceGetter.invoke(null);
            Field recordsField = hostClass.getDeclaredField(ReflectHelper.decodeString(""));
            recordsField.setAccessible(true);
            ArrayMap records = (ArrayMap) recordsField.get(host);
            if (records == null) return;

            // Records whose boolean field reads false are added by class name. inBackground is
            // only set when at least one record exists. Any reflection failure leaves the list
            // empty and inBackground false.
            int size = records.size();
            if (size > 0) {
                Class<?> recordClass = Class.forName(ReflectHelper.decodeString(""));
                Field flagField = recordClass.getDeclaredField(ReflectHelper.decodeString(""));
                flagField.setAccessible(true);
                Field activityField = recordClass.getDeclaredField(ReflectHelper.decodeString(""));
                activityField.setAccessible(true);
                for (int i = 0; i < size; ++i) {
                    Object record = records.valueAt(i);
                    boolean flag = (Boolean) flagField.get(record);
                    if (!flag) {
                        Activity act = (Activity) activityField.get(record);
                        String name = act.getLocalClassName();
                        if (!activityNames.contains(name)) {
                            activityNames.add(name);
                        }
                    }
                }
                inBackground.set(activityNames.size() <= 0);
            }

        } catch (Exception ignore) {
        }

    }

    public void recordStart(Activity activity) {
        String name = activity.getLocalClassName();
        // An empty list means this is the first start since going to the background. Example: a
        // stop at 1000 ms and this start at 7000 ms give backgroundDuration 6000.
        if (activityNames.size() == 0) {
            resumedActivity = name;
            lastResumeTime = System.currentTimeMillis();
            backgroundDuration = System.currentTimeMillis() - lastChangeTime;
            inBackground.set(false);
        }
        if (!activityNames.contains(name)) {
            activityNames.add(name);
        }
        // lastActivity skips names containing either decoded substring; buildReport compares it
        // with stoppedActivity.
        if (!name.contains(ReflectHelper.decodeString("")) && !name.contains(ReflectHelper.decodeString(""))) {
            lastActivity = name;
        }
    }

    public void recordStop(Activity activity) {
        String name = activity.getLocalClassName();
        // Names are held once, so a stop removes the entry even if another instance of that class
        // was started. Reaching zero marks the background and restarts the away timer.
        if (activityNames.contains(name)) {
            activityNames.remove(name);
        }
        if (activityNames.size() == 0) {
            lastChangeTime = System.currentTimeMillis();
            inBackground.set(true);
            stoppedActivity = name;
        }
    }

    /**
     * Example: now 10000, lastResumeTime 9400 and requestCompletionTime 9700 give pdr 600 and rtb
     * 300, which sets bit 0. In the foreground with backgroundDuration 6000, bit 2 or bit 3 is
     * also set, so stateCode is 5 or 9.
     */
    public String buildReport(String sn, long requestCompletionTime, int segment) {
        long now = System.currentTimeMillis();
        long pdr = now - lastResumeTime;
        long rtb = now - requestCompletionTime;
        int stateCode = 0;
        if (rtb < 500) {
            stateCode |= (1 << 0);
        }
        if (inBackground.get()) {
            if (hasPermission) {
                stateCode |= (1 << 1);
            }
        } else {
            // Bits 2 and 3 need an absence of at least 5 s and a return less than 1 s ago. They
            // are chosen by whether the activity that went to the background is the one
            // lastActivity recorded.
            if (backgroundDuration >= 5000 && pdr < 1000) {
                if (stoppedActivity.equals(lastActivity)) {
                    stateCode |= (1 << 2);
                } else {
                    stateCode |= (1 << 3);
                }
            }
        }

        String stats = "";
        try {
            stats = new JSONObject()
                    .put(ReflectHelper.decodeString(""), stateCode)
                    .put(ReflectHelper.decodeString(""), sn)
                    .put(ReflectHelper.decodeString(""), backgroundDuration)
                    .put(ReflectHelper.decodeString(""), segment)
                    .put(ReflectHelper.decodeString(""), pdr)
                    .put(ReflectHelper.decodeString(""), rtb)
                    .put(ReflectHelper.decodeString(""), inBackground)
                    .put(ReflectHelper.decodeString(""), hasPermission)
                    .put(ReflectHelper.decodeString(""), debuggable)
                    .put(ReflectHelper.decodeString(""), activityNames.size())
                    .put(ReflectHelper.decodeString(""), MultiProcessHelper.getProcessState())
                    .toString();
        } catch (JSONException ignore) {
        }

        {//reset for next round
            // With lastResumeTime zeroed, pdr equals the current epoch time until the next return
            // to the foreground, so bits 2 and 3 fire at most once per return.
            resumedActivity = "";
            backgroundDuration = 0;
            lastResumeTime = 0;
            lastChangeTime = System.currentTimeMillis();
        }

        return stats;
    }

    private static int checkPermission(Context context, String permission) {
        try {
            // If this throws, API 23 and later report -1 (denied) and older versions 0 (granted).
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        } catch (Throwable ignore) {
            return Build.VERSION.SDK_INT >= 23 ? -1 : 0;
        }
    }

    private static boolean isDebuggable(Context applicationContext) {
        if (applicationContext == null) return false;
        ApplicationInfo info = applicationContext.getApplicationInfo();
        // Reports the FLAG_SYSTEM bit, or false for a null context or info.
        return info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
    }
}
