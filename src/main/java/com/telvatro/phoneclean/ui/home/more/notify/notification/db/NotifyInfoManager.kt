/*
 * Wraps a nullable notification database behind one shared instance, so a missing database or a
 * thrown error becomes an empty result or a no-op. Until database is assigned, queries return
 * empty lists and inserts and deletes do nothing.
 */
package com.telvatro.phoneclean.ui.home.more.notify.notification.db

import strings.StringDecoder

class NotifyInfoManager {

    var database: NotifyInfoDB? = null

    /**
     * Alias of database, and both names read and write the same reference.
     */
    var db: NotifyInfoDB?
        get() = database
        set(value) {
            database = value
        }

    // Falls back to an empty list when the database is missing or the query fails
    suspend fun queryAll(): MutableList<NotifyInfo> {
        return try {
            val dao = database?.notifyDao() ?: return ArrayList()
            dao.getAll() ?: ArrayList()
        } catch (e: Throwable) {
            ArrayList()
        }
    }

    /**
     * Removes rows matching id, title and time, and failures are only printed, so the caller
     * cannot tell whether anything was deleted.
     */
    suspend fun delete(id: String, title: String, time: Long) {
        try {
            val notifyDao = database?.notifyDao()
            notifyDao?.delete(id, title, time)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    suspend fun insert(info: NotifyInfo) {
        try {
            val notifyDao = database?.notifyDao()
            notifyDao?.insert(info)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        val tag = StringDecoder.decodeString("")

        const val DB_NAME = "phone_clean_notify_info.db"

        val instance = Holder.INSTANCE
    }

    private object Holder {
        val INSTANCE = NotifyInfoManager()
    }
}
