// Stand-in for the ad SDK's dynamic-template click strategy base (types from the callers).
package com.mbridge.msdk.dycreator.binding.base;

import android.view.View;

import com.mbridge.msdk.dycreator.data.model.AdUnit;

public class BaseStrategy<T> {
    public void bindClickData(View view, AdUnit data) {
    }
}
