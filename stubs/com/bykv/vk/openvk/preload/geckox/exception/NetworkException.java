// Stand-in for the Pangle SDK's network exception (resource-preload (Gecko) module class): nothing but the type.
package com.bykv.vk.openvk.preload.geckox.exception;

public class NetworkException {
}
