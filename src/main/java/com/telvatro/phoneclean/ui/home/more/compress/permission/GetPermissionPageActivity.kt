/*
 * Keeps the photo compression screen behind storage permission. onCreate reads the requested
 * action, defaulting to COMPRESS. If permission is already held, it forwards straight to
 * navigateByAction. Otherwise it registers a PermissionRequester whose callback navigates once
 * access is granted. The grant button goes through the companion's requestStoragePermission, which
 * uses the permissionHelper that only onCreate sets and can open the storage guide screen.
 */
package com.telvatro.phoneclean.ui.home.more.compress.permission

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import app.coroutine.failure.invokeAction
import app.strings.ReflectHelper
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.databinding.ActivityPermissionBinding
import com.telvatro.phoneclean.ui.app.permission.GuideGetPermissionPageActivity
import com.telvatro.phoneclean.ui.app.permission.PermissionRequester
import com.telvatro.phoneclean.ui.app.permission.data.PermissionType
import com.telvatro.phoneclean.ui.home.HomeActivity
import com.telvatro.phoneclean.ui.home.more.compress.CompressImgPageActivity
import analytics.event.ViewBindingActivity

class GetPermissionPageActivity :
    ViewBindingActivity<ActivityPermissionBinding>() {

    /**
     * This stays null when permission was already held at creation, so the grant button's request
     * call then does nothing.
     */
    var permissionHelper: PermissionRequester? = null

    override fun onPageExit() {}

    fun navigateByAction(type: ActionType) {
        // Only COMPRESS maps to a screen, so any other action gives a null intent and nothing
        // starts. The compress intent carries the operation source and extraFlag under decoded
        // keys.
        val intent = when (type) {
            ActionType.COMPRESS -> Intent(
                this@GetPermissionPageActivity,
                CompressImgPageActivity::class.java
            ).putExtra(ReflectHelper.decode(""), getOperateSource()).putExtra(
                ReflectHelper.decode(""),
                extraFlag
            )
            else -> null
        }
        intent?.let {
            startActivity(it)
        }

    }

    override fun initPage() {
        binding.viewTitle.tvTitle.text = getString(R.string.photo_compression)
        binding.viewTitle.imgBack.isVisible = true
        binding.viewTitle.imgBack.setOnClickListener {
            finish()
        }
        binding.btnGrant.setOnClickListener { requestStoragePermission(this@GetPermissionPageActivity) }

    }

    /**
     * Back always starts HomeActivity and finishes this page, without calling the default back
     * handling.
     */
    override fun onBackPressed() {
        Intent(this, HomeActivity::class.java).apply {
            startActivity(this)
        }

        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra falls back to COMPRESS, but a present extra of another type would fail
        // the cast.
        val type = (intent.getSerializableExtra(ReflectHelper.decode("")) ?: ActionType.COMPRESS) as ActionType
        if (PermissionRequester.hasPermission(this@GetPermissionPageActivity)) {
            navigateByAction(type)
            return
        }
        permissionHelper = PermissionRequester().apply {
            register(this@GetPermissionPageActivity) { granted ->
                if (granted) navigateByAction(type)
            }
        }

    }


    companion object {
        @JvmStatic
        fun requestStoragePermission(activity: GetPermissionPageActivity) {
            // The callback's permission value is sent, together with PermissionType.STORAGE, to
            // the guide screen inside invokeAction.
            activity.permissionHelper?.requestStoragePermission(
                activity
            ) { permission ->
                    invokeAction {
                        Intent(
                            activity,
                            GuideGetPermissionPageActivity::class.java
                        ).putExtra(ReflectHelper.decode(""), permission)
                            .putExtra(ReflectHelper.decode(""), PermissionType.STORAGE).also {
                                activity.startActivity(it)
                            }
                    }
                }
        }

        const val INITIAL_INDEX = 0
    }
}
