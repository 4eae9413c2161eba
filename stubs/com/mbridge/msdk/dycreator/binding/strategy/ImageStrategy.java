// Stand-in for the ad SDK's dynamic-template image click strategy (types from the callers).
package com.mbridge.msdk.dycreator.binding.strategy;

import com.mbridge.msdk.dycreator.binding.base.BaseStrategy;

public class ImageStrategy<T> extends BaseStrategy<T> {
}
