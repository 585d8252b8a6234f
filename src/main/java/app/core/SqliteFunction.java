/*
 * Keeps one shared instance, since there is no state. apply casts its argument to SQLiteDatabase,
 * so any other type throws ClassCastException, and returns what DatabaseUtils.access$2800 returns.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

final class SqliteFunction implements DatabaseUtils.Function {
  private static final SqliteFunction instance = new SqliteFunction();

  private SqliteFunction() {
  }

  public static DatabaseUtils.Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(Object object) {
    return DatabaseUtils.access$2800((SQLiteDatabase) object);
  }
}
