/*
 * Checks that each monitor's entry point (the battery broadcast, the package-added receiver, the
 * function trigger and the uninstall popup) runs until it fails at the settings store.
 * assertStopsAtTheSettingsStore confirms this by searching the thrown cause chain for "message
 * info". The dispatch helpers of ChargeMonitor, FunMonitor and AppMonitor are checked through
 * callbacks that append their names to the shared ran list, so an assertion on that list checks
 * both which branches ran and their order. BatteryStatusManager is tested on its own for status
 * changes, level percentages and the not-low rule.
 */
package com.telvatro.phoneclean.remote.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.core.firebase.RemoteConfig;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.remote.monitor.app.AppMonitor;
import com.telvatro.phoneclean.remote.monitor.app.AppMonitorReceiver;
import com.telvatro.phoneclean.remote.monitor.app.data.AppMonitorType;
import com.telvatro.phoneclean.remote.monitor.app.ui.AppMonitorPopupPageActivity;
import com.telvatro.phoneclean.Screens;
import com.telvatro.phoneclean.ui.splash.UmpRouterActivity;
import com.telvatro.phoneclean.remote.monitor.charge.BatteryChargeReceiver;
import com.telvatro.phoneclean.remote.monitor.charge.BatteryStatusManager;
import com.telvatro.phoneclean.remote.monitor.charge.ChargeMonitor;
import com.telvatro.phoneclean.remote.monitor.charge.data.ChargeMonitorType;
import com.telvatro.phoneclean.remote.monitor.func.FunMonitor;
import com.telvatro.phoneclean.remote.monitor.func.FunTrigger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import receiver.ReceiverRegistrar;

/**
 * The monitors' triggers and the rules they rest on. Their reminder switches, caps and intervals live in the
 * settings store, whose message schema (Config.dynamicMethod) is hidden: each trigger runs up to its first read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MonitorJobsTest {
    /**
     * Assigned in setUp before every test, then used as the context for receivers, broadcasts and
     * the charge manager.
     */
    PhoneCleanFinderManagerPro app;
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test. mark and
     * step append to it in call order.
     */
    final List<String> ran = new ArrayList<>();

    @Before
    public void setUp() {
        app = AppInstance.attach();
    }

    /**
     * Passes only if run throws. It then walks getCause from the outer throwable to the first one
     * whose message contains "message info", or to the root cause, and asserts that the throwable
     * it stopped on matches. Using String.valueOf turns a null message into "null" instead of
     * throwing a NullPointerException.
     */
    public static void assertStopsAtTheSettingsStore(Runnable run) {
        Throwable stop = assertThrows(Throwable.class, run::run);
        // Stops at the first matching throwable. When no throwable in the chain matches, it stops
        // at the root, so the assertion below reports that root.
        while (stop.getCause() != null && !String.valueOf(stop.getMessage()).contains("message info")) {
            stop = stop.getCause();
        }
        // The throwable's own text is the failure message, so a failing run shows where the chain
        // ended.
        assertTrue(String.valueOf(stop), String.valueOf(stop.getMessage()).contains("message info"));
    }

    @Test
    public void batteryBroadcastReachesTheChargeMonitor() {
        // The filter and the broadcast use the same decoded string, so the sent intent matches the
        // registered receiver.
        String action = ReflectHelper.decodeString("");
        ReceiverRegistrar.register(app, BatteryChargeReceiver.instance, new IntentFilter(action));
        // The broadcast is only queued here. It is delivered when the main looper idles, which is
        // why the failure is expected inside idle() rather than at sendBroadcast.
        app.sendBroadcast(new Intent(action).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        assertStopsAtTheSettingsStore(() -> shadowOf(Looper.getMainLooper()).idle());
    }

    @Test
    public void packageAddedReachesTheAppMonitor() {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED);
        // A plain add reaches the store. The same action with EXTRA_REPLACING set to true on the
        // next line must finish without throwing, or the test fails.
        assertStopsAtTheSettingsStore(() -> AppMonitorReceiver.instance.onReceive(app, added));
        AppMonitorReceiver.instance.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED).putExtra(Intent.EXTRA_REPLACING, true));
    }

    @Test
    public void reminderCheckReachesTheFunctionTrigger() {
        // Constructing the trigger is enough to run its check up to the first store read.
        assertStopsAtTheSettingsStore(() -> new FunTrigger(app));
    }

    @Test
    public void installPopupButtonOpensTheScanThroughTheConsentRouter() {
        AppMonitorPopupPageActivity page = Screens.build(AppMonitorPopupPageActivity.class);
        // An install popup routes through UmpRouterActivity and finishes itself. The uninstall
        // branch below reads the store before it can start anything.
        AppMonitorPopupPageActivity.Companion.launchForType(page, AppMonitorType.INSTALL);
        assertEquals(UmpRouterActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        // after an uninstall the junk page is picked by the channel source in the settings store
        assertStopsAtTheSettingsStore(() -> AppMonitorPopupPageActivity.Companion.launchForType(page, AppMonitorType.UNINSTALL));
    }

    @Test
    public void chargingStatusChangesAndLowBatteryLevels() {
        // This is a fresh manager, so the first charging intent gives no change, and repeating it
        // gives none either. Only the switch to discharging counts as a change.
        BatteryStatusManager manager = new BatteryStatusManager();
        Intent charging = battery(BatteryManager.BATTERY_STATUS_CHARGING, 10);
        assertFalse(manager.hasStatusChanged(charging));
        assertFalse(manager.hasStatusChanged(charging));
        assertTrue(manager.hasStatusChanged(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 10)));
        // The level is scaled to a percentage: 30 of a scale of 60 gives 50.
        assertEquals(50, manager.getBatteryLevel(new Intent().putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 60)));
        // A charging battery at 10% and a full one at 5% both throw "battery not low", so a low
        // level on its own does not count as low here.
        assertEquals("battery not low", assertThrows(Exception.class, () -> manager.checkLowBattery(app, false, charging)).getMessage());
        assertEquals("battery not low", assertThrows(Exception.class, () -> manager.checkLowBattery(app, false, battery(BatteryManager.BATTERY_STATUS_FULL, 5))).getMessage());
    }

    @Test
    public void lowBatteryStagesAreMarkedFrom20PercentDown() {
        // With no sticky battery broadcast yet, and then at 21% and 100%, the call returns without
        // touching the store.
        ChargeMonitor.INSTANCE.setLowStatusStage();
        for (int level : new int[]{21, 100}) {
            // The broadcast is sticky so the monitor can read the last level later without a
            // receiver. Each new level replaces the previous one.
            app.sendStickyBroadcast(new Intent(ReflectHelper.decodeString("")).putExtra(ReflectHelper.decodeString(""), level));
            ChargeMonitor.INSTANCE.setLowStatusStage();
        }
        // 11..20 marks stage one, 0..10 stage two: both are saved through the settings store
        for (int level : new int[]{20, 11, 10, 0}) {
            app.sendStickyBroadcast(new Intent(ReflectHelper.decodeString("")).putExtra(ReflectHelper.decodeString(""), level));
            assertStopsAtTheSettingsStore(ChargeMonitor.INSTANCE::setLowStatusStage);
        }
    }

    /**
     * The scale is 100, so the level passed in is already the percentage.
     */
    static Intent battery(int status, int level) {
        return new Intent().putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    /**
     * The ChargeMonitor argument is ignored. Only the order in which the callback is invoked is
     * recorded.
     */
    Function1<ChargeMonitor, Unit> mark(String name) {
        return monitor -> { ran.add(name); return Unit.INSTANCE; };
    }

    Function0<Unit> step(String name) {
        return () -> { ran.add(name); return Unit.INSTANCE; };
    }

    @Test
    public void chargeViewsBranchOnTheirType() {
        // The first callback runs for every type and is followed by the type's own callback:
        // LOW_BATTERY gives always then low, and CHARGING_START gives always then start. report
        // runs for neither type.
        ChargeMonitor.INSTANCE.dispatchByType(ChargeMonitorType.LOW_BATTERY, mark("always"), mark("start"), mark("report"), mark("low"));
        ChargeMonitor.INSTANCE.dispatchByType(ChargeMonitorType.CHARGING_START, mark("always"), mark("start"), mark("report"), mark("low"));
        assertEquals(List.of("always", "low", "always", "start"), ran);
    }

    @Test
    public void remindersTheTriggerPicksReachTheirCards() {
        // These four types map in order to junk, booster, battery and longTime. None of the other
        // four callbacks is invoked for them.
        ActionType[] picked = {ActionType.Recommend_Junk, ActionType.Recommend_Booster, ActionType.Recommend_Battery, ActionType.Recommend_LongTimeJunk};
        for (ActionType type : picked) {
            FunMonitor.instance.dispatchAction(type, step("junk"), step("booster"), step("battery"), step("security"),
                    step("longTime"), step("largeFile"), step("speaker"), step("compress"));
        }
        assertEquals(List.of("junk", "booster", "battery", "longTime"), ran);
    }

    @Test
    public void fromAndroid10MonitorsPostNotificationsInsteadOfPopups() {
        // Allowing popups still does not start an activity. With either flag value, pushIntent
        // takes the notification callback on the SDK this test runs under.
        RemoteConfig.instance.interstitialLimit.popupAllowed = true;
        AppMonitor.INSTANCE.pushIntent(app, new Intent(app, android.app.Activity.class), true, step("notification"));
        AppMonitor.INSTANCE.pushIntent(app, new Intent(app, android.app.Activity.class), false, step("notification"));
        assertEquals(List.of("notification", "notification"), ran);
        // A null value means pushIntent started no activity in either call.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
