/*
 * Asks RequestLimitManager to delete the records in a window ending at time and reaching limitTime
 * minutes back.
 */
package com.telvatro.phoneclean.core.ad.impl

import com.telvatro.phoneclean.core.ad.impl.limit.request.db.RequestLimitManager
import java.util.concurrent.TimeUnit

suspend fun checkLimit(time: Long, limitTime: Long) {
  // For example, time 600000 with limitTime 5 deletes from 300000 to 600000.
  RequestLimitManager.getInstance().delete(from = time - TimeUnit.MINUTES.toMillis(limitTime), to = time)
}
