package com.melmevio.android.data.database

import androidx.room.RoomDatabase
import app.image.ImageTaskRepository

/**
 * dao() is abstract, so a concrete subclass must supply the ImageTaskRepository.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun dao(): ImageTaskRepository
}
