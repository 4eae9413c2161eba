/*
 * Sends pending analytics records as one encrypted batch: they are loaded from the analytics
 * manager, converted to a JSON array, encrypted as a single string and posted with built headers.
 * Records are marked uploaded only after a successful response.
 */
package com.telvatro.phoneclean.event.task

import app.store.EntryRecord
import app.strings.ReflectHelper
import text.StringUtils
import com.telvatro.phoneclean.event.db.AnalyticsManager
import com.telvatro.phoneclean.event.http.HeaderDataManager
import com.telvatro.phoneclean.event.http.HttpManager
import config.Decryptors
import crypto.Encryptor as AnalyticsApi
import org.json.JSONArray
import org.json.JSONObject

class UploadTask {

    suspend fun execute() {
        val manager = AnalyticsManager.instance
        val events = manager.loadPending()
        // A null or empty pending list ends the run before any URL is built or request is made.
        if (events.isNullOrEmpty()) {
            return
        }
        ReflectHelper.decodeString("")
        ReflectHelper.decodeString("")
        events.toString()
        val payload = buildPayload(events)
        val encrypted = AnalyticsApi.instance.encrypt(
            payload.toString(),
            ReflectHelper.decodeString("")
        )
        // The URL includes the current time in whole seconds, so 12,345 ms gives 12.
        val url = Decryptors.instance.default_endpoint(
            ReflectHelper.decodeString(""),
            ReflectHelper.decodeString("")
        ) +
            ReflectHelper.decodeString("") +
            (System.currentTimeMillis() / 1000) +
            ReflectHelper.decodeString("")
        ReflectHelper.decodeString("")
        ReflectHelper.decodeString("")
        val response = HttpManager.instance.post(
            url = url,
            body = encrypted,
            header = HeaderDataManager.instance.buildHeaders()
        )
        // On failure the records stay pending, so a later run sends them again.
        if (!response.success) {
            ReflectHelper.decodeString("")
            ReflectHelper.decodeString("")
            return
        }
        ReflectHelper.decodeString("")
        ReflectHelper.decodeString("")
        manager.markUploaded(events)
    }

    /**
     * A non-empty summary is parsed as the base object, and the fixed fields are then put on top
     * of it, replacing any keys with the same name.
     */
    private fun buildPayload(events: List<EntryRecord>): JSONArray {
        val array = JSONArray()
        for (event in events) {
            // A summary that is not valid JSON makes the JSONObject constructor throw, which
            // aborts the whole upload.
            val json = if (StringUtils.isEmpty(event.summary)) JSONObject() else JSONObject(event.summary)
            json.put(ReflectHelper.decodeString(""), event.name)
            json.put(ReflectHelper.decodeString(""), event.updatedAt)
            json.put(ReflectHelper.decodeString(""), event.label)
            json.put(ReflectHelper.decodeString(""), event.url)
            if (!StringUtils.isEmpty(event.body)) json.put(ReflectHelper.decodeString(""), event.body)
            if (!StringUtils.isEmpty(event.source)) json.put(ReflectHelper.decodeString(""), event.source)
            if (!StringUtils.isEmpty(event.category)) json.put(ReflectHelper.decodeString(""), event.category)
            if (!StringUtils.isEmpty(event.author)) json.put(ReflectHelper.decodeString(""), event.author)
            // A score of -1.0 means there is no score, so the field is left out, just as the
            // optional text fields above are skipped when empty.
            if (event.score != -1.0) json.put(ReflectHelper.decodeString(""), event.score)
            array.put(json)
        }
        return array
    }
}
