package com.melmevio.android.data.database

import r5.n_2
import app.image.AppDao

/**
 * dao() is abstract, so a concrete subclass must supply the AppDao.
 */
abstract class AppDatabase : n_2() {
    abstract fun dao(): AppDao
}
