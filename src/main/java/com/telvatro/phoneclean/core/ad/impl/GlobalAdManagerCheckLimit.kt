package com.telvatro.phoneclean.core.ad.impl

import com.telvatro.phoneclean.core.ad.impl.limit.request.db.RequestLimitManager
import java.util.concurrent.TimeUnit

private suspend fun checkLimit(time: Long, limitTime: Long) {
  RequestLimitManager.getInstance().delete(now = time, limitTime = TimeUnit.MINUTES.toMillis(limitTime))
}
