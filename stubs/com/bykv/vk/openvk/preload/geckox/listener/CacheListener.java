// Stand-in for the Pangle SDK's cache listener (resource-preload (Gecko) module class): nothing but the type.
package com.bykv.vk.openvk.preload.geckox.listener;

public class CacheListener {
}
