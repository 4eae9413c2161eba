// Stand-in for the OM SDK's ad session configuration (class not in the sources): the factory the SDK files call.
package com.iab.omid.library.mmadbridge.adsession;

public class AdSessionConfiguration {
    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType,
            Owner impressionOwner, Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        return new AdSessionConfiguration();
    }
}
