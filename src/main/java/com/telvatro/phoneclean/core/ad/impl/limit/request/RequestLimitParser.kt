/*
 * Loads stored request-limit records from RequestLimitManager on an IO coroutine into the
 * in-memory requestLimits list of one shared instance.
 */
package com.telvatro.phoneclean.core.ad.impl.limit.request

import com.telvatro.phoneclean.core.ad.impl.limit.request.db.RequestLimitManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RequestLimitParser {
    companion object {
        val defaultParser: RequestLimitParser = ParserHolder.parser

        @JvmField
        val instance = defaultParser
    }

    object ParserHolder {
        val parser = RequestLimitParser()
    }

    val requestLimits = ArrayList<Any>()

    fun parse() = init()


    /**
     * Returns at once, and requestLimits stays empty until the query finishes. A null or empty
     * result leaves the list as it was.
     */
    fun init() {
        CoroutineScope(Dispatchers.IO).launch {
            val records = RequestLimitManager.instance.query()
            if (records.isNullOrEmpty()) return@launch
            requestLimits.addAll(records)
        }
    }
}
