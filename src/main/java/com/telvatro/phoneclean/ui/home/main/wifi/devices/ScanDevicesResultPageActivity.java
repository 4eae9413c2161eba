/*
 * Shows the devices found by a Wi-Fi scan, which arrive as a serializable list in the launching
 * Intent. initPage sets the title, shows a back button handled by SwitchClickListener, and binds
 * the device list to rvDevice through WifiDevicesAdapter.
 */
package com.telvatro.phoneclean.ui.home.main.wifi.devices;

import android.view.View;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.databinding.ActivityWifiDevicesBinding;
import com.telvatro.phoneclean.ui.home.main.wifi.devices.adapter.data.DevicesDetails;

import java.util.ArrayList;

import wifi.devices.adapter.WifiDevicesAdapter;
import analytics.event.ViewBindingActivity;
import app.click.SwitchClickListener;
import strings.StringDecoder;

public final class ScanDevicesResultPageActivity extends ViewBindingActivity<ActivityWifiDevicesBinding> {


    public static final int DEFAULT_CODE = 0;

    @Override
    public final void initPage() {
        getBinding().viewTitle.tvTitle.setText(R.string.connected_devices);

        getBinding().viewTitle.imgBack.setVisibility(View.VISIBLE);
        getBinding().viewTitle.imgBack.setOnClickListener(new SwitchClickListener(this, 8));

        // The cast is unchecked: the sender must put an ArrayList of DevicesDetails under this
        // key, and if the extra is absent, null reaches the adapter.
        ArrayList<DevicesDetails> devices = (ArrayList<DevicesDetails>) getIntent().getSerializableExtra(StringDecoder.decodeString(""));

        WifiDevicesAdapter wifiDevicesAdapter = new WifiDevicesAdapter(devices);
        getBinding().rvDevice.setAdapter(wifiDevicesAdapter);
    }

    @Override
    public final void onPageExit() {

    }

}
