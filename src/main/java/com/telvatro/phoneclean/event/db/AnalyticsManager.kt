/*
 * Queues analytics records in an optional database: insert adds one, loadPending reads all,
 * markUploaded deletes the given ones. Errors are caught rather than thrown.
 */
package com.telvatro.phoneclean.event.db

import app.store.EntryRecord
import strings.StringDecoder

class AnalyticsManager {

    /**
     * While null, each operation does nothing and queryAll returns null.
     */
    var db: AnalyticsDB? = null

    suspend fun queryAll(): List<EntryRecord>? {
        // Null results come from both errors and an unset db.
        return runCatching {
            db?.recordStore()?.getAll()
        }.getOrNull()
    }

    suspend fun delete( records: List<EntryRecord> ){
        runCatching {
            db?.recordStore()?.delete(records)
        }.onFailure {
            it.printStackTrace()
        }
    }

    suspend fun loadPending() = queryAll()

    suspend fun markUploaded(records: List<EntryRecord>) = delete(records)

    suspend fun insert(
        record: EntryRecord
    ) {
        runCatching {
            db?.recordStore()?.insert(record)
        }.onFailure {
            it.printStackTrace()
        }
    }

    companion object {
        val TAG = StringDecoder.decodeString("")

        const val DB_NAME = "phone_clean_analytics.db"

        /**
         * Always the Holder's single instance.
         */
        val instance: AnalyticsManager = Holder.holder
    }

    // 单例持有者
    object Holder {
        val holder = AnalyticsManager()
    }
}
