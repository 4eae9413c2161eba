package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.key.ScanItemKey;
import app.util2.SizeFormatter;

import com.telvatro.phoneclean.databinding.ItemViewJunkBinding;
import com.telvatro.phoneclean.utils.UsagePermissionUtils;
import com.telvatro.phoneclean.utils.scanfiles.ScanFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The junk groups of the scan page, one row each (icon in groupId, title in childId, size in
 * lastUpdated, -1 while the group is scanning). The files found are kept per group.
 */
public final class JunkAdapter extends Adapter<JunkAdapter.Holder> {
    public final List<ScanItemKey> items;
    public final List<ScanFile> junkGroup = new ArrayList<>();
    public final List<ScanFile> cacheGroup = new ArrayList<>();
    public final List<ScanFile> tempGroup = new ArrayList<>();
    public final List<ScanFile> logGroup = new ArrayList<>();
    public JunkListener listener;
    public boolean selectable;
    public long totalSize;

    public JunkAdapter(List<ScanItemKey> items) {
        this.items = items;
    }

    /** Stores the size found for the group at index and reports the new total. */
    public final void updateGroup(int index, long size) {
        if (index < 0 || index >= items.size()) return;
        ScanItemKey item = items.get(index);
        item.lastUpdated = size;
        item.selected = true;
        totalSize = selectedSize();
        if (listener != null) listener.onSizeChanged(totalSize);
        notifyItemChanged(index);
    }

    /** The size of the ticked groups. */
    private long selectedSize() {
        long size = 0;
        for (ScanItemKey key : items) {
            if (key.selected && key.lastUpdated > 0) size += key.lastUpdated;
        }
        return size;
    }

    /** The files of the ticked groups (rows as updateGroup numbers them; the log files go with the first), the files the clean deletes. */
    public final List<ScanFile> getFiles() {
        List<List<ScanFile>> groups = Arrays.asList(junkGroup, cacheGroup, tempGroup);
        List<ScanFile> files = new ArrayList<>();
        for (int i = 0; i < groups.size() && i < items.size(); i++) {
            if (!items.get(i).selected) continue;
            files.addAll(groups.get(i));
            if (i == 0) files.addAll(logGroup);
        }
        return files;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemViewJunkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ScanItemKey item = items.get(position);
        ItemViewJunkBinding binding = holder.binding;
        binding.imgIcon.setImageResource(item.groupId);
        binding.tvTitle.setText(item.childId);
        // A group still scanning has no size yet; once the scan has finished (enabled) it shows what it has
        boolean scanning = item.lastUpdated < 0 && !item.enabled;
        binding.pbJunk.setVisibility(scanning ? View.VISIBLE : View.GONE);
        binding.tvSize.setVisibility(scanning ? View.GONE : View.VISIBLE);
        binding.tvSize.setText(SizeFormatter.formatSize(Math.max(item.lastUpdated, 0)));
        binding.cbSelect.setChecked(item.selected);
        binding.cbSelect.setEnabled(selectable && item.enabled);
        // The first group (app caches) needs usage access to be read
        boolean needsPermission = position == 0 && !UsagePermissionUtils.INSTANCE.hasUsagePermission(binding.getRoot().getContext());
        binding.layoutPermission.setVisibility(needsPermission ? View.VISIBLE : View.GONE);
        binding.layoutPermission.setOnClickListener(v -> {
            if (listener != null) listener.onPermissionClick();
        });
        binding.cbSelect.setOnClickListener(v -> {
            item.selected = binding.cbSelect.isChecked();
            totalSize = selectedSize();
            if (listener != null) listener.onSizeUpdated(totalSize);
        });
        binding.getRoot().setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.onClick(v, item, holder.getBindingAdapterPosition());
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemViewJunkBinding binding;

        public Holder(ItemViewJunkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
