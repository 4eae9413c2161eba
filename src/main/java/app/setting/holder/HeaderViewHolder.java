/*
 * RecyclerView holder for a settings header row; the binding's root becomes the item view and the
 * binding is kept for later field access.
 */
package app.setting.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewSettingsHeaderBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewSettingsHeaderBinding binding;

    public HeaderViewHolder(ItemViewSettingsHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
