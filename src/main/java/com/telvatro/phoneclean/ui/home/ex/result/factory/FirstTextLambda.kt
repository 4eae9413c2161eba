/*
 * Acts as a no-argument function that returns the junk result's first string, read from app
 * resources on every call.
 */
package com.telvatro.phoneclean.ui.home.ex.result.factory

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro
import com.telvatro.phoneclean.R

@Suppress("FunctionName")
internal object FirstTextLambda : () -> Any {
    override fun invoke(): Any {
        return PhoneCleanFinderManagerPro.app.getString(R.string.result_junk_first_text)
    }
}
