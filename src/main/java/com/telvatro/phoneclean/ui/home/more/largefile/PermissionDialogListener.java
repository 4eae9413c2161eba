/*
 * Handles the storage-permission popup of the large-file scan screen. Cancel dismisses the popup
 * and backs out of the screen. Confirm asks the activity's permission requester for storage
 * permission, and when its callback runs it posts a StartPermissionGuideTask with the returned tag
 * to the main thread after 500 ms.
 */
package com.telvatro.phoneclean.ui.home.more.largefile;

import android.os.Handler;
import android.os.Looper;

import com.telvatro.phoneclean.ui.app.permission.PermissionRequester;

import kotlin.Unit;
import largefile.scan.StartPermissionGuideTask;

import popup.GeneralPopup;

public final class PermissionDialogListener implements GeneralPopup.Listener {
    public final ScanLargeFilesPageActivity activity;
    public final GeneralPopup dialog;

    public PermissionDialogListener(ScanLargeFilesPageActivity activity, GeneralPopup dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel() {
        this.dialog.dismiss();
        this.activity.onBackPressed();
    }

    @Override
    public final void onConfirm() {
        PermissionRequester permissionRequester = this.activity.permissionRequester;
        // With no requester set, confirm does nothing and the popup stays open.
        if (permissionRequester != null) {
            ScanLargeFilesPageActivity activity = this.activity;
            permissionRequester.requestStoragePermission(activity, tag -> {
                new Handler(Looper.getMainLooper()).postDelayed(new StartPermissionGuideTask(activity, tag), 500);
                return Unit.INSTANCE;
            });
        }
    }
}
