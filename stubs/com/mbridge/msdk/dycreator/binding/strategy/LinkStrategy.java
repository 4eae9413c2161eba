// Stand-in for the ad SDK's dynamic-template link click strategy (types from the callers).
package com.mbridge.msdk.dycreator.binding.strategy;

import com.mbridge.msdk.dycreator.binding.base.BaseStrategy;

public class LinkStrategy<T> extends BaseStrategy<T> {
}
