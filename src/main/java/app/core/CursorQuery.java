package app.core;

/**
 * Holds the function type that is applied to a query's cursor.
 */
interface CursorQuery {

    /** A function of a cursor (or any input) to a result. */
    interface CursorFunction {
        Object apply(Object input);
    }
}
