package com.telvatro.phoneclean.core.ad.impl.limit.request.db

import limitdb.RequestLimitEntity
import app.strings.ReflectHelper

internal class RequestLimitManager {

    companion object {

        @JvmField
        val tag = ReflectHelper.decodeString("")

        @JvmField
        val instance: RequestLimitManager = Holder.instance
    }

    var database: RequestLimitDB? = null

    suspend fun query(): List<RequestLimitEntity>? {
        try {
            return database?.getDao()?.getAll()
        } catch (throwable: Throwable) {
            return null
        }
    }

    suspend fun delete(from: Long, to: Long) {
        try {
            database?.getDao()?.deleteBetween(from, to)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    suspend fun insert(entity: RequestLimitEntity) {
        try {
            database?.getDao()?.insert(entity)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    object Holder {

        @JvmField
        val instance = RequestLimitManager()
    }
}
