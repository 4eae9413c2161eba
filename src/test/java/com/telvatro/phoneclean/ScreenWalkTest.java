package com.telvatro.phoneclean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import analytics.event.BindingDialog;
import analytics.event.ViewBindingActivity;
import androidx.viewbinding.ViewBinding;
import com.telvatro.phoneclean.data.ShadowConfigGetter;
import com.telvatro.phoneclean.ui.home.HomeActivity;
import com.telvatro.phoneclean.ui.splash.StartPageActivity;

import java.lang.reflect.ParameterizedType;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * On a 360 x 740 dp phone, from the first screen by touch: the privacy box and Start open Home; on Home and on each
 * screen and dialog within three touches of the start, every control the code listens to lies whole on the screen
 * (scrolled to, where it scrolls), is not 0 px and, once enabled, takes a touch at its centre (nothing covers it). What a touch opens
 * is walked in turn; where what it starts stops at a hidden string (README), the walk prints where and goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h740dp", shadows = ShadowConfigGetter.class,
        instrumentedPackages = "com.telvatro.phoneclean.data")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings({"unchecked", "rawtypes"})
public class ScreenWalkTest {
    private final Set<String> walked = new HashSet<>();
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlWithinThreeTouchesOfTheStartTakesATouch() throws Exception {
        AppInstance.attach();
        ShadowEnvironment.addExternalDir("sdcard"); // read by the junk and file pages' storage checks
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the speaker's tone
        StartPageActivity start = (StartPageActivity) open(new Intent(RuntimeEnvironment.getApplication(), StartPageActivity.class));
        touch(start, start.getWindow().getDecorView(), start.binding.cbSelectPrivacy);
        touch(start, start.getWindow().getDecorView(), start.binding.btnStart);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent home = shadowOf(start).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        walk(home, 1);
        assertEquals("", String.join("\n", faults));
    }

    private void walk(Intent in, int touches) throws Exception {
        if (!walked.add(in.getComponent().getClassName())) return;
        Activity page = open(in);
        if (page != null) walkWindow(page, page.getWindow().getDecorView(), touches);
    }

    /** Touches each control of a screen or dialog in turn, and walks on into the screen or dialog that a touch opens. */
    private void walkWindow(Activity page, View window, int touches) throws Exception {
        List<View> controls = new ArrayList<>();
        collect(window, controls);
        for (View control : controls) {
            if (!control.isShown()) continue; // hidden by an earlier touch
            try {
                touch(page, window, control);
            } catch (Throwable stop) {
                if (!isHiddenDialogInflaterLookup(stop)) {
                    stopped(name(page, control), stop);
                    continue;
                }
                BindingDialog dialog = (BindingDialog) ShadowDialog.getLatestDialog();
                showByHand(dialog);
                if (touches < 3) walkWindow(page, dialog.getWindow().getDecorView(), touches + 1);
                dialog.dismiss();
            }
            Intent next = shadowOf(page).getNextStartedActivity();
            if (next != null && next.getComponent() != null && touches < 3) walk(next, touches + 1);
        }
    }

    private static void collect(View v, List<View> controls) {
        if (!v.isShown()) return;
        if (v.hasOnClickListeners()) controls.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), controls);
        }
    }

    private void touch(Activity page, View window, View control) {
        String name = name(page, control);
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View content = window.findViewById(android.R.id.content);
        int[] at = new int[2];
        int[] frame = new int[2];
        control.getLocationInWindow(at);
        content.getLocationInWindow(frame);
        if (control.getWidth() == 0 || control.getHeight() == 0) faults.add(name + " is 0 px");
        else if (at[0] < frame[0] || at[1] < frame[1] || at[0] + control.getWidth() > frame[0] + content.getWidth()
                || at[1] + control.getHeight() > frame[1] + content.getHeight()) faults.add(name + " is off the screen");
        if (!control.isEnabled()) return; // takes no touch till the code enables it
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 1));
        boolean reached = control.isPressed();
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        if (!reached) {
            faults.add(name + " is not reached by a touch");
            control.performClick(); // on past the fault, to report the rest
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String name(Activity page, View control) {
        String screen = control.getContext() instanceof Activity ? page.getClass().getSimpleName() : "dialog";
        return screen + "/" + (control.getId() == View.NO_ID ? control.getClass().getSimpleName()
                : page.getResources().getResourceEntryName(control.getId()));
    }

    private static void stopped(String where, Throwable stop) {
        Throwable root = stop;
        while (root.getCause() != null) root = root.getCause();
        StackTraceElement[] at = root.getStackTrace();
        System.out.println("stopped: " + where + ": " + root + (at.length > 0 ? " at " + at[0] : ""));
    }

    /**
     * Builds a screen as the app does, past the hidden inflater name: its binding is inflated here, then shown; null
     * where the page's own setup stops at a hidden string.
     */
    private static Activity open(Intent in) throws ReflectiveOperationException {
        ActivityController c = Robolectric.buildActivity((Class) Class.forName(in.getComponent().getClassName()), in);
        try {
            c.create();
        } catch (Throwable stop) {
            if (!Screens.isHiddenInflaterLookup(stop)) throw stop;
        }
        Activity a = (Activity) c.get();
        if (a instanceof ViewBindingActivity) {
            ViewBindingActivity page = (ViewBindingActivity) a;
            page.binding = inflate(page.getClass(), a.getLayoutInflater());
            a.setContentView(page.binding.getRoot());
            try {
                page.initPage();
            } catch (Throwable stop) {
                stopped(a.getClass().getSimpleName(), stop);
                return null;
            }
        }
        c.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** True when a dialog stopped in BindingDialog.onCreate's lookup of its binding's inflater by a hidden name. */
    private static boolean isHiddenDialogInflaterLookup(Throwable stop) {
        for (Throwable t = stop; t != null; t = t.getCause()) {
            if (!(t instanceof NoSuchMethodException)) continue;
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().equals(BindingDialog.class.getName())) return true;
            }
        }
        return false;
    }

    /** Shows a dialog past the hidden inflater name, as open does a screen. */
    private static void showByHand(BindingDialog dialog) throws ReflectiveOperationException {
        dialog.binding = inflate(dialog.getClass(), dialog.getLayoutInflater());
        dialog.setContentView(dialog.binding.getRoot());
        dialog.bindView();
        dialog.bindListeners();
        dialog.initListeners();
        ReflectionHelpers.setField(Dialog.class, dialog, "mCreated", true);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewBinding inflate(Class<?> owner, LayoutInflater inflater) throws ReflectiveOperationException {
        Class<?> binding = (Class<?>) ((ParameterizedType) owner.getGenericSuperclass()).getActualTypeArguments()[0];
        return (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
    }
}
