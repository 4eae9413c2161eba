// Stand-in for the Pangle SDK's device info (resource-preload (Gecko) module class): nothing but the type.
package com.bykv.vk.openvk.preload.geckox.update;

public class DeviceInfo {
}
