/*
 * Recycler row holder for a notify-message item: it keeps the inflated binding, whose root view
 * becomes the row's itemView.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewNotifyMessageBinding;

public final class NotifyViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewNotifyMessageBinding binding;

    public NotifyViewHolder(ItemViewNotifyMessageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
