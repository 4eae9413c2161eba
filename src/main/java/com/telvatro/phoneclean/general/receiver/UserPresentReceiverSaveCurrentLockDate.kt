/*
 * Sets the builder's lock date to today's day of month, 1 to 31, dropping month and year.
 */
package com.telvatro.phoneclean.general.receiver

import com.telvatro.phoneclean.Config
import java.util.Calendar

val saveCurrentLockDate: (Config.Builder) -> Unit = {
    val dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    it.setLockDate(dayOfMonth)
}
