/*
 * Wraps a DatabaseUtils and a DbTask as a DatabaseUtils.Function: apply casts its argument to
 * SQLiteDatabase, which throws ClassCastException for any other type, and forwards all three to
 * DatabaseUtils.access$3500, returning its result.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

final class DatabaseFunction implements DatabaseUtils.Function {
    private final DatabaseUtils helper;
    private final DbTask task;

    private DatabaseFunction(DatabaseUtils databaseUtils, DbTask dbTask) {
        this.helper = databaseUtils;
        this.task = dbTask;
    }

    public static DatabaseUtils.Function lambdaFactory$(DatabaseUtils databaseUtils,DbTask dbTask) {
        return new DatabaseFunction(databaseUtils,dbTask);
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseUtils.access$3500(this.helper, this.task, (SQLiteDatabase) obj);
    }
}
