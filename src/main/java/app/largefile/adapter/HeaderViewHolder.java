/*
 * Shows one group header: its title, an icon whose selected state mirrors whether the group is
 * expanded, and a size line. Each bind installs a fresh toggle listener for the group at that
 * adapter position.
 */
package app.largefile.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.databinding.ItemViewFileHeaderBinding;
import com.telvatro.phoneclean.ui.home.more.largefile.adapter.LargeFilesAdapter;

import app.util2.FormatUtils;

import largefile.model.FileGroup;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewFileHeaderBinding binding;
    public final LargeFilesAdapter adapter;

    public HeaderViewHolder(ItemViewFileHeaderBinding binding, LargeFilesAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
    }

    public final void bind(FileGroup fileGroup, int i) {
        // With a null group the row keeps whatever the recycled view showed before.
        if (fileGroup != null) {
            this.binding.tvTitle.setText(fileGroup.groupId);
            this.binding.imgIcon.setSelected(fileGroup.expanded);
            // Shows the group's maxSize, which item check clicks raise and lower by each file's
            // size, beside its total size, both passed through FormatUtils.formatSize.
            this.binding.tvSize.setText(this.itemView.getContext().getString(R.string.split, FormatUtils.formatSize(fileGroup.maxSize), FormatUtils.formatSize(fileGroup.totalSize)));
            // The position given here is where the toggle listener later inserts or removes the
            // group's files.
            this.itemView.setOnClickListener(new GroupToggleListener(fileGroup, this, i));
        }
    }
}
