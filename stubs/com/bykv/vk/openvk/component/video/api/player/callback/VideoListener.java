// Stand-in for the Pangle SDK's video listener (video player and video cache class): nothing but the type.
package com.bykv.vk.openvk.component.video.api.player.callback;

public class VideoListener {
}
