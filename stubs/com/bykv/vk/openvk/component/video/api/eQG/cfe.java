// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.component.video.api.eQG;

public class cfe {
}
