/*
 * Dispatches click handling for many screens through one View.OnClickListener class: the
 * constructor stores a target object and an integer kind, and onClick switches on kind, casts the
 * target to the type that branch expects and runs that screen's action. Actions include back
 * navigation, forwarding a click to a switch, opening pages, showing a delete confirmation popup,
 * launching a permission request and clearing a search field. Because the pairing of kind and
 * target is checked only by the casts inside onClick, a mismatched pair is accepted when the
 * listener is built and throws ClassCastException only when the view is clicked.
 */
package app.click;

import app.io.Checks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.emoji2.text.DelayedActionRunnable;

import app.config.AdConfig;
import ui.junk.permission.JunkPermissionDialog;
import app.holder.TurnSwitchHolder;
import popup.GeneralPopup;
import app.setting.holder.SwitchViewHolder;
import app.util.ToastUtils;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.about.AboutAppPageActivity;
import com.telvatro.phoneclean.ui.app.permission.GuideGetPermissionPageActivity;
import com.telvatro.phoneclean.ui.home.about.AboutFunPageActivity;
import com.telvatro.phoneclean.ui.home.main.appprocess.AppProcessListPageActivity;
import com.telvatro.phoneclean.ui.home.main.junk.JunkPageActivity;
import com.telvatro.phoneclean.ui.home.main.newjunk.NewJunkCleanerAct;
import com.telvatro.phoneclean.ui.home.main.wifi.TestSpeedPageActivity;
import com.telvatro.phoneclean.ui.home.main.wifi.devices.ScanDevicesResultPageActivity;
import com.telvatro.phoneclean.ui.home.more.compress.CompressImgPageActivity;
import com.telvatro.phoneclean.ui.home.more.compress.permission.GetPermissionPageActivity;
import com.telvatro.phoneclean.ui.home.more.largefile.ScanLargeFilesPageActivity;
import com.telvatro.phoneclean.ui.home.more.notify.CleanNotifyPageActivity;
import com.telvatro.phoneclean.ui.home.more.notify.GetNotifyPermissionPageActivity;
import com.telvatro.phoneclean.ui.home.more.notify.block.NotifyPageActivity;
import com.telvatro.phoneclean.ui.home.more.speaker.CleanerSpeakerPageActivity;
import com.telvatro.phoneclean.ui.popup.rateus.RateUsPop;
import com.facebook.internal.wGv6BrQjzhHzT6GxnhBT_2;
import com.vungle.ads.NativeAd;

import java.util.Collection;
import java.util.Objects;

import app.strings.ReflectHelper;

import app.search.SearchBox;

/**
 * Click listener shared by several screens; {@code kind} selects the action and
 * {@code target} is the object it acts on.
 */
public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Fixed at construction and never changed. Values 0 through 20 have their own cases, and any
     * other value, negative ones included, falls through to the default branch.
     */
    public final int kind;
    /**
     * Held as Object and cast separately in every case, so one listener class can serve
     * activities, view holders, dialogs and popups.
     */
    public final Object target;

    /**
     * Arguments come in target-then-kind order, the reverse of the field declarations, so callers
     * must pass the object first.
     */
    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AboutAppPageActivity aboutAppPageActivity = (AboutAppPageActivity) this.target;
                // The tap count lives on the activity rather than in this listener, so it
                // accumulates across clicks. For example, with counter at 3 a click stores 4 and
                // shows nothing, and the next click reaches 5, shows the toast and resets the
                // counter to 0.
                int taps = aboutAppPageActivity.counter + 1;
                aboutAppPageActivity.counter = taps;
                // Every fifth tap shows the info toast and restarts the count.
                if (taps >= 5) {
                    Objects.requireNonNull(AdConfig.INSTANCE);
                    ToastUtils.showToastText(AdConfig.devs.info, 80.0f);
                    aboutAppPageActivity.counter = 0;
                    return;
                }
                return;
            case 1:
                GuideGetPermissionPageActivity guideGetPermissionPageActivity = (GuideGetPermissionPageActivity) this.target;
                guideGetPermissionPageActivity.onBackPressed();
                return;
            case 2:
                ((SwitchViewHolder) this.target).binding.switchSettings.performClick();
                return;
            case 3:
                AboutFunPageActivity aboutFunPageActivity = (AboutFunPageActivity) this.target;
                aboutFunPageActivity.onBackPressed();
                return;
            case 4:
                AppProcessListPageActivity appProcessListPageActivity = (AppProcessListPageActivity) this.target;
                appProcessListPageActivity.onBackPressed();
                return;
            case 5:
                JunkPageActivity junkPageActivity = (JunkPageActivity) this.target;
                junkPageActivity.onBackPressed();
                return;
            case 6:
                NewJunkCleanerAct newJunkCleanerAct = (NewJunkCleanerAct) this.target;
                newJunkCleanerAct.onBackPressed();
                return;
            case 7:
                TestSpeedPageActivity testSpeedPageActivity = (TestSpeedPageActivity) this.target;
                // This is the activity's own field, so whatever it holds at click time is what the
                // result page receives.
                Collection devices = testSpeedPageActivity.devices;
                // Open the result page only when devices were found.
                if (devices != null && !devices.isEmpty()) {
                    Intent intent = new Intent(testSpeedPageActivity, ScanDevicesResultPageActivity.class);
                    // The extra is read from the activity field again rather than from the local,
                    // so the two reads refer to the same collection only while nothing reassigns
                    // the field in between.
                    intent.putExtra(ReflectHelper.decode(""), testSpeedPageActivity.devices);
                    testSpeedPageActivity.startActivity(intent);
                    return;
                }
                return;
            case 8:
                ScanDevicesResultPageActivity scanDevicesResultPageActivity = (ScanDevicesResultPageActivity) this.target;
                // Closes the result page directly with finish rather than going through the
                // back-press handling that other cases use.
                scanDevicesResultPageActivity.finish();
                return;
            case 9:
                CompressImgPageActivity compressImgPageActivity = (CompressImgPageActivity) this.target;
                compressImgPageActivity.onBackPressed();
                return;
            case 10:
                // The storage permission request runs through a static helper that takes the
                // activity as its argument.
                GetPermissionPageActivity.requestStoragePermission((GetPermissionPageActivity) this.target);
                return;
            case 11:
                ScanLargeFilesPageActivity scanLargeFilesPageActivity = (ScanLargeFilesPageActivity) this.target;
                Objects.requireNonNull(scanLargeFilesPageActivity);
                GeneralPopup generalPopup = new GeneralPopup(scanLargeFilesPageActivity);
                generalPopup.setTitleRes(R.string.delete_files);
                generalPopup.message = generalPopup.getContext().getString(R.string.delete_sure_tip);
                generalPopup.setCancelable(true);
                // The delete listener receives both the activity and the popup, so the button
                // handler can act on the files and reach the dialog it belongs to.
                generalPopup.setButtons(R.string.cancel, R.string.delete, new com.telvatro.phoneclean.ui.home.more.largefile.CleanStartListener(scanLargeFilesPageActivity, generalPopup));
                generalPopup.show();
                // The popup is stored on the activity only after show, so the activity keeps a
                // reference to the dialog that is currently displayed.
                scanLargeFilesPageActivity.permissionDialog = generalPopup;
                return;
            case 12:
                CleanNotifyPageActivity cleanNotifyPageActivity = (CleanNotifyPageActivity) this.target;
                Intent notifyListIntent = new Intent(cleanNotifyPageActivity, NotifyPageActivity.class);
                cleanNotifyPageActivity.startActivity(notifyListIntent);
                // Finishing right after starting the list page removes this page from the back
                // stack, so pressing back from the list does not return here.
                cleanNotifyPageActivity.finish();
                return;
            case 13:
                GetNotifyPermissionPageActivity getNotifyPermissionPageActivity = (GetNotifyPermissionPageActivity) this.target;
                Intent permissionIntent = new Intent(ReflectHelper.decode(""));
                // Launching through the activity's own launcher sends the permission result back
                // to that activity.
                getNotifyPermissionPageActivity.permissionLauncher.launch(permissionIntent);
                // Half a second after the launch, a DelayedActionRunnable built with the activity
                // and code 15 runs on the main thread. It runs whether or not the permission
                // screen has returned.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunnable(getNotifyPermissionPageActivity, 15), 500L);
                return;
            case 14:
                NotifyPageActivity notifyPageActivity = (NotifyPageActivity) this.target;
                notifyPageActivity.onBackPressed();
                return;
            case 15:
                ((TurnSwitchHolder) this.target).binding.switchTurn.performClick();
                return;
            case 16:
                CleanerSpeakerPageActivity cleanerSpeakerPageActivity = (CleanerSpeakerPageActivity) this.target;
                cleanerSpeakerPageActivity.onBackPressed();
                return;
            case 17:
                JunkPermissionDialog junkPermissionDialog = (JunkPermissionDialog) this.target;
                // The provider callback runs before the dialog is dismissed, in that order.
                junkPermissionDialog.modelProvider.invoke();
                junkPermissionDialog.dismiss();
                return;
            case 18:
                RateUsPop rateUsPop = (RateUsPop) this.target;
                rateUsPop.dismiss();
                return;
            case 19:
                wGv6BrQjzhHzT6GxnhBT_2 dialog = (wGv6BrQjzhHzT6GxnhBT_2) this.target;
                // The target passes a parameter check before cancel is called on it.
                Checks.checkParameter(dialog, ReflectHelper.decode(""));
                dialog.cancel();
                return;
            case 20:
                SearchBox searchBox = (SearchBox) this.target;
                EditText editText = searchBox.searchInput;
                // With no input field nothing happens, not even the onTextCleared notification. If
                // the field exists but its text is null, clearing is skipped but the notification
                // still fires.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchBox.onTextCleared();
                    return;
                }
                return;
            default:
                // Any kind outside 0 through 20 treats the target as a NativeAd and hands it,
                // together with the clicked view, to the static method.
                NativeAd.wrsGnksBtHjYkGZTkzbE((NativeAd) this.target, view);
                return;
        }
    }
}
