/*
 * Creates, opens and checks the SQLite database that holds a single `imageTasks` table, and hands
 * out the one DAO that reads and writes it. `createOpenHelper` wires an open-helper delegate whose
 * hooks build the table on first creation, store an identity hash, and run callbacks on open. On
 * every open the delegate compares the live table layout with the expected one and rejects a
 * mismatch. `clearAllTables` empties the table and compacts the file. `dao()` builds the DAO
 * lazily once per database instance and caches it in a shared field.
 */
package com.melmevio.android.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.image.ImageTaskRepository;

import com.melmevio.android.data.image.ImageTaskDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Filled lazily by `dao()`; it is volatile so a value written under the lock is seen by
    // threads that read it without taking the lock.
    public volatile ImageTaskRepository _imageTaskDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // `Delegate(1)` declares schema version 1; the first string after the delegate is the
        // identity hash that is checked against the row written into `room_master_table`, and the
        // second is the legacy hash.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every column except `id` and `downloadUrl` is NOT NULL, so storing a task with a
                // null type or path fails at insert time; AUTOINCREMENT keeps ids of deleted rows
                // from being handed out again.
                db.execSQL("CREATE TABLE IF NOT EXISTS `imageTasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskType` TEXT NOT NULL, `imageType` TEXT NOT NULL, `imageLocalPath` TEXT NOT NULL, `imageRemotePath` TEXT NOT NULL, `documentPath` TEXT NOT NULL, `fieldPath` TEXT NOT NULL, `downloadUrl` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 keeps the identity hash. On later opens it must equal the hash given to
                // RoomOpenHelper, or the file is treated as having a different schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6dfc3138ba4ee5064aef150505817f73')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only `imageTasks` is dropped here; `room_master_table` stays and is rewritten by
                // `createAllTables`.
                db.execSQL("DROP TABLE IF EXISTS `imageTasks`");
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection and the invalidation tracker are set up before any user callback
                // runs, so callbacks that query the database find it ready.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears full-text-search sync triggers before migrations change the tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column takes name, SQL type, not-null flag and primary-key position. `id`
                // is key position 1 and every other column is 0, meaning it is not part of the
                // key. The map must match `createAllTables` exactly, or validation fails on every
                // open.
                final HashMap<String, TableInfo.Column> _columnsImageTasks = new HashMap<String, TableInfo.Column>(8);
                _columnsImageTasks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageTasks.put("taskType", new TableInfo.Column("taskType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageTasks.put("imageType", new TableInfo.Column("imageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageTasks.put("imageLocalPath", new TableInfo.Column("imageLocalPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageTasks.put("imageRemotePath", new TableInfo.Column("imageRemotePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageTasks.put("documentPath", new TableInfo.Column("documentPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageTasks.put("fieldPath", new TableInfo.Column("fieldPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageTasks.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty sets mean the live table must have no foreign keys and no indices to pass.
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageTasks = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImageTasks = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImageTasks = new TableInfo("imageTasks", _columnsImageTasks, _foreignKeysImageTasks, _indicesImageTasks);
                final TableInfo _existingImageTasks = TableInfo.read(db, "imageTasks");
                // Any difference in columns, types, nullability or keys fails the open, and the
                // message shows both the expected and the found layout.
                if (!_infoImageTasks.equals(_existingImageTasks)) {
                    return new RoomOpenHelper.ValidationResult(false, "imageTasks(com.melmevio.android.data.image.ImageTask).\n"
                            + " Expected:\n" + _infoImageTasks + "\n"
                            + " Found:\n" + _existingImageTasks);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6dfc3138ba4ee5064aef150505817f73", "13dd9668c91cdaa4074fe5cfda089acd");
        // The file name comes from the configuration; with a null name the helper opens an
        // in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // `endTransaction` in the finally block commits only if `setTransactionSuccessful` was
            // reached; otherwise the delete is rolled back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `imageTasks`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves write-ahead-log pages into the main file so that VACUUM can
            // shrink it. VACUUM cannot run inside a transaction, so it is skipped when the caller
            // still holds an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // `imageTasks` is the only watched table, with no shadow tables or views. Writes to it
        // notify observers such as the Flow returned by `observeTasks`.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "imageTasks");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Declares that the DAO type needs no externally supplied type converters.
        _typeConvertersMap.put(ImageTaskRepository.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations exist for this single-version schema.
        return Arrays.asList();
    }

    @Override
    public ImageTaskRepository dao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside the lock stops two threads from each creating one.
        if (_imageTaskDao != null) {
            return _imageTaskDao;
        } else {
            synchronized(this) {
                if(_imageTaskDao == null) {
                    _imageTaskDao = new ImageTaskDao_Impl(this);
                }
                return _imageTaskDao;
            }
        }
    }
}
