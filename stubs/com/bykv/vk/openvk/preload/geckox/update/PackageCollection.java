// Stand-in for the Pangle SDK's package collection (resource-preload (Gecko) module class): nothing but the type.
package com.bykv.vk.openvk.preload.geckox.update;

public class PackageCollection {
}
