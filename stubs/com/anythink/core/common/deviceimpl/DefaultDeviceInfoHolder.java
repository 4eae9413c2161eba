// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.deviceimpl;

public class DefaultDeviceInfoHolder extends com.anythink.core.common.device.DeviceInfoHolder {
}
