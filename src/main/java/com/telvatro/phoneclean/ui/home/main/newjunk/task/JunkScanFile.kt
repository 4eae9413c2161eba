/*
 * Lets code name junk.selection.JunkItem as JunkScanFile.
 */
package com.telvatro.phoneclean.ui.home.main.newjunk.task

typealias JunkScanFile = junk.selection.JunkItem
