/*
 * Sends feedback text to a remote endpoint in the background. The one shared instance wraps the
 * text in a single-field JSON body, builds a URL from decoded and decrypted pieces, and posts it
 * with headers from the shared header manager.
 */
package com.telvatro.phoneclean.event.feedback

import app.secure.StringCipher
import app.strings.ReflectHelper
import com.telvatro.phoneclean.event.http.HeaderDataManager
import com.telvatro.phoneclean.event.http.HttpManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class FeedbackImpl {
    /**
     * Every call launches its own coroutine on the IO dispatcher in this scope, so `feedback`
     * returns before the request is sent.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        // The nested holder object creates one instance on first access, and every caller shares
        // it.
        val instance = SingletonHolder.holder
    }

    object SingletonHolder {
        val holder = FeedbackImpl()
    }

    fun feedback(feedback: String) {
        scope.launch {
            val jsonBody = JSONObject().apply {
                put(ReflectHelper.decodeString(""), feedback)
            }.toString()

            // Decrypted endpoint with the current time appended
            val url = StringCipher.decrypt(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")) +
                    ReflectHelper.decodeString("") + System.currentTimeMillis()


            HttpManager.instance.post(
                url = url,
                body = jsonBody,
                header = HeaderDataManager.instance.buildHeaders()
            )
        }
    }


}
