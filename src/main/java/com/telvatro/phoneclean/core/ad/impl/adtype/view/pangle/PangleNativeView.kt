/*
 * Builds a Pangle native ad view. createView inflates the given layout into a plain FrameLayout
 * and finds the asset slots by id. It fills them from nativeAd.nativeAdData and then calls
 * registerViewForInteraction with the views in clickableViews. Because the root is an ordinary
 * FrameLayout, ad clicks are wired only through that call. The call to action is registered in
 * both branches, and the media container only when adConfig.rollChance() returns true; the close
 * image runs onClose.
 */
package com.telvatro.phoneclean.core.ad.impl.adtype.view.pangle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback
import ad.pangle.PangleNativeAdListener
import adconfig.AdConfig
import adchance.rollChance
import stringcodec.decodeString

internal class PangleNativeView(
    private val context: Context,
    private val nativeAd: PAGNativeAd,
    private val adConfig: AdConfig,
    @JvmField var adCallback: AdInnerCallback,
    private val onClose: () -> Unit = {}
) {
    // Null until createView finds the matching id; a missing slot is skipped by the null-safe
    // calls below.
    private var iconContainer: FrameLayout? = null
    private var titleView: AppCompatTextView? = null
    private var descriptionView: AppCompatTextView? = null
    private var ctaView: AppCompatTextView? = null
    // Public so callers can reach the container that holds the SDK media view.
    @JvmField var mediaContainer: FrameLayout? = null
    private var closeView: AppCompatImageView? = null
    private var logoContainer: FrameLayout? = null

    private val rootView = FrameLayout(context)
    // Filled in createView and handed to registerViewForInteraction; it is not cleared, so a
    // second createView adds the same kinds of entries again.
    private val clickableViews: MutableList<View> = ArrayList()

    fun createView(viewId: Int): View {
        val inflater = LayoutInflater.from(context.applicationContext)
        // Inflated with no parent; rootView is emptied and reused, so each call shows only the
        // latest layout.
        val view = inflater.inflate(viewId, null, false)

        rootView.removeAllViews()
        rootView.addView(view)

        rootView.apply {
            iconContainer = rootView.findViewById(R.id.fl_ad_icon)
            titleView = rootView.findViewById(R.id.tv_ad_title)
            descriptionView = rootView.findViewById(R.id.tv_ad_text)
            ctaView = rootView.findViewById(R.id.tv_ad_call)
            mediaContainer = rootView.findViewById(R.id.fl_ad_body)
            closeView = rootView.findViewById(R.id.img_ad_close)
            logoContainer = rootView.findViewById(R.id.fl_ad_logo)
        }

        descriptionView?.let {
            it.text = nativeAd.nativeAdData.description
        }

        titleView?.let {
            it.text = nativeAd.nativeAdData.title
        }

        iconContainer?.let {
            val iconView = ImageView(context)
            // Glide fetches the icon from its URL asynchronously and sets it on iconView when
            // loaded.
            Glide.with(iconView).load(nativeAd.nativeAdData.icon.imageUrl).into(iconView)
            it.removeAllViews()
            it.addView(iconView)
        }

        ctaView?.let {
            it.text = nativeAd.nativeAdData.buttonText
        }

        mediaContainer?.let {
            // Emptied before the SDK media view is added, so a reused container holds only one.
            it.removeAllViews()
        }

        // Media and logo views come from the SDK and may be null; if the layout lacks their
        // container, they are dropped.
        nativeAd.nativeAdData.mediaView?.let { mediaView ->
            mediaContainer?.addView(mediaView)
        }

        nativeAd.nativeAdData.adLogoView?.let { adLogoView ->
            logoContainer?.addView(adLogoView)
        }

        closeView?.let {
            it.setOnClickListener {
                onClose.invoke()
            }
        }

        // Views registered below react to clicks on the ad
        if (adConfig.rollChance()) {
            // On true, both the call to action and the media container are registered; the else
            // branch registers only the call to action.
            ctaView?.let {
                clickableViews.add(it)
            }

            mediaContainer?.let {
                clickableViews.add(it)
            }

            "".decodeString()
            "".decodeString()
        } else {
            ctaView?.let {
                clickableViews.add(it)
            }

            "".decodeString()
            "".decodeString()
        }

        // The listener receives this instance, through which it can reach adCallback.
        nativeAd.registerViewForInteraction(rootView,
            clickableViews,
            null,
            null,
            PangleNativeAdListener(this))

        return rootView
    }
}
