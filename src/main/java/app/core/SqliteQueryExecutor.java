/*
 * ORMLite compatibility layer that sends raw queries straight to SQLiteDatabase.rawQuery.
 * createCancellationHook returns null, and rawQuery ignores any hook passed to it, so queries
 * cannot be cancelled through this class.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.compat.ApiCompatibility;
import com.j256.ormlite.android.compat.ApiCompatibility.CancellationHook;

/**
 * Default SqlQueryExecutor using Android API to execute queries.
 *
 */

public class SqliteQueryExecutor implements ApiCompatibility {

    @Override
    public CancellationHook createCancellationHook() {
        return null;
    }

    @Override
    public Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs, CancellationHook cancellationHook) {
        // NOTE: cancellationHook is unused
        return db.rawQuery(sql, selectionArgs);
    }

}
