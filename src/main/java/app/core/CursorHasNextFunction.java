/*
 * Stateless singleton cursor function that advances the Cursor one row and returns moveToNext's
 * result, which is false once past the last row.
 */
package app.core;

import android.database.Cursor;

final class CursorHasNextFunction implements CursorQuery.CursorFunction {

    private static final CursorHasNextFunction instance = new CursorHasNextFunction();

    private CursorHasNextFunction() {
    }

    public static CursorQuery.CursorFunction lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ((Cursor) input).moveToNext();
    }
}
