/*
 * Provides a single process-wide Room database that exposes the image DAO, built lazily from the
 * application context the first time INSTANCE is read.
 */
package com.telvatro.phoneclean.ui.home.more.compress.database

import androidx.room.Room
import androidx.room.RoomDatabase
import app.strings.ReflectHelper
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro
import compress.image.dao.ImageDao
import kotlin.LazyThreadSafetyMode

abstract class CompressImageDatabase: RoomDatabase() {

    abstract fun imageDao(): ImageDao

    companion object {

        init {
            ReflectHelper.decode("")
        }

        /**
         * SYNCHRONIZED lazy makes concurrent first readers share one builder run, so only one
         * database instance is ever opened.
         */
        val INSTANCE: CompressImageDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(
                PhoneCleanFinderManagerPro.appContext(),
                CompressImageDatabase::class.java,
                ReflectHelper.decode("")
            ).build()
        }
    }
}
