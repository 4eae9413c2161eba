/*
 * Toggles a file's check state when its row is tapped and keeps its group's running size in step.
 * The group comes from the shared search task by the file's type; the header row is refreshed if
 * it is on screen, and then the supplied callback runs.
 */
package app.largefile.adapter;

import android.view.View;

import com.telvatro.phoneclean.ui.home.more.largefile.adapter.LargeFilesAdapter;
import com.telvatro.phoneclean.ui.home.more.largefile.task.FileSearchTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import largefile.model.FileGroup;
import largefile.model.LargeFileItem;

public final class ItemCheckListener implements View.OnClickListener {
    public final LargeFileItem item;
    public final FileViewHolder holder;
    public final Function0 callback;

    public ItemCheckListener(LargeFileItem largeFileItem, FileViewHolder fileViewHolder, Function0 function0) {
        this.item = largeFileItem;
        this.holder = fileViewHolder;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        boolean selected = !this.item.selected;
        this.item.selected = selected;
        this.holder.getClass();
        // When no group is registered for the type, the null checks below throw, but only after
        // the item's flag has already been flipped.
        FileGroup fileGroup = FileSearchTask.instance.getFileGroups().get(this.item.type);
        // keep the group's selected size in step with the item's check state
        if (selected) {
            Intrinsics.checkNotNull(fileGroup);
            // Example: a group at 10 MB gains a 3 MB file and shows 13 MB; unchecking it takes it
            // back to 10 MB.
            fileGroup.maxSize += this.item.size;
        } else {
            Intrinsics.checkNotNull(fileGroup);
            fileGroup.maxSize -= this.item.size;
        }
        LargeFilesAdapter adapter = this.holder.adapter;
        int groupPosition = adapter.items.indexOf(fileGroup);
        // indexOf gives -1 when the header is not in the list, and then no row is refreshed.
        if (groupPosition != -1) {
            adapter.notifyItemChanged(groupPosition);
        }
        // Runs after the size change so the callback sees the updated totals.
        this.callback.invoke();
    }
}
