// Stand-in for the Pangle SDK's app context (video player and video cache class): nothing but the type.
package com.bykv.vk.openvk.component.video.http.core;

public class AppContext {
}
