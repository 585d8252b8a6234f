/*
 * A Dagger factory that supplies the schema version from Defaults.getDefaultValue(), boxed as an
 * Integer, through one shared stateless instance returned by create().
 */
package app.core;

public final class SchemaVersionFactory implements dagger.internal.Factory<Integer> {
  private static final SchemaVersionFactory INSTANCE = new SchemaVersionFactory();

  public static SchemaVersionFactory create() {
    return INSTANCE;
  }

  public static int schemaVersion() {
    return Defaults.getDefaultValue();
  }

  @Override
  public Integer get() {
    return schemaVersion();
  }
}
