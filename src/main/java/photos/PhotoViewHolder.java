/*
 * RecyclerView holder for a photo item; it uses the binding's root as the item view and keeps the
 * binding so child views can be reached.
 */
package photos;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewPhotoBinding;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewPhotoBinding binding;

    public PhotoViewHolder(ItemViewPhotoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
