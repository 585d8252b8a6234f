package app.core;

import android.database.sqlite.SQLiteDatabase;

/** Shared upgrader that delegates to the database migration in HandConfig. */
final class DbUpgradeCallback implements HandConfig.Upgrader {

  /**
   * Holds no state, so one shared instance serves every caller.
   */
  private static final DbUpgradeCallback INSTANCE = new DbUpgradeCallback();

  private DbUpgradeCallback() {}

  /**
   * Always returns the same shared instance.
   */
  public static HandConfig.Upgrader lambdaFactory$() {
    return INSTANCE;
  }

  @Override
  public void upgrade(SQLiteDatabase db) {
    // All migration work happens in HandConfig.
    HandConfig.access$2800(db);
  }
}
