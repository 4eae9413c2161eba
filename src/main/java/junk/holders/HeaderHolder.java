/*
 * Group header row holder of the junk list that keeps the binding and its owning adapter.
 * setChecked shows the group's check state by toggling the selected state of the checkbox image.
 */
package junk.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewJunkHeaderBinding;

import junk.list.JunkAdapter;

/** A group header row of the junk list. */
public final class HeaderHolder extends RecyclerView.ViewHolder {
    public final ItemViewJunkHeaderBinding binding;
    public final JunkAdapter adapter;

    public HeaderHolder(ItemViewJunkHeaderBinding binding, JunkAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
    }

    public final void setChecked(boolean checked) {
        binding.imgCb.setSelected(checked);
    }
}
