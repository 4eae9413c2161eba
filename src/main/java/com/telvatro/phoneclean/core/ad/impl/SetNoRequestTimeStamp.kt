/*
 * Copies the calendar's millisecond time into Config.Builder.noRequestTime; the calendar is read
 * on each invoke, not at construction.
 */
package com.telvatro.phoneclean.core.ad.impl

import com.telvatro.phoneclean.Config
import java.util.Calendar

class SetNoRequestTimeStamp(private val calendar: Calendar) : (Any) -> Unit {
  override fun invoke(p1: Any) {
    val builder = p1 as Config.Builder
    builder.noRequestTime = calendar.timeInMillis
  }
}
