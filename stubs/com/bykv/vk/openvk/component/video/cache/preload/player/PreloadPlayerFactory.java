// Stand-in for the Pangle SDK's preload player factory (video player and video cache class): nothing but the type.
package com.bykv.vk.openvk.component.video.cache.preload.player;

public class PreloadPlayerFactory {
}
