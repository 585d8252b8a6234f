/*
 * Producer that holds one SQLiteDatabase and, on each produce call, returns the result of
 * DatabaseUtils.access$3200 applied to it; instances come only from lambdaFactory$, since the
 * constructor is private.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

final class DatabaseProducer implements DatabaseUtils.Producer {
    private final SQLiteDatabase database;

    private DatabaseProducer(SQLiteDatabase sQLiteDatabase) {
        this.database = sQLiteDatabase;
    }

    public static DatabaseUtils.Producer lambdaFactory$(SQLiteDatabase sQLiteDatabase) {
        return new DatabaseProducer(sQLiteDatabase);
    }

    @Override
    public Object produce() {
        return DatabaseUtils.access$3200(this.database);
    }
}
