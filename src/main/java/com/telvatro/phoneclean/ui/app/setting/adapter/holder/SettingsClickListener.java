/*
 * Routes one click to one of several behaviours chosen by actionId, casting the stored target and
 * payload to the types that branch expects. Value 0 stores a settings switch state through
 * ConfigGetter, 1 forwards an about-screen item click, 2 asks for permission from a junk header,
 * and 3 toggles a junk child and updates the adapter's totals, group state and rows. Value 4 hands
 * an ad item to the ad holder, and any other value forwards a header click. The creator must pair
 * actionId with matching target and payload types, or the casts throw ClassCastException.
 */
package com.telvatro.phoneclean.ui.app.setting.adapter.holder;

import app.setting.holder.SwitchViewHolder;

import android.view.View;

import com.applovin.impl.sdk.ad.bHNnsrMrYxwzcvhZkZ_2;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.ui.app.setting.adapter.data.ItemType;
import com.telvatro.phoneclean.ui.home.about.adapter.data.HomeAboutSettingsType;
import com.telvatro.phoneclean.ui.home.main.newjunk.adapter.data.JunkHeaderID;

import java.util.List;
import java.util.Objects;

import listener.HomeAboutItemClickListener;
import adapter.HomeAboutAdapter;
import junk.holders.ChildHolder;
import junk.selection.JunkItem;
import junk.selection.ScanState;
import junk.list.JunkAdapter;
import junk.list.JunkAdapterListener;
import nativead.NativeAdHolder;

import app.strings.ReflectHelper;

/**
 * Holds its state in final fields, so each instance serves exactly one branch for its whole life.
 */
public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 4 have their own cases, and every other value falls to
     * the header case.
     */
    public final int actionId;
    public final Object target;
    public final Object payload;

    /**
     * The argument order (target, payload, actionId) differs from the field order, so callers must
     * follow this signature.
     */
    public SettingsClickListener(Object target, Object payload, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Reads all three fields on each click, so the outcome depends only on how this listener was
     * constructed.
     */
    @Override
    public final void onClick(View view) {

        int actionId = this.actionId;

        int itemId = -1;
        HomeAboutSettingsType settingsType = null;
        ItemType itemType = null;
        switch(actionId){
            case 0:
                SwitchViewHolder switchHolder = (SwitchViewHolder)this.target;
                app.settings.item.SettingItem settingItem = (app.settings.item.SettingItem)this.payload;
                boolean checked = switchHolder.binding.switchSettings.isChecked();
                // A null item leaves itemType null, which later maps to -1 and stores nothing.
                if (settingItem != null) {
                    settingItem.checked = checked;
                }

                if (settingItem != null) {
                    itemType = settingItem.type;
                }

                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");

                Objects.toString(itemType);
                // Converts the enum ordinal through the holder's lookup table into the case
                // numbers 1 to 12 below; a null type yields -1, and so does any value that matches
                // no case.
                int mappedIndex = itemType == null ? itemId : SwitchViewHolder.ItemTypeMapping.$SwitchMap$com$telvatro$phoneclean$ui$app$setting$adapter$data$ItemType[itemType.ordinal()];

                // Each case stores the switch's current checked state as one per-setting object;
                // unmatched values fall through without a write.
                switch(mappedIndex){
                    case 1:
                        ConfigGetter.put(new SettingsSwitchHolder$saveStatus$1(checked));
                        break;
                    case 2:
                        ConfigGetter.put(new SettingsSwitchHolder$saveStatus$2(checked));
                        break;
                    case 3:
                        ConfigGetter.put(new SettingsSwitchHolder$saveStatus$3(checked));
                        break;
                    case 4:
                        ConfigGetter.put(new SettingsSwitchHolder$saveStatus$4(checked));
                        break;
                    case 5:
                        ConfigGetter.put(new SettingsSwitchHolder$saveStatus$5(checked));
                        break;
                    case 6:
                        ConfigGetter.put(new SettingsSwitchHolder$saveStatus$6(checked));
                        break;
                    case 7:
                        ConfigGetter.put(new SettingsSwitchHolder$saveStatus$7(checked));
                        break;
                    case 8:
                        ConfigGetter.put(new SettingsSwitchHolder$saveStatus$8(checked));
                        break;
                    case 9:
                        ConfigGetter.put(new SettingsSwitchHolder$saveStatus$9(checked));
                        break;
                    case 10:
                        ConfigGetter.put(new SettingsSwitchHolder$saveStatus$10(checked));
                        break;
                    case 11:
                        ConfigGetter.put(new SettingsSwitchHolder$saveStatus$11(checked));
                        break;
                    case 12:
                        ConfigGetter.put(new SettingsSwitchHolder$saveStatus$12(checked));
                        break;
                }


               break;
            case 1:
                HomeAboutAdapter homeAboutAdapter = (HomeAboutAdapter)this.target;
                model.HomeAboutItem homeAboutItem = (model.HomeAboutItem)this.payload;
                HomeAboutItemClickListener clickListener = homeAboutAdapter.itemClickListener;
                // Without a registered listener the click is dropped; with one, a null item sends
                // a null settings type.
                if(clickListener != null){
                    if(homeAboutItem!=null){
                        settingsType = homeAboutItem.settingsType;
                    }
                    clickListener.onItemClick(settingsType);
                }
                break;

            case 2:
                ScanState headerState = (ScanState) this.target;
                JunkAdapterListener adapterListener = (JunkAdapterListener)this.payload;
                // Only the header whose startIndex equals the HEADER id asks for permission; other
                // headers ignore the click.
                if (JunkHeaderID.HEADER.id == headerState.startIndex) {
                    adapterListener.onRequestPermission();
                }
                break;
            case 3:
                ChildHolder holder = (ChildHolder) this.target;
                JunkItem item = (JunkItem)this.payload;
                // Toggles selection only while showCheckboxes is false and the item is not a
                // header needing permission.
                if (!holder.adapter.showCheckboxes && !item.isHeaderNeedingPermission()) {
                    boolean wasSelected = item.selected;

                    item.selected = !wasSelected;
                    JunkAdapter adapter = holder.adapter;
                    Long size = item.file.size;
                    // Holds the size change, not a sign: a 4096-byte file adds 4096 when selected
                    // and subtracts 4096 when deselected.
                    long deltaSign = item.selected ? (long) size : (long) (-item.file.size);
                    adapter.totalJunkSize += deltaSign;
                    adapter.updateSelection(item);
                    int childPos = adapter.rows.indexOf(item);
                    // Skips the row refresh when the item is not in the adapter's rows.
                    if (childPos != -1) {
                        adapter.notifyItemChanged(childPos, ReflectHelper.decodeString(""));
                    }
                    int headerId = item.headerId;
                    boolean childSelected = item.selected;
                    ScanState group = (ScanState)adapter.groupsByKey.get(headerId);
                    if (group != null) {
                        group.timestampMillis+=deltaSign;
                        // Retries counts the group's selected children, rising or falling by one
                        // with each toggle.
                        group.retries = childSelected ? group.retries + 1 : group.retries - 1;
                        List<JunkItem> children = (List<JunkItem>)adapter.childrenByGroup.get(headerId);
                        int childCount = children != null ? children.size() : 0;
                        boolean oldActive = group.active;
                        // The group becomes active only when all its children are selected. With 3
                        // children and retries at 2, selecting the third sets active and raises
                        // groupCount; deselecting one then lowers it again.
                        group.active = childCount == group.retries;
                        if (group.active) {
                            ++adapter.groupCount;
                        } else if (oldActive) {
                            adapter.groupCount--;
                        }

                        int groupPos = adapter.rows.indexOf(group);
                        if (groupPos != -1) {
                            adapter.notifyItemChanged(groupPos, ReflectHelper.decodeString(""));
                        }
                    }

                    // Reports the new total size and whether any child or full group remains
                    // selected.
                    adapter.listener.onSelectionChanged(adapter.totalJunkSize, adapter.selectedChildren.size() > 0 || adapter.groupCount > 0);
                }
                break;
            case 4:
                NativeAdHolder adHolder = (NativeAdHolder) this.target;
                aditem.AdItem adItem = (aditem.AdItem)this.payload;
                ((bHNnsrMrYxwzcvhZkZ_2) adHolder).rnYMwrGh(adItem);
                break;
            default:
                header.HeaderHolder headerHolder = (header.HeaderHolder) this.target;
                headeritem.HeaderItem headerItem = (headeritem.HeaderItem)this.payload;
                // A null holder skips the call, but a non-null holder with a null headerItem
                // throws NullPointerException.
                if (headerHolder != null) {
                    headerHolder.onHeaderClick(headerItem.header);
                }
                break;
        }
    }
}
