/*
 * Fills a RemoteViews with the content shown after an app is installed or uninstalled, picking the
 * head or regular layout from isHeadLayout. The constructor reads the AppMonitorType and sets
 * title, subtitle, image and button text. It gets its click targets from AppMonitor. A remote
 * config long decides the wiring: either the root and the button get separate PendingIntents, or
 * the root alone gets the action intent, which is also kept in pendingIntent. The close button is
 * wired for every type.
 */
package com.telvatro.phoneclean.remote.monitor.app.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import strings.StringDecoder
import app.text2.StyledText
import app.util2.FormatUtils as SizeFormatter
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig
import com.telvatro.phoneclean.data.MemoryUsageMonitor
import com.telvatro.phoneclean.remote.monitor.app.AppMonitor
import com.telvatro.phoneclean.remote.monitor.app.data.AppMonitorType
import com.telvatro.phoneclean.utils.JunkRouter
import androidx.core.content.ContextCompat as ColorUtil

class AppMonitorRemoteViews(
    val context: Context,
    type: AppMonitorType,
    private val useChannelSubtitle: Boolean,
    private val isHeadLayout: Boolean
) : RemoteViews(
    StringDecoder.decode(""),
    if (isHeadLayout) R.layout.remote_app_monitor_head else R.layout.remote_app_monitor
) {

    /**
     * Set only on the nonzero-config path of INSTALL or UNINSTALL, when the root's action intent
     * is stored here as well. It stays null when the config value is zero or the type is neither
     * of these two.
     */
    var pendingIntent: PendingIntent? = null
    /**
     * Stays -1 unless the UNINSTALL branch runs with useChannelSubtitle. The value is then passed
     * to getPushPendingIntent.
     */
    private var junkSize = -1L

    init {
        val appMonitor = AppMonitor.instance
        // Only the regular layout records a push, so building the head layout does not add to the
        // push record for this type.
        if (!isHeadLayout) {
            appMonitor.recordPush(type)
        }
        // Any type other than INSTALL or UNINSTALL skips both branches and only gets the
        // close-button target below.
        if (type == AppMonitorType.INSTALL) {
            appMonitor.saveInstallPopPushTime()
            setTextViewText(
                R.id.tv_type,
                context.getString(R.string.installed_successfully)
            )
            setTextViewText(
                R.id.tv_type_sub,
                context.getString(R.string.install_dialog_sub)
            )
            setImageViewResource(
                R.id.img_type,
                if (Build.VERSION.SDK_INT >= 31) {
                    R.drawable.popup_install12
                } else {
                    R.drawable.popup_install
                }
            )
            setTextViewText(
                R.id.btn_type,
                context.getString(R.string.scan)
            )
            // A zero remote value gives the root and the button separate targets
            if (PhoneManagerProConfig.instance.getLong(StringDecoder.decode("")) == 0L) {
                setOnClickPendingIntent(
                    R.id.view_root,
                    appMonitor.buildPendingIntent(context)
                )
                setOnClickPendingIntent(
                    R.id.btn_type,
                    appMonitor.getScanVirusPendingIntent(context)
                )
            } else {
                // No separate button target is set here, so a tap anywhere on the root opens the
                // virus-scan intent.
                pendingIntent = appMonitor.getScanVirusPendingIntent(context)
                setOnClickPendingIntent(R.id.view_root, pendingIntent)
            }
        } else if (type == AppMonitorType.UNINSTALL) {
            appMonitor.saveUninstallPopPushTime()
            setTextViewText(
                R.id.tv_type,
                context.getString(R.string.uninstalled_successfully)
            )
            setImageViewResource(
                R.id.img_type,
                if (Build.VERSION.SDK_INT >= 31) {
                    R.drawable.popup_uninstall12
                } else {
                    R.drawable.popup_uninstall
                }
            )
            setTextViewText(
                R.id.btn_type,
                context.getString(R.string.clean)
            )
            if (useChannelSubtitle) {
                // also stores the raw estimate in junkSize before formatting, so the click intent
                // below receives the same number that the subtitle shows.
                val text = SizeFormatter.formatSize(MemoryUsageMonitor.instance.estimatedLeftoverJunkSize.also {
                    junkSize = it
                })
                setTextViewText(
                    R.id.tv_type_sub,
                    StyledText.Builder(context.getString(R.string.uninstall_dialog_sub_channel_user, text))
                        .apply {
                            // Setting the keyword to the formatted size colors that substring
                            // inside the localized sentence.
                            keyword = text
                            setColor(ColorUtil.getColor(context, R.color.color_f55339))
                        }
                        .spannable
                )
            } else {
                setTextViewText(R.id.tv_type_sub, context.getString(R.string.uninstall_dialog_sub))
            }

            // A zero remote value gives the root and the button separate targets
            if (PhoneManagerProConfig.instance.getLong(StringDecoder.decode("")) == 0L) {
                setOnClickPendingIntent(
                    R.id.view_root,
                    appMonitor.buildPendingIntent(context)
                )
                setOnClickPendingIntent(
                    R.id.btn_type,
                    appMonitor.getPushPendingIntent(
                        context,
                        JunkRouter.pushTargetClass,
                        junkSize
                    )
                )
            } else {
                // The root gets the junk-clean target class together with the captured junkSize,
                // which is -1 when no channel subtitle was built.
                pendingIntent = appMonitor.getPushPendingIntent(
                    context,
                    JunkRouter.pushTargetClass, junkSize
                )
                setOnClickPendingIntent(R.id.view_root, pendingIntent)
            }
        }
        // The close button is wired for every type, including types that match neither branch; its
        // intent carries the monitor type as an extra.
        setOnClickPendingIntent(
            R.id.img_close,
            appMonitor.getActivityPendingIntent(
                context, Intent(StringDecoder.decode(""))
                    .putExtra(StringDecoder.decode(""), type)
            )
        )
    }
}
