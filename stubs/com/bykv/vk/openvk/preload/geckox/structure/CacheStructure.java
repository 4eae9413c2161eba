// Stand-in for the Pangle SDK's cache structure (resource-preload (Gecko) module class): nothing but the type.
package com.bykv.vk.openvk.preload.geckox.structure;

public class CacheStructure {
}
