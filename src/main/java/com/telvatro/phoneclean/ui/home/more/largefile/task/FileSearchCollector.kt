/*
 * Gives FileSearchTask.SearchCallback the shorter name FileSearchCollector.
 */
package com.telvatro.phoneclean.ui.home.more.largefile.task

typealias FileSearchCollector = FileSearchTask.SearchCallback
