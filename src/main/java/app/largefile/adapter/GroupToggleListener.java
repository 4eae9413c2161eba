/*
 * Expands or collapses one group in the large-files list when its header row is tapped. The
 * group's files come from the shared search task's group map, keyed by the header's type, and are
 * inserted or removed directly below the header at the position captured when the header was
 * bound.
 */
package app.largefile.adapter;

import android.view.View;

import com.telvatro.phoneclean.ui.home.more.largefile.adapter.LargeFilesAdapter;
import com.telvatro.phoneclean.ui.home.more.largefile.task.FileSearchTask;

import largefile.model.FileGroup;

import java.util.List;

public final class GroupToggleListener implements View.OnClickListener {
    public final FileGroup header;
    public final HeaderViewHolder adapter;
    public final int position;

    public GroupToggleListener(FileGroup header, HeaderViewHolder headerViewHolder, int i) {
        this.header = header;
        this.adapter = headerViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        // The flag is flipped before the list is changed, so it also flips when the group has no
        // file entry and nothing is inserted.
        boolean expanded = !this.header.expanded;
        this.header.expanded = expanded;
        this.adapter.getClass();
        // the group's files are shown directly below its header row
        if (expanded) {
            List groupFiles = FileSearchTask.instance.getGroups().get(this.header.type);
            if (groupFiles != null) {
                LargeFilesAdapter largeFilesAdapter = this.adapter.adapter;
                // Example: a header at position 3 with four files puts them at positions 4 to 7,
                // and the range notification reports exactly those rows.
                largeFilesAdapter.items.addAll(this.position + 1, groupFiles);
                largeFilesAdapter.notifyItemRangeInserted(this.position + 1, groupFiles.size());
                LargeFilesAdapter.notifyItemsChanged(largeFilesAdapter);
            }
        } else {
            List groupFiles = FileSearchTask.instance.getGroups().get(this.header.type);
            if (groupFiles != null) {
                LargeFilesAdapter largeFilesAdapter = this.adapter.adapter;
                // Removal is by element, but the notified range assumes the files sit contiguously
                // right after the header, as the expand branch placed them.
                largeFilesAdapter.items.removeAll(groupFiles);
                largeFilesAdapter.notifyItemRangeRemoved(this.position + 1, groupFiles.size());
                LargeFilesAdapter.notifyItemsChanged(largeFilesAdapter);
            }
        }
    }
}
