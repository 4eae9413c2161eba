// Stand-in for the ad SDK's dynamic-template video click strategy (types from the callers).
package com.mbridge.msdk.dycreator.binding.strategy;

import com.mbridge.msdk.dycreator.binding.base.BaseStrategy;

public class VideoStrategy<T> extends BaseStrategy<T> {
}
