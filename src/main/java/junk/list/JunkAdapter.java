/*
 * Feeds a RecyclerView list of junk-scan groups, each drawn as a header row with an icon, title,
 * loading bar, expand arrow, checkbox and formatted size. The constructor fills rows with the
 * groups and indexes them by startIndex, after which updateGroup stores each finished scan's
 * children, adds its size to a running total and refreshes that header. updateSelection keeps a
 * list of checked children in step with each item's selected flag. Binding with payloads refreshes
 * only the checkbox and size; a plain bind redraws the whole row and attaches fresh click
 * listeners that receive the holder or the listener.
 */
package junk.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.expand.ExpandClickListener;
import app.io.NullChecks;
import app.monitor.listener.MultiActionClickListener;
import app.strings.StringDecoder;
import app.util2.SizeFormatter;

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.data.AppInfoGetter;
import com.telvatro.phoneclean.databinding.ItemViewJunkHeaderBinding;
import com.telvatro.phoneclean.databinding.ItemViewJunkNewBinding;
import com.telvatro.phoneclean.ui.app.setting.adapter.holder.SettingsClickListener;
import com.telvatro.phoneclean.ui.home.main.newjunk.adapter.data.JunkHeaderID;
import com.telvatro.phoneclean.utils.UsagePermissionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import junk.holders.ChildHolder;
import junk.holders.HeaderHolder;
import junk.selection.JunkItem;
import junk.selection.ScanState;

/**
 * Header rows are ScanState objects and any other row is treated as a JunkItem child, so rows may
 * hold both types mixed in one list.
 */
public final class JunkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final JunkAdapterListener listener;
    /**
     * Keyed by each group's startIndex, which updateGroup receives as its key; insertion order
     * follows the constructor's list.
     */
    public final LinkedHashMap<Integer, ScanState> groupsByKey;
    /**
     * Starts at the number of groups passed in and is one lower when the app lacks usage access.
     */
    public int groupCount;
    /**
     * Holds one list per group key, which updateGroup clears and refills rather than replacing.
     */
    public final LinkedHashMap<Integer, ArrayList<JunkItem>> childrenByGroup;
    /**
     * Holds no duplicates, because updateSelection checks contains before adding.
     */
    public final ArrayList<JunkItem> selectedChildren;
    public final ArrayList<Object> rows;
    /**
     * Running sum of every size passed to updateGroup; a second update for the same key adds again
     * rather than replacing the earlier amount.
     */
    public long totalJunkSize;
    /**
     * When true, a header outside the permission case hides its expand arrow, and during loading
     * it also hides its checkbox and size.
     */
    public boolean showCheckboxes;

    public JunkAdapter(List<ScanState> groups, JunkAdapterListener listener) {
        this.listener = listener;
        this.groupsByKey = new LinkedHashMap<>();
        this.childrenByGroup = new LinkedHashMap<>();
        this.selectedChildren = new ArrayList<>();
        this.rows = new ArrayList<>();
        this.showCheckboxes = true;

        // One group fewer is counted while usage access is missing
        this.groupCount = groups.size();
        if (!UsagePermissionUtils.INSTANCE.hasUsagePermission(PhoneCleanFinderManagerPro.INSTANCE.getContext())) {
            this.groupCount--;
        }
        // A later group with the same startIndex overwrites an earlier one in the map, but both
        // stay in rows.
        for (ScanState key : groups) {
            groupsByKey.put(key.startIndex, key);
        }
        // Only headers are placed in rows here, so getItemCount starts equal to the size of
        // groups.
        rows.addAll(groups);
    }

    /**
     * Adds a selected child once and removes a cleared one, so calling it again with the same
     * state changes nothing.
     */
    public final void updateSelection(JunkItem child) {
        if (child.selected) {
            if (!selectedChildren.contains(child)) selectedChildren.add(child);
        } else {
            selectedChildren.remove(child);
        }
    }

    /**
     * updatedTimestamp is treated as a byte size: it grows totalJunkSize and becomes the header's
     * shown size.
     */
    public final void updateGroup(int key, long updatedTimestamp, List<JunkItem> children) {
        totalJunkSize = totalJunkSize + updatedTimestamp;

        // Creates the list on first use so that the clear and addAll below always have a target.
        if (childrenByGroup.get(key) == null) {
            childrenByGroup.put(key, new ArrayList<>());
        }
        ArrayList<JunkItem> childList = childrenByGroup.get(key);
        if (childList != null) {
            childList.clear();
            childList.addAll(children);
        }

        // An unknown key still stores children and grows the total, but nothing is set on a header
        // and neither the listener nor the list is told.
        ScanState updatedState = groupsByKey.get(key);
        if (updatedState != null) {
            updatedState.timestampMillis = updatedTimestamp;
            // retries ends up holding the child count, for example 3 for three found items.
            updatedState.retries = children.size();
            // Clearing visible hides the header's loading bar (pbLoading) on the next bind and
            // lets the checkbox path in onBindViewHolder run.
            updatedState.visible = false;

            listener.onSizeChanged(totalJunkSize);
            // A full bind is requested because no payload is passed, so the icon, title and
            // listeners are set again too.
            notifyItemChanged(rows.indexOf(updatedState));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a header and 2 a child; onCreateViewHolder builds a child holder for any value
        // other than 1.
        return (rows.get(position) instanceof ScanState) ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list falls back to the two-argument bind through RecyclerView's
        // default; any payload at all takes the lighter refresh below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (holder instanceof HeaderHolder) {
            HeaderHolder header = (HeaderHolder) holder;
            Object groupObject = rows.get(position);
            NullChecks.checkNotNull(groupObject, StringDecoder.decodeString("58jC3HbYxuigw7do1Lhr3LTJ5Hbp1Jqgw7F14Mi35XPK6cbahd2hwXGr3ris57m/3rvnk+qaw7Gt1b+w2sGE5b+jzemfuXG107y5p8G758Dq0+Vgtaep4sew64G60crWk8Snwq6Q17Sv3sWa0crW"));
            header.setChecked(((ScanState) groupObject).active);
            Object sizeGroupObject = rows.get(position);
            NullChecks.checkNotNull(sizeGroupObject, StringDecoder.decodeString("58jC3HbYxuigw7do1Lhr3LTJ5Hbp1Jqgw7F14Mi35XPK6cbahd2hwXGr3ris57m/3rvnk+qaw7Gt1b+w2sGE5b+jzemfuXG107y5p8G758Dq0+Vgtaep4sew64G60crWk8Snwq6Q17Sv3sWa0crW"));
            // The header's size comes from the value that updateGroup stored.
            long sizeBytes = ((ScanState) sizeGroupObject).timestampMillis;
            header.binding.tvJunkSize.setText(SizeFormatter.formatSize(sizeBytes));
        } else if (holder instanceof ChildHolder) {
            ChildHolder child = (ChildHolder) holder;
            Object childObject = rows.get(position);
            NullChecks.checkNotNull(childObject, StringDecoder.decodeString("58jC3HbYxuigw7do1Lhr3LTJ5Hbp1Jqgw7F14Mi35XPK6cbahd2hwXGr3ris57m/3rvnk+qaw7Gt1b+w2sGE5b+jzemfuXG107y5p8G758Dq0+Vgtaep4sew64G60crWk8Snwq6M08es"));
            JunkItem item = (JunkItem) childObject;
            child.binding.imgCb.setSelected(item.selected);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ChildHolder(ItemViewJunkNewBinding.inflate(inflater, parent, false), this);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new HeaderHolder(ItemViewJunkHeaderBinding.inflate(inflater, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder header = (HeaderHolder) holder;
            Object groupObject = rows.get(position);
            NullChecks.checkNotNull(groupObject, StringDecoder.decodeString("58jC3HbYxuigw7do1Lhr3LTJ5Hbp1Jqgw7F14Mi35XPK6cbahd2hwXGr3ris57m/3rvnk+qaw7Gt1b+w2sGE5b+jzemfuXG107y5p8G758Dq0+Vgtaep4sew64G60crWk8Snwq6Q17Sv3sWa0crW"));
            ScanState group = (ScanState) groupObject;
            JunkAdapterListener listener = this.listener;
            header.binding.imgIcon.setImageResource(group.limit);
            header.binding.tvTitle.setText(group.endIndex);
            header.binding.pbLoading.setVisibility(group.visible ? View.VISIBLE : View.GONE);
            header.binding.imgExpand.setSelected(group.enabled);
            header.binding.tvJunkSize.setText(SizeFormatter.formatSize(group.timestampMillis));
            // The app-cache group without usage access shows only its permission prompt and hides
            // the arrow, checkbox and size, whatever showCheckboxes is.
            if (JunkHeaderID.JUNK_APP.id == group.startIndex && !UsagePermissionUtils.INSTANCE.hasUsagePermission(header.itemView.getContext())) {
                header.binding.layoutPermission.setVisibility(View.VISIBLE);
                header.binding.imgExpand.setVisibility(View.INVISIBLE);
                header.binding.imgCb.setVisibility(View.INVISIBLE);
                header.binding.tvJunkSize.setVisibility(View.INVISIBLE);
            } else {
                header.binding.layoutPermission.setVisibility(View.GONE);
                header.binding.imgExpand.setVisibility(header.adapter.showCheckboxes ? View.INVISIBLE : View.VISIBLE);
                // Takes the real checked state either when checkboxes are off, which shows the
                // checkbox and size, or while still loading with checkboxes on, which hides them.
                if (!header.adapter.showCheckboxes || group.visible) {
                    header.setChecked(group.active);
                    header.binding.imgCb.setVisibility(header.adapter.showCheckboxes ? View.INVISIBLE : View.VISIBLE);
                    header.binding.tvJunkSize.setVisibility(header.adapter.showCheckboxes ? View.INVISIBLE : View.VISIBLE);
                } else {
                    // Checkboxes on and loading done: the header is shown checked and its checkbox
                    // and size become visible.
                    header.setChecked(true);
                    header.binding.imgCb.setVisibility(View.VISIBLE);
                    header.binding.tvJunkSize.setVisibility(View.VISIBLE);
                }
            }
            // New listeners are made on every full bind, so each captures the current group rather
            // than a recycled one.
            header.binding.layoutPermission.setOnClickListener(new SettingsClickListener(group, listener, 2));
            header.binding.imgCb.setOnClickListener(new MultiActionClickListener(header, group, 2));
            header.binding.clExpand.setOnClickListener(new ExpandClickListener(header, group, 2));
        } else if (holder instanceof ChildHolder) {
            ChildHolder child = (ChildHolder) holder;
            Object childObject = rows.get(position);
            NullChecks.checkNotNull(childObject, StringDecoder.decodeString("58jC3HbYxuigw7do1Lhr3LTJ5Hbp1Jqgw7F14Mi35XPK6cbahd2hwXGr3ris57m/3rvnk+qaw7Gt1b+w2sGE5b+jzemfuXG107y5p8G758Dq0+Vgtaep4sew64G60crWk8Snwq6M08es"));
            JunkItem item = (JunkItem) childObject;
            Objects.requireNonNull(child);
            // The icon and title depend on the child's headerId; a child whose id matches none of
            // the four groups keeps whatever title and icon the recycled view had.
            if (item.headerId == JunkHeaderID.JUNK_APP.id) {
                // Items of this kind take their label and icon from the app given by file.type,
                // and other app-group items show their file name with the document icon.
                if (item.isHeaderNeedingPermission()) {
                    TextView textView = child.binding.tvTitle;
                    AppInfoGetter appInfoGetter = AppInfoGetter.instance;
                    textView.setText(appInfoGetter.getAppLabel(child.itemView.getContext(), item.file.type));
                    child.binding.imgIcon.setImageDrawable(appInfoGetter.getAppIcon(child.itemView.getContext(), item.file.type));
                } else {
                    child.binding.tvTitle.setText(item.file.name);
                    child.binding.imgIcon.setImageResource(R.drawable.clean_doc_file);
                }
            } else if (item.headerId == JunkHeaderID.JUNK_APK.id) {
                child.binding.tvTitle.setText(item.file.name);
                child.binding.imgIcon.setImageResource(R.drawable.clean_apk_file);
            } else if (item.headerId == JunkHeaderID.JUNK_DOC.id || item.headerId == JunkHeaderID.JUNK_OTHER.id) {
                child.binding.tvTitle.setText(item.file.name);
                child.binding.imgIcon.setImageResource(R.drawable.clean_doc_file);
            }
            child.binding.tvJunkSize.setText(SizeFormatter.formatSize(item.file.size));
            child.binding.imgCb.setSelected(item.selected);
            // The same check as above dims the checkbox to half opacity, so these items stand out
            // from files that can be picked directly.
            child.binding.imgCb.setAlpha(item.isHeaderNeedingPermission() ? 0.5f : 1.0f);
            // The whole row is clickable, not just the checkbox, and the listener gets both the
            // holder and the item.
            child.binding.getRoot().setOnClickListener(new SettingsClickListener(child, item, 3));
        }
    }
}
