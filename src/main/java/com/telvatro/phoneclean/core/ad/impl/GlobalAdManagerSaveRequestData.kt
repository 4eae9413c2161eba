/*
 * Hands the record to the RequestLimitManager singleton's insert and suspends until that call
 * returns.
 */
package com.telvatro.phoneclean.core.ad.impl

import limits.RequestRecord
import com.telvatro.phoneclean.core.ad.impl.limit.request.db.RequestLimitManager

/** 保存一次广告请求数据  **/
suspend fun saveRequestData(requestData: RequestRecord) {
  RequestLimitManager.getInstance().insert(requestData)
}
