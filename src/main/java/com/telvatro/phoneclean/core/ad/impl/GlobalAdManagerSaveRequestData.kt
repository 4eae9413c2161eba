package com.telvatro.phoneclean.core.ad.impl

import request.RequestData
import com.telvatro.phoneclean.core.ad.impl.limit.request.db.RequestLimitManager

/** 保存一次广告请求数据  **/
private suspend fun saveRequestData(requestData: RequestData) {
  RequestLimitManager.getInstance().insert(requestData)
}
