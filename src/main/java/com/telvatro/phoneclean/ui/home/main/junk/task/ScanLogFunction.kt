/*
 * Sizes a single package for the log scan by handing its name to computeSize.
 */
package com.telvatro.phoneclean.ui.home.main.junk.task

private suspend fun JunkTask.scanLogFunction(packageName: String) = computeSize(packageName)
