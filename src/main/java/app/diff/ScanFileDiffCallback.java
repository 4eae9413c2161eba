package app.diff;

import androidx.recyclerview.widget.hxzjHMn_2;

import com.telvatro.phoneclean.utils.scanfiles.ScanFile;

import java.util.List;

public final class ScanFileDiffCallback extends hxzjHMn_2.sYMYNjZsjrNBYEcTsvs6_2 {
    public final List oldItems;
    public final List newItems;

    public ScanFileDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final int HhNEnHBkMQxkvhrYHMMMcEY() {
        return this.newItems.size();
    }

    @Override
    public final boolean rZnThwbhzn(int oldItemPosition, int newItemPosition) {
        return ((ScanFile) this.oldItems.get(oldItemPosition)).path
                                                              .equals(
                                                                      ((ScanFile) this.newItems
                                                                              .get(newItemPosition)).path);
    }

    @Override
    public final int rnYMwrGh() {
        return this.oldItems.size();
    }

    @Override
    public final boolean sYMYNjZsjrNBYEcTsvs6(int oldItemPosition, int newItemPosition) {
        return ((ScanFile) this.oldItems.get(oldItemPosition)).path
                                                              .equals(
                                                                      ((ScanFile) this.newItems
                                                                              .get(newItemPosition)).path);
    }
}
