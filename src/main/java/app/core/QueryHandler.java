package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Runs raw SQL queries, optionally cancellable through a {@link CancellationHook}.
 */
public interface QueryHandler {

    CancellationHook createCancellationHook();

    Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs, CancellationHook cancellationHook);
}
