/*
 * Adapts a DatabaseUtils and a DbTask into a DatabaseUtils.Function, so the pair can be handed
 * around as a single callable object.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

final class DatabaseMapper implements DatabaseUtils.Function {

    private final DbTask dbTask;

    private final DatabaseUtils databaseUtils;

    private DatabaseMapper(DatabaseUtils databaseUtils, DbTask dbTask) {
        this.dbTask = dbTask;
        this.databaseUtils = databaseUtils;
    }

    /**
     * This is the only way to build an instance, since the constructor is private.
     */
    public static DatabaseUtils.Function lambdaFactory$(DatabaseUtils databaseUtils, DbTask dbTask) {
        return new DatabaseMapper(databaseUtils, dbTask);
    }

    @Override
    public Object apply(Object object) {
        // A non-SQLiteDatabase argument fails the cast with ClassCastException.
        return DatabaseUtils.access$3100(this.databaseUtils, this.dbTask, (SQLiteDatabase) object);
    }
}
