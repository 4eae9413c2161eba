/*
 * Shows a permission hint screen chosen from two intent extras: a serializable PermissionType,
 * which defaults to STORAGE when absent, and an optional source string. Stop-app and notify-guide
 * types each get their own text and animation. Otherwise, a missing or empty source gives a
 * generic tip with the permission-guide animation, and a non-empty source shows a card naming that
 * source. Tapping anywhere on the root closes the page.
 */
package com.telvatro.phoneclean.ui.app.permission

import android.view.View
import app.strings.ReflectHelper
import analytics.event.ViewBindingActivity
import text.StringUtils
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.data.LottieStatus
import com.telvatro.phoneclean.databinding.ActivityPermissionGuideBinding
import com.telvatro.phoneclean.general.ex.loadLottieWithStatus
import com.telvatro.phoneclean.ui.app.permission.data.PermissionType

/**
 * 权限引导
 */
class GuideGetPermissionPageActivity : ViewBindingActivity<ActivityPermissionGuideBinding>() {

    override fun initPage() {
        val from = intent.getStringExtra(ReflectHelper.decode(""))
        // The nullable cast turns a missing extra into null instead of throwing; a present value
        // of another type would still fail the cast.
        var type = intent.getSerializableExtra(ReflectHelper.decode("")) as PermissionType?
        type = type ?: PermissionType.STORAGE
        // The type checks run before the source check, so STOP_APP and NOTIFY_GUIDE ignore from
        // entirely.
        if (PermissionType.STOP_APP == type) {
            binding.tvPermission.text = getString(R.string.permission_guide_stop_app)
            binding.imgAnim.loadLottieWithStatus(R.raw.stop) { status ->
                when (status) {
                    LottieStatus.READY -> {
                        // The animation area stays hidden until the loader reports READY; other
                        // statuses leave it untouched.
                        binding.layoutAnim.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        } else if (PermissionType.NOTIFY_GUIDE == type) {
            binding.tvPermission.text = getString(R.string.notify_guide_anim_title)
            binding.imgAnim.loadLottieWithStatus(R.raw.notify_guide) { status ->
                when (status) {
                    LottieStatus.READY -> {
                        binding.layoutAnim.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        } else if (from == null || StringUtils.isEmpty(from)) {
            // Only NOTIFICATION gets its own name; every other type, including the STORAGE
            // default, is described as storage.
            val name = when (type) {
                PermissionType.NOTIFICATION -> {
                    getString(R.string.permission_notification)
                }

                else -> {
                    getString(R.string.permission_storage)
                }

            }
            // The template gets two arguments, the permission name and then the app name.
            binding.tvPermission.text = getString(R.string.permission_guide_tip, name, getString(R.string.app_name))
            binding.imgAnim.loadLottieWithStatus(R.raw.permission_guide) { status ->
                when (status) {
                    LottieStatus.READY -> {
                        binding.layoutAnim.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        } else {
            // No animation is loaded in this branch, so layoutAnim keeps the visibility the layout
            // gives it.
            binding.viewCard.visibility = View.VISIBLE
            binding.tvPermissionTip.text = getString(R.string.permission_enable_tip, from)
        }

        binding.layoutRoot.setOnClickListener {
            finish()
        }
    }

    override fun onPageExit() {
    }

    companion object {

        const val DEFAULT_MODE = 0

    }
}
