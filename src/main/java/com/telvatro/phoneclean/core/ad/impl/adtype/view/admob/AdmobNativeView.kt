/*
 * Builds an AdMob native ad view from a caller-supplied layout. createView inflates the layout
 * into a reused NativeAdView and looks up the asset slots by fixed ids. It then fills each slot
 * from nativeAd and registers it on the matching NativeAdView property. Views are kept in nullable
 * fields, so any id missing from the layout leaves that asset unset. The close image runs onClose,
 * and the views gathered in clickableViews have their clickable flag turned off at the end of
 * setView.
 */
package com.telvatro.phoneclean.core.ad.impl.adtype.view.admob

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.telvatro.phoneclean.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import adconfig.AdConfig
import adchance.rollChance
import stringcodec.decodeString

class AdmobNativeView(
    private val context: Context,
    @JvmField val nativeAd: NativeAd,
    private val adConfig: AdConfig,
    @JvmField val onClose: () -> Unit = {}
) {
    // Each of these stays null until initView finds a view with the matching id in the inflated
    // layout.
    private var closeView: AppCompatImageView? = null
    private var iconContainer: FrameLayout? = null
    private var titleView: AppCompatTextView? = null
    private var bodyView: AppCompatTextView? = null
    private var ctaView: AppCompatTextView? = null
    private var bodyContainer: FrameLayout? = null
    // Public so callers can reach the MediaView built in setView; it is null before createView and
    // when the layout has no fl_ad_body.
    @JvmField var mediaView: MediaView? = null
    private var adLabelView: AppCompatImageView? = null

    // Filled during setView and not cleared between createView calls, so entries from earlier
    // calls remain.
    private val clickableViews = ArrayList<View>()

    // A single NativeAdView per instance; createView empties it first, so the same wrapper can
    // take another layout.
    private val adView = NativeAdView(context)

    // Returns the NativeAdView wrapper, not the inflated layout; initView must run before setView
    // because setView reads the fields initView fills.
    fun createView(viewId: Int): View {
        val inflater = LayoutInflater.from(context.applicationContext)
        val view = inflater.inflate(viewId, null, false)
        adView.removeAllViews()
        adView.addView(view)
        initView()
        setView()

        return adView
    }

    private fun initView() = adView.apply {
        iconContainer = findViewById(R.id.fl_ad_icon)
        titleView = findViewById(R.id.tv_ad_title)
        bodyView = findViewById(R.id.tv_ad_text)
        ctaView = findViewById(R.id.tv_ad_call)
        bodyContainer = findViewById(R.id.fl_ad_body)
        adLabelView = findViewById(R.id.img_ad_label)
        closeView = findViewById(R.id.img_ad_close)
    }

    // Each asset is wired twice: into the layout view and into the NativeAdView property, which
    // links that view to the ad for the SDK.
    private fun setView() = adView.apply {
        this@AdmobNativeView.bodyView?.let {
            it.text = nativeAd.body
            // Inside apply, this.bodyView is the NativeAdView property; the class field is reached
            // through this@AdmobNativeView.
            this.bodyView = it
            clickableViews.add(it)
        }
        adLabelView?.let {
            // The ad label image is registered as the advertiser view.
            this.advertiserView = it
            clickableViews.add(it)
        }

        titleView?.let {
            it.text = nativeAd.headline
            this.headlineView = it
            clickableViews.add(it)
        }
        iconContainer?.let { iconFrameLayout ->
            val adIconView = ImageView(iconFrameLayout.context).also {
                // A null icon leaves the ImageView without a drawable.
                it.setImageDrawable(nativeAd.icon?.drawable)
            }
            // Clearing first keeps a single icon view if createView runs again with the same
            // layout.
            iconFrameLayout.removeAllViews()
            iconFrameLayout.addView(adIconView)
            this.iconView = adIconView
            clickableViews.add(adIconView)
        }

        bodyContainer?.let { bodyContainer ->
            val mediaView = MediaView(bodyContainer.context).also {
                it.setImageScaleType(ImageView.ScaleType.FIT_XY)
            }
            // Saved on the class field so the later branch and callers can refer to it.
            this@AdmobNativeView.mediaView = mediaView
            bodyContainer.removeAllViews()
            bodyContainer.addView(mediaView)
            this.mediaView = mediaView
            // The container, not the MediaView itself, goes into the list.
            clickableViews.add(bodyContainer)
        }

        // The call to action is not added to clickableViews, so its clickable flag is left as the
        // layout set it.
        ctaView?.let {
            it.text = nativeAd.callToAction
            this.callToActionView = it
        }

        closeView?.setOnClickListener {
            onClose.invoke()
        }

        if (!adConfig.rollChance()) {
            "".decodeString()
            "".decodeString()
        } else {
            "".decodeString()
            "".decodeString()
            this@AdmobNativeView.mediaView?.let {
                clickableViews.remove(it)
            }
        }

        // Every view still listed here is made non-clickable
        clickableViews.forEach {
            it.isClickable = false
        }
    }
}
