/*
 * Holds the bound views of one audio or document row in the large-files list, together with the
 * adapter that owns the list.
 */
package app.largefile.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewFileAudioDocumentBinding;
import com.telvatro.phoneclean.ui.home.more.largefile.adapter.LargeFilesAdapter;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewFileAudioDocumentBinding binding;
    /**
     * Kept so click handlers on this row can reach the adapter's items and refresh other rows.
     */
    public final LargeFilesAdapter adapter;

    public FileViewHolder(ItemViewFileAudioDocumentBinding binding, LargeFilesAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
    }
}
