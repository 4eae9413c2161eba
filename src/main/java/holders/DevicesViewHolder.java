/*
 * Recycler row holder for a wifi-device item: it keeps the inflated binding, whose root view
 * becomes the row's itemView.
 */
package holders;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewWifiDevicesBinding;

public final class DevicesViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewWifiDevicesBinding binding;

    public DevicesViewHolder(ItemViewWifiDevicesBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
