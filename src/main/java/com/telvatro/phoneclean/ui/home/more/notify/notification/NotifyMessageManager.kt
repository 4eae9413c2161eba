package com.telvatro.phoneclean.ui.home.more.notify.notification

import android.content.Context
import android.content.Intent
import strings.StringDecoder
import com.telvatro.phoneclean.data.AppInfoGetter
import com.telvatro.phoneclean.ui.home.more.notify.notification.db.NotifyInfo
import com.telvatro.phoneclean.ui.home.more.notify.notification.db.NotifyInfoManager

class NotifyMessageManager {

    private var notifyInfo: NotifyInfo? = null

    suspend fun saveNotificationInfo(context: Context, packageName: String, text: CharSequence?, postTime: Long) {
        val title = AppInfoGetter.getAppLabel(context, packageName).toString()
        val info = NotifyInfo(packageName, title, text?.toString() ?: "", postTime)
        // Skip a notification identical to the last one saved
        if (notifyInfo == info) {
            return
        }
        notifyInfo = info
        NotifyInfoManager.instance.insert(info)
        with(context) {
            val intent = Intent(StringDecoder.decodeString(""))
            intent.putExtra(StringDecoder.decodeString(""), info)
            sendBroadcast(intent)
        }

    }
}
