// Stand-in for the ad SDK's offer failure record: plain fields.
package com.anythink.core.common.load;

import com.anythink.core.api.AdError;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdRequestInfo2;

public class FailureInfo {
    public int code;
    public int type;
    public long delay;
    public AdError error;
    public AdRequestInfo2 trackingInfo;
    public AdCandidate candidate;
}
