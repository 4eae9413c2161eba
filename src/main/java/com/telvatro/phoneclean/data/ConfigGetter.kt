/*
 * Reads and rewrites the app's Config in a DataStore reached through the application, and blocks
 * the calling thread until each operation finishes. get returns the current stored value. put
 * edits a builder copy inside updateData, which saves that copy and returns it. The other methods
 * forward to these two.
 */
package com.telvatro.phoneclean.data

import com.telvatro.phoneclean.Config
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import storage.appDataStore

object ConfigGetter {
@JvmStatic
fun get(): Config {
    return runBlocking {
        val dataStore = PhoneCleanFinderManagerPro.helper.application.appDataStore
        // first() takes one snapshot, because the data flow itself does not end.
        return@runBlocking dataStore.data.first()
    }
}

@JvmStatic
fun getConfig(): Config = get()

// Applies block to a builder of the stored config and saves the result.
@JvmStatic
fun put(block: Config.Builder.() -> Unit): Config {
    return runBlocking {
        val context = PhoneCleanFinderManagerPro.helper.application
        val dataStore = context.appDataStore
        return@runBlocking dataStore.updateData { config ->
            val builder = config.toBuilder()
            builder.block()
            builder.build()
        }
    }
}

@JvmStatic
fun update(block: (Config.Builder) -> Unit): Config = put(block)

/**
 * Despite its name, this blocks just as put does and starts no coroutine.
 */
@JvmStatic
fun launch(block: Config.Builder.() -> Unit): Config = put(block)
}
