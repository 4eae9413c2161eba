// Stand-in for the Pangle SDK's i loader (resource-preload module class): nothing but the type.
package com.bykv.vk.openvk.preload.falconx.loader;

public class ILoader {
}
