/*
 * RecyclerView adapter that shows one row per device from the given list. Each row is a
 * DevicesViewHolder built from an inflated binding, and its two text views and divider are set on
 * bind.
 */
package wifi.devices.adapter;

import analytics.LogReporter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewWifiDevicesBinding;
import com.telvatro.phoneclean.ui.home.main.wifi.devices.adapter.data.DevicesDetails;

import holders.DevicesViewHolder;

import java.util.List;
import java.util.Objects;

public final class WifiDevicesAdapter extends LogReporter {

    public final List<DevicesDetails> devices;

    public WifiDevicesAdapter(List<DevicesDetails> devices){
        // The same list is also passed to the LogReporter superclass.
        super(devices);
        this.devices = devices;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        return new DevicesViewHolder(ItemViewWifiDevicesBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        DevicesViewHolder holder = (DevicesViewHolder) viewHolder;
        DevicesDetails devicesDetails = null;
        // With a null list devicesDetails stays null, so the texts are not set and the recycled
        // row keeps its previous text.
        if (devices != null) {
            devicesDetails = devices.get(position);
        }

        Objects.requireNonNull(holder);
        if (devicesDetails != null) {
            // The MAC address goes into tvName and the device name into tvIp.
            holder.binding.tvName.setText(devicesDetails.macAddress);
            holder.binding.tvIp.setText(devicesDetails.deviceName);
        }
        // The divider is hidden under the last item.
        holder.binding.viewLine.setVisibility(position == (devices != null ? devices.size() : 0) - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
