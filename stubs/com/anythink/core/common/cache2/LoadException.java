// Stand-in for the ad SDK's load exception carrying its error.
package com.anythink.core.common.cache2;

import com.anythink.core.api.AdError;

public class LoadException extends Exception {
    public AdError error;
}
