/*
 * Maps rows of the `imageTasks` table to and from `ImageTask` objects, implementing the repository
 * interface over a RoomDatabase. The constructor builds three statement adapters (insert, delete
 * by id, update by id) that bind columns in the same order, and each write method wraps one
 * adapter call in a transaction. Reads go through CoroutinesRoom: the suspend lookups deliver one
 * value through the continuation, while `observeTasks` returns a Flow that queries again whenever
 * `imageTasks` changes. The two enums are stored as their constant names by the four converter
 * methods at the end, and reading an unknown name throws.
 */
package com.melmevio.android.data.image;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.image.ImageTask;
import app.image.ImageTaskRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ImageTaskDao_Impl implements ImageTaskRepository {
    /**
     * Shared by every adapter and query; all transactions and cursors go through this database.
     */
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<ImageTask> __deleteAdapterOfImageTask;
    public final EntityInsertionAdapter<ImageTask> __insertAdapterOfImageTask;
    public final EntityDeletionOrUpdateAdapter<ImageTask> __updateAdapterOfImageTask;

    public ImageTaskDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfImageTask = new EntityInsertionAdapter<ImageTask>(database) {
            @Override
            public String createQuery() {
                // `nullif(?, 0)` turns an id of 0 into NULL, so a new task built with id 0 gets
                // the next AUTOINCREMENT id. For example, tasks with ids 3 and 0 store 3 and a
                // fresh id.
                return "INSERT OR ABORT INTO `imageTasks` (`id`,`taskType`,`imageType`,`imageLocalPath`,`imageRemotePath`,`documentPath`,`fieldPath`,`downloadUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ImageTask imageTask) {
                // Parameter order 1–8 must match the column list in `createQuery`; the enum fields
                // are stored through the string converters below.
                statement.bindLong(1, imageTask.getId());
                if (imageTask.getTaskType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ImageTaskDao_Impl.this.taskTypeToString(imageTask.getTaskType()));
                }
                if (imageTask.getImageType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, ImageTaskDao_Impl.this.imageTypeToString(imageTask.getImageType()));
                }
                if (imageTask.getImageLocalPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, imageTask.getImageLocalPath());
                }
                if (imageTask.getImageRemotePath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, imageTask.getImageRemotePath());
                }
                if (imageTask.getDocumentPath() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, imageTask.getDocumentPath());
                }
                if (imageTask.getFieldPath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, imageTask.getFieldPath());
                }
                if (imageTask.getDownloadUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, imageTask.getDownloadUrl());
                }
            }
        };
        this.__deleteAdapterOfImageTask = new EntityDeletionOrUpdateAdapter<ImageTask>(database) {
            @Override
            public String createQuery() {
                // A delete matches on `id` alone, so the other fields of the passed task do not
                // matter.
                return "DELETE FROM `imageTasks` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ImageTask imageTask) {
                statement.bindLong(1, imageTask.getId());
            }
        };
        this.__updateAdapterOfImageTask = new EntityDeletionOrUpdateAdapter<ImageTask>(database) {
            @Override
            public String createQuery() {
                // `id` appears both in SET and in WHERE, so `bind` fills nine parameters and
                // writes the id value onto the row it matched.
                return "UPDATE OR ABORT `imageTasks` SET `id` = ?,`taskType` = ?,`imageType` = ?,`imageLocalPath` = ?,`imageRemotePath` = ?,`documentPath` = ?,`fieldPath` = ?,`downloadUrl` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ImageTask imageTask) {
                statement.bindLong(1, imageTask.getId());
                if (imageTask.getTaskType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ImageTaskDao_Impl.this.taskTypeToString(imageTask.getTaskType()));
                }
                if (imageTask.getImageType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, ImageTaskDao_Impl.this.imageTypeToString(imageTask.getImageType()));
                }
                if (imageTask.getImageLocalPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, imageTask.getImageLocalPath());
                }
                if (imageTask.getImageRemotePath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, imageTask.getImageRemotePath());
                }
                if (imageTask.getDocumentPath() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, imageTask.getDocumentPath());
                }
                if (imageTask.getFieldPath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, imageTask.getFieldPath());
                }
                if (imageTask.getDownloadUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, imageTask.getDownloadUrl());
                }
                // Parameter 9 is the WHERE id; an id with no matching row updates nothing and
                // raises no error.
                statement.bindLong(9, imageTask.getId());
            }
        };
    }

    @Override
    public void addTask(ImageTask imageTask) {
        // Blocking writes refuse to run inside a suspending transaction, where they could deadlock
        // waiting for the connection.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A NOT NULL violation throws. OR ABORT undoes the statement, and because
            // `setTransactionSuccessful` is then skipped, `endTransaction` rolls the transaction
            // back.
            this.__insertAdapterOfImageTask.insert(imageTask);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteTask(ImageTask imageTask) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Removes the row whose id equals the task's id; deleting a task that is not stored
            // changes nothing.
            this.__deleteAdapterOfImageTask.handle(imageTask);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateTask(ImageTask imageTask) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Overwrites every column of the row with this id in one statement inside the
            // transaction.
            this.__updateAdapterOfImageTask.handle(imageTask);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object countTasks(String imageLocalPath, Continuation<? super Integer> continuation) {
        // The query comes from a shared pool and must be released once; the finally block in
        // `call` does that after the cursor closes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM imageTasks WHERE imageLocalPath = ?", 1);
        // `imageLocalPath = NULL` is never true in SQL, so a null argument always counts 0.
        if (imageLocalPath == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, imageLocalPath);
        }
        // `false` means no transaction is opened around the read; the CancellationSignal lets
        // coroutine cancellation stop a running query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(ImageTaskDao_Impl.this.__db, query, false, null);
                try {
                    // COUNT(*) always yields one row, e.g. two tasks with this local path give 2
                    // and none give 0.
                    return (cursor.moveToFirst() && !cursor.isNull(0)) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object fetchTask(ImageType imageType, String documentPath, Continuation<? super ImageTask> continuation) {
        // With several rows sharing the type and document path, LIMIT 1 returns one of them in no
        // defined order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM imageTasks WHERE imageType = ? AND documentPath = ? LIMIT 1", 2);
        if (imageType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, imageTypeToString(imageType));
        }
        query.bindString(2, documentPath);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<ImageTask>() {
            @Override
            public ImageTask call() throws Exception {
                ImageTask imageTask;
                Cursor cursor = DBUtil.query(ImageTaskDao_Impl.this.__db, query, false, null);
                try {
                    // Columns are found by name, so the order of `SELECT *` does not matter; a
                    // missing column throws instead of reading the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int taskTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskType");
                    int imageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageType");
                    int imageLocalPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageLocalPath");
                    int imageRemotePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageRemotePath");
                    int documentPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentPath");
                    int fieldPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fieldPath");
                    int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
                    if (cursor.moveToFirst()) {
                        // The stored type names go back through the converters, so a row holding
                        // an unknown name makes the whole lookup throw.
                        imageTask = new ImageTask(cursor.getInt(idIndex), ImageTaskDao_Impl.this.taskTypeFromString(cursor.getString(taskTypeIndex)), ImageTaskDao_Impl.this.imageTypeFromString(cursor.getString(imageTypeIndex)), cursor.isNull(imageLocalPathIndex) ? null : cursor.getString(imageLocalPathIndex), cursor.isNull(imageRemotePathIndex) ? null : cursor.getString(imageRemotePathIndex), cursor.isNull(documentPathIndex) ? null : cursor.getString(documentPathIndex), cursor.isNull(fieldPathIndex) ? null : cursor.getString(fieldPathIndex), cursor.isNull(downloadUrlIndex) ? null : cursor.getString(downloadUrlIndex));
                    } else {
                        // No matching row yields null rather than an exception.
                        imageTask = null;
                    }
                    return imageTask;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object fetchTaskByPaths(ImageType imageType, String documentPath, String fieldPath, Continuation<? super ImageTask> continuation) {
        // `instr` returns the 1-based position of the argument inside `fieldPath`, or 0 when
        // absent, and 0 counts as false. For example, fieldPath "photos.cover" with argument
        // "cover" gives 8 and matches, while "thumb" gives 0 and does not. A null argument makes
        // `instr` NULL, which matches nothing.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM imageTasks WHERE imageType = ? AND documentPath = ? AND instr(fieldPath, ?) LIMIT 1", 3);
        if (imageType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, imageTypeToString(imageType));
        }
        if (documentPath == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, documentPath);
        }
        if (fieldPath == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, fieldPath);
        }
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<ImageTask>() {
            @Override
            public ImageTask call() throws Exception {
                ImageTask imageTask;
                Cursor cursor = DBUtil.query(ImageTaskDao_Impl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int taskTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskType");
                    int imageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageType");
                    int imageLocalPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageLocalPath");
                    int imageRemotePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageRemotePath");
                    int documentPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentPath");
                    int fieldPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fieldPath");
                    int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
                    if (cursor.moveToFirst()) {
                        imageTask = new ImageTask(cursor.getInt(idIndex), ImageTaskDao_Impl.this.taskTypeFromString(cursor.getString(taskTypeIndex)), ImageTaskDao_Impl.this.imageTypeFromString(cursor.getString(imageTypeIndex)), cursor.isNull(imageLocalPathIndex) ? null : cursor.getString(imageLocalPathIndex), cursor.isNull(imageRemotePathIndex) ? null : cursor.getString(imageRemotePathIndex), cursor.isNull(documentPathIndex) ? null : cursor.getString(documentPathIndex), cursor.isNull(fieldPathIndex) ? null : cursor.getString(fieldPathIndex), cursor.isNull(downloadUrlIndex) ? null : cursor.getString(downloadUrlIndex));
                    } else {
                        imageTask = null;
                    }
                    return imageTask;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<ImageTask>> observeTasks() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM imageTasks", 0);
        // The Flow watches `imageTasks` and runs `call` again after each change to that table,
        // emitting a fresh list each time.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"imageTasks"}, new Callable<List<ImageTask>>() {
            // The query is reused on every emission, so it is released only when the callable is collected.
            public void finalize() {
                query.release();
            }

            @Override
            public List<ImageTask> call() throws Exception {
                // Each run closes its own cursor but keeps the shared query object for the next
                // emission.
                Cursor cursor = DBUtil.query(ImageTaskDao_Impl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int taskTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskType");
                    int imageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageType");
                    int imageLocalPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageLocalPath");
                    int imageRemotePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageRemotePath");
                    int documentPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentPath");
                    int fieldPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fieldPath");
                    int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
                    // The list is sized from the row count; an empty table yields an empty list,
                    // never null.
                    ArrayList<ImageTask> tasks = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        tasks.add(new ImageTask(cursor.getInt(idIndex), ImageTaskDao_Impl.this.taskTypeFromString(cursor.getString(taskTypeIndex)), ImageTaskDao_Impl.this.imageTypeFromString(cursor.getString(imageTypeIndex)), cursor.isNull(imageLocalPathIndex) ? null : cursor.getString(imageLocalPathIndex), cursor.isNull(imageRemotePathIndex) ? null : cursor.getString(imageRemotePathIndex), cursor.isNull(documentPathIndex) ? null : cursor.getString(documentPathIndex), cursor.isNull(fieldPathIndex) ? null : cursor.getString(fieldPathIndex), cursor.isNull(downloadUrlIndex) ? null : cursor.getString(downloadUrlIndex)));
                    }
                    return tasks;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Stores each image type as its constant name, so stored values stay readable; null passes
     * through as null.
     */
    public final String imageTypeToString(ImageType imageType) {
        if (imageType == null) {
            return null;
        }
        switch (imageType) {
            case ENTRY:
                return "ENTRY";
            case EXPERIMENT:
                return "EXPERIMENT";
            case FAVORITE:
                return "FAVORITE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + imageType);
        }
    }

    /**
     * Same scheme for task types; the strings written here are the only ones `taskTypeFromString`
     * accepts back.
     */
    public final String taskTypeToString(TaskType taskType) {
        if (taskType == null) {
            return null;
        }
        switch (taskType) {
            case SET:
                return "SET";
            case UPDATE:
                return "UPDATE";
            case DELETE:
                return "DELETE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + taskType);
        }
    }

    /**
     * The match is case-sensitive, so a stored "entry" in lower case throws
     * IllegalArgumentException and fails the whole read.
     */
    public final ImageType imageTypeFromString(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "ENTRY":
                return ImageType.ENTRY;
            case "EXPERIMENT":
                return ImageType.EXPERIMENT;
            case "FAVORITE":
                return ImageType.FAVORITE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Inverse of `taskTypeToString`; the order of the cases has no effect, and a null column value
     * becomes a null task type.
     */
    public TaskType taskTypeFromString(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "UPDATE":
                return TaskType.UPDATE;
            case "SET":
                return TaskType.SET;
            case "DELETE":
                return TaskType.DELETE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
