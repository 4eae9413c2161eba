/*
 * RecyclerView holder for an arrow row in the settings list; it hands the binding's root to the
 * base class and keeps the binding for child access.
 */
package app.setting.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewSettingsArrowBinding;

public final class ArrowViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final ItemViewSettingsArrowBinding binding;

    public ArrowViewHolder(ItemViewSettingsArrowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
