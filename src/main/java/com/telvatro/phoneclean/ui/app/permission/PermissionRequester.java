/*
 * Checks and requests storage access, with one path on Android R and above and another below it.
 * From R, access is read from Environment.isExternalStorageManager and requested by launching an
 * intent built from AppSymbols strings through intentLauncher. Below R, a runtime permission is
 * checked and requested through permissionLauncher, or a settings-style intent is launched once a
 * stored flag marks the permission as permanently denied. register must run first, with a non-null
 * activity, to create the launchers and prefs; until then the request paths launch nothing. The
 * nested PermissionChecker, reachable as both checker and Companion, holds the stateless checks.
 */
package com.telvatro.phoneclean.ui.app.permission;

import app.task2.BaseActivity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResultLauncher;

import strings.AppSymbols;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import permission.PermissionResultCallback;
import permission.RecordQueryWorker;

import app.model.loader.MultiCallbackHandler;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.core.content.ContextCompat;

public final class PermissionRequester {

    /**
     * Name of the SharedPreferences file that, below R, holds the permanently-denied flag.
     */
    public static final String PREFS_NAME = AppSymbols.decode("");
    public static final PermissionChecker checker = new PermissionChecker();
    /**
     * Same instance as checker, so both names reach one object.
     */
    public static final PermissionChecker Companion = checker;
    /**
     * Set by register on every API level; stays null if register never ran or got a null activity,
     * and then every launch through it is skipped.
     */
    public ActivityResultLauncher intentLauncher;
    /**
     * Created only below R, so on R and above it stays null.
     */
    public ActivityResultLauncher permissionLauncher;
    /**
     * Opened only below R; a null value makes requestStoragePermission treat the permission as not
     * permanently denied.
     */
    public SharedPreferences prefs;
    /**
     * Held in memory only, starting false for each new instance, and set once the system offers a
     * rationale.
     */
    public boolean rationaleShown;

    public static final class PermissionChecker {
        public final boolean shouldShowRationale(Activity activity, String permission) {
            // The rationale API exists only from M, so older releases and a null activity give
            // false.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null
                    ? activity.shouldShowRequestPermissionRationale(permission)
                    : false;
        }

        public final ActivityManager.MemoryInfo getMemoryInfo(Context context) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            // Goes through the application context; if the service lookup returns null, the
            // MemoryInfo comes back with its default field values.
            ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(AppSymbols.decode(""));
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
            }
            return memoryInfo;
        }

        public final boolean hasStoragePermission(Context context) {
            boolean isExternalStorageManager;
            // From R the context is ignored and only all-files access counts; below R a null
            // context gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                isExternalStorageManager = Environment.isExternalStorageManager();
            } else {
                String permission = AppSymbols.decode("");
                isExternalStorageManager = context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            return isExternalStorageManager;
        }

        public final boolean isGranted(Context context) {
            return hasStoragePermission(context);
        }

        public final boolean hasAllFilesAccess(Context context) {
            return hasStoragePermission(context);
        }
    }

    public final void registerLaunchers(BaseActivity baseActivity, Function1<? super Boolean, Unit> callback) {
        register(baseActivity, callback);
    }

    public static boolean isGranted(Context context) {
        return checker.hasStoragePermission(context);
    }

    public static boolean hasPermission(Context context) {
        return checker.hasStoragePermission(context);
    }

    /**
     * The Activity Result API requires this registration before the activity reaches STARTED. From
     * R only the intent launcher is made; below R the prefs, a multi-permission launcher and an
     * intent launcher are all set, each reporting to the given callback through its handler.
     */
    public final void register(BaseActivity baseActivity, Function1<? super Boolean, Unit> callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.intentLauncher = baseActivity != null ? baseActivity.registerForActivityResult(new StartActivityForResult(), new RecordQueryWorker(callback, baseActivity)) : null;
        } else {
            this.prefs = baseActivity != null ? baseActivity.getSharedPreferences(PREFS_NAME, 0) : null;
            this.permissionLauncher = baseActivity != null ? baseActivity.registerForActivityResult(new RequestMultiplePermissions(), new MultiCallbackHandler(callback, 3)) : null;
            this.intentLauncher = baseActivity != null ? baseActivity.registerForActivityResult(new StartActivityForResult(), new PermissionResultCallback(callback, baseActivity)) : null;
        }
    }

    /** Asks for storage access as requestStoragePermission does; the callback gets whether access is held. */
    public final void requestManageStoragePermission(Activity activity, Function1<? super Boolean, Unit> callback) {
        // The lambda ignores the tag and re-reads access whenever requestStoragePermission invokes
        // it; from R that happens right after the launch call.
        requestStoragePermission(activity, tag -> callback.invoke(checker.hasStoragePermission(activity)));
    }

    public final void requestStoragePermission(Activity activity, Function1<? super String, Unit> callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If building or launching the first intent throws, a second intent without data is
            // launched instead.
            try {
                Intent intent = new Intent(AppSymbols.decode(""));
                intent.setData(Uri.fromParts(AppSymbols.decode(""), AppSymbols.decode(""), null));
                androidx.activity.result.ActivityResultLauncher launcher = this.intentLauncher;
                if (launcher != null) {
                    launcher.launch(intent);
                }
            } catch (Exception e) {
                Intent fallbackIntent = new Intent(AppSymbols.decode(""));
                androidx.activity.result.ActivityResultLauncher fallbackLauncher = this.intentLauncher;
                if (fallbackLauncher != null) {
                    fallbackLauncher.launch(fallbackIntent);
                }
            }
            // From R the callback always receives null here, whichever intent was launched; the
            // result of the launched screen goes to the handler given to register.
            callback.invoke(null);
            return;
        }

        // Once the rationale was shown and is no longer offered, the permission counts as permanently denied
        if (checker.shouldShowRationale(activity, AppSymbols.decode(""))) {
            // A later call that finds the rationale no longer offered takes the else branch and
            // stores the flag.
            this.rationaleShown = true;
        } else if (this.rationaleShown) {
            SharedPreferences preferences = this.prefs;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    // This class never clears the stored flag, so once written it holds for later
                    // calls.
                    SharedPreferences.Editor putBoolean = editor.putBoolean(AppSymbols.decode(""), true);
                    if (putBoolean != null) {
                        putBoolean.apply();
                    }
                }
            }
        }
        SharedPreferences storedPrefs = this.prefs;
        boolean deniedForever;
        if (storedPrefs != null) {
            // Read back from prefs, so a flag written just above takes effect in this same call.
            deniedForever = storedPrefs.getBoolean(AppSymbols.decode(""), false);
        } else {
            deniedForever = false;
        }
        if (deniedForever) {
            Intent settingsIntent = new Intent(AppSymbols.decode(""));
            settingsIntent.setData(Uri.fromParts(AppSymbols.decode(""), AppSymbols.decode(""), null));
            androidx.activity.result.ActivityResultLauncher settingsLauncher = this.intentLauncher;
            if (settingsLauncher != null) {
                settingsLauncher.launch(settingsIntent);
            }
            // Only in this case does the callback run below R, with a tag string from AppSymbols.
            callback.invoke(AppSymbols.decode(""));
            return;
        }
        androidx.activity.result.ActivityResultLauncher requestLauncher = this.permissionLauncher;
        if (requestLauncher != null) {
            // One permission is requested; the callback is not invoked here, and the grant result
            // goes to the handler created in register.
            requestLauncher.launch(new String[]{AppSymbols.decode("")});
        }
    }
}
