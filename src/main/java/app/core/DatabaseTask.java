/*
 * Binds a row id into a DatabaseUtils.Function. apply casts its argument to SQLiteDatabase, so any
 * other type throws ClassCastException, and returns the result of DatabaseUtils.runWithRowId.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

final class DatabaseTask implements DatabaseUtils.Function {

    private final long rowId;

    public static DatabaseUtils.Function create(long rowId) {
        return new DatabaseTask(rowId);
    }

    private DatabaseTask(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public Object apply(Object t) {
        return DatabaseUtils.runWithRowId(rowId, (SQLiteDatabase) t);
    }

}
