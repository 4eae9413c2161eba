/*
 * Wraps a nullable request-limit database, reading all records, deleting a range and inserting one
 * record through its requestDao. Every caller shares the one instance created in Holder. Any
 * exception is caught, so failures never reach callers.
 */
package com.telvatro.phoneclean.core.ad.impl.limit.request.db

import limits.RequestRecord as RequestLimitEntity
import app.strings.ReflectHelper

internal class RequestLimitManager {

    companion object {

        @JvmField
        val tag = ReflectHelper.decodeString("")

        @JvmField
        val instance: RequestLimitManager = Holder.instance

        const val DB_NAME = "phone_clean_request_limit.db"

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * Must be set from outside before any call has effect. While it is null, query returns null
     * and delete and insert do nothing.
     */
    var db: RequestLimitDB? = null

    suspend fun query(): List<RequestLimitEntity>? {
        try {
            return db?.requestDao()?.getAll()
        } catch (throwable: Throwable) {
            // A failed read also returns null, the same as when db is unset.
            return null
        }
    }

    suspend fun delete(from: Long, to: Long) {
        try {
            db?.requestDao()?.deleteBetween(from, to)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    suspend fun insert(entity: RequestLimitEntity) {
        try {
            db?.requestDao()?.insert(entity)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Creates the single instance that both the companion's instance field and getInstance return.
     */
    object Holder {

        @JvmField
        val instance = RequestLimitManager()
    }
}
