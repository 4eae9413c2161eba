/*
 * Waits for the callback from UmpClientImpl().request, then rebuilds the launch intent's extras
 * into a new intent aimed at the page named in them and closes itself. The coroutine started in
 * the callback copies the destination, action type, a boolean and a long, adds the operate source
 * and two fixed values, and starts the result; finish runs either way.
 */
package com.telvatro.phoneclean.ui.splash

import android.content.Intent
import analytics.event.ViewBindingActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.strings.ReflectHelper
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.databinding.ActivityUmpRouterBinding
import com.telvatro.phoneclean.utils.UmpClientImpl

class UmpRouterActivity : ViewBindingActivity<ActivityUmpRouterBinding>() {
    /**
     * Back presses are ignored while waiting for the callback.
     */
    override fun onBackPressed() {

    }

    override fun onPageExit() {

    }

    override fun initPage() {
        UmpClientImpl().request(this) {
            // Forwards the launch extras to the target page, then closes this router
            lifecycleScope.launch {
                // The local copy lets the null check smart-cast it inside apply, where plain
                // intent would name the new Intent.
                val intent = intent
                if (intent != null) {
                    val newIntent = Intent().apply {
                        val destName = intent.getStringExtra(ReflectHelper.decode(""))
                        // Without a destination class name the new intent has no target, so
                        // startActivity throws and the catch below handles it.
                        if (destName != null) {
                            setClassName(this@UmpRouterActivity, destName)
                        }
                        val actionType = intent.getSerializableExtra(ReflectHelper.decode(""))
                        if (actionType != null) {
                            putExtra(ReflectHelper.decode(""), actionType as ActionType)
                        }

                        putExtra(
                            ReflectHelper.decode(""),
                            intent.getBooleanExtra(ReflectHelper.decode(""), false)
                        )

                        putExtra(ReflectHelper.decode(""), getOperateSource())
                        putExtra(ReflectHelper.decode(""), true)
                        putExtra(ReflectHelper.decode(""), extraFlag)
                        // An absent long is relayed as -1 instead of being dropped.
                        putExtra(
                            ReflectHelper.decode(""),
                            intent.getLongExtra(ReflectHelper.decode(""), -1)
                        )
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                    // A failed start is printed and swallowed, so finish still runs and this
                    // router closes.
                    try {
                        startActivity(newIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                finish()
            }
        }
    }
}
