package com.telvatro.phoneclean.core.ump

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

// One consent request: turns the UMP steps (info updated, form dismissed or failed) into the app's results
class UMPClient {

    enum class Result { READY, REQUESTING, DISABLE_AD, NONE, INFO_UPDATED, FORM_ERROR, FORM_DISMISSED }

    fun interface Callback {
        fun onResult(result: Result, done: Boolean, formError: FormError?)
    }

    // result, whether the request is over (ads may be requested), the form error if any
    var resultCallback: (Result, Boolean, FormError?) -> Unit = UMPClientCallback

    var consentInformation: ConsentInformation? = null

    @JvmField
    val callback = Callback { result, done, formError ->
        when (result) {
            Result.INFO_UPDATED -> resultCallback(
                if (consentInformation?.canRequestAds() == true) Result.READY else Result.REQUESTING, done, null
            )
            Result.FORM_DISMISSED -> resultCallback(Result.READY, done, null)
            Result.FORM_ERROR -> resultCallback(Result.NONE, done, formError)
            else -> resultCallback(result, done, formError)
        }
    }

    fun requestCallback(result: Result, formError: FormError?) {
        resultCallback(result, true, formError)
    }
}
