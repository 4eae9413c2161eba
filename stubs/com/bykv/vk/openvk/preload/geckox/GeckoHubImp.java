// Stand-in for the Pangle SDK's gecko hub imp (ad core class): nothing but the type.
package com.bykv.vk.openvk.preload.geckox;

public class GeckoHubImp {
}
