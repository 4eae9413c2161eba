/*
 * Routes a click on any view implementing InterBase to a click-binding strategy chosen by that
 * view's strategy description. A countdown view's click is dropped when the ad's effect data says
 * it cannot be skipped. For splash ad data, clicks on relative or linear layouts that
 * DyActionUtils.isClickScreen2 accepts first store the layout's screen coordinates and a click
 * type on the data. The description is then compared with decoded constants, and the matching
 * strategy gets the view and ad data through bindClickData.
 */
package com.mbridge.msdk.dycreator.binding;

import android.text.TextUtils;
import android.view.View;

import com.mbridge.msdk.dycreator.data.model.AdUnit;
import com.mbridge.msdk.dycreator.attribute.DyActionUtils;
import com.mbridge.msdk.dycreator.baseview.MBCountDownView;
import com.mbridge.msdk.dycreator.baseview.MBLinearLayout;
import com.mbridge.msdk.dycreator.baseview.MBRelativeLayout;
import com.mbridge.msdk.dycreator.baseview.inter.InterBase;
import com.mbridge.msdk.dycreator.binding.base.BaseStrategy;
import com.mbridge.msdk.dycreator.binding.strategy.ButtonStrategy;
import com.mbridge.msdk.dycreator.binding.strategy.CountdownStrategy;
import com.mbridge.msdk.dycreator.binding.strategy.ImageStrategy;
import com.mbridge.msdk.dycreator.binding.strategy.LinkStrategy;
import com.mbridge.msdk.dycreator.binding.strategy.SkipStrategy;
import com.mbridge.msdk.dycreator.binding.strategy.TextStrategy;
import com.mbridge.msdk.dycreator.binding.strategy.VideoStrategy;
import com.mbridge.msdk.dycreator.bridge.MBSplashData;

import app.strings.StringDecoder;

/**
 * DESC:The current class implements the {@link View.OnClickListener} interface.<br/>
 * This class is the click event of the base class, which encapsulates the event proxy
 * for clicking on the control.<br/>
 * The control inherits {@link InterBase}.<br/>
 * It should be noted that a category {@link AdUnit} is passed in.<br/>
 *
 */
public final class BaseViewClickListener implements View.OnClickListener {
    /**
     * 执行行为的类别
     */
    private AdUnit adData;

    /**
     * @param adData 数据源
     */
    public BaseViewClickListener(AdUnit adData) {
        // Stored as given and may be null; onClick then skips the skip check and the coordinate
        // capture, and passes null on to the strategy.
        this.adData = adData;
    }

    @Override
    public void onClick(View v) {
        // Null views and views without InterBase are ignored, since only InterBase supplies the
        // strategy description.
        if (null != v && v instanceof InterBase) {
            if (v instanceof MBCountDownView) {
                if (null != adData && null != adData.getEffectData()) {
                    // The skip flag is read only when both the ad data and its effect data exist;
                    // if either is missing, the countdown click goes ahead.
                    if (!adData.getEffectData().isCanSkip()) {
                        return;
                    }
                }
            }
            // Coordinates are written before the strategy runs, so bindClickData sees them on the
            // same data object.
            if (null != adData && v instanceof MBRelativeLayout && DyActionUtils.isClickScreen2(v, adData)) {
                if (adData instanceof MBSplashData) {
                    ((MBSplashData) adData).setxInScreen(((MBRelativeLayout) v).getxInScreen());
                    ((MBSplashData) adData).setyInScreen(((MBRelativeLayout) v).getyInScreen());
                    ((MBSplashData) adData).setClickType(1);
                }
            }
            // This is a separate check rather than an else branch; click type 0 marks a linear
            // layout and 1 a relative layout.
            if (null != adData && v instanceof MBLinearLayout && DyActionUtils.isClickScreen2(v, adData)) {
                if (adData instanceof MBSplashData) {
                    ((MBSplashData) adData).setxInScreen(((MBLinearLayout) v).getxInScreen());
                    ((MBSplashData) adData).setyInScreen(((MBLinearLayout) v).getyInScreen());
                    ((MBSplashData) adData).setClickType(0);
                }
            }
            String des = ((InterBase) v).getStrategyDes();

            if (!TextUtils.isEmpty(des)) {
                StrategyRegistry.getInstance();
                BaseStrategy baseStrategy = null;
                if (!TextUtils.isEmpty(des)) {
                    // Within this else-if chain only the first matching branch is taken; one
                    // branch leaves the strategy null.
                    if (des.equals(StringDecoder.decodeString(""))) {
                        baseStrategy = new ButtonStrategy<>();
                    } else if (des.equals(StringDecoder.decodeString(""))) {
                        baseStrategy = new ImageStrategy<>();
                    } else if (des.equals(StringDecoder.decodeString(""))) {
                        // this description binds no strategy
                    } else if (des.equals(StringDecoder.decodeString(""))) {
                        baseStrategy = new TextStrategy<>();
                    }

                    // These standalone checks run after the chain, so a match here replaces any
                    // strategy chosen above and the last match wins.
                    if (des.equals(StringDecoder.decodeString(""))) {
                        baseStrategy = new VideoStrategy<>();
                    }

                    if (des.equals(StringDecoder.decodeString(""))) {
                        baseStrategy = new LinkStrategy<>();
                    }

                    if (des.equals(StringDecoder.decodeString(""))) {
                        baseStrategy = new CountdownStrategy<>();
                    }
                    if (des.equals(StringDecoder.decodeString(""))) {
                        baseStrategy = new SkipStrategy<>();
                    }
                }
                // An unmatched description leaves the strategy null, and the click has no further
                // effect.
                if (baseStrategy != null) {
                    // A new strategy instance is built and bound on every click.
                    baseStrategy.bindClickData(v, adData);
                }
            }

        }
    }
}
