/*
 * Lets DiffUtil compute the changes between two lists of CompressImage items. DiffUtil asks for
 * both list sizes, then pairs items by position through areItemsTheSame and checks matched pairs
 * with areContentsTheSame. Both checks compare only filePath.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage;

import java.util.List;

public final class CompressImageDiffCallback extends DiffUtil.Callback {
    /**
     * Both lists are kept as given and read by index during the diff, so they must not change
     * while it runs.
     */
    public final List oldItems;
    public final List newItems;

    public CompressImageDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Contents count as equal whenever paths match, so an item that keeps its path yields no
        // change event even if its other fields differ.
        return ((CompressImage) this.oldItems.get(oldItemPosition)).filePath
                                                                   .equals(
                                                                           ((CompressImage) this.newItems
                                                                                   .get(newItemPosition)).filePath);
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return ((CompressImage) this.oldItems.get(oldItemPosition)).filePath
                                                                   .equals(
                                                                           ((CompressImage) this.newItems
                                                                                   .get(newItemPosition)).filePath);
    }
}
