/*
 * Lets DiffUtil compute the changes between two lists of ScanFile items. It reports both list
 * sizes and matches and compares items by their path alone.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.telvatro.phoneclean.utils.scanfiles.ScanFile;

import java.util.List;

public final class ScanFileDiffCallback extends DiffUtil.Callback {
    /**
     * Both lists are kept as given and read by index during the diff, so they must stay unchanged
     * while it runs.
     */
    public final List oldItems;
    public final List newItems;

    public ScanFileDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Contents count as equal whenever paths match, so a file whose path stays the same
        // produces no change event even if its size or time differ.
        return ((ScanFile) this.oldItems.get(oldItemPosition)).path
                                                              .equals(
                                                                      ((ScanFile) this.newItems
                                                                              .get(newItemPosition)).path);
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return ((ScanFile) this.oldItems.get(oldItemPosition)).path
                                                              .equals(
                                                                      ((ScanFile) this.newItems
                                                                              .get(newItemPosition)).path);
    }
}
