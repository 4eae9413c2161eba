/*
 * Turns a loaded NativeAd into a displayable view. It inflates the given layout into an
 * ATNativeAdView container, fills title, description and call-to-action text from the ad material,
 * and moves the SDK's icon, media and logo views into their placeholder frames. Each of these
 * views is recorded in an ATNativePrepareInfo. The call-to-action is always clickable, and the
 * media view becomes clickable only when WeightedRandom.rollChance(adConfig) returns true. Ad
 * events go to an AtNativeEventListener built from this instance.
 */
package com.telvatro.phoneclean.core.ad.impl.adtype.view.topon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback

import adconfig.AdConfig

import app.util.WeightedRandom

import adlistener.AtNativeEventListener

import app.strings.ReflectHelper

class AtNativeView(
    val context: Context,
    private val nativeAd: NativeAd,
    private val adConfig: AdConfig,
    var callback: AdInnerCallback,
    private val onClose: () -> Unit = {},
) {
    var adView: View? = null
    var iconContainer: FrameLayout? = null
    var titleView: AppCompatTextView? = null
    var descView: AppCompatTextView? = null
    var ctaView: AppCompatTextView? = null
    @JvmField var mediaContainer: FrameLayout? = null
    var closeView: AppCompatImageView? = null
    var logoContainer: FrameLayout? = null
    // Gathers the title, text, icon, media, logo, click and close views so that nativeAd.prepare
    // can bind them in one call.
    private val prepareInfo = ATNativePrepareInfo()
    // The SDK container wraps the inflated layout and is what inflateLayout returns to the caller.
    private val adContainer = ATNativeAdView(context)
    // Kept across calls and never cleared, so each inflateLayout call appends its views to
    // whatever is already there.
    private val clickViews = ArrayList<View>()

    fun inflateLayout(layoutId: Int): View {
        // 控件赋值
        adView = LayoutInflater.from(context.applicationContext)
            .inflate(layoutId, null, false)
        // Clearing first means inflating a second layout replaces the first rather than stacking
        // on top of it.
        adContainer.removeAllViews()
        adContainer.addView(adView)

        // Lookups go through the container, and any id absent from the given layout leaves its
        // field null, so the ?. calls below skip that part.
        iconContainer = adContainer.findViewById<FrameLayout>(R.id.fl_ad_icon)
        titleView = adContainer.findViewById<AppCompatTextView>(R.id.tv_ad_title)
        descView = adContainer.findViewById<AppCompatTextView>(R.id.tv_ad_text)
        ctaView = adContainer.findViewById<AppCompatTextView>(R.id.tv_ad_call)
        mediaContainer = adContainer.findViewById<FrameLayout>(R.id.fl_ad_body)
        closeView = adContainer.findViewById<AppCompatImageView>(R.id.img_ad_close)
        logoContainer = adContainer.findViewById<FrameLayout>(R.id.fl_ad_logo)
        val nativeAdMaterial = nativeAd.adMaterial

        nativeAdMaterial.apply {
            titleView?.text = title
            prepareInfo.setTitleView(titleView)
            descView?.text = descriptionText
            prepareInfo.setDescView(descView)
            ctaView?.apply {
                text = callToActionText
                clickViews.add(this)
            }
            prepareInfo.setCtaView(ctaView)
            val adIconView = getAdIconView()
            if(adIconView != null){
                iconContainer?.let { container ->
                    container.removeAllViews()
                    // A View can have only one parent, and addView throws IllegalStateException if
                    // the SDK view is still attached elsewhere, so it is detached first.
                    if (adIconView.parent != null) {
                        (adIconView.parent as ViewGroup).removeView(adIconView)
                    }
                    container.addView(adIconView)
                }
            }
            // Set even when the material has no icon view, in which case null is passed.
            prepareInfo.setIconView(adIconView)

            // set main image
            var adMediaView = getAdMediaView()
            // When the network supplies no media view, an ATNativeImageView loaded from
            // mainImageUrl takes its place, so a main image view always exists from here on.
            if (adMediaView == null) {
                // some ad networks may not have a media view, so we create one here by using the main image url.
                adMediaView = ATNativeImageView(context).apply {
                    setImage(nativeAdMaterial.mainImageUrl)
                }
            }

            mediaContainer?.let { container ->
                container.removeAllViews()
                // Non-null here because the fallback above replaced any null media view.
                if (adMediaView!!.parent != null) {
                    (adMediaView!!.parent as ViewGroup).removeView(adMediaView)
                }
                container.addView(adMediaView)
            }

            prepareInfo.setMainImageView(adMediaView)

            val adLogoView = adLogoView
            if(adLogoView != null){
                logoContainer?.let { container ->
                    container.removeAllViews()
                    if (adLogoView.parent != null) {
                        (adLogoView.parent as ViewGroup).removeView(adLogoView)
                    }
                    container.addView(adLogoView)
                }
            }
            prepareInfo.setAdLogoView(adLogoView)

            // The roll decides whether the media area also triggers clicks. Otherwise only the
            // call-to-action does.
            if (WeightedRandom.rollChance(adConfig)) {
                clickViews.add(adMediaView)
                ReflectHelper.decodeString("")
                ReflectHelper.decodeString("")
            } else {
                ReflectHelper.decodeString("")
                ReflectHelper.decodeString("")
            }
        }
        prepareInfo.setClickViewList(clickViews)
        prepareInfo.setCloseView(closeView)
        nativeAd.setNativeEventListener(AtNativeEventListener(this))
        // Rendering attaches the layout to the container before prepare binds the collected views
        // to it.
        nativeAd.renderAdContainer(adContainer, adView)
        nativeAd.prepare(adContainer, prepareInfo)

        return adContainer
    }
}
