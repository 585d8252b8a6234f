/*
 * Static accessors for HandConfig's schema version and HandDataSource's default instance.
 */
package app.core;

public abstract class Defaults {

  static int getDefaultValue() {
    return HandConfig.SCHEMA_VERSION;
  }

  static HandDataSource getDefaultInstance() {
    return HandDataSource.DEFAULT;
  }
}
