// Stand-in for an obfuscated class of the Pangle SDK's resource-preload module: nothing but the type.
package com.bykv.vk.openvk.preload.json;

public class b {
}
