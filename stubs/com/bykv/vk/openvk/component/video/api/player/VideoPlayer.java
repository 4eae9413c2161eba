// Stand-in for the Pangle SDK's video player (video player and video cache class): nothing but the type.
package com.bykv.vk.openvk.component.video.api.player;

public class VideoPlayer {
}
