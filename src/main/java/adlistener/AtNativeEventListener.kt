package adlistener

import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.telvatro.phoneclean.core.ad.impl.adtype.view.topon.AtNativeView

/** Hands the native ad's impression and click on to the view's ad callback. */
class AtNativeEventListener(private val nativeView: AtNativeView) : ATNativeEventListener {
    override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo?) {
        nativeView.callback.onAdImpression()
    }

    override fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo?) {
        nativeView.callback.onAdClicked()
    }
}
