/*
 * File row holder of the junk list: it keeps the inflated binding, whose root becomes the
 * itemView, and the owning adapter, so row code can reach the list.
 */
package junk.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewJunkNewBinding;

import junk.list.JunkAdapter;

/** A file row of the junk list. */
public final class ChildHolder extends RecyclerView.ViewHolder {
    public final ItemViewJunkNewBinding binding;
    public final JunkAdapter adapter;

    public ChildHolder(ItemViewJunkNewBinding binding, JunkAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
    }
}
