/*
 * Builds HomeActivity and clicks each card in the order they were added to the map, checking after
 * every click that the next started activity is the class mapped to that card.
 * getNextStartedActivity removes the intent it returns, so each check sees only the start caused
 * by its own click. Storing an install source of "ads" afterwards changes where the junk card
 * leads on the same page.
 */
package com.telvatro.phoneclean.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.Screens;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.data.ShadowConfigGetter;
import com.telvatro.phoneclean.databinding.ActivityHomeBinding;
import com.telvatro.phoneclean.ui.app.permission.ManagePermissionPageActivity;
import com.telvatro.phoneclean.ui.home.about.AboutFunPageActivity;
import com.telvatro.phoneclean.ui.home.main.appprocess.AppProcessListPageActivity;
import com.telvatro.phoneclean.ui.home.main.batteryinfo.BatteryResultPageActivity;
import com.telvatro.phoneclean.ui.home.main.junk.JunkPageActivity;
import com.telvatro.phoneclean.ui.home.main.newjunk.NewJunkCleanerAct;
import com.telvatro.phoneclean.ui.home.more.compress.permission.GetPermissionPageActivity;
import com.telvatro.phoneclean.ui.home.more.largefile.ScanLargeFilesPageActivity;
import com.telvatro.phoneclean.ui.home.more.notify.GetNotifyPermissionPageActivity;
import com.telvatro.phoneclean.ui.home.more.speaker.CleanerSpeakerPageActivity;
import com.telvatro.phoneclean.ui.home.more.uninstall.UninstallAppPageActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowConfigGetter.class,
        instrumentedPackages = "com.telvatro.phoneclean.data")
public class HomeActivityTest {
    // Each card opens its tool; junk opens the organic cleaner, or the channel users' one once an install source is stored
    @Test
    public void eachCardOpensItsPage() {
        AppInstance.attach();
        HomeActivity a = Screens.build(HomeActivity.class);
        a.binding = ActivityHomeBinding.inflate(a.getLayoutInflater());
        a.setContentView(a.binding.getRoot());
        a.initPage();
        ActivityHomeBinding b = a.binding;
        // LinkedHashMap keeps the clicks in insertion order. The keys are distinct views, while
        // two of them lead to NewJunkCleanerAct and two to GetPermissionPageActivity.
        Map<View, Class<?>> cards = new LinkedHashMap<>();
        cards.put(b.viewTitle.imgPermission, ManagePermissionPageActivity.class);
        cards.put(b.viewTitle.imgSettings, AboutFunPageActivity.class);
        cards.put(b.imgAnim, NewJunkCleanerAct.class);
        cards.put(b.layoutList.layoutJunk, NewJunkCleanerAct.class);
        cards.put(b.layoutList.layoutPhoto, GetPermissionPageActivity.class);
        cards.put(b.layoutList.layoutProcess, AppProcessListPageActivity.class);
        cards.put(b.layoutList.layoutBatteryinfo, BatteryResultPageActivity.class);
        cards.put(b.layoutMoreTool.cardApps, UninstallAppPageActivity.class);
        cards.put(b.layoutMoreTool.cardSpeaker, CleanerSpeakerPageActivity.class);
        cards.put(b.layoutMoreTool.cardCompress, GetPermissionPageActivity.class);
        cards.put(b.layoutMoreTool.cardLargeFile, ScanLargeFilesPageActivity.class);
        cards.put(b.layoutMoreTool.cardNotify, GetNotifyPermissionPageActivity.class);
        for (Map.Entry<View, Class<?>> card : cards.entrySet()) {
            card.getKey().performClick();
            assertEquals(card.getValue().getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // The page is not rebuilt after the store changes, so the junk card must read the source
        // when it is clicked to reach JunkPageActivity.
        ConfigGetter.put(config -> {
            config.setSrc("ads");
            return Unit.INSTANCE;
        });
        b.layoutList.layoutJunk.performClick();
        assertEquals(JunkPageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
