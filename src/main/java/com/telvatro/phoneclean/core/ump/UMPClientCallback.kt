/*
 * Stateless callback whose invoke accepts a result, a done flag and an optional form error, and
 * does nothing with them.
 */
package com.telvatro.phoneclean.core.ump

import com.google.android.ump.FormError

internal object UMPClientCallback : Function3<UMPClient.Result, Boolean, FormError?, Unit> {

    override fun invoke(result: UMPClient.Result, done: Boolean, formError: FormError?) {

    }
}
