package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewNotifyBlockBinding;

/** Row of the notification block list: app icon, name and its block switch. */
public final class TurnSwitchHolder extends RecyclerView.ViewHolder {
    public final ItemViewNotifyBlockBinding binding;

    public TurnSwitchHolder(ItemViewNotifyBlockBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
