/*
 * Handles the select-all toggle by flipping the adapter's selectAll flag and applying it to every
 * found file in every search-task group. Each item whose state really changes adjusts its group's
 * maxSize and is passed to the listener in bulk mode. This keeps the totals correct, and the
 * buttons and list are then refreshed once.
 */
package largefile.scan;

import android.view.View;

import com.telvatro.phoneclean.ui.home.more.largefile.ScanLargeFilesPageActivity;
import com.telvatro.phoneclean.ui.home.more.largefile.adapter.LargeFilesAdapter;
import com.telvatro.phoneclean.ui.home.more.largefile.task.FileSearchTask;

import largefile.listener.SelectionListener;
import largefile.model.FileGroup;
import largefile.model.LargeFileItem;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class SelectAllClickListener implements View.OnClickListener {
    public final ScanLargeFilesPageActivity activity;

    public SelectAllClickListener(ScanLargeFilesPageActivity scanLargeFilesPageActivity) {
        this.activity = scanLargeFilesPageActivity;
    }

    @Override
    public void onClick(View v) {
        LargeFilesAdapter largeFilesAdapter = activity.fileAdapter;
        // Nothing happens while the list is empty or not yet built, so the flag never flips
        // without items to apply it to.
        if (largeFilesAdapter != null && largeFilesAdapter.items != null && !largeFilesAdapter.items.isEmpty()) {
            largeFilesAdapter.selectAll = !largeFilesAdapter.selectAll;
            Iterator entryIterator = FileSearchTask.instance.getGroups().entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                Iterator itemIterator = ((Iterable) entry.getValue()).iterator();
                while (itemIterator.hasNext()) {
                    LargeFileItem item = (LargeFileItem) itemIterator.next();
                    // Size delta caused by switching this item to the new selection state
                    long changeSize = 0;

                    // Example: selecting all while a 500-byte item is unchecked gives +500, and
                    // clearing while it is checked gives -500. An item already in the target state
                    // gives 0 and is not reported.
                    if (largeFilesAdapter.selectAll) {
                        if (!item.selected) {
                            changeSize = Long.valueOf(item.size);
                        }
                    }else {
                        if (item.selected) {
                            changeSize = Long.valueOf(-item.size);
                        }
                    }
                    FileGroup fileGroup = FileSearchTask.instance.getFileGroups().get(entry.getKey());
                    // A group key missing from getFileGroups fails here with a
                    // NullPointerException instead of silently skipping the size update.
                    Objects.requireNonNull(fileGroup);
                    fileGroup.maxSize += changeSize;
                    // The flag must be set before onItemChecked runs, because the listener chooses
                    // between adding and removing by reading item.selected.
                    item.selected = largeFilesAdapter.selectAll;
                    if (changeSize != 0) {
                        SelectionListener listener = largeFilesAdapter.listener;
                        if (listener != null) {
                            listener.onItemChecked(item, true);
                        }
                    }
                }
            }
            SelectionListener listener = largeFilesAdapter.listener;
            if (listener != null) {
                listener.updateButtons(largeFilesAdapter.selectAll);
            }
            // Passing a payload lets the adapter's bind code update rows partially instead of
            // rebinding them fully.
            largeFilesAdapter.notifyItemRangeChanged(0, largeFilesAdapter.items.size(),0);
        }
    }
}
