/*
 * A name and MAC address pair that is Serializable, so a list of them can travel as an Intent
 * extra to the devices page. equals compares both fields with null-tolerant Intrinsics.areEqual,
 * and hashCode mixes the same two fields so equal objects hash alike.
 */
package com.telvatro.phoneclean.ui.home.main.wifi.devices.adapter.data;

import app.text.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import app.log.TextBuilders;
import strings.StringDecoder;

public final class DevicesDetails implements Serializable {

    public final String deviceName;
    public final String macAddress;

    public DevicesDetails(String deviceName, String macAddress) {
        this.deviceName = deviceName;
        this.macAddress = macAddress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DevicesDetails)) return false;

        DevicesDetails other = (DevicesDetails) o;

        if (!(Intrinsics.areEqual(deviceName, other.deviceName))) return false;
        return Intrinsics.areEqual(macAddress, other.macAddress);
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as 31 * hash(deviceName) + hash(macAddress), so swapping a name
        // and an address usually gives a different hash.
        int result = deviceName.hashCode();
        result = 31 * result + macAddress.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decodeString(""));
        CommonUtils.appendString(builder, deviceName, "");
        // The text lists the name, then the address, and ends with ')'.
        return TextBuilders.appendCharAndReturn(builder, macAddress, ')');
    }

}
