// Stand-in for the ad SDK's dynamic-template button click strategy (types from the callers).
package com.mbridge.msdk.dycreator.binding.strategy;

import com.mbridge.msdk.dycreator.binding.base.BaseStrategy;

public class ButtonStrategy<T> extends BaseStrategy<T> {
}
