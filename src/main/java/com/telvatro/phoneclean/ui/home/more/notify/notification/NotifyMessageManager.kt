/*
 * Cancels clearable notifications whose package is in a list parsed once from the app config as
 * JSON, using the listener service that reports them. Each cancelled notification becomes a
 * NotifyInfo with the app label on the IO scope. It is stored through NotifyInfoManager and then
 * broadcast with the record as an extra. The shared instance keeps the last record saved so that
 * repeats are dropped.
 */
package com.telvatro.phoneclean.ui.home.more.notify.notification

import android.content.Context
import android.content.Intent
import android.service.notification.StatusBarNotification
import com.google.gson.Gson
import com.telvatro.phoneclean.data.ConfigGetter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import strings.StringDecoder
import com.telvatro.phoneclean.data.AppInfoGetter
import com.telvatro.phoneclean.ui.home.more.notify.notification.db.NotifyInfo
import com.telvatro.phoneclean.ui.home.more.notify.notification.db.NotifyInfoManager
import com.telvatro.phoneclean.ui.home.more.notify.notification.service.NotifyListenerService

class NotifyMessageManager {

    /**
     * Last record saved, so NotifyInfo equality decides which postings count as repeats.
     */
    private var notifyInfo: NotifyInfo? = null

    val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Stays null until the config is parsed, and a null or empty list makes onNotificationPosted
     * ignore every notification.
     */
    var blockedPackages: List<String>? = null

    init {
        loadBlockedApps()
    }

    // Cancels clearable notifications from listed packages and saves their details in the background.
    fun onNotificationPosted(service: NotifyListenerService, statusBarNotification: StatusBarNotification?) {
        val sbn = statusBarNotification ?: return
        val blocked = blockedPackages
        if (blocked.isNullOrEmpty()) return
        if (blocked.contains(sbn.packageName) && sbn.isClearable) {
            service.cancelNotification(sbn.key)
            ioScope.launch {
                saveNotificationInfo(service, sbn.packageName, sbn.notification.tickerText, sbn.postTime)
            }
        }
    }

    fun loadBlockedApps() {
        // Replaces the whole list, and init runs this only once, so call it again after the config
        // changes.
        blockedPackages = Gson().fromJson(ConfigGetter.get().notBlockAppList, StringListTypeToken().type)
    }

    suspend fun saveNotificationInfo(context: Context, packageName: String, text: CharSequence?, postTime: Long) {
        val title = AppInfoGetter.instance.getAppLabel(context, packageName).toString()
        val info = NotifyInfo(packageName, title, text?.toString() ?: "", postTime)
        // Skip a notification identical to the last one saved
        if (notifyInfo == info) {
            return
        }
        notifyInfo = info
        // Stored before the broadcast is sent, so receivers of the broadcast come after the insert
        // call.
        NotifyInfoManager.instance.insert(info)
        with(context) {
            val intent = Intent(StringDecoder.decodeString(""))
            intent.putExtra(StringDecoder.decodeString(""), info)
            sendBroadcast(intent)
        }

    }

    companion object {
        @JvmField
        val instance = NotifyMessageManager()

        @JvmField
        val INSTANCE = instance
    }
}
