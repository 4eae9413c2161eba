/*
 * Turns each reported event into an EntryRecord saved through AnalyticsManager, and turns report
 * volume into UploadTasks on uploadQueue, which initEventQueue takes one task at a time. The
 * shared singleton holds the report counter and the queue, so every caller feeds the same batch.
 */
package com.telvatro.phoneclean.event

import com.telvatro.phoneclean.event.db.AnalyticsManager
import com.telvatro.phoneclean.event.task.UploadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import app.store.EntryRecord
import strings.StringDecoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

class EventImpl {
    val eventCount: AtomicInteger = AtomicInteger(0)

    val uploadQueue: LinkedBlockingQueue<UploadTask> = LinkedBlockingQueue()
    val service = CoroutineScope(Dispatchers.IO)

    suspend fun report(category: String, action: String, label: String, eventRecord: EventRecord?) {
        // The timestamp is in whole seconds, and the fields set further down overwrite most of the
        // other placeholders.
        val entryRecord = EntryRecord(0, category, action, label, System.currentTimeMillis() / 1000, "", -1.0, "", "", "", "")

        val kv = JSONObject()
        val extras = JSONObject()

        // Extract extras from eventRecord: the first five go to numbered keys, the rest into the nested object
        eventRecord?.extras?.let { extrasMap ->
            var count = 0
            // Example: seven extras give kv the keys "1" to "5" in map iteration order, and the
            // last two go into the nested object under their own names.
            extrasMap.keys.forEach { key ->
                if (count < 5) {
                    kv.put("" + (++count), extrasMap[key].toString())
                } else {
                    extras.put(key, extrasMap[key].toString())
                }
            }
        }

        // Params share the nested object, so a param whose key matches an overflow extra replaces
        // that extra's value.
        eventRecord?.params?.let { paramsMap ->
            paramsMap.forEach { (key, value) ->
                extras.put(key, value.toString())
            }
        }

        if (extras.length() != 0) {
            kv.put(StringDecoder.decodeString(""), extras)
        }

        entryRecord.summary = if (kv.length() == 0) "" else kv.toString()
        entryRecord.score = eventRecord?.durationMillis ?: -1.0
        entryRecord.category = eventRecord?.category ?: ""
        entryRecord.author = eventRecord?.action ?: ""
        entryRecord.source = eventRecord?.label ?: ""
        entryRecord.body = eventRecord?.value ?: ""

        AnalyticsManager.instance.insert(entryRecord)

        // Every 50 reported events an upload is queued
        if (eventCount.addAndGet(1) >= 50) {
            enqueueUpload()
            eventCount.set(0)
        }
    }

    fun enqueueUpload() {
        try {
            uploadQueue.add(UploadTask())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun flush() = enqueueUpload()

    companion object {
        @JvmField
        val INSTANCE: EventImpl = SingletonHolder.INSTANCE
        val instance: EventImpl get() = INSTANCE
    }

    object SingletonHolder {
        val INSTANCE = EventImpl()
    }
}
