package app.diff;

import androidx.recyclerview.widget.hxzjHMn_2;

import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage;

import java.util.List;

public final class CompressImageDiffCallback extends hxzjHMn_2.sYMYNjZsjrNBYEcTsvs6_2 {
    public final List oldItems;
    public final List newItems;

    public CompressImageDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final int HhNEnHBkMQxkvhrYHMMMcEY() {
        return this.newItems.size();
    }

    @Override
    public final boolean rZnThwbhzn(int oldItemPosition, int newItemPosition) {
        return ((CompressImage) this.oldItems.get(oldItemPosition)).filePath
                                                                   .equals(
                                                                           ((CompressImage) this.newItems
                                                                                   .get(newItemPosition)).filePath);
    }

    @Override
    public final int rnYMwrGh() {
        return this.oldItems.size();
    }

    @Override
    public final boolean sYMYNjZsjrNBYEcTsvs6(int oldItemPosition, int newItemPosition) {
        return ((CompressImage) this.oldItems.get(oldItemPosition)).filePath
                                                                   .equals(
                                                                           ((CompressImage) this.newItems
                                                                                   .get(newItemPosition)).filePath);
    }
}
