package app.holder;

import com.telvatro.phoneclean.databinding.ItemViewNotifyBlockBinding;

import switchview.SwitchViewHolder;

/** Row of the notification block list: app icon, name and its block switch. */
public final class TurnSwitchHolder extends SwitchViewHolder {
    public final ItemViewNotifyBlockBinding binding;

    public TurnSwitchHolder(ItemViewNotifyBlockBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
