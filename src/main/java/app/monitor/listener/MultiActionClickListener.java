package app.monitor.listener;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.remote.monitor.app.data.AppMonitorType;
import com.telvatro.phoneclean.remote.monitor.app.ui.AppMonitorPopupPageActivity;

import java.util.List;

import app.strings.StringDecoder;
import result.ResultActionListener;
import resultdata.ResultItem;
import resultview.ResultViewHolder;
import scandata.ScanGroup;
import scandata.ScanItem;
import scanlist.ScanResultAdapter;
import scanview.HeaderHolder;
import entity.BlockedAppInfo;
import listener.SwitchListener;

/**
 * Shared click listener; {@code mode} selects which action runs on click.
 */
public final class MultiActionClickListener implements View.OnClickListener {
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

                if (type == AppMonitorType.INSTALL) {
                    PhoneManagerProAnalytics.Companion companion = PhoneManagerProAnalytics.COMPANION;
                    PhoneManagerProAnalytics.reportEvent(PhoneManagerProAnalytics.EVENT_CATEGORY,
                            StringDecoder.decodeString(""), null);
                } else if (type == AppMonitorType.UNINSTALL) {
                    PhoneManagerProAnalytics.Companion companion = PhoneManagerProAnalytics.COMPANION;
                    PhoneManagerProAnalytics.reportEvent(PhoneManagerProAnalytics.EVENT_CATEGORY,
                            StringDecoder.decodeString(""), null);
                }

                activity.finish();
                break;
            }
            case 1: {
                ResultActionListener listener = (ResultActionListener) target;
                ResultItem resultItem = (ResultItem) payload;
                int stableFlags = ResultViewHolder.stableFlags;

                if (listener != null) {
                    listener.onAction(resultItem.packageName);
                }
                break;
            }
            case 2: {
                HeaderHolder headerHolder = (HeaderHolder) target;
                ScanGroup scanGroupInfo = (ScanGroup) payload;
                ScanResultAdapter adapter = headerHolder.adapter;

                if (!adapter.cleaning) {
                    boolean checked = !scanGroupInfo.checked;
                    scanGroupInfo.checked = checked;

                    if (checked) {
                        // select all in this group
                        int groupIndex = scanGroupInfo.index;
                        List<ScanItem> items = adapter.groupItems.get(groupIndex);
                        long selectedSize = 0L;
                        if (items != null) {
                            for (ScanItem item : items) {
                                if (!item.checked) {
                                    item.checked = true;
                                    selectedSize += (long) item.info.size;
                                    adapter.updateSelection(item);
                                }
                            }
                            adapter.selectedSize += selectedSize;
                            ScanGroup group = adapter.groups.get(groupIndex);
                            if (group != null) {
                                group.checked = true;
                                group.checkedCount = items.size();
                                group.checkedSize += selectedSize;
                                adapter.checkedGroupCount++;
                            }
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), StringDecoder.decodeString(""));
                            adapter.listener.onSelectionChanged(adapter.selectedSize,
                                    adapter.selectedItems.size() > 0 || adapter.checkedGroupCount > 0);
                        }
                    } else {
                        // deselect all in this group
                        int groupIndex = scanGroupInfo.index;
                        List<ScanItem> items = adapter.groupItems.get(groupIndex);
                        long deselectedSize = 0L;
                        if (items != null) {
                            for (ScanItem item : items) {
                                if (item.checked) {
                                    item.checked = false;
                                    deselectedSize += (long) item.info.size;
                                    adapter.updateSelection(item);
                                }
                            }
                            adapter.selectedSize -= deselectedSize;
                            ScanGroup group = adapter.groups.get(groupIndex);
                            if (group != null) {
                                group.checked = false;
                                group.checkedCount = 0;
                                adapter.checkedGroupCount--;
                                group.checkedSize -= deselectedSize;
                            }
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), StringDecoder.decodeString(""));
                            adapter.listener.onSelectionChanged(adapter.selectedSize,
                                    adapter.selectedItems.size() > 0 || adapter.checkedGroupCount > 0);
                        }
                    }
                }
                break;
            }
            default: {
                BlockedAppInfo holder = (BlockedAppInfo) target;
                SwitchListener callback = (SwitchListener) payload;
                boolean checked = !holder.checked;
                holder.checked = checked;
                if (callback != null) {
                    String packageName = holder.packageName;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(v, StringDecoder.decodeString(""));
                    callback.onSwitchChanged(packageName, ((SwitchCompat) v).isChecked());
                }
                break;
            }
        }
    }

}
