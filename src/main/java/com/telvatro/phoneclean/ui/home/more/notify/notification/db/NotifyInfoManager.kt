package com.telvatro.phoneclean.ui.home.more.notify.notification.db

import strings.StringDecoder

class NotifyInfoManager {

    var db: NotifyInfoDB? = null

    // Falls back to an empty list when the database is missing or the query fails
    suspend fun queryAll(): MutableList<NotifyInfo> {
        return try {
            val dao = db?.notifyDao() ?: return ArrayList()
            dao.getAll()?.toMutableList() ?: ArrayList()
        } catch (e: Throwable) {
            ArrayList()
        }
    }

    suspend fun delete(id: String, title: String, time: Long) {
        try {
            val notifyDao = db?.notifyDao()
            notifyDao?.delete(id, title, time)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    suspend fun insert(info: NotifyInfo) {
        try {
            val notifyDao = db?.notifyDao()
            notifyDao?.insert(info)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        val DB_NAME = StringDecoder.decodeString("")

        val instance = Holder.INSTANCE
    }

    private object Holder {
        val INSTANCE = NotifyInfoManager()
    }
}
