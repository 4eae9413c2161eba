package com.telvatro.phoneclean.event

import com.telvatro.phoneclean.event.db.AnalyticsManager
import com.telvatro.phoneclean.event.task.UploadTask
import coroutines.CoroutineDispatchers
import coroutines.newScope
import org.json.JSONObject
import app.store.EntryRecord
import strings.StringDecoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

class EventImpl {
    val eventCount: AtomicInteger = AtomicInteger(0)

    val uploadQueue: LinkedBlockingQueue<UploadTask> = LinkedBlockingQueue()
    val service = newScope(CoroutineDispatchers.worker)

    suspend fun report(category: String, action: String, label: String, eventRecord: EventRecord?) {
        val entryRecord = EntryRecord(0, category, action, label, System.currentTimeMillis() / 1000, "", -1.0, "", "", "", "")

        val kv = JSONObject()
        val extras = JSONObject()

        // Extract extras from eventRecord: the first five go to numbered keys, the rest into the nested object
        eventRecord?.extras?.let { extrasMap ->
            var count = 0
            extrasMap.keys.forEach { key ->
                if (count < 5) {
                    kv.put("" + (++count), extrasMap[key].toString())
                } else {
                    extras.put(key, extrasMap[key].toString())
                }
            }
        }

        eventRecord?.params?.let { paramsMap ->
            paramsMap.forEach { (key, value) ->
                extras.put(key, value.toString())
            }
        }

        if (extras.length() != 0) {
            kv.put(StringDecoder.decodeString(""), extras)
        }

        entryRecord.appConfig = if (kv.length() == 0) "" else kv.toString()
        entryRecord.score = eventRecord?.durationMillis ?: -1.0
        entryRecord.type = eventRecord?.category ?: ""
        entryRecord.what = eventRecord?.action ?: ""
        entryRecord.content = eventRecord?.label ?: ""
        entryRecord.from = eventRecord?.value ?: ""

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

    companion object {
        val INSTANCE: EventImpl = SingletonHolder.INSTANCE
    }

    object SingletonHolder {
        val INSTANCE = EventImpl()
    }
}
