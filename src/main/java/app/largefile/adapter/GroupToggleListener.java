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
        boolean z = !this.header.expanded;
        this.header.expanded = z;
        this.adapter.getClass();
        // the group's files are shown directly below its header row
        if (z) {
            FileSearchTask.Companion companion = FileSearchTask.Companion;
            List list = (List) FileSearchTask.instance.getGroups().get(this.header.type);
            if (list != null) {
                LargeFilesAdapter largeFilesAdapter = this.adapter.adapter;
                largeFilesAdapter.items.addAll(this.position + 1, list);
                largeFilesAdapter.notifyItemRangeInserted(this.position + 1, list.size());
                LargeFilesAdapter.notifyItemsChanged(largeFilesAdapter);
            }
        } else {
            FileSearchTask.Companion companion2 = FileSearchTask.Companion;
            List list2 = (List) FileSearchTask.instance.getGroups().get(this.header.type);
            if (list2 != null) {
                LargeFilesAdapter largeFilesAdapter2 = this.adapter.adapter;
                largeFilesAdapter2.items.removeAll(list2);
                largeFilesAdapter2.notifyItemRangeRemoved(this.position + 1, list2.size());
                LargeFilesAdapter.notifyItemsChanged(largeFilesAdapter2);
            }
        }
    }
}
