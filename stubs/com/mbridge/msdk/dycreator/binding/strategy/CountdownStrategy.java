// Stand-in for the ad SDK's dynamic-template countdown click strategy (types from the callers).
package com.mbridge.msdk.dycreator.binding.strategy;

import com.mbridge.msdk.dycreator.binding.base.BaseStrategy;

public class CountdownStrategy<T> extends BaseStrategy<T> {
}
