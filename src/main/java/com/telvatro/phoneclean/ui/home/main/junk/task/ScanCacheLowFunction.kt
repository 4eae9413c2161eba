/*
 * Sizes a single package for the low cache scan by handing its name to computeSize.
 */
package com.telvatro.phoneclean.ui.home.main.junk.task

private suspend fun JunkTask.scanCacheLowFunction(packageName: String) = computeSize(packageName)
