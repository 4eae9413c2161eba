/*
 * Builds the About screen: a back arrow that closes the page, a title, a version line, and privacy
 * and terms labels styled as links in the main color that open an in-app web page. Each link's
 * address is made only when the link is tapped, by decrypting a decoded string with its own key
 * from Keys.
 */
package com.telvatro.phoneclean.ui.about

import android.annotation.SuppressLint
import android.view.View
import analytics.event.ViewBindingActivity
import app.click.SwitchClickListener
import app.secure.StringCipher
import app.strings.ReflectHelper
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.databinding.ActivityAppAboutBinding
import com.telvatro.phoneclean.general.ex.setLinkText
import com.telvatro.phoneclean.ui.website.WebPageActivity
import config.Keys
import util.ColorUtil

class AboutAppPageActivity : ViewBindingActivity<ActivityAppAboutBinding>() {

    @JvmField
    var counter = DEFAULT_FLAG

    @SuppressLint("ClickableViewAccessibility")
    override fun initPage() {
        binding.viewTitle.imgBack.visibility = View.VISIBLE
        binding.viewTitle.tvTitle.text = getString(R.string.about)
        // The version argument is a decoded string, not a resource, and is formatted into the
        // version template.
        binding.tvVersion.text =
            getString(R.string.version, ReflectHelper.decode(""))
        binding.viewTitle.imgBack.setOnClickListener {
            finish()
        }

        val color = ColorUtil.getColor(this,
            R.color.color_main
        )
        binding.tvPrivacy.setLinkText(
            R.string.privacy_policy, color
        ) {
            // Decrypting inside the click lambda means the plain address exists only after a tap.
            val privacyUrl = StringCipher.decrypt(ReflectHelper.decode(""), Keys.privacyKey)
            WebPageActivity.start(this, privacyUrl)
        }

        binding.tvTerms.setLinkText(
            R.string.terms_of_service, color
        ) {
            val termsUrl = StringCipher.decrypt(ReflectHelper.decode(""), Keys.termsKey)
            WebPageActivity.start(this, termsUrl)
        }
        // Tapping the launch logo passes control to SwitchClickListener with this activity and 0.
        binding.imgLaunchLogo.setOnClickListener(SwitchClickListener(this, 0))
    }

    override fun onPageExit() {
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }
}
