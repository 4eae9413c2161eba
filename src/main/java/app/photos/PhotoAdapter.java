/*
 * Shows CompressImage items as square cells in a three-column grid, each with its formatted size,
 * a thumbnail loaded from its path and a tag that is visible when the item is selected. Cell size
 * is derived from the RecyclerView's measured width, sortItems reorders the shared items list by
 * the configured sort mode and sends diff-based updates, and taps are passed to the listener.
 */
package app.photos;

import app.diff.CompressImageComparator;
import app.diff.CompressImageDiffCallback;
import listener.FileActionListener;
import photos.PhotoViewHolder;
import app.util2.FormatUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.H6vBtzEbxjQ6nNhnvxN_2;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.databinding.ItemViewPhotoBinding;
import com.telvatro.phoneclean.general.ex.ViewKt;
import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage;

import java.util.ArrayList;
import java.util.Collections;

public final class PhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
    /**
     * Its measured width sets the cell size, so it must already be measured when view holders are
     * created.
     */
    public final RecyclerView recyclerView;
    public final ArrayList<CompressImage> items = new ArrayList<>();
    public FileActionListener listener;

    public PhotoAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void sortItems() {
        final ArrayList<CompressImage> list = this.items;
        int sortMode = ConfigGetter.get().getPhotoSortBy();
        // A stored sort mode of 0 is sorted as mode 1.
        if (sortMode == 0) {
            sortMode = 1;
        }

        // Sorting a copy keeps the old order available, so DiffUtil can compare the old and new
        // lists and report moves rather than a full refresh.
        final ArrayList<CompressImage> listNew = new ArrayList<>(list);
        Collections.sort(listNew, new CompressImageComparator(sortMode));

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CompressImageDiffCallback(list, listNew));
        diffResult.dispatchUpdatesTo(this);

        // items takes the new order only after the updates are dispatched, and it stays the same
        // list object.
        list.clear();
        list.addAll(listNew);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        final CompressImage item = items.get(position);
        final FileActionListener listener = this.listener;
        final ItemViewPhotoBinding binding = holder.binding;
        binding.tvSize.setText(FormatUtils.formatSize(item.fileSize));
        ViewKt.loadFile(binding.imgIcon, item.filePath);
        binding.imgTagNew.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        // The listener is read at bind time, so a listener assigned later only reaches rows bound
        // after that.
        holder.itemView.setOnClickListener(new H6vBtzEbxjQ6nNhnvxN_2(holder, listener, item, 1));
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemViewPhotoBinding binding = ItemViewPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        // Subtracts 38dp and splits the remainder in three; at density 3 a 1080 px width gives
        // (1080 - 114) / 3 = 322 px, integer division drops any remainder, and the height is set
        // equal so cells are square.
        int width = (recyclerView.getMeasuredWidth() - (int) FormatUtils.dpToPx(38.0f)) / 3;
        layoutParams.width = width;
        layoutParams.height = width;
        binding.getRoot().setLayoutParams(layoutParams);
        return new PhotoViewHolder(binding);
    }
}
