package app.core;

import java.lang.reflect.Type;

public abstract interface PropertyStore extends TypeBase
{
  public abstract Type getType(String name);

  public abstract void apply(String name, Object value);
}
