/*
 * Prints, outside the test run, how far the app gets when it starts. It reads the manifest to find
 * the Application class, builds it, attaches it to Robolectric's application context and calls its
 * onCreate. It then asks the package manager for the launcher activity and runs that activity
 * through its full setup. Each stage catches any Throwable and reports it through stopped, so a
 * failing Application still lets the launcher stage run. A screen that comes up is printed by
 * print as an indented tree of its visible views.
 */
package com.telvatro.phoneclean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The README's start command (not part of the test run): Robolectric starts the Application named in the manifest,
 * then the launcher activity, and this prints what the first screen holds, or where it stopped and why.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // The manifest's Application, created and started as Android does; where its onCreate stops is printed
        String manifest = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        // The lazy [^>]*? keeps the match inside the first application tag, so an android:name on
        // a later element is never picked up.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<application[^>]*?android:name=\"([^\"]+)\"").matcher(manifest);
        // A name starting with a dot is relative to the package: ".App" under package
        // com.telvatro.phoneclean becomes com.telvatro.phoneclean.App. With no name at all, the
        // plain framework Application is used.
        String appName = m.find() ? (m.group(1).startsWith(".") ? app.getPackageName() + m.group(1) : m.group(1)) : "android.app.Application";
        System.out.println("application: " + appName);
        try {
            android.app.Application main = Class.forName(appName).asSubclass(android.app.Application.class).getDeclaredConstructor().newInstance();
            // attachBaseContext is protected in ContextWrapper, so it is reached by reflection.
            // Without a base context, the Application's context calls in onCreate would have
            // nothing to delegate to.
            ReflectionHelpers.callInstanceMethod(android.content.ContextWrapper.class, main, "attachBaseContext",
                    ReflectionHelpers.ClassParameter.from(Context.class, app));
            main.onCreate();
        } catch (Throwable t) {
            stopped(t);
        }
        // The manifest must declare a launcher activity. Otherwise this intent is null and the run
        // ends on the next line, outside either catch.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = launch.getComponent().getClassName();
        System.out.println("launcher: " + name);
        try {
            // setup runs create, start, postCreate, resume and visible, so the decor view holds
            // laid-out content when it is printed.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
            System.out.println("first screen: " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "  ");
        } catch (Throwable t) {
            stopped(t);
        }
    }

    /**
     * Walks to the deepest cause. It then reports the first stack frame whose class is outside the
     * JDK, Android, AndroidX and Robolectric packages. If every frame is from those packages, only
     * the cause is printed.
     */
    private static void stopped(Throwable t) {
        Throwable cause = t;
        while (cause.getCause() != null) cause = cause.getCause();
        StackTraceElement at = null;
        for (StackTraceElement e : cause.getStackTrace()) {
            if (!e.getClassName().startsWith("java.") && !e.getClassName().startsWith("android.")
                    && !e.getClassName().startsWith("org.robolectric.") && !e.getClassName().startsWith("jdk.")
                    && !e.getClassName().startsWith("androidx.")) {
                at = e;
                break;
            }
        }
        System.out.println("stopped: " + cause + (at == null ? "" : " at " + at));
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // An id with no resource entry, such as one generated at runtime, throws
                // NotFoundException, and the view is then printed without an id.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
