// Stand-in for the ad SDK's third-party ad material type: members its callers use, no logic.
package com.anythink.core.api;

public interface IATThirdPartyMaterial {
    java.util.Map<String, Object> getNetworkInfoMap();

    String getAdvertiserName();

    String getTitle();

    String getDescriptionText();

    String getMainImageUrl();

    String getVideoUrl();
}
