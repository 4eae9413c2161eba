package timeutil

import app.util2.FormatUtils

/** Midnight (local time) of the day this time falls on. */
fun Long.startOfDay(): Long = FormatUtils.startOfDay(this)
