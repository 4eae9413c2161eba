/*
 * Routes a click to one of four actions chosen by an integer mode fixed at construction, casting
 * the untyped target and payload to the types that mode expects. Mode 0 may log an install or
 * uninstall event and then closes the popup activity. Mode 1 passes a result item's package name
 * to a result listener. Mode 2 toggles selection of a whole junk group and updates the adapter's
 * running totals. Any other mode flips a blocked-app entry and reports the switch state. Callers
 * must pair each mode with matching object types, or the casts throw ClassCastException.
 */
package app.monitor.listener;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.remote.monitor.app.data.AppMonitorType;
import com.telvatro.phoneclean.remote.monitor.app.ui.AppMonitorPopupPageActivity;

import java.util.List;

import app.strings.StringDecoder;
import action.ResultActionListener;
import results.ResultItem;
import resultview.ResultViewHolder;
import junk.selection.ScanState;
import junk.selection.JunkItem;
import junk.list.JunkAdapter;
import junk.holders.HeaderHolder;
import entity.BlockedAppInfo;
import listener.SwitchListener;
import switchview.SwitchViewHolder;

/**
 * Shared click listener; {@code mode} selects which action runs on click.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Values other than 0, 1 or 2 all fall through to the blocked-app switch action, so no mode is
     * rejected.
     */
    public final int mode;
    public final Object target;
    public final Object payload;

    public MultiActionClickListener(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                AppMonitorType type = (AppMonitorType) target;
                Activity activity = (AppMonitorPopupPageActivity) payload;

                // Any type other than INSTALL or UNINSTALL skips the analytics call but still
                // closes the activity.
                if (type == AppMonitorType.INSTALL) {
                    PhoneManagerProAnalytics.reportEvent(PhoneManagerProAnalytics.EVENT_CATEGORY,
                            StringDecoder.decodeString(""), null);
                } else if (type == AppMonitorType.UNINSTALL) {
                    PhoneManagerProAnalytics.reportEvent(PhoneManagerProAnalytics.EVENT_CATEGORY,
                            StringDecoder.decodeString(""), null);
                }

                activity.finish();
                break;
            }
            case 1: {
                ResultActionListener listener = (ResultActionListener) target;
                ResultItem resultItem = (ResultItem) payload;

                // A null listener makes the click do nothing, and the result item is read only
                // inside this check.
                if (listener != null) {
                    listener.onPathChosen(resultItem.packageName);
                }
                break;
            }
            case 2: {
                HeaderHolder headerHolder = (HeaderHolder) target;
                ScanState scanGroupInfo = (ScanState) payload;
                JunkAdapter adapter = headerHolder.adapter;

                // The group toggle runs only while showCheckboxes is false; otherwise the click
                // changes nothing.
                if (!adapter.showCheckboxes) {
                    // The clicked group's flag is inverted first, and its new value picks whether
                    // every child is selected or deselected.
                    boolean checked = !scanGroupInfo.active;
                    scanGroupInfo.active = checked;

                    if (checked) {
                        // select all in this group
                        int groupIndex = scanGroupInfo.startIndex;
                        // If no child list exists for this startIndex, the flag still flips but no
                        // totals, group record or views change.
                        List<JunkItem> items = adapter.childrenByGroup.get(groupIndex);
                        long selectedSize = 0L;
                        if (items != null) {
                            for (JunkItem item : items) {
                                // Only children not yet selected add to the sum, so with children
                                // of 10, 20 and 30 bytes where the 20 is already selected,
                                // selectedSize ends at 40 and nothing is counted twice.
                                if (!item.selected) {
                                    item.selected = true;
                                    selectedSize += item.file.size;
                                    adapter.updateSelection(item);
                                }
                            }
                            adapter.totalJunkSize += selectedSize;
                            // The group record is fetched separately by the same key, and if it is
                            // missing the group counters are left alone.
                            ScanState group = adapter.groupsByKey.get(groupIndex);
                            if (group != null) {
                                group.active = true;
                                group.retries = items.size();
                                group.timestampMillis += selectedSize;
                                adapter.groupCount++;
                            }
                            // Every row is refreshed with a payload argument, letting bound views
                            // update in part rather than rebind fully.
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), StringDecoder.decodeString(""));
                            // The callback gets the new total and whether anything remains
                            // selected, either a selected child or a counted group.
                            adapter.listener.updateSelection(adapter.totalJunkSize,
                                    adapter.selectedChildren.size() > 0 || adapter.groupCount > 0);
                        }
                    } else {
                        // deselect all in this group
                        int groupIndex = scanGroupInfo.startIndex;
                        List<JunkItem> items = adapter.childrenByGroup.get(groupIndex);
                        long deselectedSize = 0L;
                        if (items != null) {
                            for (JunkItem item : items) {
                                // Mirrors the select branch: only selected children subtract, so
                                // the total drops by exactly what this group held.
                                if (item.selected) {
                                    item.selected = false;
                                    deselectedSize += item.file.size;
                                    adapter.updateSelection(item);
                                }
                            }
                            adapter.totalJunkSize -= deselectedSize;
                            ScanState group = adapter.groupsByKey.get(groupIndex);
                            if (group != null) {
                                group.active = false;
                                group.retries = 0;
                                adapter.groupCount--;
                                group.timestampMillis -= deselectedSize;
                            }
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), StringDecoder.decodeString(""));
                            adapter.listener.updateSelection(adapter.totalJunkSize,
                                    adapter.selectedChildren.size() > 0 || adapter.groupCount > 0);
                        }
                    }
                }
                break;
            }
            default: {
                BlockedAppInfo appInfo = (BlockedAppInfo) target;
                SwitchListener callback = (SwitchListener) payload;
                // The entry's flag flips even when no callback is set.
                boolean checked = !appInfo.checked;
                appInfo.checked = checked;
                if (callback != null) {
                    String packageName = appInfo.packageName;
                    // Kotlin's checkNotNull throws if the clicked view is null, before the view is
                    // cast to SwitchCompat.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(v, StringDecoder.decodeString(""));
                    // The reported state comes from the switch view itself, not from the
                    // appInfo.checked value set above.
                    callback.onSwitchChanged(packageName, ((SwitchCompat) v).isChecked());
                }
                break;
            }
        }
    }

}
