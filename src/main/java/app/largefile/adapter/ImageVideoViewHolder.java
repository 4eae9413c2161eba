/*
 * Holds the bound views of one image or video row in the large-files list, together with the
 * adapter that owns the list.
 */
package app.largefile.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewFileImageVideoBinding;
import com.telvatro.phoneclean.ui.home.more.largefile.adapter.LargeFilesAdapter;

public final class ImageVideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * View-type value 0 that marks rows of this kind.
     */
    public static final int VIEW_TYPE = 0;
    public final ItemViewFileImageVideoBinding binding;
    public final LargeFilesAdapter adapter;

    public ImageVideoViewHolder(ItemViewFileImageVideoBinding binding, LargeFilesAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
    }
}
