// Stand-in for the Pangle SDK's network factory (video player and video cache class): nothing but the type.
package com.bykv.vk.openvk.component.video.cache;

public class NetworkFactory {
}
