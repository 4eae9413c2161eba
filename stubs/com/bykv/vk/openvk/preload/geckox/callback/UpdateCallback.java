// Stand-in for the Pangle SDK's update callback (resource-preload (Gecko) module class): nothing but the type.
package com.bykv.vk.openvk.preload.geckox.callback;

public class UpdateCallback {
}
